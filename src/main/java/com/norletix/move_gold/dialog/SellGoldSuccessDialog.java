/*
 * Shows the success layout in the app's dialog style. Its OK button only dismisses it, with no
 * callback to the caller.
 */
package com.norletix.move_gold.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.raltedex.live.R;

/** Tells that the gold bars were sent. */
public class SellGoldSuccessDialog extends Dialog {

    public SellGoldSuccessDialog(Activity activity) {
        super(activity, com.app_ui.R.style.dialog);
        setContentView(R.layout.sell_gold_success_dialog);
        findViewById(R.id.ok_tv).setOnClickListener(v -> dismiss());
    }
}
