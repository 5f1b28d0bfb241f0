/*
 * Shows a full-width call prompt pinned to the top of the window, with only the host's cover image
 * and two buttons, built from a OneVOneBean. The constructor lays out the window, binds the views,
 * loads the cover and starts a 60-second Timer that closes the prompt; show() then displays it.
 * Both buttons end in dissmiss(), which cancels the timer, notifies DissmissCall and dismisses the
 * dialog. The enter button first checks the host's status and the diamond balance.
 */
package com.norletix.navigation.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.app_ui.R;
import com.raltedex.hybrid.app.App;
import com.raltedex.live.dao.UserModelDao;
import com.norletix.common.intent.CommonIntent;
import com.norletix.common.utils.glideutils.GlideImgManager;
import com.norletix.common.widget.ToastUtils;
import com.norletix.navigation.bean.OneVOneBean;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The context must be an Activity, because show, dissmiss and onClick all cast it.
 */
public class OnCallDialog01 implements View.OnClickListener {
    private Dialog dialog;
    private Context context;
    private OneVOneBean bean;
    /**
     * The timer counts from construction, not from show(), so showing the prompt late shortens its
     * time on screen.
     */
    Timer timer;
    private DissmissCall dissmissCall;

    public OnCallDialog01(Context context, OneVOneBean bean, DissmissCall dissmissCall) {
        this.context = context;
        this.bean = bean;
        this.dissmissCall = dissmissCall;
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(com.raltedex.live.R.layout.on_call_dialog01);
        dialog.setCanceledOnTouchOutside(false);//点外面是否可以取消显示
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        // TOP gravity with MATCH_PARENT width and WRAP_CONTENT height places the prompt as a strip
        // along the top edge.
        layoutParams.gravity = Gravity.TOP;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);//设置边距为0
        dialog.getWindow().setAttributes(layoutParams);
        // initView must run before initDatas, which loads the cover into the image view found
        // there.
        initView();
        initDatas();
    }

    private ImageView cover_img;
    private View view_cancel;
    private View view_enter;

    private void initDatas() {
        timer = new Timer();
        // Fires once after 60 000 ms. If the dialog has already closed, dissmiss() then only
        // cancels the timer.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                dissmiss();
            }
        }, 60 * 1000);
        GlideImgManager.glideLoader(context, bean.getDefault_cover(), cover_img, com.raltedex.live.R.mipmap.def_cover);

    }

    private void initView() {
        cover_img = dialog.findViewById(com.raltedex.live.R.id.cover_img);
        view_cancel = dialog.findViewById(com.raltedex.live.R.id.view_cancel);
        view_cancel.setOnClickListener(this::onClick);
        view_enter = dialog.findViewById(com.raltedex.live.R.id.view_enter);
        view_enter.setOnClickListener(this::onClick);
    }

    public void show() {
        // When the Activity is finishing, nothing is shown. The isShowing check stops a second
        // show.
        if (((Activity)context).isFinishing()) {
            return;
        }
        if (dialog != null && !dialog.isShowing()){

            dialog.show();
        }
    }

    public void dissmiss() {
        // A close before the 60 seconds also ends the timer's thread.
        timer.cancel();
        // The timer is cancelled first, but when the Activity is finishing neither the callback
        // nor dismiss runs.
        if (((Activity)context).isFinishing()) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            // The callback runs only when a showing dialog closes, before dismiss(), so a second
            // call does not repeat it.
            if (dissmissCall != null) {
                dissmissCall.dissmiss();
            }
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // Every click, on cancel or enter, ends in dissmiss() below.
        int id = v.getId();
        if (id == com.raltedex.live.R.id.view_enter) {
            // Status 2 or 3 allows the call, status 1 shows the busy toast and anything else shows
            // the offline toast.
            if (bean.getStatus() == 2 || bean.getStatus() == 3) {
                // The balance must be at least the price. A price of 20 with 20 diamonds starts
                // the call, while 19 shows the balance toast and opens recharge.
                if (UserModelDao.query().getDiamonds() >= bean.getPrice()) {
                    CommonIntent.startViewerCallActivity((Activity) context, bean.getUser_id(), bean.getPrice(), bean.getDefault_cover(),true);
                } else {
                    ToastUtils.longToast(App.getApplication().getResources().getString(com.raltedex.live.R.string.live_insufficient_balance));
                    CommonIntent.startLiveRechargeDiamondsActivity((Activity) context);
                }
            } else if (bean.getStatus() == 1){
                ToastUtils.longToast(App.getApplication().getResources().getString(com.raltedex.live.R.string.call_busy_text));
            }else{
                ToastUtils.longToast(App.getApplication().getResources().getString(com.raltedex.live.R.string.call_offline_text));
            }
        }
        dissmiss();
    }

    /**
     * Implemented by the caller to hear that the prompt closed, from a button or from the
     * 60-second timeout.
     */
    public interface DissmissCall{
        void dissmiss();
    }
}
