/*
 * Shows lucky-gift double-or-nothing offers one at a time, each in a full-width dialog with a
 * seven-second countdown. addLuckGiftMsg queues each message, and loopMsg takes the next one only
 * when no dialog is on screen. Pressing the bet button sends the double-bet request with the
 * gift's prop id, count and a room id from the host activity, then closes the dialog. A non-zero
 * result plays a win or loss animation that calls loopMsg when it finishes, and a zero result
 * calls loopMsg directly.
 */
package com.norletix.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.raltedex.hybrid.app.App;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.R;
import com.raltedex.live.activity.room.LiveActivity;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.dao.UserModelDao;
import com.raltedex.live.model.App_Bet_Double_ActModel;
import com.raltedex.live.model.custommsg.CustomMsgGift;
import com.norletix.live.activity.LiveBaseActivity;
import com.my.toolslib.StringUtils;

import java.util.LinkedList;

public class BetDoubleDialog implements View.OnClickListener {

    private Activity activity;
    private Dialog dialog;

    private TextView gold_tv;
    private TextView countdown_tv;
    private View close_view;
    private View bt;
    private CustomMsgGift gift;
    private LinkedList<CustomMsgGift> gifts;
    /**
     * Seconds shown on countdown_tv; reset to 7 for each message and lowered by one on each timer
     * tick.
     */
    private int time = 7;
    CountDownTimer countDownTimer;
    /**
     * Tracks whether this class showed the dialog; onTick changes the label only while it is true.
     */
    private boolean isShow;
    private SvgaPlayDialog svgaPlayDialog;

    public BetDoubleDialog(Activity activity){
        this.activity=activity;
        this.dialog = new Dialog(activity, com.app_ui.R.style.dialog);
        this.dialog.setContentView(R.layout.bet_double_dialog);
        this.dialog.setCanceledOnTouchOutside(false);
        // Stretches the window to screen width and removes the decor padding so the layout spans
        // edge to edge.
        WindowManager.LayoutParams params=this.dialog.getWindow().getAttributes();
        params.width= WindowManager.LayoutParams.MATCH_PARENT;
        params.height=WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        this.dialog.getWindow().setAttributes(params);
        initView();

    }

    private void initView() {
        gold_tv=dialog.findViewById(R.id.gold_tv);
        countdown_tv=dialog.findViewById(R.id.countdown_tv);
        close_view=dialog.findViewById(R.id.close_view);
        close_view.setOnClickListener(this);

        bt=dialog.findViewById(R.id.bt);
        bt.setOnClickListener(this);
    }

    /**
     * A message is shown at once only when no dialog is showing; otherwise it waits in the queue
     * for a later loopMsg call.
     */
    public void addLuckGiftMsg(CustomMsgGift gift){
        if(gifts==null){
            gifts=new LinkedList<>();
        }
        gifts.add(gift);
        loopMsg();
    }
    private void loopMsg(){
        if(dialog!=null&&dialog.isShowing())return;
        gift=null;
        // gifts is non-null here because every path into loopMsg follows addLuckGiftMsg. poll
        // returns null on an empty queue, which shows nothing.
        gift=gifts.poll();
        if(gift==null){
            return;
        }
        show();
        // The amount is price times num of the lucky gift, e.g. price 10 and num 3 put "30" into
        // the string.
        gold_tv.setText(App.getApplication().getResources().getString(R.string.Chance_to_win_double_gold,""+(gift.getLucky_gift().price*gift.getLucky_gift().num)));
        time=7;
        countdown_tv.setText(""+time);
        // A dialog closed by the back key leaves its countdown running; it must not tick into, or
        // close, this message's dialog.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        // Ticks once a second from the moment it starts; after six seconds onFinish clears the
        // reference and dismisses the dialog.
        countDownTimer = new CountDownTimer(6000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                time--;
                if(isShow){
                    countdown_tv.setText(""+time);
                }
            }

            @Override
            public void onFinish() {
                // Cleared first so dissmiss finds no timer to cancel.
                countDownTimer=null;
                dissmiss();
            }
        };
        countDownTimer.start();
    }

    public void show(){
        if (dialog != null && !dialog.isShowing()) {
            isShow=true;
            this.dialog.show();
        }
    }
    /**
     * When the dialog is showing, dismissing also stops and drops the countdown, so a timer does
     * not outlive its dialog.
     */
    public void dissmiss(){
        if (dialog != null && dialog.isShowing()) {
            isShow=false;
            this.dialog.dismiss();
            if(this.countDownTimer!=null){
                this.countDownTimer.cancel();
                this.countDownTimer=null;
            }
        }
    }
    /**
     * Cancels any timer still referenced even when the dialog is not showing, where dissmiss does
     * nothing.
     */
    public void clear(){
        dissmiss();
        if(this.countDownTimer!=null){
            this.countDownTimer.cancel();
        }
    }

    @Override
    public void onClick(View v) {
        // Close needs no action of its own; the shared dissmiss below closes the dialog.
        if(v.getId()==R.id.close_view){

        } else if (v.getId() == R.id.bt) {
            CustomMsgGift.LuckyGift luckyGift = gift.getLucky_gift();
            Log.i("","");
            // Room id stays 0 when the host is neither a LiveActivity nor a LiveBaseActivity;
            // LiveActivity is checked first.
            int roomId=0;
            if(activity instanceof LiveActivity){
                roomId = ((LiveActivity) activity).getRoomId();
            }else  if(activity instanceof LiveBaseActivity){
                roomId = ((LiveBaseActivity) activity).getGroupId();
            }
            // The request is asynchronous, so the dialog is dismissed before the response arrives.
            CommonInterface.requestbetDouble(gift.getProp_id(), luckyGift.num, roomId, new AppRequestCallback<App_Bet_Double_ActModel>() {
                @Override
                protected void onSuccess(SDResponse resp) {
                    if (actModel.isOk()) {
                        String userDiamond = actModel.getUser_diamonds() + "";
                        if (!StringUtils.isNull(userDiamond)) {  // 更新钱包
                            // The local wallet is updated with the new diamonds and user time
                            // before any animation plays.
                            UserModelDao.updateDiamonds(Long.parseLong(userDiamond), actModel.getUser_time());
                        }
                        // The sign picks the outcome: positive plays the win animation, negative
                        // the loss one, and zero goes straight to the next queued message.
                        if(actModel.getLucky_diamonds()>0){ // 赢了
                            playSvga(true,actModel.getLucky_diamonds());
                        }else if(actModel.getLucky_diamonds()<0){ // 输了
                            playSvga(false,actModel.getLucky_diamonds());
                        }else{
                            loopMsg();
                        }
                    }
                }

                @Override
                protected void onError(SDResponse resp) {
                    super.onError(resp);
                }

                @Override
                protected void onFinish(SDResponse resp) {
                    super.onFinish(resp);
                }
            });

        }
        dissmiss();
    }

    /**
     * One animation dialog is created on first use and reused; its finish callback shows the next
     * queued message.
     */
    private void playSvga(boolean win,int lucky_diamonds) {
        if(svgaPlayDialog==null){
            svgaPlayDialog=new SvgaPlayDialog(activity, new SvgaPlayDialog.SvgaPlayCall() {
                @Override
                public void onFinished() {
                    loopMsg();
                }
            });
        }
        svgaPlayDialog.show();
        svgaPlayDialog.play(win?"money_gun.svga":"bomb.svga",win,lucky_diamonds);
    }

}
