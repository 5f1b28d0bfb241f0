package com.raltedex.pay.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.norletix.common.base.LBaseActivity;

/** A web pay page: loads its extra_url (the pay channel's link) and keeps the navigation inside. */
public class PayWebViewActivity extends LBaseActivity {
    protected WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("extra_url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
