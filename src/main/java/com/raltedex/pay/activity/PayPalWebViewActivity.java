package com.raltedex.pay.activity;

/** The web pay page of the PayPal channel. */
public class PayPalWebViewActivity extends PayWebViewActivity {
}
