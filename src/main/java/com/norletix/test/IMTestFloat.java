/*
 * Shows an app-wide floating panel, tagged IM_Test_Float and centred on screen, built from the
 * im_test_float layout. Its four buttons drive the Tencent IM SDK: log out, uninitialise the SDK,
 * log in through IMUtils, and close the panel. It is created with the application context and
 * ShowPattern.ALL_TIME, so it is not tied to a single activity.
 */
package com.norletix.test;

import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.raltedex.hybrid.app.App;
import com.raltedex.live.R;
import com.norletix.utils.IMUtils;
import com.lzf.easyfloat.EasyFloat;
import com.lzf.easyfloat.enums.ShowPattern;
import com.lzf.easyfloat.interfaces.OnFloatCallbacks;
import com.lzf.easyfloat.interfaces.OnInvokeView;
import com.tencent.imsdk.v2.V2TIMManager;

public class IMTestFloat {
    /**
     * The same tag is set on the float and passed to EasyFloat.dismiss, so the close button finds
     * this panel through it.
     */
    private static String tag = "IM_Test_Float";

    public static void showFloat() {
        EasyFloat.with(App.getApplication())
                .setTag(tag)
                .setGravity(Gravity.CENTER)
                .registerCallbacks(new OnFloatCallbacks() {
                    @Override
                    public void createdResult(boolean isCreated, String msg, View view) {
                        Log.i("", "");
                    }

                    @Override
                    public void show(View view) {
                        Log.i("", "");
                    }

                    @Override
                    public void hide(View view) {

                    }

                    @Override
                    public void dismiss() {

                    }

                    @Override
                    public void touchEvent(View view, MotionEvent motionEvent) {

                    }

                    @Override
                    public void drag(View view, MotionEvent motionEvent) {

                    }

                    @Override
                    public void dragEnd(View view) {

                    }
                }).setLayout(R.layout.im_test_float, new OnInvokeView() {
            @Override
            public void invoke(View view) {
                Button logout_bt = view.findViewById(R.id.logout_bt);
                logout_bt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Null callback, so the result of the logout is not observed.
                        V2TIMManager.getInstance().logout(null);
                    }
                });
                view.findViewById(R.id.bt_unint).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        V2TIMManager.getInstance().unInitSDK();
                    }
                });
                view.findViewById(R.id.close_bt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EasyFloat.dismiss(tag);
                    }
                });
                view.findViewById(R.id.bt_login).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Logs in through IMUtils with a null callback, so success or failure is
                        // not reported here.
                        IMUtils.imLogin(null);
                    }
                });
            }
        }).setMatchParent(false, false).setShowPattern(ShowPattern.ALL_TIME)
                .show();
    }

}
