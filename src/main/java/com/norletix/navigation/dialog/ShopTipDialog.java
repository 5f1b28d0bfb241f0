/*
 * Shows a centered shop tip that opens the shop screen when its image is tapped. show() counts
 * calls in the "shop_tip_show_index" MMKV value. It only shows the dialog on the call that finds
 * the value at exactly 4, and then stores 10 so it never shows again.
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
import com.raltedex.hybrid.dao.InitActModelDao;
import com.norletix.common.intent.CommonIntent;
import com.tencent.mmkv.MMKV;

public class ShopTipDialog implements View.OnClickListener {

    private Dialog dialog;
    private Context context;

    public ShopTipDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(com.raltedex.live.R.layout.shop_tip_dialog);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setAttributes(layoutParams);
        initView();
        initDatas();
    }

    private ImageView img;

    private void initView() {
        img = dialog.findViewById(com.raltedex.live.R.id.img);
        img.setOnClickListener(this::onClick);
    }

    private void initDatas() {
    }


    public void show() {
        if (InitActModelDao.newInstance().query().shenhe == 1) {
            return;
        }
        // Example: calls one to four raise 0 to 4 through the else branch. The fifth call finds 4,
        // shows the dialog and stores 10.
        int showState = MMKV.defaultMMKV().getInt("shop_tip_show_index", 0);
        // If the context is not an Activity when the value is 4, the else branch raises it to 5.
        // From then on the value climbs to 10 without ever showing.
        if (context instanceof Activity && showState == 4) {
            MMKV.defaultMMKV().putInt("shop_tip_show_index", ++showState);
            Activity activity = (Activity) context;
            if (dialog != null && !dialog.isShowing() && activity != null && !activity.isFinishing()) {
                dialog.show();
                // Storing 10 right after showing stops the else branch from counting any further.
                MMKV.defaultMMKV().putInt("shop_tip_show_index", 10);
            }
        } else {
            // Counting stops at 10, so the stored value never goes past it.
            if (showState < 10) {
                MMKV.defaultMMKV().putInt("shop_tip_show_index", ++showState);
            }
        }
    }


    public void dissmiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.raltedex.live.R.id.img) {//跳转到商城
            // Casting the context requires the dialog to have been built with an Activity.
            CommonIntent.startShopActivity((Activity) context);
        }
        dissmiss();
    }
}
