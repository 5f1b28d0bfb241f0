/*
 * Shows a full-width two-button prompt, forwards the tapped button to an optional
 * ScenePriceTipsCall, then closes itself. init inflates the layout, looks up the text and both
 * buttons, and points both buttons at onClick. Back presses and outside touches also close it, but
 * those reach neither callback method.
 */
package com.norletix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.raltedex.live.R;

public class ScenePriceTipsDialog implements View.OnClickListener {
    private Dialog dialog;
    private Activity activity;
    private TextView context_tv;
    private Button enter_bt, cancel_bt;
    private ScenePriceTipsCall scenePriceTipsCall;

    public ScenePriceTipsDialog(Activity activity) {
        this.activity = activity;
        init();
    }

    public void setScenePriceTipsCall(ScenePriceTipsCall scenePriceTipsCall) {
        this.scenePriceTipsCall = scenePriceTipsCall;
    }

    /**
     * Relies on init having run, which the constructor does, because it writes straight to
     * context_tv.
     */
    public void setContextStr(String str){
        context_tv.setText(str);
    }

    private void init() {
        dialog = new Dialog(activity, com.app_ui.R.style.dialog);
        dialog.setContentView(R.layout.scene_price_tips_dialog);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        enter_bt = dialog.findViewById(R.id.enter_bt);
        cancel_bt = dialog.findViewById(R.id.cancel_bt);
        context_tv = dialog.findViewById(R.id.context_tv);

        cancel_bt.setOnClickListener(this::onClick);
        enter_bt.setOnClickListener(this::onClick);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setAttributes(params);
    }


    /**
     * Sets both labels together, the enter label first and then the cancel label.
     */
    public void setBtText(String enter, String canc) {
        enter_bt.setText(enter);
        cancel_bt.setText(canc);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The callback runs before dismissal, and without a callback the click only closes the
        // dialog.
        if (R.id.enter_bt == id) {
            if (scenePriceTipsCall != null) {
                scenePriceTipsCall.confirm();
            }
        } else if (R.id.cancel_bt == id) {
            if (scenePriceTipsCall != null) {
                scenePriceTipsCall.cancel();
            }
        }
        dissmiss();
    }

    public interface ScenePriceTipsCall {
        void confirm();

        void cancel();
    }

    public void dissmiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void show(){
        // The guard makes show do nothing while the dialog is already showing, in the same way as
        // the dismiss guard.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

}
