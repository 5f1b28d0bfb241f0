package com.raltedex.live.activity;

import androidx.appcompat.app.AppCompatActivity;

/** A web page of the app (extra "extra_url"), e.g. a banner's; the page is not part of this app's source. */
public class LiveWebViewActivity extends AppCompatActivity {
}
