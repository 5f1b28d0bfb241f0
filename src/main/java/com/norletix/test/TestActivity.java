/*
 * Shows a screen that blocks screenshots and has a single button, which launches the QK
 * create-entrance activity through CommonIntent. music posts a request with ctl "music" and act
 * "dealInactiveUsers", and the caller's callback receives the response.
 */
package com.norletix.test;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.fragment.app.FragmentActivity;

import com.raltedex.hybrid.http.AppHttpUtil;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.hybrid.http.AppRequestParams;
import com.raltedex.live.R;
import com.norletix.common.intent.CommonIntent;
import com.norletix.effect_info.bean.EffectInfoBean;

public class TestActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // FLAG_SECURE is added before super.onCreate and setContentView, so the window is secure
        // from its first frame and kept out of screenshots and screen recordings.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);


        Button bt = findViewById(R.id.bt);

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonIntent.startQKCreateEntranceActivity(TestActivity.this);
            }
        });


    }


    private String message = "Copy all info, open DEMO STREAM can watch live directly, 测试员李华 is live on DEMO STREAMfd82da36b69be77733673988005c82d8Not installed DEMO STREAM yet? Click here to install https://download.example/appdown.php";


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The caller's callback receives the parsed EffectInfoBean response; no parameters besides ctl
     * and act are added.
     */
    public void music(AppRequestCallback<EffectInfoBean> callback) {
        AppRequestParams params = new AppRequestParams();
        params.putCtl("music");
        params.putAct("dealInactiveUsers");

        AppHttpUtil.getInstance().post(params, callback);
    }
}
