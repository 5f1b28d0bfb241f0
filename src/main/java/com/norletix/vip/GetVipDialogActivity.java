package com.norletix.vip;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/** The get-VIP dialog: shows the message it is opened with (extra "extra_msg"). */
public class GetVipDialogActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView msg = new TextView(this);
        msg.setText(getIntent().getStringExtra("extra_msg"));
        setContentView(msg);
    }
}
