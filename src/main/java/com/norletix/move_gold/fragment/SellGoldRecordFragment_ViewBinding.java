/*
 * Connects SellGoldRecordFragment to its layout. The constructor finds the swipe layout, the
 * RecyclerView and the two date labels by id and stores them in the fragment. It then gives the
 * start-date row, the end-date row and the check button a DebouncingOnClickListener that forwards
 * to the fragment's onClick. unbind clears those fields, removes the three listeners and drops its
 * own references; calling it twice throws IllegalStateException.
 */
package com.norletix.move_gold.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltedex.live.R;

public class SellGoldRecordFragment_ViewBinding implements Unbinder {
  private SellGoldRecordFragment target;

  /**
   * Each clickable view is kept so unbind can take its listener off again.
   */
  private View startTimeLayoutView;

  private View endTimeLayoutView;

  private View checkTvView;

  /**
   * All four fields and all three clickable ids must exist in the layout with the expected types,
   * or the lookups fail.
   */
  public SellGoldRecordFragment_ViewBinding(final SellGoldRecordFragment target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.recyclear = Utils.findRequiredViewAsType(source, R.id.recyclear, "field 'recyclear'", RecyclerView.class);
    target.start_time_tv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'start_time_tv'", TextView.class);
    target.end_time_tv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'end_time_tv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.start_time_layout, "method 'onClick'");
    startTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_time_layout, "method 'onClick'");
    endTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_tv, "method 'onClick'");
    checkTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SellGoldRecordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared, which the check above uses to refuse a
    // second unbind.
    this.target = null;

    target.swipeLayout = null;
    target.recyclear = null;
    target.start_time_tv = null;
    target.end_time_tv = null;

    startTimeLayoutView.setOnClickListener(null);
    startTimeLayoutView = null;
    endTimeLayoutView.setOnClickListener(null);
    endTimeLayoutView = null;
    checkTvView.setOnClickListener(null);
    checkTvView = null;
  }
}
