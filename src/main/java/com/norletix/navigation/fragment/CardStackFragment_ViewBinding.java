/*
 * ButterKnife binding for CardStackFragment. The constructor finds the required views by id and
 * sets them on the fragment's fields. unbind() clears those fields and drops the target.
 */
package com.norletix.navigation.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltedex.live.R;

public class CardStackFragment_ViewBinding implements Unbinder {
  private CardStackFragment target;

  @UiThread
  public CardStackFragment_ViewBinding(CardStackFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has a different type. The text string
    // names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardStackFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.root_view = null;
  }
}
