package com.raltedex.live.activity;

import com.raltedex.pay.activity.PayWebViewActivity;

/** A web page of the app (extra "extra_url"), e.g. a banner's, loaded as the pay pages load theirs. */
public class LiveWebViewActivity extends PayWebViewActivity {
}
