/*
 * Connects OneVOneMatchFragment to its layout. It binds the tag cloud field and routes clicks on
 * the three linear containers to the fragment's single onClick, which tells them apart by view id.
 * The three clickable views are kept in fields so that unbind can remove their listeners and drop
 * the references, after clearing the fragment's tag_cloud.
 */
package com.norletix.navigation.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltedex.live.R;
import com.moxun.tagcloudlib.view.TagCloudView;

public class OneVOneMatchFragment_ViewBinding implements Unbinder {
  private OneVOneMatchFragment target;

  private View linear01View;

  private View linear02View;

  private View linear03View;

  public OneVOneMatchFragment_ViewBinding(final OneVOneMatchFragment target, View source) {
    this.target = target;

    // Throws if tag_cloud is missing from the layout or is not a TagCloudView.
    target.tag_cloud = Utils.findRequiredViewAsType(source, R.id.tag_cloud, "field 'tag_cloud'", TagCloudView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.linear01, "method 'onClick'");
    linear01View = view;
    // ButterKnife's debouncing listener drops a repeat click that comes in before the first one
    // has been handled, which keeps a double tap from opening two match dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear02, "method 'onClick'");
    linear02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear03, "method 'onClick'");
    linear03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OneVOneMatchFragment target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tag_cloud = null;

    // Listeners are removed before the references are nulled, so the views no longer call back
    // into the fragment.
    linear01View.setOnClickListener(null);
    linear01View = null;
    linear02View.setOnClickListener(null);
    linear02View = null;
    linear03View.setOnClickListener(null);
    linear03View = null;
  }
}
