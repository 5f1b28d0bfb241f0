package com.raltedex.xianrou.activity;

import androidx.appcompat.app.AppCompatActivity;

/** A short video's detail page (extra "extra_weibo_id"); the page is not part of this app's source. */
public class XRUserDynamicDetailVideoActivity extends AppCompatActivity {
}
