/*
 * Shows a PayMentChoiceViewV2 built from the rule's diamonds and pay items as the dialog's
 * content, and turns the view's two events into dialog actions. A picked item first closes the
 * dialog, then goes to the listener together with the diamond count held at that moment. Going
 * back only closes the dialog.
 */
package com.raltedex.pay.dialog;

import android.app.Activity;

import com.norletix.recharge.view.PayMentChoiceViewV2;
import com.raltedex.live.dialog.LiveBaseDialog;
import com.raltedex.live.model.PayItemModel;

import java.util.List;

/** Picks how to pay for a recharge rule; the pick goes to the listener with the rule's diamonds. */
public class PayMentChoiceDialog extends LiveBaseDialog {
    /**
     * Read when an item is picked, not when the view is built, so a later setDiamonds changes what
     * the listener receives.
     */
    private long diamonds;
    private PayMentChoiceOnClickListener listener;

    public interface PayMentChoiceOnClickListener {
        void onClick(PayItemModel payItemModel, String allDiamonds);
    }

    public PayMentChoiceDialog(Activity activity, long diamonds, double money, List<PayItemModel> payItems) {
        super(activity);
        this.diamonds = diamonds;
        PayMentChoiceViewV2 view = new PayMentChoiceViewV2(activity, diamonds, payItems);
        view.setPayMentChoiceOnClickListener(new PayMentChoiceViewV2.PayMentChoiceOnClickListener() {
            @Override
            public void payMentOnClick(PayItemModel payItemModel) {
                dismiss();
                // Without a listener, a pick still closes the dialog.
                if (listener != null) {
                    listener.onClick(payItemModel, String.valueOf(PayMentChoiceDialog.this.diamonds));
                }
            }

            @Override
            public void payMentBack() {
                dismiss();
            }
        });
        setContentView(view);
    }

    public void setPayMentChoiceOnClickListener(PayMentChoiceOnClickListener listener) {
        this.listener = listener;
    }

    public void setDiamonds(long diamonds) {
        this.diamonds = diamonds;
    }
}
