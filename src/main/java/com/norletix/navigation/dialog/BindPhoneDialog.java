/*
 * Shows a centered, full-width modal asking the user to bind a phone number. Its text comes from
 * stored init settings when they are present. The confirm button opens the bind-phone screen and
 * any handled click closes the dialog. The context passed in must be an Activity for show() to do
 * anything and for the confirm cast to succeed.
 */
package com.norletix.navigation.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.app_ui.R;
import com.raltedex.hybrid.dao.InitActModelDao;
import com.norletix.common.intent.CommonIntent;
import com.my.toolslib.StringUtils;

public class BindPhoneDialog  implements View.OnClickListener {
    private Context context;
    private Dialog dialog;
    private TextView context_tv;

    public BindPhoneDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context,R.style.dialog);
        dialog.setContentView(com.raltedex.live.R.layout.bind_phone_dialog);
        // Touches outside the dialog do not close it, so the user has to press close or confirm.
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        //设置位置
        params.gravity = Gravity.CENTER;
        //设置宽
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        //设置高
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //去掉四边圆角的偏移
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setAttributes(params);
        initView();
        initDatas();
    }

    private void initView() {
        dialog.findViewById(com.raltedex.live.R.id.close_bt).setOnClickListener(this::onClick);
        dialog.findViewById(com.raltedex.live.R.id.bt).setOnClickListener(this::onClick);
        context_tv = dialog.findViewById(com.raltedex.live.R.id.context_tv);
        // A non-empty tip from the stored init data replaces the layout's default text. Otherwise
        // that default stays.
        String bind_mobile_tips = InitActModelDao.newInstance().query().bind_mobile_tips;
        if(!StringUtils.isNull(bind_mobile_tips)){
            context_tv.setText(bind_mobile_tips);
        }
    }

    public void show() {
        // Showing only happens for an Activity context that is not finishing and a dialog not
        // already on screen. Any other context silently does nothing.
        if(context instanceof Activity){
            Activity activity = (Activity) context;
            if(dialog != null && !dialog.isShowing() && activity != null && !activity.isFinishing()){
                dialog.show();
            }
        }
    }

    public void dissmiss(){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    private void initDatas() {

    }

    @Override
    public void onClick(View view) {
        // Only the confirm button starts the bind screen. Both buttons then fall through to
        // dismiss.
        if (view.getId() == com.raltedex.live.R.id.bt) {
            CommonIntent.startBindPhoneActivity((Activity) context);
        }
        dissmiss();
    }
}
