/*
 * Binds OneVOneFragment's list, refresh layout and root container from the inflated layout. On
 * unbind it nulls them, which is what the fragment's root_view checks detect.
 */
package com.norletix.navigation.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltedex.live.R;

public class OneVOneFragment_ViewBinding implements Unbinder {
  private OneVOneFragment target;

  public OneVOneFragment_ViewBinding(OneVOneFragment target, View source) {
    this.target = target;

    // Throws if an id is absent or has the wrong view type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    OneVOneFragment target = this.target;
    // Unbinding twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.root_view = null;
  }
}
