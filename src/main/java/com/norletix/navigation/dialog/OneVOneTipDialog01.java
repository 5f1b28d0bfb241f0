/*
 * Shows a centered, full-width tip dialog at most three times across app launches, with the count
 * kept in an MMKV integer. The constructor builds the window and sends both buttons to onClick.
 * Button bt02 calls the caller's ClickCall before closing. Button bt01 only closes the dialog.
 */
package com.norletix.navigation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.app_ui.R;
import com.tencent.mmkv.MMKV;

public class OneVOneTipDialog01 implements View.OnClickListener {

    private Dialog dialog;

    /**
     * Each show() call raises this counter by one. Its key differs from the one in
     * OneVOneTipDialog02, so the two dialogs keep separate counts.
     */
    private String show_flag_key = "one_v_one_show_flag1_key";

    private ClickCall clickCall;

    public OneVOneTipDialog01(Context context, ClickCall clickCall) {
        this.clickCall = clickCall;
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(com.raltedex.live.R.layout.one_v_one_tip_dialog01);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setAttributes(layoutParams);
        initView();
    }

    private Button bt01, bt02;

    private void initView() {
        bt01 = dialog.findViewById(com.raltedex.live.R.id.bt01);
        bt02 = dialog.findViewById(com.raltedex.live.R.id.bt02);
        bt02.setOnClickListener(this::onClick);
        bt01.setOnClickListener(this::onClick);
    }


    public void show() {
        // The counter reads 0 when nothing is stored. Calls one to three store 1 to 3 and may show
        // the dialog. From the fourth call on, show() returns without touching storage. The count
        // goes up even when the dialog is already on screen.
        int showCount = MMKV.defaultMMKV().getInt(show_flag_key, 0);
        if (showCount >= 3) {
            return;
        } else {
            MMKV.defaultMMKV().putInt(show_flag_key, ++showCount);
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        }
    }


    public void dissmiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.raltedex.live.R.id.bt02) {
            if (clickCall != null) {
                clickCall.onClick();
            }
        }
        // Either button closes the dialog, whether or not a callback ran.
        dissmiss();
    }

    public interface ClickCall {
        void onClick();
    }
}
