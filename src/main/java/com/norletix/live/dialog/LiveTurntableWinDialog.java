/*
 * Shows a full-screen result dialog with a winner's avatar, nickname and diamond amount, all taken
 * from the bean and string given to the constructor. The Dialog is built on the first show and
 * then reused, so it keeps showing the values captured at construction.
 */
package com.norletix.live.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import com.raltedex.live.R;
import com.norletix.common.utils.glideutils.GlideImgManager;
import com.norletix.live.activity.turntable.StartTurntableBean;
import com.makeramen.roundedimageview.RoundedImageView;

public class LiveTurntableWinDialog {

    private Context context;
    private Dialog dialog;
    private RoundedImageView header_img;
    private TextView name_tv;
    private TextView gold_num;
    private StartTurntableBean.DataBean dataBean;
    private String win_diamonds;


    /**
     * Only stores the arguments; no views exist until show is called.
     */
    public LiveTurntableWinDialog(Context context, StartTurntableBean.DataBean dataBean, String win_diamonds) {
        this.context = context;
        this.dataBean = dataBean;
        this.win_diamonds = win_diamonds;
    }

    private void createDialog() {
        dialog = new Dialog(context, com.app_ui.R.style.dialog);
        dialog.setContentView(R.layout.live_turntable_win_dialog);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER; // 可以设置dialog的位置
        params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        params.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setAttributes(params);

        initView();


    }

    private void initView() {

        header_img = dialog.findViewById(R.id.header_img);
        name_tv = dialog.findViewById(R.id.name_tv);
        gold_num = dialog.findViewById(R.id.gold_num);

        GlideImgManager.glideLoader(context, dataBean.getHead_image(), header_img, R.mipmap.head_icon);
        name_tv.setText(dataBean.getNick_name());
        gold_num.setText(win_diamonds);

    }

    public void show() {
        if (dialog == null) {
            createDialog();
        }
        // The context is cast to Activity, so a non-Activity context throws ClassCastException
        // here. If the Activity is finishing or destroyed, the dialog is built but not shown,
        // which avoids adding a window to a dead Activity.
        if (!isDestroy((Activity) context)) {
            dialog.show();
        }

    }


    /**
     * A null Activity counts as destroyed, so it also suppresses the dialog.
     */
    public static boolean isDestroy(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
