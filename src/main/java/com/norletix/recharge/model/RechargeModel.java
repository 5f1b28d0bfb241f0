/*
 * Sends the recharge-related network requests and passes each result to the shared httpRequest
 * object through two calls. nofityUpdateUi carries a numeric request code and an LzyResponse that
 * wraps the parsed model, and httpLoadFinal uses the same code when the request ends. Most methods
 * go through CommonInterface and read the parsed body from the callback's actModel, while
 * getCodaPayCountry posts straight to the API URL with OkGo. The PayerMax flow chains two calls:
 * the server returns a signed body, and that body is then posted to the PayerMax URL to get a
 * redirect URL.
 */
package com.norletix.recharge.model;

import android.content.Context;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.common.HostManager;
import com.raltedex.live.model.App_GooglePayActModel;
import com.raltedex.live.model.App_paypal_linkActModel;
import com.raltedex.live.model.App_rechargeActModel;
import com.raltedex.live.model.PayItemModel;
import com.norletix.common.base.BaseModel;
import com.norletix.common.widget.ToastUtils;
import com.norletix.utils.http.JsonCallback;
import com.norletix.utils.http.LzyResponse;
import com.norletix.utils.http.OkHttpRequest;
import com.norletix.utils.log.WriterLogUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.my.toolslib.StringUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RechargeModel extends BaseModel {
    private final String TAG = getClass().getName();

    public RechargeModel(OkHttpRequest okHttpRequest, Context mContext) {
        super(okHttpRequest,mContext);
    }

    /**
     * Fetches the recharge rule list. The parsed App_rechargeActModel reaches the listener under
     * code 9, and the reply text is written to the local log whether the request succeeds or
     * fails.
     */
    public void getRechargeList(){
        WriterLogUtil.newInstance().write("开始获取充值商品列表");
        CommonInterface.requestRecharge(new AppRequestCallback<App_rechargeActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                LzyResponse<Object> lzyResponse = new LzyResponse<>();
                lzyResponse.data = actModel;

                httpRequest.nofityUpdateUi(9, lzyResponse, null);
            }

            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                httpRequest.httpLoadFinal(9);
                // Logs the decrypted body if there is one, otherwise the raw result, otherwise the
                // failure message, so the log gets an entry for both successful and failed
                // requests.
                String str = resp.getDecryptedResult();
                if(str==null)str=resp.getResult();
                if(str==null)str=resp.getThrowable().getMessage();
                WriterLogUtil.newInstance().write("充值商品列表："+str);
            }
        });
    }

    /**
     * Requests Google Pay parameters for the chosen channel, rule and amount. The arguments are
     * logged first, and the reply goes to the listener under code 10 with the same fallback
     * logging as getRechargeList.
     */
    public void googlePayMent(int mPaymentId, int mPaymentRuleId, double mRechargeMoney){
        WriterLogUtil.newInstance().write("获取google支付参数："+"googlePayMent" + "》》mPaymentId=" + mPaymentId + "》》mPaymentRuleId=" + mPaymentRuleId + "》》mRechargeMoney=" + mRechargeMoney);
        CommonInterface.requestGooglePay(mPaymentId, mPaymentRuleId, mRechargeMoney, new AppRequestCallback<App_GooglePayActModel>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                httpRequest.httpLoadFinal(10);
                String str = resp.getDecryptedResult();
                if(str==null)str=resp.getResult();
                if(str==null)str=resp.getThrowable().getMessage();
                WriterLogUtil.newInstance().write("获取google支付参数onFinish："+str);
            }

            @Override
            protected void onSuccess(SDResponse sdResponse) {
                LzyResponse<Object> lzyResponse = new LzyResponse<>();
                lzyResponse.data = actModel;
                httpRequest.nofityUpdateUi(10, lzyResponse, null);
            }
        });
    }

    /**
     * Runs a two-step PayerMax checkout. The server call builds and signs a body from the product,
     * channel id, rule, price, country and language, and a second POST sends that body to
     * PayerMax. Only a URL returned by PayerMax reaches the listener, under code 22.
     */
    public void requestPayerMaxLink(String productId, PayItemModel mPaymentItem, int ruleId, String ruleName, long diamonds, double customerPrice, String countryCode, String language){
        CommonInterface.requestPayerMaxLink(productId, mPaymentItem.getId()+"", ruleId, ruleName, diamonds, customerPrice, countryCode, language, new AppRequestCallback<PayerMaxBean>(){

            @Override
            protected void onSuccess(SDResponse resp) {
                // A server error message is shown as a toast, but the method still parses the
                // reply and posts to PayerMax.
                if (!StringUtils.isNull(actModel.getError())) {
                    ToastUtils.longToast(actModel.getError());
                }
                LzyResponse<PayerMaxBean> lzyResponse = new LzyResponse<>();
                lzyResponse.data = actModel;
                String params = JSON.toJSONString(actModel.params);
                HttpHeaders headers = new HttpHeaders();
                // The sign header comes from the parsed model, while the posted body is the params
                // object taken from the decrypted JSON text. The JSON sent is therefore the params
                // object exactly as the server produced it.
                headers.put("sign", actModel.sign);
                JSONObject json = null;
                try {
                    // If the reply has no params object, a JSONException is thrown and only
                    // printed. In that case nothing is posted and the listener gets no code 22
                    // result.
                    json = new JSONObject(resp.getDecryptedResult());
                    OkGo.<String>post(HostManager.getInstance().getPayerMaxUrl())     // 请求方式和请求url
                            .headers(headers)
                            .upJson(json.getJSONObject("params"))
                            .execute(new StringCallback() {
                        @Override
                        public void onSuccess(Response<String> response) {
                            Log.i("","");
                            String res = response.body();
                            try {
                                JSONObject resJson = new JSONObject(res);
                                JSONObject data = resJson.getJSONObject("data");
                                // Only status 0 produces a URL; any other status ends with no
                                // toast and no update. A missing data or status field falls into
                                // the catch below and is shown as a toast.
                                if(data.getInt("status")==0){
                                    String requestUrl = data.getString("requestUrl");
                                    LzyResponse<String> lzyResponse = new LzyResponse<>();
                                    lzyResponse.data = requestUrl;
                                    httpRequest.nofityUpdateUi(22, lzyResponse, null);
                                }
                            } catch (Exception e) {
                                ToastUtils.longToast(e.toString());
                            }

                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            // Transport failures of the PayerMax POST appear only as a toast, and
                            // the listener gets no code 22 update for them.
                            ToastUtils.longToast(response.getException().toString());
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                // This call is tied to the end of the server request. The PayerMax POST started in
                // onSuccess has no finish hook of its own, so its code 22 update can arrive
                // separately.
                httpRequest.httpLoadFinal(22);
            }
        });
    }

    /**
     * Requests a payment web link for the rule and channel class name, and notifies the listener
     * under code 13.
     */
    public void requestPayPalLink(int ruleId,String className){
        CommonInterface.requestPayPalLink(ruleId, className, new AppRequestCallback<App_paypal_linkActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (!StringUtils.isNull(actModel.getError())) {
                    ToastUtils.longToast(actModel.getError());
                }
                LzyResponse<Object> lzyResponse = new LzyResponse<>();
                lzyResponse.data = actModel;
                // Here the error field holds the channel class name, not an error text.
                // requestCodaPayLink uses the same code 13 but does not set this field.
                lzyResponse.error = className;
                httpRequest.nofityUpdateUi(13, lzyResponse, null);
            }

            @Override
            protected void onError(SDResponse resp) {
                super.onError(resp);
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                httpRequest.httpLoadFinal(13);
            }
        });
    }

    /**
     * Requests a Coda payment link for the rule in the given currency. The result uses code 13,
     * the same as requestPayPalLink, so a listener must tell the two apart from the model or the
     * error field.
     */
    public void requestCodaPayLink(int ruleId,String currency){
        CommonInterface.requestCodaPayPalLink(ruleId, currency, new AppRequestCallback<App_paypal_linkActModel>() {
            @Override
            protected void onSuccess(SDResponse sdResponse) {
                if (!StringUtils.isNull(actModel.getError())) {
                    ToastUtils.longToast(actModel.getError());
                }
                LzyResponse<Object> lzyResponse = new LzyResponse<>();
                lzyResponse.data = actModel;
                httpRequest.nofityUpdateUi(13, lzyResponse, null);
            }

            @Override
            protected void onFinish(SDResponse resp) {
                super.onFinish(resp);
                httpRequest.httpLoadFinal(13);
            }
        });
    }


    /**
     * Asks the API which countries Coda payment supports. It sends the common parameters from
     * getParams plus the ctl and act routing keys, and JsonCallback parses the body into a
     * CountryBean that is delivered under code 21.
     */
    public void getCodaPayCountry(){
        HttpParams params = getParams();
        params.put("ctl", "coda");
        params.put("act", "get_pay_country");
        // Tagging the request with httpRequest lets OkGo cancel it together with other requests
        // that carry the same tag.
        OkGo.<CountryBean>post(HostManager.getInstance().getApiUrl())
                .params(params)
                .tag(httpRequest)
                .execute(new JsonCallback<CountryBean>() {
                    @Override
                    public void onSuccess(Response<CountryBean> response) {
                        LzyResponse<CountryBean> responseData = new LzyResponse<>();
                        responseData.data = response.body();
                        httpRequest.nofityUpdateUi(21, responseData, null);
                    }

                    @Override
                    public void onError(Response<CountryBean> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // OkGo runs onFinish after both success and error, so httpLoadFinal(21)
                        // follows either outcome.
                        httpRequest.httpLoadFinal(21);
                    }
                });
    }


}
