/*
 * Fills the fragment's four view fields from the inflated view by id, and clears them again on
 * unbind. Each lookup uses findRequiredViewAsType, which finds the view by id, checks it, and
 * casts it to the field's type.
 */
package com.norletix.navigation.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raltedex.live.R;
import com.youth.banner.Banner;

public class LiveListFragment_ViewBinding implements Unbinder {
  private LiveListFragment target;

  public LiveListFragment_ViewBinding(LiveListFragment target, View source) {
    this.target = target;

    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", FrameLayout.class);
    target.hot_banner = Utils.findRequiredViewAsType(source, R.id.hot_banner, "field 'hot_banner'", Banner.class);
  }

  @Override
  public void unbind() {
    LiveListFragment target = this.target;
    // A second unbind finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's null checks on hot_banner, recycler and root_view make
    // late callbacks return early.
    target.refresh = null;
    target.recycler = null;
    target.root_view = null;
    target.hot_banner = null;
  }
}
