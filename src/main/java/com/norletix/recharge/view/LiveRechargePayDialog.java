/*
 * A dialog that shows a payment channel choice for a recharge rule that is already chosen. When a
 * channel is picked, it fetches a web payment link and opens it in the matching web-view activity.
 * The constructor stores the rule, diamonds and channel list before init builds the content, so
 * those fields have to be set first. On an OK reply the dialog opens the page and closes itself; a
 * reply that is not OK leaves it open.
 */
package com.norletix.recharge.view;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.dialog.LiveBaseDialog;
import com.raltedex.live.model.App_paypal_linkActModel;
import com.raltedex.live.model.App_rechargeActModel;
import com.raltedex.live.model.PayItemModel;
import com.raltedex.pay.activity.PayMentWallWebViewActivity;
import com.raltedex.pay.activity.PayPalWebViewActivity;

import java.util.List;

/**
 * 充值支付选择框
 */

public class LiveRechargePayDialog extends LiveBaseDialog {

    private LiveRechargePayDialog dialog;
    private List<PayItemModel> payItemModels;
    private TextView balance_tv;
    private long diamonds;
    private double currentMoney = 0;
    private int currentRuleId = 0;
    private App_rechargeActModel mActModel;
    public static final String GOOGLEPAY = "googlepay";

    public LiveRechargePayDialog(Activity activity, List<PayItemModel> payItemModels, long diamonds,
                                 int currentRuleId, double currentMoney, App_rechargeActModel mActModel, TextView balance_tv) {
        super(activity);
        this.balance_tv = balance_tv;
        this.payItemModels = payItemModels;
        this.diamonds = diamonds;
        this.currentMoney = currentMoney;
        this.currentRuleId = currentRuleId;
        this.mActModel = mActModel;
        init();
    }

    public void setDialog(LiveRechargePayDialog dialog) {
        this.dialog = dialog;
    }

    private void init() {
        // The choice view receives the diamond count and the channel list, and its back action
        // only dismisses this dialog.
        PayMentChoiceViewV2 choiceView = new PayMentChoiceViewV2(getOwnerActivity(),diamonds,payItemModels);
        setContentView(choiceView);
        choiceView.setPayMentChoiceOnClickListener(new PayMentChoiceViewV2.PayMentChoiceOnClickListener() {
            @Override
            public void payMentOnClick(PayItemModel payItemModel) {
                mPayMentOnClick(payItemModel);
            }

            @Override
            public void payMentBack() {
                closeDialog();
            }
        });
    }

    public void mPayMentOnClick(PayItemModel payItemModel) {
        // Google Pay is not handled here; every other channel goes through a web link
        if (!payItemModel.getClass_name().equals("Googlepay")) {
            // The comparison is exact and case-sensitive, so only the class name Googlepay is
            // skipped. Every other name, unknown ones included, requests a link with the rule id
            // given at construction.
            requestPaypalLink(currentRuleId, payItemModel);
        }
    }

    /**
     * 请求paypal 连接
     *
     * @param ruleId
     * @param payItemModel
     */
    private void requestPaypalLink(int ruleId, PayItemModel payItemModel) {
        CommonInterface.requestPayPalLink(ruleId, payItemModel.getClass_name(), new AppRequestCallback<App_paypal_linkActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                // When the reply is not OK, nothing happens: no message is shown and the dialog
                // stays open.
                if (actModel.isOk()) {
                    String url = actModel.getRedirect_url();
                    String className = payItemModel.getClass_name();
                    // Only Palpay and Paymentwall open a web page, each passing the redirect URL
                    // as extra_url. Any other class name opens nothing, but the dialog still
                    // closes below.
                    switch (className) {
                        case "Palpay":
                            Intent intent = new Intent(LiveRechargePayDialog.this.getOwnerActivity(), PayPalWebViewActivity.class);
                            intent.putExtra("extra_url", url);
                            getOwnerActivity().startActivity(intent);
                            break;
                        case "Paymentwall":
                            Intent paymentWallIntent = new Intent(LiveRechargePayDialog.this.getOwnerActivity(), PayMentWallWebViewActivity.class);
                            paymentWallIntent.putExtra("extra_url", url);
                            getOwnerActivity().startActivity(paymentWallIntent);
                            break;
                        default:
                            break;
                    }
                    closeDialog();
                }
            }

            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
            }
        });
    }


    public static interface CallBack {
    }

    /**
     * Both the back action and a successful link request close the dialog through this method, so
     * any cleanup needed on close belongs here.
     */
    public void closeDialog() {
        this.dismiss();
    }

}
