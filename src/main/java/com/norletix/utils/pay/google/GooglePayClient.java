/*
 * One shared instance wraps a Play Billing client. init ends any earlier connection, builds a new
 * client with this class as purchase listener, and connects; the result is posted to the main
 * thread. getSkuList and googlePay use the client and activity from the latest init, so init must
 * come first, and googlePay also needs the SkuDetails that getSkuList delivers. Purchase results
 * only reach onPurchasesUpdated, which writes the response code to the operation log.
 */
package com.norletix.utils.pay.google;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.norletix.utils.log.WriterLogUtil;

import java.util.Collections;
import java.util.List;

/**
 * Google Play purchases over Play Billing: init connects for one product, getSkuList fetches its
 * details, googlePay opens the store's purchase flow. Each step reports to the GooglePayCallBack on
 * the main thread, so a callback set right after init still gets the connection's result.
 */
public class GooglePayClient implements PurchasesUpdatedListener {
    /**
     * Shared by all callers, so each init or setter overwrites the client, activity and callback
     * for everyone.
     */
    private static final GooglePayClient INSTANCE = new GooglePayClient();
    private final Handler main = new Handler(Looper.getMainLooper());
    private BillingClient billingClient;
    private Activity activity;
    private GooglePayCallBack payCallBack;

    public interface GooglePayCallBack {
        void connectSuccess(String productId);

        void connectFail();

        void skuDetails(String productId, SkuDetails skuDetails, int responseCode);
    }

    public static GooglePayClient newInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, final String productId) {
        // The old client is closed before the new one is built, so only the latest connection
        // stays open.
        endConnection();
        this.activity = activity;
        // Pending purchases are enabled for one-time products, and purchase updates come back to
        // this class as listener.
        billingClient = BillingClient.newBuilder(activity).setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(final BillingResult result) {
                main.post(() -> {
                    // If no callback is set when the posted task runs, the connection result is
                    // dropped.
                    if (payCallBack == null) {
                        return;
                    }
                    // Only OK counts as connected; every other response code goes to connectFail.
                    if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        payCallBack.connectSuccess(productId);
                    } else {
                        payCallBack.connectFail();
                    }
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public void setPayCallBack(GooglePayCallBack payCallBack) {
        this.payCallBack = payCallBack;
    }

    public void getSkuList(final String productId) {
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(Collections.singletonList(productId))
                .setType(BillingClient.SkuType.INAPP).build();
        // Queries the one product as an in-app item. The callback gets the first detail, or null
        // when the list is null or empty, plus the raw response code, on the main thread.
        billingClient.querySkuDetailsAsync(params, (result, list) -> main.post(() -> payCallBack.skuDetails(productId,
                list == null || list.isEmpty() ? null : list.get(0), result.getResponseCode())));
    }

    public void googlePay(SkuDetails skuDetails) {
        // The purchase flow is launched over the activity stored at init.
        billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build());
    }

    public void endConnection() {
        if (billingClient != null) {
            // Once the field is cleared, init must run again before getSkuList or googlePay.
            billingClient.endConnection();
            billingClient = null;
        }
    }

    /** The store's answer to the purchase flow; the purchases are credited and consumed by CallService. */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        WriterLogUtil.newInstance().write("google pay purchases updated: " + result.getResponseCode());
    }
}
