/*
 * Shows a full-screen tip dialog at most three times across app launches, counting show() calls in
 * MMKV. Its single view bt only closes the dialog.
 */
package com.norletix.navigation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.app_ui.R;
import com.tencent.mmkv.MMKV;

public class OneVOneTipDialog02 implements View.OnClickListener {

    private Dialog dialog;

    /**
     * This counter key is separate from OneVOneTipDialog01's key.
     */
    private String show_flag_key = "one_v_one_show_flag_key";

    public OneVOneTipDialog02(Context context) {
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(com.raltedex.live.R.layout.one_v_one_tip_dialog02);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setAttributes(layoutParams);
        initView();
    }

    private View bt;

    private void initView() {
        bt = dialog.findViewById(com.raltedex.live.R.id.bt);
        bt.setOnClickListener(this::onClick);
    }


    public void show() {
        // A missing value reads as 0. Stored values 0, 1 and 2 become 1, 2 and 3 and allow a show.
        // At 3 or above the method returns at once.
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
        // The only registered view is bt, so any click closes the dialog.
        dissmiss();
    }
}
