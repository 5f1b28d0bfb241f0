/*
 * Presents a bottom sheet with an OK label and a cancel label, and forwards which one was tapped
 * to an optional Callback. Both labels route to onClick, which picks the callback method by view
 * id and then dismisses. Touching outside also closes the sheet but reaches neither callback
 * method.
 */
package com.norletix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.app_ui.R;

public class PhotoBotShowDialog implements View.OnClickListener {
    private Dialog dialog;
    private Activity activity;
    private TextView cancel_tv, ok_tv;
    private Callback callback;

    public PhotoBotShowDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(com.raltedex.live.R.layout.photo_bot_show_dialog);
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setAttributes(params);
        initView();
    }

    /**
     * Can be called any time after construction, since initView has already looked up ok_tv.
     */
    public void setOkText(String text){
        ok_tv.setText(text);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    private void initView() {
        ok_tv = dialog.findViewById(com.raltedex.live.R.id.ok_tv);
        cancel_tv = dialog.findViewById(com.raltedex.live.R.id.cancel_tv);
        cancel_tv.setOnClickListener(this::onClick);
        ok_tv.setOnClickListener(this::onClick);
    }

    public void show() {
        // The guard keeps repeated show calls from reshowing an open sheet.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dissmiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Set through setCallback. Only the two label taps invoke it.
     */
    public interface Callback {
        public void clickOk();

        public void clickCancel();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The callback runs before dismissal, and with a null callback the tap just closes the
        // sheet.
        if (id == com.raltedex.live.R.id.cancel_tv) {
            if (callback != null) {
                callback.clickCancel();
            }
        } else if (id == com.raltedex.live.R.id.ok_tv) {
            if (callback != null) {
                callback.clickOk();
            }
        }
        dissmiss();
    }
}
