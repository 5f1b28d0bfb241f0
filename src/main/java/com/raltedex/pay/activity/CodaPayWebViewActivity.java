package com.raltedex.pay.activity;

import android.os.Bundle;
import android.view.View;

import com.norletix.recharge.model.CountryBean;
import com.norletix.recharge.model.RechargeModel;
import com.norletix.utils.http.LzyResponse;
import com.raltedex.live.R;
import com.raltedex.live.model.App_paypal_linkActModel;

/**
 * The web pay page of the CodaPay channel (extras "extra_diamonds", "extra_rule_id"): asks for the
 * pay country, then for the rule's link in that country's currency, and loads the link.
 */
public class CodaPayWebViewActivity extends PayWebViewActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("extra_diamonds") + " " + getString(R.string.diamond_name));
        baseModel = new RechargeModel(this, this);
        ((RechargeModel) baseModel).getCodaPayCountry();
    }

    @Override
    public void nofityUpdateUi(int what, LzyResponse response, View view) {
        if (what == 21) {
            ((RechargeModel) baseModel).requestCodaPayLink(getIntent().getIntExtra("extra_rule_id", 0), ((CountryBean) response.data).currency);
        } else if (what == 13 && ((App_paypal_linkActModel) response.data).isOk()) {
            webView.loadUrl(((App_paypal_linkActModel) response.data).getRedirect_url());
        }
    }
}
