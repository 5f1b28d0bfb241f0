package com.raltedex.pay.activity;

/** The web pay page of the CodaPay channel. */
public class CodaPayWebViewActivity extends PayWebViewActivity {
}
