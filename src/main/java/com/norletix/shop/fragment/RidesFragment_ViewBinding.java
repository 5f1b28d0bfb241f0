/*
 * Binds the two views of a RidesFragment, refresh and recyclear, from a source view when
 * constructed, and clears them again in unbind, which may run only once per binding.
 */
package com.norletix.shop.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltedex.live.R;

public class RidesFragment_ViewBinding implements Unbinder {
  private RidesFragment target;

  public RidesFragment_ViewBinding(RidesFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.recyclear = Utils.findRequiredViewAsType(source, R.id.recyclear, "field 'recyclear'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RidesFragment target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.recyclear = null;
  }
}
