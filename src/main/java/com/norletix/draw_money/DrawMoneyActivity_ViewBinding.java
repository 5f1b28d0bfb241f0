/*
 * Connects DrawMoneyActivity's annotated view fields and its onClick handler to views in a layout,
 * and detaches them again. The constructor looks up each required view by id, stores it in the
 * activity's package-private field, and gives each of the four clickable views a debouncing
 * listener that forwards to target.onClick. unbind nulls every field and listener in one pass.
 */
package com.norletix.draw_money;

import android.view.View;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app_ui.widget.titlebar.TitleBar;
import com.raltedex.live.R;

public class DrawMoneyActivity_ViewBinding implements Unbinder {
  private DrawMoneyActivity target;

  /**
   * The clickable views are kept here as well, so unbind can remove their listeners. report_bt,
   * service_linear and go_live_view have no field on the activity.
   */
  private View verificationLinearView;

  private View reportBtView;

  private View serviceLinearView;

  private View goLiveViewView;

  public DrawMoneyActivity_ViewBinding(DrawMoneyActivity target) {
    // This constructor searches the window's decor view, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public DrawMoneyActivity_ViewBinding(final DrawMoneyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type, and the
    // message names the field.
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.verification_linear, "field 'verification_linear' and method 'onClick'");
    target.verification_linear = view;
    verificationLinearView = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, then calls the shared onClick with the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.balance_tv = Utils.findRequiredViewAsType(source, R.id.balance_tv, "field 'balance_tv'", TextView.class);
    target.tv_gold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tv_gold'", TextView.class);
    target.withdraw_tv = Utils.findRequiredViewAsType(source, R.id.withdraw_tv, "field 'withdraw_tv'", TextView.class);
    target.tv_gold02 = Utils.findRequiredViewAsType(source, R.id.tv_gold02, "field 'tv_gold02'", TextView.class);
    target.diamonds_tv = Utils.findRequiredViewAsType(source, R.id.diamonds_tv, "field 'diamonds_tv'", TextView.class);
    target.text_tv = Utils.findRequiredViewAsType(source, R.id.text_tv, "field 'text_tv'", TextView.class);
    target.tv_total_gold = Utils.findRequiredViewAsType(source, R.id.tv_total_gold, "field 'tv_total_gold'", TextView.class);
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seek_bar'", SeekBar.class);
    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", CheckBox.class);
    // The lookup still fails if report_bt is missing, because onClick is bound to it.
    view = Utils.findRequiredView(source, R.id.report_bt, "method 'onClick'");
    reportBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_linear, "method 'onClick'");
    serviceLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_live_view, "method 'onClick'");
    goLiveViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DrawMoneyActivity target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_bar = null;
    target.verification_linear = null;
    target.balance_tv = null;
    target.tv_gold = null;
    target.withdraw_tv = null;
    target.tv_gold02 = null;
    target.diamonds_tv = null;
    target.text_tv = null;
    target.tv_total_gold = null;
    target.seek_bar = null;
    target.check = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous classes that capture target.
    verificationLinearView.setOnClickListener(null);
    verificationLinearView = null;
    reportBtView.setOnClickListener(null);
    reportBtView = null;
    serviceLinearView.setOnClickListener(null);
    serviceLinearView = null;
    goLiveViewView.setOnClickListener(null);
    goLiveViewView = null;
  }
}
