package com.raltedex.pay.activity;

/** The web pay page of the Paymentwall channel. */
public class PayMentWallWebViewActivity extends PayWebViewActivity {
}
