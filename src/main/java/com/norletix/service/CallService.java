/*
 * Runs as a foreground service with two jobs: it routes incoming call-invitation IM messages
 * delivered over EventBus, and it recovers in-app purchases through the Play Billing client. On
 * creation it registers for events and, on a separate thread, re-submits owned INAPP purchases to
 * the server through postGooglePay, which credits diamonds and consumes each purchase in
 * handlePurchase. A SearchOrderEvent triggers searchGoogleOrder. That method walks purchase
 * history, filters records by per-product timestamps stored in MMKV, and posts each remaining
 * record to the order endpoint from a four-thread pool before consuming it. The billingClient
 * field is shared by these paths, and the isDestroy flag makes the history-scan callbacks stop
 * once the service is torn down.
 */
package com.norletix.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryPurchasesParams;
import com.raltedex.hybrid.app.App;
import com.raltedex.hybrid.dao.InitActModelDao;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.IMHelper;
import com.raltedex.live.R;
import com.raltedex.live.activity.room.LiveActivity;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.dao.UserModelDao;
import com.raltedex.live.model.GooglePayOrderModel;
import com.raltedex.live.model.GooglePaySuccessModel;
import com.raltedex.live.model.custommsg.CustomMsg;
import com.raltedex.live.model.custommsg.CustomMsgAnchorBusy;
import com.raltedex.live.model.custommsg.CustomMsgCallAnchor;
import com.raltedex.live.view.LoadDialogUtils;
import com.norletix.common.intent.CommonIntent;
import com.norletix.common.widget.ToastUtils;
import com.norletix.one_v_one.activity.AnchorCallActivity;
import com.norletix.one_v_one.utils.CallMsg;
import com.norletix.utils.AppUtils;
import com.norletix.utils.FirebaseAnalyticsUtil;
import com.norletix.utils.log.WriterLogUtil;
import com.norletix.utils.pay.google.SearchOrderEvent;
import com.norletix.utils.up_logs.UploadLogs;
import com.google.common.eventbus.Subscribe;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.my.toolslib.StringUtils;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSendCallback;
import com.tencent.mmkv.MMKV;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public class CallService extends Service {

    /**
     * Set in onDestroy and checked before connecting, when setup finishes and when the history
     * response arrives, so late callbacks stop before they touch the pool or the handler.
     */
    private boolean isDestroy = false;
    /**
     * Set only by onTaskRemoved. When it is true, onDestroy ends the whole process with
     * System.exit(0) after its cleanup.
     */
    boolean onTaskRemoved = false;

    /**
     * Key prefixes for MMKV, each combined with a productId, so every product has its own pair of
     * stored purchase times. ORDER_KEY1 holds the latest history time seen for a product. A stored
     * ORDER_KEY time makes records at or before it skip the server call.
     */
    private final String ORDER_KEY = "order_key";
    private final String ORDER_KEY1 = "order_key1";

    public CallService() {
    }

    /**
     * Promotes the service to the foreground only while the app itself is in the foreground.
     * Otherwise it stops and returns START_NOT_STICKY, so the system does not recreate the service
     * after killing it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        
        // Check if we're allowed to start foreground service
        if (!AppUtils.isAppInForeground(this)) {
            Log.e("CallService", "Cannot start foreground service from background");
            stopSelf();
            return START_NOT_STICKY;
        }
        
        // startForeground is reached only on API 26 and above. On older releases the service stays
        // a plain started service.
        createNotification();
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Registered here and unregistered in onDestroy. The de.greenrobot EventBus finds handlers by
     * the onEvent method-name prefix and runs onEventMainThread ones on the main thread, so
     * renaming them stops delivery. task() then runs on a thread of its own.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
        // The DAO query and the billing client setup in task() run off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                
                task();
            }
        }).start();
    }


    // 重新提交未消耗的谷歌订单到服务器
    private void task() {
        // Runs only when the init config's google_topup_config equals 1. It uploads the order log,
        // builds the billing client if none exists yet and, once setup finishes, lists owned INAPP
        // purchases. Each one is re-sent through postGooglePay with consumptionPayMoney 1 and a
        // null map.
        if (InitActModelDao.newInstance().query().google_topup_config == 1) {
            new UploadLogs(1).upLoadGoogleOrderLog();
            // If another path already built the client, this block is skipped entirely, and no
            // connection or query is started from here.
            if (billingClient == null) {
                billingClient = BillingClient.newBuilder(App.getApplication())
                        .enablePendingPurchases().setListener(new PurchasesUpdatedListener() {
                            @Override
                            public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
                            }
                        }).build();
                billingClient.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        // The setup result is not inspected. The query runs whatever the result
                        // code was.
                        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder()
                                .setProductType(BillingClient.ProductType.INAPP).build(), new PurchasesResponseListener() {
                            @Override
                            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
                                Log.i("", "");
                                // This query returns purchases the user still owns, so once
                                // handlePurchase consumes one, the next start no longer re-posts
                                // it.
                                if (list != null) {
                                    for (Purchase purchase : list) {
                                        purchase.getAccountIdentifiers();
                                        postGooglePay(purchase, 1, null);
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                    }
                });
            }
        }
    }



    private void initVideoCallData() {
        
    }

    private void initAudioCallData() {
        
    }

    private void initLiveRoom() {
        
    }



    /**
     * Acts only on custom messages of type 70, treated as CustomMsgCallAnchor. With a LiveActivity
     * on top, the invitation is dropped. With an AnchorCallActivity on top, a busy notice goes
     * back to the caller. In every other case, including no top activity, the call screen is
     * opened with the invitation.
     */
    @Subscribe
    public void onEventMainThread(CallMsg callMsg) {
        CustomMsg customMsg = callMsg.msg.getCustomMsg();
        if (customMsg == null)
            return;
        if (customMsg.getType() == 70) {
            Activity topActivity = App.getApplication().getTopActivity();
            CustomMsgCallAnchor msgCallAnchor = (CustomMsgCallAnchor) customMsg;
            String busyText = getResources().getString(R.string.busy_text);
            // The busy text joins the two resources with one space; for example, "Anchor" and "is
            // busy" would give "Anchor is busy".
            String busyMessage = getResources().getString(R.string.anchor_text) + " " + busyText;
            if (topActivity != null) {
                if (topActivity instanceof LiveActivity)
                    return;
                if (topActivity instanceof AnchorCallActivity) {
                    CustomMsgAnchorBusy customMsgAnchorBusy = new CustomMsgAnchorBusy();
                    customMsgAnchorBusy.text = busyMessage;
                    // viewer_id is turned into text to serve as the IM recipient id. Send progress
                    // is ignored, and success or failure is only logged.
                    IMHelper.sendMsgOfflineC2C(msgCallAnchor.viewer_id + "", customMsgAnchorBusy, new V2TIMSendCallback<V2TIMMessage>() {
                        @Override
                        public void onProgress(int i) {

                        }

                        @Override
                        public void onError(int i, String s) {
                            Log.i("OkGo==", "onError=" + s);
                        }

                        @Override
                        public void onSuccess(V2TIMMessage v2TIMMessage) {
                            Log.i("OkGo==", "onSuccess");
                        }
                    });
                    // Returning here keeps a second call screen from opening over the one already
                    // in use.
                    return;
                }
            }
            // Reached both when some other activity is on top and when there is none, so
            // topActivity may be null here.
            CommonIntent.startAnchorCallActivity(topActivity, msgCallAnchor);
        }
    }


    //**************************************************把服务对象绑定至前台服务**********************************************************
    // 创建通知。可自定义
    private void createNotification() {
        //适配安卓8.0通道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Below API 26 nothing is created and startForeground is never called.
            createNotificationChannel();
        }
    }


    //适配安卓8.0通道
    private void createNotificationChannel() {
        // Creates channel my_channel_01 with high importance, a red light and vibration, builds
        // the notification on it, then calls startForeground with id 1235. Creating a channel
        // whose id already exists only updates its name and description, so repeating this on
        // every onStartCommand is allowed.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        String name = getString(com.app_ui.R.string.app_name);
        //创建通道对象,适配安卓8.0通道
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("my_channel_01", name, NotificationManager.IMPORTANCE_HIGH);
            String description = " "; //描述
            channel.setDescription(description);
            // 设置通知出现时手机灯光闪烁,手机要支持顶部灯光闪烁才会有作用
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            // 设置通知出现时震动
            channel.enableVibration(true);
            // The array alternates off and on durations in milliseconds: a 100 ms wait, 200 ms of
            // vibration, a 300 ms pause, and so on through the nine values.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});  //震动的模式
            // 最后在notificationmanager中创建该通知渠道
            notificationManager.createNotificationChannel(channel);  //创建一个通道
        }
        //调用startforeground
        Notification notification = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The builder takes no channel in its constructor, so setChannelId ties it to the
            // channel created above. notification is null only below API 26, and this method is
            // not reached there.
            notification = new Notification.Builder(this)
                    .setContentTitle(getResources().getString(com.app_ui.R.string.app_name))
                    .setContentText(getResources().getString(R.string.Welcome_Back))
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .setChannelId("my_channel_01")
                    .build();
        }
        //开启前台时需要通知的Notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The typed startForeground overload is used here only from API 33, declaring the
            // special-use type. Both branches reuse id 1235, so repeated starts replace the same
            // notification.
            startForeground(1235, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
        } else {
            startForeground(1235, notification);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The flag is set before the pool shuts down, so history callbacks that arrive later
        // return early instead of submitting tasks. shutdown lets queued record tasks finish but
        // rejects new ones.
        isDestroy = true;
        if (fixedThreadPool != null)
            fixedThreadPool.shutdown();

        // Balances the register in onCreate. Without it, EventBus keeps a reference to the
        // destroyed service and keeps delivering events to it.
        EventBus.getDefault().unregister(this);
        Log.i("BaseManager", "onDestroy");
        // After a task removal the whole process ends here, once the cleanup above has run.
        if (onTaskRemoved) {
            System.exit(0);
        }
    }

    /**
     * Called when the user removes the app's task. The flag is set before stopSelf, so the
     * onDestroy that follows exits the process. stopForeground(true) also removes the
     * notification.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        onTaskRemoved = true;
        stopForeground(true);//停止前台服务--参数：表示是否移除之前的通知
        stopSelf();
        Log.i("BaseManager", "onTaskRemoved");
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, and bindService callers get an UnsupportedOperationException,
        // so the service must be started rather than bound.
        throw new UnsupportedOperationException("Not yet implemented");
    }





    //****************************************************谷歌内购*********************************************************/

    private BillingClient billingClient;
    /**
     * Written in postGooglePay's onSuccess and read in its onFinish to pick the success or failure
     * analytics event. A single value is shared by all purchases posted through this service.
     */
    private boolean isSuccess;

    /**
     * Connects the billing client, lists INAPP purchase history and hands each record to the
     * thread pool. A record stops early when its purchase time is at or before the ORDER_KEY time
     * stored for its product. Otherwise it is sent to the order endpoint, the reply is rebuilt
     * into purchase JSON cached in MMKV under its orderId, and that purchase is consumed. A
     * disconnect makes handler message 1 rerun the whole method after 500 ms.
     */
    private void searchGoogleOrder() {

        if (isDestroy)
            return;


        // Reuses a client already built by task(), if there is one. startConnection is called on
        // it either way.
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(App.getApplication())
                    .enablePendingPurchases().setListener(new PurchasesUpdatedListener() {
                        @Override
                        public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
                            //不需要处理

                            Log.i("", "");
                        }
                    }).build();
        }


        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (isDestroy)
                    return;

                // Purchase history returns the latest purchase for each product, including
                // consumed ones, so the per-product timestamps below are what keep old records
                // from being re-sent.
                billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> list) {
                        WriterLogUtil.newInstance().write("google服务器链接结果CallService：Code=" + billingResult.getResponseCode());
                        if (isDestroy)
                            return;

                        if (list != null) {
                            if (list.size() > 0) {
                                for (PurchaseHistoryRecord r : list) {
                                    fixedThreadPool
                                            .execute(new Runnable() {
                                                @Override
                                                public void run() {
                                                    String originalJson = r.getOriginalJson();
                                                    try {
                                                        // Both times read as 0 when the key is absent,
                                                        // because decodeLong defaults to 0.
                                                        long order_key1 = MMKV.defaultMMKV().decodeLong(ORDER_KEY1 + new JSONObject(originalJson).getString("productId"));
                                                        long order_key = MMKV.defaultMMKV().decodeLong(ORDER_KEY + new JSONObject(originalJson).getString("productId"));
                                                        // Example: with a stored ORDER_KEY1 of 1000 and a
                                                        // record time of 1500, the stored value becomes 1500
                                                        // and the analytics event fires. A later scan of the
                                                        // same record finds 1500 not greater than 1500 and
                                                        // skips this block.
                                                        if (order_key1 <= 0 || r.getPurchaseTime() > order_key1) {
                                                            MMKV.defaultMMKV().encode(ORDER_KEY1 + new JSONObject(originalJson).getString("productId"), r.getPurchaseTime());
                                                            FirebaseAnalyticsUtil.searchGoogleOrder1();
                                                            Log.i("AnalyticsMessages:", new JSONObject(originalJson).getString("purchaseToken") + "=" + r.getPurchaseTime() + "=" + order_key1);
                                                        }
                                                        // Example: with ORDER_KEY at 2000, a record at 1500
                                                        // or at 2000 returns here and never reaches the
                                                        // server. With no ORDER_KEY stored, the value is 0,
                                                        // so every record goes on.
                                                        if (order_key > 0 && r.getPurchaseTime() <= order_key) {
                                                            Log.i("", "");
                                                            return;
                                                        }

                                                    } catch (Exception e) {

                                                    }


                                                    // Also reached when the productId parse above fails,
                                                    // because the empty catch lets the record continue
                                                    // to the server.
                                                    WriterLogUtil.newInstance().write("google服务器查询订单CallService：Code=" + originalJson);


                                                    try {
                                                        FirebaseAnalyticsUtil.searchGoogleOrder();

                                                        CommonInterface.googlePayOrder(originalJson, new AppRequestCallback<GooglePayOrderModel>() {
                                                            @Override
                                                            protected void onSuccess(SDResponse sdResponse) {
                                                                // Only an OK reply leads to caching and consumption.
                                                                // Otherwise the record is left for a later scan,
                                                                // subject to the timestamp checks above.
                                                                if (actModel.isOk()) {
                                                                    try {


                                                                        // The data object of the decrypted body supplies
                                                                        // orderId and purchaseState. The record's own token
                                                                        // is written into it first, so the purchaseToken
                                                                        // copied below is always the record's token.
                                                                        JSONObject jsonObject = new JSONObject(sdResponse.getDecryptedResult()).getJSONObject("data");
                                                                        jsonObject.put("packageName", App.getApplication().getPackageName());
                                                                        jsonObject.put("purchaseToken", r.getPurchaseToken());

                                                                        // Lays out the fields the way a Play purchase JSON
                                                                        // does, so a Purchase can be built from it.
                                                                        // acknowledged is false so that handlePurchase will
                                                                        // try to consume it.
                                                                        JSONObject jsonObject1 = new JSONObject();
                                                                        jsonObject1.put("orderId", jsonObject.getString("orderId"));
                                                                        jsonObject1.put("packageName", App.getApplication().getPackageName());
                                                                        jsonObject1.put("productId", new JSONObject(r.getOriginalJson()).getString("productId"));
                                                                        jsonObject1.put("purchaseTime", r.getPurchaseTime());
                                                                        jsonObject1.put("purchaseState", jsonObject.getString("purchaseState"));
                                                                        jsonObject1.put("purchaseToken", jsonObject.getString("purchaseToken"));
                                                                        jsonObject1.put("acknowledged", false);
                                                                        // The JSON is stored under the orderId itself as the
                                                                        // key, which is how message 3 later looks it up.
                                                                        MMKV.defaultMMKV().encode(jsonObject.getString("orderId"), jsonObject1.toString());

                                                                        Message message = Message.obtain();
                                                                        message.what = 3;
                                                                        message.obj = jsonObject.getString("orderId");
                                                                        // Message 3 reaches handleMessage after 300 ms,
                                                                        // carrying the orderId to look up in MMKV.
                                                                        handler.sendMessageDelayed(message, 300);

                                                                        // The record's original signature is paired with the
                                                                        // rebuilt JSON. handlePurchase reads only the state,
                                                                        // the acknowledged flag and the token from it.
                                                                        Purchase purchase = new Purchase(jsonObject1.toString(), r.getSignature());
                                                                        handlePurchase(purchase);


                                                                    } catch (Exception e) {
                                                                        WriterLogUtil.newInstance().write("请求历史订单接口结果异常CallService：" + e.toString());
                                                                        Log.i("", "");
                                                                    }
                                                                }

                                                                Log.i("", "");
                                                            }

                                                            @Override
                                                            protected void onError(SDResponse resp) {
                                                                super.onError(resp);
                                                            }

                                                            @Override
                                                            protected void onFinish(SDResponse resp) {
                                                                super.onFinish(resp);
                                                                // Logs the best available text: the decrypted body,
                                                                // else the raw body, else the error message. Any
                                                                // exception raised while doing so, such as from a
                                                                // null throwable, is logged instead.
                                                                try {

                                                                    String result = resp.getDecryptedResult();
                                                                    if (result == null)
                                                                        result = resp.getResult();

                                                                    if (result == null)
                                                                        result = resp.getThrowable().getMessage();


                                                                    WriterLogUtil.newInstance().write("请求历史订单接口结果CallService：" + result);


                                                                } catch (Exception e) {
                                                                    WriterLogUtil.newInstance().write("请求历史订单接口结果CallService：" + e.toString());

                                                                }
                                                            }
                                                        });
                                                    } catch (Exception e) {


                                                    }


                                                }
                                            });
                                }
                            }
                        }
                    }
                });

            }

            @Override
            public void onBillingServiceDisconnected() {
                // The handler runs searchGoogleOrder again, which opens a new connection on the
                // existing client. The isDestroy check at its start ends this retry loop after
                // teardown.
                handler.sendEmptyMessageDelayed(1, 500L);

            }
        });
    }

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates the
     * service, which is the main thread for services. what 1 retries the history scan, 2 walks
     * MMKV keys containing GPA., and 3 looks up a single orderId.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                searchGoogleOrder();
            } else if (msg.what == 2) {

                String[] strings = MMKV.defaultMMKV().allKeys();
                for (String s : strings) {
                    if (!StringUtils.isNull(s) && s.indexOf("GPA.") != -1) {
                        String s1 = MMKV.defaultMMKV().getString(s, null);
                    }
                }
                Log.i("", "");


            } else if (msg.what == 3) {

                if(msg.obj!=null){
                    String obj = (String) msg.obj;
                    if (!StringUtils.isNull(obj) && obj.indexOf("GPA.") != -1) {
                        String s1 = MMKV.defaultMMKV().getString(obj, null);
                    }

                }

                Log.i("", "");
            }
        }
    };

    /**
     * Logs the purchase, then sends its original JSON and consumptionPayMoney to the
     * payment-success endpoint. onSuccess consumes the purchase and credits diamonds on an OK
     * reply or shows the server error otherwise. onFinish reports success or failure to analytics
     * and Crashlytics with the best available response text. The map argument is not read.
     */
    public void postGooglePay(Purchase purchase, int consumptionPayMoney, Map<String, Integer> map) {
        Log.i("video_start_check==", purchase.getOriginalJson());
        WriterLogUtil.newInstance().writeGoogleOrder(purchase.getOriginalJson(), purchase.getOrderId());
        //----发请求。。。

        String originalJson = purchase.getOriginalJson();
        WriterLogUtil.newInstance().writeGoogleRechargeLog("开始请求加金条验证接口purchaseData：" + originalJson);

        CommonInterface.googlePaySuccess(originalJson, consumptionPayMoney, true, new AppRequestCallback<GooglePaySuccessModel>() {
            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);

                try {
                    String result = resp.getDecryptedResult();
                    if (result == null)
                        result = resp.getResult();

                    if (result == null)
                        result = resp.getThrowable().getMessage();

                    WriterLogUtil.newInstance().writeGoogleRechargeLog("请求加金条验证接口结果：" + result);

                    // When no decrypted body exists, the throwable's text is used. If that text
                    // names a JSONException, the raw body is used instead, so the Crashlytics key
                    // shows the unparsed reply rather than the parse error.
                    String decryptedResult = resp.getDecryptedResult();
                    if (decryptedResult == null) {
                        decryptedResult = resp.getThrowable().toString();
                        if (decryptedResult.indexOf("JSONException") != -1) {
                            decryptedResult = resp.getResult();
                        }
                    }


                    if (isSuccess) {
                        FirebaseAnalyticsUtil.googleRechargeSuccess();
                        FirebaseCrashlytics.getInstance().setCustomKey("google_recharge_success", decryptedResult);

                    } else {
                        FirebaseAnalyticsUtil.googleRechargeFail();
                        FirebaseCrashlytics.getInstance().setCustomKey("google_recharge_fail", decryptedResult);

                    }

                } catch (Exception e) {

                }

            }

            @Override
            protected void onSuccess(SDResponse sd) {
                // Consumption happens before the isOk check, so the purchase is consumed whether
                // or not diamonds are added.
                handlePurchase(purchase);
                Log.i("video_start_check=", "xiaohao1");
                LoadDialogUtils.dissmiss();
                if (actModel.isOk()) {
                    isSuccess = true;
                    Log.i("google_token", "getAdd_diamonds==CallService");
                    // Adds the server-reported add_diamonds to the locally stored user.
                    UserModelDao.addDiamonds(actModel.getAdd_diamonds());
                } else {
                    isSuccess = false;
                    ToastUtils.longToast(actModel.getError());
                }

            }


            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);

            }
        });
    }

    /**
     * Consumes a purchase only when it is PURCHASED and not yet acknowledged; any other purchase
     * is only logged. Consuming lets the same INAPP product be bought again. The result code is
     * only logged, so a failed consume leaves the purchase to be found by a later scan. The
     * callers in this class reach it only after billingClient has been built.
     */
    private void handlePurchase(Purchase purchase) {


        WriterLogUtil.newInstance().write("消耗商品handlePurchase：" + purchase.getPurchaseState() + ">>PurchaseToken=" + purchase.getPurchaseToken());
        Log.i("video_start_check", "=" + purchase.getPurchaseState());
        if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
            ConsumeParams consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.getPurchaseToken())
                    .build();
            ConsumeResponseListener listener1 = new ConsumeResponseListener() {
                @Override
                public void onConsumeResponse(BillingResult billingResult, String s) {
                    Log.i("video_start_check", "-" + billingResult.getResponseCode() + "-" + billingResult.getDebugMessage());
                }
            };
            billingClient.consumeAsync(consumeParams, listener1);//消耗
        }
    }

    /**
     * Each SearchOrderEvent starts a full connection and history scan. The per-record network and
     * MMKV work runs on the pool, not on the main thread.
     */
    @Subscribe
    public void onEventMainThread(SearchOrderEvent event) {
        searchGoogleOrder();
    }

    /**
     * Four worker threads handle history records in parallel, so several order requests can be in
     * flight at once. The pool is shut down in onDestroy.
     */
    private ExecutorService fixedThreadPool = Executors.newFixedThreadPool(4);

}
