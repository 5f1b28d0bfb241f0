/*
 * Shows a full-width, non-cancelable notice that an account deletion request is pending, including
 * the completion date formatted from a seconds timestamp. Each of the enter, cancel and other
 * buttons calls the matching method of the optional CancelDeleteAccountCall and then closes the
 * dialog. setContextStr and setBtText can replace the default text and labels after construction.
 */
package com.norletix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.raltedex.live.R;
import com.my.toolslib.DateUtil;

public class CancelDeleteAccountDialog implements View.OnClickListener {
    private Activity activity;
    private Dialog dialog;
    private CancelDeleteAccountCall cancelDeleteAccountCall;
    private Button enter_bt;
    private Button cancel_bt;
    private TextView context_tv;
    private Button other_bt;
    /**
     * Timestamp in seconds, scaled to milliseconds before formatting.
     */
    private long update_time;

    public CancelDeleteAccountDialog(Activity activity,long update_time){
        this.activity=activity;
        this.update_time=update_time;
        init();
    }

    /**
     * Read at click time, so it may be set any time before a button is pressed.
     */
    public void setCancelDeleteAccountCall(CancelDeleteAccountCall cancelDeleteAccountCall) {
        this.cancelDeleteAccountCall = cancelDeleteAccountCall;
    }

    /**设置内容文本*/
    public void setContextStr(String str){
        context_tv.setText(str);
    }
    private void init(){
        dialog = new Dialog(activity, com.app_ui.R.style.dialog);
        dialog.setContentView(R.layout.cancel_delete_account_dialog);
        dialog.setCanceledOnTouchOutside(false);
        // Neither the back key nor outside touches close it, so the user leaves through one of the
        // three buttons.
        dialog.setCancelable(false);
        enter_bt=dialog.findViewById(R.id.enter_bt);
        cancel_bt=dialog.findViewById(R.id.cancel_bt);
        context_tv=dialog.findViewById(R.id.context_tv);
        // The seconds value is scaled by 1000 and formatted as year-month-day into the string
        // resource.
        String text = activity.getResources().getString(R.string.The_account_deletion_application_has_been_submitted_and_will_be_completed, DateUtil.getDateToString(update_time * 1000L, "yyyy-MM-dd"));
        context_tv.setText(text);
        other_bt=dialog.findViewById(R.id.other_bt);
        other_bt.setOnClickListener(this);
        cancel_bt.setOnClickListener(this);
        enter_bt.setOnClickListener(this);
        // Full screen width, content height and no decor padding.
        WindowManager.LayoutParams params=this.dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getDecorView().setPadding(0,0,0,0);
        this.dialog.getWindow().setAttributes(params);
    }

    /**
     * 设置按钮文本
     * @param confirm
     * @param denyStr
     */
    public void setBtText(String confirm,String denyStr) {
        enter_bt.setText(confirm);
        cancel_bt.setText(denyStr);
    }

    @Override
    public void onClick(View v) {
        // Each button calls the callback, if one is set, before the dialog closes; with no
        // callback a click only closes it.
        switch (v.getId()){
            case R.id.enter_bt:
                if (cancelDeleteAccountCall != null) {
                    cancelDeleteAccountCall.confirm();
                }
                break;
            case R.id.cancel_bt:
                if (cancelDeleteAccountCall != null) {
                    cancelDeleteAccountCall.cancel();
                }
                break;
            case R.id.other_bt:
                if(cancelDeleteAccountCall!=null){
                    cancelDeleteAccountCall.other();
                }
                break;
        }
        dissmiss();
    }

    public void dissmiss(){
        if(dialog!=null&&dialog.isShowing()){
            this.dialog.dismiss();
        }
    }
    public void show(){
        if(dialog!=null&&!dialog.isShowing()){
            this.dialog.show();
        }
    }

    public interface CancelDeleteAccountCall {
        void confirm();
        void cancel();
        void other();
    }
}
