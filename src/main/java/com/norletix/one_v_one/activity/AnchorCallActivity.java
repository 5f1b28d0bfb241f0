package com.norletix.one_v_one.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.raltedex.live.model.custommsg.CustomMsgCallAnchor;

/**
 * The anchor's screen of an incoming 1v1 call (extra "call": the CustomMsgCallAnchor). The call
 * screen itself is not part of this app's source.
 */
public class AnchorCallActivity extends AppCompatActivity {
    CustomMsgCallAnchor call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        call = (CustomMsgCallAnchor) getIntent().getSerializableExtra("call");
    }
}
