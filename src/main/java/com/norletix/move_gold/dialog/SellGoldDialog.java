/*
 * Shows a confirm dialog naming the target account and reports the user's choice through Callback.
 * Each button first closes the dialog, then calls its callback method if one is set. Without
 * setCallback, either button just closes the dialog.
 */
package com.norletix.move_gold.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.raltedex.live.R;

/** Asks to confirm sending gold bars to the account chatId. */
public class SellGoldDialog extends Dialog {
    private Callback callback;

    public SellGoldDialog(Activity activity, String chatId) {
        super(activity, com.app_ui.R.style.dialog);
        setContentView(R.layout.sell_gold_dialog);
        ((TextView) findViewById(R.id.context_tv)).setText(activity.getString(R.string.Send_gold_bars_to_id, chatId));
        findViewById(R.id.enter_tv).setOnClickListener(v -> {
            // Dismissing comes before the callback, so the callback runs with this dialog already
            // closing.
            dismiss();
            if (callback != null) {
                callback.onClickConfirm();
            }
        });
        findViewById(R.id.cancel_tv).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onClickCancel();
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onClickConfirm();

        void onClickCancel();
    }
}
