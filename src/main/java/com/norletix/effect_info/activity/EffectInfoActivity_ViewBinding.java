/*
 * Connects EffectInfoActivity's annotated fields and its onClick handler to views found by id, and
 * clears them again in unbind. Only next_bt and last_bt get click listeners. Each listener is a
 * debouncing one that forwards the tapped view to target.onClick, and those two views are kept in
 * private fields so unbind can detach the listeners.
 */
package com.norletix.effect_info.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app_ui.widget.titlebar.TitleBar;
import com.raltedex.live.R;
import com.haibin.calendarview.CalendarView;

public class EffectInfoActivity_ViewBinding implements Unbinder {
  private EffectInfoActivity target;

  private View nextBtView;

  private View lastBtView;

  public EffectInfoActivity_ViewBinding(EffectInfoActivity target) {
    // This constructor searches the window's decor view, so views anywhere in the activity's
    // content can be bound.
    this(target, target.getWindow().getDecorView());
  }

  public EffectInfoActivity_ViewBinding(final EffectInfoActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", CalendarView.class);
    target.total_hours_tv = Utils.findRequiredViewAsType(source, R.id.total_hours_tv, "field 'total_hours_tv'", TextView.class);
    target.total_diamonds_tv = Utils.findRequiredViewAsType(source, R.id.total_diamonds_tv, "field 'total_diamonds_tv'", TextView.class);
    target.effective_day_tv = Utils.findRequiredViewAsType(source, R.id.effective_day_tv, "field 'effective_day_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.next_bt, "field 'next_bt' and method 'onClick'");
    // The view is looked up once for the listener, then castView checks that it is an ImageButton
    // and throws with the field name if not.
    target.next_bt = Utils.castView(view, R.id.next_bt, "field 'next_bt'", ImageButton.class);
    nextBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.last_bt, "field 'last_bt' and method 'onClick'");
    target.last_bt = Utils.castView(view, R.id.last_bt, "field 'last_bt'", ImageButton.class);
    lastBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.month_tv = Utils.findRequiredViewAsType(source, R.id.month_tv, "field 'month_tv'", TextView.class);
    target.point_tv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'point_tv'", TextView.class);
    target.phone_text = Utils.findRequiredViewAsType(source, R.id.phone_text, "field 'phone_text'", TextView.class);
  }

  @Override
  public void unbind() {
    EffectInfoActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.calendarView = null;
    target.total_hours_tv = null;
    target.total_diamonds_tv = null;
    target.effective_day_tv = null;
    target.next_bt = null;
    target.last_bt = null;
    target.month_tv = null;
    target.point_tv = null;
    target.phone_text = null;

    // Detaching the listeners stops the buttons from keeping the activity reachable through the
    // captured target.
    nextBtView.setOnClickListener(null);
    nextBtView = null;
    lastBtView.setOnClickListener(null);
    lastBtView = null;
  }
}
