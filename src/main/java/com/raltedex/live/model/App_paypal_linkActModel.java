package com.raltedex.live.model;

import com.raltedex.hybrid.model.BaseActModel;

/** Answer of a pay link request: the web pay page to open. */
public class App_paypal_linkActModel extends BaseActModel {
    public String redirect_url;

    public String getRedirect_url() {
        return redirect_url;
    }
}
