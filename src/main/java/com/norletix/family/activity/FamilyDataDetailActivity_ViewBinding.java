/*
 * ButterKnife binding for FamilyDataDetailActivity: the constructors look up its six views by id
 * and assign them to its fields, and unbind clears them again.
 */
package com.norletix.family.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app_ui.widget.titlebar.TitleBar;
import com.raltedex.live.R;
import com.norletix.utils.view.HeadLayout;

public class FamilyDataDetailActivity_ViewBinding implements Unbinder {
  private FamilyDataDetailActivity target;

  /**
   * Uses the window's decor view as the root when searching for the views.
   */
  public FamilyDataDetailActivity_ViewBinding(FamilyDataDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FamilyDataDetailActivity_ViewBinding(FamilyDataDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has
    // another type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.header_img = Utils.findRequiredViewAsType(source, R.id.header_img, "field 'header_img'", HeadLayout.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.id_tv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'id_tv'", TextView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    FamilyDataDetailActivity target = this.target;
    // A second unbind throws. The target reference is dropped first so the binding no longer holds
    // the activity, then each field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.refresh = null;
    target.header_img = null;
    target.name_tv = null;
    target.id_tv = null;
    target.titleBar = null;
  }
}
