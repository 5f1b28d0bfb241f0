package com.raltedex.pay.activity;

/** The web pay page of the PayerMax channel. */
public class PayerMaxWebViewActivity extends PayWebViewActivity {
}
