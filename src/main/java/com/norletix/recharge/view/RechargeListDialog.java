/*
 * Shows a dialog that lists recharge packages and sends the package the user picks to a payment
 * route. The list comes from RechargeModel when the page delegate loads. Each server reply comes
 * back through nofityUpdateUi, keyed by request code: one reply fills the list, the balance and
 * the payment methods, and the others open a web payment page or start the billing client. The
 * dialog is also the billing client's callback, so a purchase runs through connectSuccess, then
 * skuDetails, then the purchase call. The dialog registers with EventBus when it is built, and on
 * dismiss it unregisters and ends the billing connection.
 */
package com.norletix.recharge.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.billingclient.api.SkuDetails;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltedex.hybrid.app.App;
import com.raltedex.live.R;
import com.raltedex.live.common.LanguageConstants;
import com.raltedex.live.dao.UserModelDao;
import com.raltedex.live.dialog.LiveBaseDialog;
import com.raltedex.live.event.EUpdateUserInfo;
import com.raltedex.live.googlemap.GoogleMapManager;
import com.raltedex.live.model.App_GooglePayActModel;
import com.raltedex.live.model.App_paypal_linkActModel;
import com.raltedex.live.model.App_rechargeActModel;
import com.raltedex.live.model.GooglePayModel;
import com.raltedex.live.model.PayItemModel;
import com.raltedex.live.model.RuleItemModel;
import com.raltedex.live.model.UserModel;
import com.raltedex.pay.dialog.PayMentChoiceDialog;
import com.norletix.common.intent.CommonIntent;
import com.norletix.common.utils.PageLimitDelegate;
import com.norletix.common.widget.LoadDialogUtils;
import com.norletix.common.widget.MyLinearLayoutManager;
import com.norletix.common.widget.ToastUtils;
import com.norletix.recharge.adapter.RechargeDialogListAdapter;
import com.norletix.recharge.model.RechargeModel;
import com.norletix.utils.http.LzyResponse;
import com.norletix.utils.http.OkHttpRequest;
import com.norletix.utils.log.WriterLogUtil;
import com.norletix.utils.pay.google.GooglePayClient;
import com.lzy.okgo.model.Progress;
import com.my.toolslib.EmptyDeal;
import com.my.toolslib.StringUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * 充值dialog
 */

public class RechargeListDialog extends LiveBaseDialog implements OkHttpRequest, BaseQuickAdapter.OnItemClickListener, GooglePayClient.GooglePayCallBack {

    private SwipeRefreshLayout swipeLayout;
    private RechargeDialogListAdapter adapter;
    /**
     * Used only by the page delegate to fetch the package list; it is created on the first load
     * with the owner activity.
     */
    private RechargeModel rechargeModel;
    private View ll_close;
    private LiveRechargePayDialog dialog;
    /**
     * A separate RechargeModel for payment requests, built from getContext on the first payment
     * choice; dissmissPayDialog clears and nulls it, so the next choice builds a new one.
     */
    private RechargeModel model;
    private App_rechargeActModel mActModel;
    /**
     * The id and money of the most recently clicked package; the payment listener and the
     * background thread read these fields rather than the item, so they always carry the latest
     * click.
     */
    private int mPaymentRuleId;
    private double mRechargeMoney;
    private PayMentChoiceDialog payMentChoiceDialog;
    /**
     * Payment methods from the list reply, handed to the choice dialog; this stays null until that
     * reply arrives.
     */
    private List<PayItemModel> allPayInfoList;
    private RechargeHandCloseListener rechargeHandCloseListener;
    //谷歌支付
    public final String GOOGLEPAY = "googlepay";
    /**
     * Product id from the billing reply; it is passed to the billing client's init.
     */
    private String proId;
    private String countryCode;
    private TextView balance_tv;

    public interface RechargeHandCloseListener {
        void clickHandClose();
    }

    /**
     * The page number is ignored: every load fetches the whole list in one request, and paging is
     * turned off in init.
     */
    PageLimitDelegate<RuleItemModel> pageLimitDelegate = new PageLimitDelegate<>(new PageLimitDelegate.DataProvider() {
        @Override
        public void loadData(int page) {
            if (rechargeModel == null) {
                rechargeModel = new RechargeModel(RechargeListDialog.this, getOwnerActivity());
            }
            rechargeModel.getRechargeList();
        }
    });

    /**
     * init builds the views and shows the loading dialog before registering. The isRegistered
     * guard avoids registering twice. The dismiss listener unregisters so events stop reaching a
     * closed dialog.
     */
    public RechargeListDialog(Activity activity) {
        super(activity);
        init();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                GooglePayClient googlePayClient = GooglePayClient.newInstance();
                googlePayClient.endConnection();
                if (EventBus.getDefault().isRegistered(RechargeListDialog.this)) {
                    EventBus.getDefault().unregister(RechargeListDialog.this);
                }
            }
        });
    }


    @Override
    public void show() {
        super.show();
    }


    private void init() {
        // Writes a log entry with the class name when the dialog opens.
        WriterLogUtil.newInstance().write("进入充值弹窗：" + this.getClass().getName());

        setContentView(R.layout.dialog_live_new_recharge);
        setCanceledOnTouchOutside(true);
        ll_close = findViewById(R.id.ll_close);
        swipeLayout = findViewById(R.id.swipeLayout);
        balance_tv = findViewById(R.id.balance_tv);
        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });


        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new MyLinearLayoutManager(getOwnerActivity()));
        adapter = new RechargeDialogListAdapter();
        adapter.setOnItemClickListener(this::onItemClick);
        recycler.setAdapter(adapter);

        // Paging is disabled because the full list arrives in one reply; the loading dialog shown
        // here is closed in httpLoadFinal.
        pageLimitDelegate.attach(swipeLayout, recycler, adapter);
        pageLimitDelegate.setPageEnable(false);
        LoadDialogUtils.showDialog(getOwnerActivity());
    }

    /**
     * The hand-close listener is notified only on this path; a plain dismiss or a touch outside
     * skips it.
     */
    private void closeDialog() {
        if (rechargeHandCloseListener != null) {
            rechargeHandCloseListener.clickHandClose();
        }
        dismiss();
    }

    @Override
    public void downLoadFinish(File path) {
    }

    @Override
    public void httpLoadFail(String message) {

    }

    @Override
    public void httpLoadFail(String message, int requestCode) {

    }

    @Override
    public void onProgress(Progress progress) {
    }

    @Override
    public void tokenInvalid() {
    }

    /**
     * Runs after each request. For the list request it sets the empty view, which the adapter
     * shows only while its data is empty. The loading dialog is closed for every request code.
     */
    @Override
    public void httpLoadFinal(int requestCode) {
        if (requestCode == 9) {
            if (adapter != null && swipeLayout != null) {
                adapter.setEmptyView(R.layout.not_data_view, swipeLayout);
            }
        }
        LoadDialogUtils.dissmiss();
    }

    @Override
    public void nofityUpdateUi(int requestCode, LzyResponse response, View view) {
        if (requestCode == 9) {
            //充值列表
            App_rechargeActModel model = (App_rechargeActModel) response.data;
            if (model.isOk()) {
                balance_tv.setText(model.getDiamonds() + "");
                //刷新订单列表
                List<RuleItemModel> items = model.getRule_list();
                pageLimitDelegate.setData(items);
                allPayInfoList = model.getPay_list();
                // The first payment method's id becomes the default mPaymentId until the user
                // picks one.
                if (!EmptyDeal.isEmpy(allPayInfoList)) {
                    mPaymentId = allPayInfoList.get(0).getId();
                }
                this.mActModel = model;
            }
        } else if (requestCode == 10) {
            // Request code 10 is the reply to googlePayMent; a null pay object is ignored
            // silently.
            GooglePayModel googlePayModel = ((App_GooglePayActModel) response.data).getPay();
            if (googlePayModel != null) {
                // Only the matching sdk_code starts the billing client; any other value shows a
                // toast.
                if (GOOGLEPAY.equals(googlePayModel.getSdk_code())) {
                    proId = googlePayModel.getProduct_id();
                    if (proId != null) {
                        UserModel localUser = UserModelDao.query();
                        if (localUser != null) {
                            String userId = localUser.getUser_id();
                        }
                        // The client is set up with the server's product id and this dialog as
                        // callback, which leads on to connectSuccess or connectFail.
                        GooglePayClient googlePayClient = GooglePayClient.newInstance();
                        googlePayClient.init(getOwnerActivity(), proId);
                        googlePayClient.setPayCallBack(this);
                    }
                } else {
                    //需要显示的toast
                    ToastUtils.longToast("Try again! Data error: sdk_code is empty");
                }
            }
        } else if (requestCode == 13) {
            //跳转webview 链接地址
            App_paypal_linkActModel payPalLinkActModel = (App_paypal_linkActModel) response.data;
            // The redirect URL is routed by the string in response.error; unknown values open
            // nothing.
            if (payPalLinkActModel.isOk()) {
                String url = payPalLinkActModel.getRedirect_url();
                switch (response.error) {
                    case "Coda":
                        CommonIntent.startPayMentWallWebViewActivity(getOwnerActivity(), url);
                        break;
                    case "Palpay":
                        CommonIntent.startPayPalWebViewActivity(getOwnerActivity(), url);
                        break;
                    case "Paymentwall":
                        CommonIntent.startPayMentWallWebViewActivity(getOwnerActivity(), url);
                        break;
                    default:
                        break;
                }
            }
        } else if (requestCode == 22) {
            // Request code 22 returns the link itself as data, not a wrapped model.
            String linkUrl = (String) response.data;
            CommonIntent.startPayerMaxWebViewActivity(getOwnerActivity(), linkUrl);
        }
    }

    /**
     * EventBus calls methods with this name on the main thread; the balance is read from the
     * locally stored user, and diamonds are cast to int.
     */
    public void onEventMainThread(EUpdateUserInfo event) {
        setBalance((int) (UserModelDao.query().getDiamonds()) + "");
    }

    /**
     * Default 0, replaced by the first payment method in the list reply and then by each method
     * the user picks.
     */
    private int mPaymentId = 0;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        RuleItemModel item = (RuleItemModel) adapter.getItem(position);
        mPaymentRuleId = item.getId();
        mRechargeMoney = item.getMoney();
        long diamonds = item.getDiamonds();
        // The choice dialog gets the package's diamonds and money plus every payment method from
        // the list reply.
        payMentChoiceDialog = new PayMentChoiceDialog(getOwnerActivity(), diamonds, mRechargeMoney, allPayInfoList);
        payMentChoiceDialog.setPayMentChoiceOnClickListener(new PayMentChoiceDialog.PayMentChoiceOnClickListener() {
            @Override
            public void onClick(PayItemModel itemModel, String dia) {
                // A null choice is ignored; no loading dialog is shown and no request is made.
                if (itemModel == null) {
                    return;
                }
                if (model == null) model = new RechargeModel(RechargeListDialog.this, getContext());
                // 动态配置的Product_id
                //谷歌支付参数
                String pid = item.getProduct_id();
                String rname = item.getName();

                // From here the loading dialog is shown for every payment branch; Coda sends no
                // request here (its page does), so it closes the dialog at once.
                LoadDialogUtils.showDialog(getContext());
                mPaymentId = itemModel.getId();
                // Branches on the method's class name: one route opens a web page at once, one
                // needs a country code, the remaining names except the billing one request a link,
                // and the billing name goes to googlePayMent.
                if ("Coda".equals(itemModel.getClass_name())) {
                    LoadDialogUtils.dissmiss();
                    CommonIntent.startCodaPayWebViewActivity(getOwnerActivity(), dia, mPaymentRuleId);
                } else if ("PayerMax".equals(itemModel.getClass_name())) {
                    //PayerMax支付
                    if (StringUtils.isNull(App.payerMaxAddressCode)) {
                        Thread thread = new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                Location lastLocation = GoogleMapManager.getInstance().getLastLocation(getOwnerActivity());
                                Geocoder geocoder = new Geocoder(App.getApplication(), Locale.getDefault());
                                try {
                                    // Asks for up to three addresses but uses only the first one's
                                    // country code; an empty result or any exception falls back to
                                    // a fixed default code.
                                    List<Address> results = geocoder.getFromLocation(lastLocation.getLatitude(), lastLocation.getLongitude(), 3);
                                    if (!results.isEmpty()) {
                                        App.payerMaxAddressCode = results.get(0).getCountryCode();
                                    } else {
                                        App.payerMaxAddressCode = "SA";
                                    }
                                } catch (Exception e) {
                                    App.payerMaxAddressCode = "SA";
                                }
                                countryCode = App.payerMaxAddressCode;
                                // dia must be a numeric string for Long.parseLong; for example
                                // "120" gives 120L, while a non-numeric value throws inside the
                                // thread. The reply arrives as request code 22.
                                model.requestPayerMaxLink(pid, itemModel, mPaymentRuleId, rname, Long.parseLong(dia), mRechargeMoney, countryCode, LanguageConstants.language);
                            }

                        };
                        thread.start();
                    } else {
                        countryCode = App.payerMaxAddressCode;
                        model.requestPayerMaxLink(pid, itemModel, mPaymentRuleId, rname, Long.parseLong(dia), mRechargeMoney, countryCode, LanguageConstants.language);
                    }
                } else if (!itemModel.getClass_name().equals("Googlepay")) {
                    // The link reply comes back as request code 13 and is routed by its error
                    // string.
                    model.requestPayPalLink(mPaymentRuleId, itemModel.getClass_name());
                } else {
                    // 谷歌支付
                    model.googlePayMent(mPaymentId, mPaymentRuleId, mRechargeMoney);
                }
            }
        });
        payMentChoiceDialog.setDiamonds(diamonds);
        payMentChoiceDialog.show();
    }


    /**
     * Always clears the payment model, but closes this dialog, through closeDialog so the
     * hand-close listener fires, only while the pay dialog is showing.
     */
    public void dissmissPayDialog() {
        if (model != null) {
            model.clear();
            model = null;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            closeDialog();
        }
    }


    //实现GooglePayCallBack后 第一步：建立链接成功
    @Override
    public void connectSuccess(String product_id) {
        //获取商品列表
        if (!StringUtils.isNull(product_id)) {
            GooglePayClient googlePayClient = GooglePayClient.newInstance();
            googlePayClient.getSkuList(product_id);
        } else {
            ToastUtils.longToast("Try again!product ID is missing.");
        }
    }


    //第二步：建立链接失败
    @Override
    public void connectFail() {
        // Only a toast is shown, so the user must choose the package again to retry.
        ToastUtils.longToast("Try again! Sorry, a small error: ！");
    }

    //第三步：接受所有商品详细信息
    @Override
    public void skuDetails(String productId, SkuDetails skuDetails, int responseCode) {
        if (skuDetails != null) {
            // 对期间调用payClient.googlePay()
            GooglePayClient googlePayClient = GooglePayClient.newInstance();
            googlePayClient.googlePay(skuDetails);
        } else {
            ToastUtils.longToast("Try again! product detail is missing." + responseCode);
        }
    }

    /**
     * The null check covers calls made before the views are bound.
     */
    public void setBalance(String balance) {
        if (balance_tv != null) {
            balance_tv.setText(balance);
        }
    }

    public void setRechargeHandCloseListener(RechargeHandCloseListener rechargeHandCloseListener) {
        this.rechargeHandCloseListener = rechargeHandCloseListener;
    }
}
