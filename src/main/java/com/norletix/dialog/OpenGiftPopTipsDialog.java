/*
 * Shows a bottom-aligned tip dialog only while App.isFirstOpenGift is set and a persisted counter
 * is under ten. show reads the count from the default MMKV store, displays the dialog and clears
 * the flag when the count is below ten, then saves the count plus one. The button only dismisses.
 */
package com.norletix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.app_ui.R;
import com.raltedex.hybrid.app.App;
import com.tencent.mmkv.MMKV;

public class OpenGiftPopTipsDialog {
    private Dialog dialog;
    private Button bt;


    public OpenGiftPopTipsDialog(Activity activity) {
        dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(com.raltedex.live.R.layout.open_gift_pop_tips_dialog);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setAttributes(params);

        bt = dialog.findViewById(com.raltedex.live.R.id.bt);

        bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissmiss();
            }
        });
    }

    public void show() {

        // While the flag stays set, the counter grows on every call even when nothing shows. A
        // stored 9 shows the dialog and saves 10, while a stored 10 shows nothing, leaves the flag
        // set and saves 11.
        if (App.isFirstOpenGift) {
            int frist_gift = MMKV.defaultMMKV().getInt("frist_gift", 0);
            if (frist_gift < 10) {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
                App.isFirstOpenGift = false;
            }
            frist_gift++;
            MMKV.defaultMMKV().putInt("frist_gift", frist_gift);
        }
    }

    public void dissmiss() {

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();

        }
    }
}
