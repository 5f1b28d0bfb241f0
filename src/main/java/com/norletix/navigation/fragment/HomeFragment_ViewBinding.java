/*
 * Connects HomeFragment's view fields to the views with matching ids in the fragment's root view.
 * For four of those views, it routes clicks to HomeFragment.onClick through debouncing listeners.
 * The constructor runs once per view hierarchy, and unbind reverses it by nulling the fields and
 * removing the listeners. A second unbind throws.
 */
package com.norletix.navigation.fragment;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltedex.live.R;
import com.flyco.tablayout.SlidingTabLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Holds the clickable views so unbind can remove their listeners after the fragment's fields are
   * nulled.
   */
  private View view2131363997;

  private View view2131362360;

  private View view2131362559;

  private View view2131362565;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The required lookup fails with an exception naming the field when the id is absent, instead
    // of leaving a null field.
    target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // The same view becomes the field, the kept reference and the click source.
    view = Utils.findRequiredView(source, R.id.select_live_view, "field 'select_live_view' and method 'onClick'");
    target.select_live_view = view;
    view2131363997 = view;
    // The debouncing listener suppresses repeated taps in quick succession before calling the
    // fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eamings_linear, "field 'eamings_linear' and method 'onClick'");
    target.eamings_linear = view;
    view2131362360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.diamonds_tv = Utils.findRequiredViewAsType(source, R.id.diamonds_tv, "field 'diamonds_tv'", TextView.class);
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seek_bar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.free_img, "field 'free_img' and method 'onClick'");
    target.free_img = view;
    view2131362559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.game_img, "field 'game_img' and method 'onClick'");
    target.game_img = view;
    view2131362565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target first makes any later unbind call fail here rather than touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab_layout = null;
    target.viewPager = null;
    target.select_live_view = null;
    target.eamings_linear = null;
    target.diamonds_tv = null;
    target.seek_bar = null;
    target.free_img = null;
    target.game_img = null;

    // Removing the listeners drops their references to the fragment held through the views.
    view2131363997.setOnClickListener(null);
    view2131363997 = null;
    view2131362360.setOnClickListener(null);
    view2131362360 = null;
    view2131362559.setOnClickListener(null);
    view2131362559 = null;
    view2131362565.setOnClickListener(null);
    view2131362565 = null;
  }
}
