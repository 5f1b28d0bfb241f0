/*
 * Connects SellGoldFragment to its layout. The constructor looks up each required view by id,
 * stores it in the matching fragment field, and routes clicks on the bt view through a
 * DebouncingOnClickListener to the fragment's onClick. unbind reverses this by clearing the fields
 * and the click listener; a second call throws IllegalStateException because target is already
 * null.
 */
package com.norletix.move_gold.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltedex.live.R;

public class SellGoldFragment_ViewBinding implements Unbinder {
  private SellGoldFragment target;

  private View btView;

  /**
   * Utils.findRequiredViewAsType fails when an id is missing or its view has another type, so the
   * layout must contain all seven views and bt.
   */
  public SellGoldFragment_ViewBinding(final SellGoldFragment target, View source) {
    this.target = target;

    target.total_gold_tv = Utils.findRequiredViewAsType(source, R.id.total_gold_tv, "field 'total_gold_tv'", TextView.class);
    target.gold_bar_edit = Utils.findRequiredViewAsType(source, R.id.gold_bar_edit, "field 'gold_bar_edit'", EditText.class);
    target.id_edit = Utils.findRequiredViewAsType(source, R.id.id_edit, "field 'id_edit'", EditText.class);
    target.gold_bar_spinner = Utils.findRequiredViewAsType(source, R.id.gold_bar_spinner, "field 'gold_bar_spinner'", Spinner.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.customize_rb = Utils.findRequiredViewAsType(source, R.id.customize_rb, "field 'customize_rb'", RadioButton.class);
    target.coins_rb = Utils.findRequiredViewAsType(source, R.id.coins_rb, "field 'coins_rb'", RadioButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt, "method 'onClick'");
    btView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SellGoldFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.total_gold_tv = null;
    target.gold_bar_edit = null;
    target.id_edit = null;
    target.gold_bar_spinner = null;
    target.rg = null;
    target.customize_rb = null;
    target.coins_rb = null;

    // Removing the listener keeps the view from calling into the fragment after unbinding.
    btView.setOnClickListener(null);
    btView = null;
  }
}
