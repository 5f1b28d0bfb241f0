/*
 * Builds a full-width confirmation dialog with a message and two buttons. setContextText and the
 * button setters fill in text, and a click on either button calls clickCancel or clickOk on the
 * optional Callback before the dialog closes. show and dissmiss do nothing when the dialog is
 * already showing or already hidden.
 */
package com.norletix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.app_ui.R;

public class CommDialog implements View.OnClickListener{
    private Activity activity;
    private Dialog dialog;
    private TextView context_tv;
    private TextView cancel_bt;
    private TextView ok_bt;
    private Callback callback;

    public CommDialog(Activity activity){
        this.activity=activity;
        this.dialog = new Dialog(activity, R.style.dialog);
        this.dialog.setContentView(com.raltedex.live.R.layout.comm_dialog);
        // Outside touches are ignored, but the back key can still close the dialog, and then
        // neither callback method runs.
        this.dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params=this.dialog.getWindow().getAttributes();
        params.width=WindowManager.LayoutParams.MATCH_PARENT;
        params.height=WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.dialog.getWindow().setAttributes(params);
        initView();
    }
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void show(){
        if(dialog!=null&&!dialog.isShowing()){
            this.dialog.show();
        }
    }
    public void dissmiss(){
        if(dialog!=null&&dialog.isShowing()){
            this.dialog.dismiss();
        }
    }

    private void initView() {
        context_tv=dialog.findViewById(com.raltedex.live.R.id.context_tv);
        cancel_bt=dialog.findViewById(com.raltedex.live.R.id.cancel_bt);
        cancel_bt.setOnClickListener(this);
        ok_bt=dialog.findViewById(com.raltedex.live.R.id.ok_bt);
        ok_bt.setOnClickListener(this);
    }
    public void setContextText(String text){
        context_tv.setText(text);
    }
    public void setOkText(String text){
        ok_bt.setText(text);
    }
    /**
     * setOkText, by contrast, keeps the caps setting from the layout.
     */
    public void setOkTextCaps(String text){//将按钮文本不强制转大写
        ok_bt.setAllCaps(false);
        ok_bt.setText(text);
    }
    public void setCancelTextCaps(String text){
        cancel_bt.setAllCaps(false);
        cancel_bt.setText(text);
    }
    public void setCancelText(String text){
        cancel_bt.setText(text);
    }
    @Override
    public void onClick(View v) {
         // The callback runs before dissmiss, so it sees the dialog still showing.
         if(v.getId()==com.raltedex.live.R.id.cancel_bt){
            if(callback!=null){
                callback.clickCancel();
            }
        }else if(v.getId()==com.raltedex.live.R.id.ok_bt){
            if(callback!=null){
                callback.clickOk();
            }
        }
        dissmiss();
    }

    /**
     * Each method runs once for each click on its matching button.
     */
    public interface Callback{
        void clickCancel();
        void clickOk();
    }
}
