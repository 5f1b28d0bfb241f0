/*
 * Shows incoming private-chat invitations one at a time in a dialog that the back key and outside
 * touches cannot close. Messages come from setMsgModel, addMsgModel or setMsgModels, which skips
 * read ones. show picks the current or next queued message, skips read or self-sent ones, and
 * starts a five-second countdown during which OK is ignored. Confirming marks the message read,
 * tells the IM layer and opens the chat with the sender. Every dismissal reports confirm or cancel
 * to the callback and stops the timer.
 */
package com.norletix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.raltedex.hybrid.app.App;
import com.raltedex.live.IMHelper;
import com.raltedex.live.R;
import com.raltedex.live.activity.LivePrivateChatActivity;
import com.raltedex.live.model.custommsg.MsgModel;
import com.my.toolslib.StringUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class InvitationMsgDialog implements View.OnClickListener{
    private Activity activity;
    private Dialog dialog;

    private TextView title_tv;
    private TextView context_tv;
    private TextView context_tv2;
    private Button retry_bt;
    private View close_view;
    private InvitationMsgCall invitationMsgCall;
    /**
     * Set only by an accepted OK click and reset after each dismissal, so onDismiss reports
     * confirm for OK and cancel for any other close.
     */
    private boolean isConfirm;
    private boolean isDestory;//是否已销毁
    /**
     * The current message; show replaces it from the queue only when it is null or already read.
     */
    private MsgModel msgModel;
    /**
     * Seconds left on the button label; show resets it to 5.
     */
    private int time=5;
    private Queue<MsgModel> msgQueue=new LinkedList<>();//消息列表
    /**
     * show() starts it, from 5 seconds each time the dialog opens.
     * While running, the button reads the OK text plus the seconds left, e.g. "(3S)". When time
     * reaches 0 it reverts to the plain OK text, which is the only label onClick accepts.
     */
    CountDownTimer timer=new CountDownTimer(6000,1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick shows the value and then lowers it, so the label goes from (5S) down to
            // (1S) and then back to the plain OK text.
            if(time>0){
                retry_bt.setText(App.getApplication().getResources().getString(R.string.ok_text)+"("+time+"S)");
                time--;
            }else{
                retry_bt.setBackgroundResource(R.drawable.bg_payment_confirm_v2);
                retry_bt.setText(App.getApplication().getResources().getString(R.string.ok_text));
            }
        }

        @Override
        public void onFinish() {
            // Sets the plain OK text even if the ticks end before time reaches 0.
            retry_bt.setBackgroundResource(R.drawable.bg_payment_confirm_v2);
            retry_bt.setText(App.getApplication().getResources().getString(R.string.ok_text));
        }
    };

    public InvitationMsgDialog addMsgModel(MsgModel msgModel){
        msgQueue.add(msgModel);
        return this;
    }
    public InvitationMsgDialog setMsgModel(MsgModel msgModel){
        this.msgModel=msgModel;
        return this;
    }

    /**
     * A null list is ignored; read messages are dropped and the rest are queued in list order.
     */
    public InvitationMsgDialog setMsgModels(List<MsgModel> msgModels){
        if(msgModels!=null){
            for (MsgModel msg:msgModels) {
                if(!msg.isRead){
                    addMsgModel(msg);
                }
            }
        }
        return this;
    }

    /**设置内容文本*/
    public void setContextStr(String str){
        if(context_tv!=null){
            context_tv.setText(str);
        }
    }
    public void setContextStr2(String str){
        if(context_tv2!=null){
            context_tv2.setVisibility(View.VISIBLE);
            context_tv2.setText(str);
        }
    }
    public void setContextColor(int color){
        if(context_tv2!=null){
            context_tv2.setTextColor(color);
        }
        if(context_tv!=null){
            context_tv.setTextColor(color);
        }
    }
    /**
     * Text that StringUtils.isNull rejects leaves the current label unchanged.
     */
    public void setBtStr(String str){
        if(retry_bt!=null){
            if(!StringUtils.isNull(str)){
                retry_bt.setText(str);
            }
        }
    }

 /**
  * Climbs to the top parent activity so the dialog and the chat intent both use the outermost one.
  */
 public InvitationMsgDialog(Activity activity){
        if(activity!=null){
               while (activity.getParent()!=null){
                    activity=activity.getParent();
               }
        }
        this.activity=activity;
     init();
    }

    public void setInvitationMsgCall(InvitationMsgCall invitationMsgCall) {
        this.invitationMsgCall = invitationMsgCall;
    }

    private void init() {
        isConfirm=false;
        isDestory=false;
        dialog = new Dialog(activity, com.app_ui.R.style.dialog);
        dialog.setContentView(R.layout.invitation_msg_dialog_layout);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        title_tv=dialog.findViewById(R.id.title_tv);
        retry_bt=dialog.findViewById(R.id.retry_bt);
        close_view=dialog.findViewById(R.id.close_view);
        context_tv=dialog.findViewById(R.id.context_tv);
        context_tv2=dialog.findViewById(R.id.context_tv2);
        close_view.setOnClickListener(this);
        retry_bt.setOnClickListener(this);
        WindowManager.LayoutParams params=this.dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getDecorView().setPadding(0,0,0,0);
        this.dialog.getWindow().setAttributes(params);
        // Runs for every dismissal, whether from OK, close, dissmiss or clear, so the callback
        // learns the result in one place and the countdown stops with the dialog.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(invitationMsgCall!=null) {//在销毁后回复呼叫结果
                    if (isConfirm) {
                        invitationMsgCall.confirm();
                    } else {
                        invitationMsgCall.cancel();
                    }
                }
                //取消倒计时
                timer.cancel();
                isConfirm=false;
            }
        });
    }
    public void show(){
        if(isDestory){
            return;
        }
        // Nothing is shown over a finishing activity or on top of an already open dialog.
        if (!dialog.isShowing()&&!activity.isFinishing()){
            // Messages queued by addMsgModel or setMsgModels are taken in turn once there is no
            // unread current one.
            if((msgModel==null||msgModel.isRead)&&!msgQueue.isEmpty()){
                msgModel=msgQueue.poll();
            }
            // With no message, or one without custom content, there is nothing to show.
            if(msgModel==null||msgModel.getCustomMsg()==null){
                return;
            }
            if(msgModel.isRead||msgModel.isSelf()){//消息已读或者自己发出的
                return;
            }

            String contextStr = msgModel.getCustomMsg().getConversationDesc();//设置文本
            if(contextStr!=null) {
                context_tv.setText(contextStr);
            }

            // The countdown restarts from 5 only when the dialog actually opens here.
            if(this.dialog!=null&&!this.dialog.isShowing()) {
                this.dialog.show();
                time=5;
                timer.start();
                // When there is no second line of text, the main text is centered.
                if(StringUtils.isNull(context_tv2.getText().toString())){
                    String str = context_tv.getText().toString();
                    if (!StringUtils.isNull(str)) {
                        context_tv.setText(str);
                    }
                    context_tv.setGravity(Gravity.CENTER);
                }

                retry_bt.setBackgroundResource(R.drawable.bg_payment_confirm_v2);
            }
        }
    }

    public void dissmiss(){
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
    public void clear(){
        isDestory=true;
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.retry_bt){
            // Taps are ignored while the label still shows the countdown, so OK works only once
            // the countdown has ended.
            if(!retry_bt.getText().toString().equals(App.getApplication().getResources().getString(R.string.ok_text))){
                return;
            }
            isConfirm=true;
            //消息变成已读
            if(msgModel!=null&&!msgModel.isRead) {
                msgModel.isRead=true;
                // The local read flag is always set, but only messages with an IM message behind
                // them are marked read on the IM side.
                if(msgModel.timMessage!=null){
                    IMHelper.setSingleC2CReadMessage(msgModel.getConversationPeer());
                }
            }
            // The chat opens for the message's conversation peer, passed as extra_user_id.
            Intent intent=new Intent(this.activity, LivePrivateChatActivity.class);
            intent.putExtra("extra_user_id",msgModel.getConversationPeer());
            activity.startActivity(intent);
        }
        // Close and OK both end here, and onDismiss then reports the result.
        dissmiss();
    }
    /**
     * INVISIBLE hides the close control but keeps its space, and the title is shown in its place.
     */
    public void setGoneCloseView(){
        if(close_view!=null){
            close_view.setVisibility(View.INVISIBLE);
            title_tv.setVisibility(View.VISIBLE);
        }
    }
    public interface InvitationMsgCall{
        void confirm();
        void cancel();
    }

}
