/*
 * Shows the recharge rules with the user's diamond balance, and starts a payment for the rule the
 * user taps. The paging delegate's provider asks RechargeModel for the list. Responses come back
 * through nofityUpdateUi, sorted by threadType, and httpLoadFinal closes the loading dialog. A tap
 * opens PayMentChoiceDialog, and the chosen payment item either opens a web view, requests a link
 * or starts an order. A Google Play billing purchase then runs through connectSuccess, getSkuList,
 * skuDetails and googlePay. The list response and the tap store rule, price and payment fields
 * that the dialog callback reads later.
 */
package com.norletix.recharge.activity;

import android.graphics.Color;
import android.graphics.Rect;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.android.billingclient.api.SkuDetails;
import com.app_ui.widget.recyclear.DividerItemDecoration;
import com.app_ui.widget.titlebar.TitleBar;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raltedex.hybrid.app.App;
import com.raltedex.live.R;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.common.LanguageConstants;
import com.raltedex.live.dao.UserModelDao;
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
import com.norletix.common.base.LBaseActivity;
import com.norletix.common.intent.CommonIntent;
import com.norletix.common.utils.PageLimitDelegate;
import com.norletix.common.widget.LoadDialogUtils;
import com.norletix.common.widget.MyLinearLayoutManager;
import com.norletix.common.widget.ToastUtils;
import com.norletix.recharge.adapter.RechargeListAdapter;
import com.norletix.recharge.model.RechargeModel;
import com.norletix.utils.http.LzyResponse;
import com.norletix.utils.log.WriterLogUtil;
import com.norletix.utils.pay.google.GooglePayClient;
import com.my.toolslib.EmptyDeal;
import com.my.toolslib.StringUtils;

import java.util.List;
import java.util.Locale;

/**
 * 充值界面
 */

public class RechargeActivity extends LBaseActivity implements BaseQuickAdapter.OnItemClickListener, GooglePayClient.GooglePayCallBack {

    /**
     * Compared with the sdk_code of the order response; only an exact match starts Google Play
     * billing.
     */
    public final String GOOGLEPAY = "googlepay";

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Created again on every item tap, so it always holds the dialog for the most recently tapped
     * rule.
     */
    private PayMentChoiceDialog payMentChoiceDialog;

    @BindView(R.id.tv_user_money)
    TextView tv_user_money;

    private RechargeListAdapter adapter;


    /**
     * The delegate calls this provider to load data. It ignores the page number and fetches the
     * whole list. On first use it creates the RechargeModel with this activity as both context and
     * receiver, so that responses reach nofityUpdateUi.
     */
    PageLimitDelegate<RuleItemModel> pageLimitDelegate = new PageLimitDelegate<>(new PageLimitDelegate.DataProvider() {
        @Override
        public void loadData(int page) {
            if (baseModel == null) {
                baseModel = new RechargeModel(RechargeActivity.this, RechargeActivity.this);
            }

            ((RechargeModel)baseModel).getRechargeList();
        }
    });
    /**
     * Payment methods from the latest list response, handed to the choice dialog; this is null
     * until the list has loaded.
     */
    private List<PayItemModel> allPayInfoList;
    /**
     * Starts at 0, becomes the first method's id when the list arrives, and is overwritten by the
     * method picked in the dialog.
     */
    private int mPaymentId = 0;
    /**
     * Price of the last tapped rule; it is read later by the dialog callback and by the background
     * lookup thread.
     */
    private double mRechargeMoney;
    private int mPaymentRuleId;
    private String proId;
    private String countryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WriterLogUtil.newInstance().write("进入"+getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);

        // Views are configured before initData attaches the adapter and the paging delegate to
        // them.
        initViews();
        initData();
        initEventBus();
    }

    @Override
    public void initViews() {
        super.initViews();

        titleBar.setTitle(getString(R.string.live_recharge_exchange));
        titleBar.setBackgroundColor(Color.TRANSPARENT);

        recycler.setLayoutManager(new MyLinearLayoutManager(this));

        Rect rec = new Rect();
        // getDimension turns the dp_8 resource into pixels, and that value is used as the top
        // inset of each divider.
        rec.top = (int) getResources().getDimension(com.app_ui.R.dimen.dp_8);
        recycler.addItemDecoration(new DividerItemDecoration(this, rec));

        CommonInterface.send_msg("Recharge");

    }

    @Override
    public void initData() {
        super.initData();

        adapter = new RechargeListAdapter();

        adapter.setOnItemClickListener(this::onItemClick);
        recycler.setAdapter(adapter);

        // The delegate drives the refresh layout and the list. With paging turned off, the single
        // list request fills everything.
        pageLimitDelegate.attach(refresh, recycler,adapter);
        pageLimitDelegate.setPageEnable(false);

        // This dialog stays up until httpLoadFinal dismisses it.
        LoadDialogUtils.showDialog(this);
    }

    @Override
    public void nofityUpdateUi(int threadType, LzyResponse responseInfo, View v) {
        super.nofityUpdateUi(threadType, responseInfo, v);

        //查询列表的接口
        if (threadType == 9) {

            // The cast relies on type 9 carrying an App_rechargeActModel.
            App_rechargeActModel model = (App_rechargeActModel) responseInfo.data;

            if (model.isOk()) {
                // Appending an empty string turns the numeric balance into text for setText.
                tv_user_money.setText(model.getDiamonds()+"");

                List<RuleItemModel> rule_list = model.getRule_list();
                allPayInfoList = model.getPay_list();
                // If the response has no payment methods, mPaymentId keeps its earlier value (0 on
                // first load).
                if (!EmptyDeal.isEmpy(allPayInfoList)) {
                    mPaymentId = allPayInfoList.get(0).getId();
                }

                // Handing the rules to the delegate fills the adapter.
                pageLimitDelegate.setData(rule_list);
            }
        }
        //下单成功，接下来下载sku的信息（金额和商品名）
        else if (threadType == 10) {

            App_GooglePayActModel model = (App_GooglePayActModel) responseInfo.data;
            GooglePayModel pay = model.getPay();
            if (pay != null) {
                // Any other sdk_code, including null, only shows a toast; a null pay object does
                // nothing at all.
                if (GOOGLEPAY.equals(pay.getSdk_code())) {
                    proId = pay.getProduct_id();
                    if (proId != null) {
                        UserModel user = UserModelDao.query();
                        String uid = "";
                        if (user != null) {
                            uid = user.getUser_id();
                        }

                        // The client is set up with the product id and this activity as its
                        // callback, so results arrive in connectSuccess, connectFail and
                        // skuDetails.
                        GooglePayClient googlePay = GooglePayClient.newInstance();
                        googlePay.init(this, proId);
                        googlePay.setPayCallBack(this);
                    }
                } else {
                    ToastUtils.longToast("Try again! Data error: sdk_code is empty");
                }
            }
        }
        //下载连接
        else if (threadType == 13) {
            App_paypal_linkActModel model = (App_paypal_linkActModel) responseInfo.data;
            if (model.isOk()) {
                String url = model.getRedirect_url();
                // The provider name arrives in the error field; a name that matches no case opens
                // nothing, and the last two cases open the same web view.
                switch (responseInfo.error){
                    case "Palpay":
                        CommonIntent.startPayPalWebViewActivity(this,url);
                        break;
                    case "Paymentwall":
                        CommonIntent.startPayMentWallWebViewActivity(this,url);
                        break;
                    case "Coda":
                        CommonIntent.startPayMentWallWebViewActivity(this,url);
                        break;
                }
            }
        }else if (threadType == 22){
            // For type 22 the data field is the link string itself.
            CommonIntent.startPayerMaxWebViewActivity(this, (String) responseInfo.data);
        }
    }

    @Override
    public void httpLoadFinal(int threadType) {
        super.httpLoadFinal(threadType);

        // The empty placeholder is attached only after the list request finishes, so it does not
        // show while loading.
        if (threadType == 9) {
            if (adapter != null)
                if (refresh != null)
                    adapter.setEmptyView(R.layout.not_data_view, refresh);
        }

        // Runs for every thread type, which closes any loading dialog shown before a list, link or
        // order request.
        LoadDialogUtils.dissmiss();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter parameter hides the field of the same name; the item is the tapped rule.
        RuleItemModel item = ((RuleItemModel) adapter.getItem(position));

        mPaymentRuleId = item.getId();
        String pid = item.getProduct_id();

        mRechargeMoney = item.getMoney();
        String rname = item.getName();
        long diamonds = item.getDiamonds();

        CommonInterface.send_msg("Recharge click rname=" + rname + " Money=" + mRechargeMoney);

        payMentChoiceDialog = new PayMentChoiceDialog(RechargeActivity.this, diamonds, mRechargeMoney, allPayInfoList);
        payMentChoiceDialog.setPayMentChoiceOnClickListener(new PayMentChoiceDialog.PayMentChoiceOnClickListener() {
            @Override
            public void onClick(PayItemModel payItemModel, String allDiamonds) {

                // If no model exists yet because the list was never requested, the choice is
                // ignored.
                if (baseModel == null) return;

                RechargeModel model = (RechargeModel) baseModel;

                mPaymentId = payItemModel.getId();

                // The class name picks the route; this first branch opens a web view directly,
                // without any request.
                if ("Coda".equals(payItemModel.getClass_name())) {
                    CommonIntent.startCodaPayWebViewActivity(RechargeActivity.this, allDiamonds, mPaymentRuleId);
                }
                else if ("PayerMax".equals(payItemModel.getClass_name())) {
                    // When App.payerMaxAddressCode is empty, the country is resolved from the last
                    // known location.
                    if (StringUtils.isNull(App.payerMaxAddressCode)) {
                        // The resolved code is stored in App.payerMaxAddressCode, so later taps go
                        // straight to the else branch. The link request is sent from this
                        // background thread.
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                //获取定位信息耗时操作需开启子线程
                                Location location = GoogleMapManager.getInstance().getLastLocation(RechargeActivity.this);
                                Geocoder gcd = new Geocoder(App.getApplication(), Locale.getDefault());
                                try {
                                    // Up to three addresses are asked for and the first one's
                                    // country code is used; an empty result or any exception falls
                                    // back to a fixed code.
                                    List<Address> addresses = gcd.getFromLocation(location.getLatitude(), location.getLongitude(), 3);
                                    if (!addresses.isEmpty()) {
                                        App.payerMaxAddressCode = addresses.get(0).getCountryCode();
                                    } else {
                                        App.payerMaxAddressCode = "SA";
                                    }
                                } catch (Exception e) {
                                    App.payerMaxAddressCode = "SA";
                                }
                                countryCode = App.payerMaxAddressCode;
                                // Long.parseLong throws NumberFormatException if the dialog's
                                // diamond string is not a whole number.
                                model.requestPayerMaxLink(pid, payItemModel, mPaymentRuleId, rname, Long.parseLong(allDiamonds), mRechargeMoney, countryCode, LanguageConstants.language);
                            }
                        }.start();
                    } else {//定位信息不为null，直接调用接口
                        countryCode = App.payerMaxAddressCode;
                        model.requestPayerMaxLink(pid, payItemModel, mPaymentRuleId, rname, Long.parseLong(allDiamonds), mRechargeMoney, countryCode, LanguageConstants.language);
                    }
                }
                else if(! payItemModel.getClass_name().equals("Googlepay")){
                    LoadDialogUtils.showDialog(RechargeActivity.this);
                    // Every class name that is not one of the names checked above or Googlepay
                    // ends up here, as a link request keyed by that name.
                    model.requestPayPalLink(mPaymentRuleId,payItemModel.getClass_name());
                }
                else {
                        LoadDialogUtils.showDialog(RechargeActivity.this);
                        // Places the order with the chosen payment id, rule id and price; the
                        // loading dialog stays up until httpLoadFinal.
                        model.googlePayMent(mPaymentId, mPaymentRuleId,mRechargeMoney);
                }
            }
        });
        payMentChoiceDialog.setDiamonds(diamonds);
        payMentChoiceDialog.show();
    }


    @Override
    public void connectSuccess(String productId) {
        // A non-empty id triggers a request for SKU details, whose answer arrives in skuDetails.
        if (!StringUtils.isNull(productId)) {
            GooglePayClient.newInstance().getSkuList(productId);
        } else {
            ToastUtils.longToast("Try again!product ID is missing.");
        }
    }

    @Override
    public void connectFail() {
        ToastUtils.longToast("Try again! Sorry, a small error: ！");
    }

    @Override
    public void skuDetails(String productId, SkuDetails sku, int responseCode) {

        if (sku != null) {
            // Starts the purchase flow only when the SKU details came back.
            GooglePayClient.newInstance().googlePay(sku);
        } else {
            ToastUtils.longToast("Try again! product detail is missing." + responseCode);
        }
    }

    ///修改充值界面钱币实时更新

    public void onEventMainThread(EUpdateUserInfo event) {
        if (tv_user_money != null) {
            // Reads the stored balance again rather than using the event; the int cast drops any
            // fractional part.
            int number = (int) UserModelDao.query().getDiamonds();
            tv_user_money.setText(number + "");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Asks for fresh user info every time the screen comes back to the foreground.
        CommonInterface.requestMyUserInfo(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the billing connection shared through GooglePayClient.newInstance when the screen
        // goes away.
        GooglePayClient.newInstance().endConnection();
    }
}
