/*
 * Shows a two-page, full-screen gift guide in a ViewPager. The first page's button moves to the
 * second page, and the second page's button closes the dialog. show() uses the "frist_gift_1" MMKV
 * counter and the App.isFirstOpenGift flag to limit how often the guide appears.
 */
package com.norletix.navigation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import com.raltedex.hybrid.adapter.ViewPagerAdapter;
import com.raltedex.hybrid.app.App;
import com.raltedex.hybrid.dao.InitActModelDao;
import com.raltedex.live.R;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;

public class SendGiftGuideDialog {

    private Dialog dialog;

    private Context context;

    public SendGiftGuideDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context, com.app_ui.R.style.dialog);
        dialog.setContentView(R.layout.send_gift_guide_dialog);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setAttributes(layoutParams);
        initView();
    }

    private ViewPager viewPager;
    private Button ok_bt;

    private void initView() {
        viewPager = dialog.findViewById(R.id.viewpager);

        // Both pages are inflated without a parent. The ViewPagerAdapter then holds them in order,
        // so index 1 is view02.
        View view01 = LayoutInflater.from(context).inflate(R.layout.send_gift_guide_view01, null);
        View view02 = LayoutInflater.from(context).inflate(R.layout.send_gift_guide_view02, null);

        ArrayList<View> views = new ArrayList<>();
        views.add(view01);
        views.add(view02);
        ViewPagerAdapter adapter = new ViewPagerAdapter(views);
        viewPager.setAdapter(adapter);


        // Each page's layout has its own ok_bt. Looking the id up inside each page view is what
        // ties each button to the right action.
        ok_bt = view01.findViewById(R.id.ok_bt);
        ok_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });

        view02.findViewById(R.id.ok_bt).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmiss();
            }
        });
    }


    public void show() {
        // When shenhe is 1, the counter is set to 10. That puts it above the limit of 3, so later
        // calls never show the guide, even after shenhe changes.
        if (InitActModelDao.newInstance().query().shenhe == 1) {
            MMKV.defaultMMKV().putInt("frist_gift_1", 10);
            return;
        }

        // Nothing happens unless the flag is true. A show clears the flag, so at most one show
        // happens until the flag is set true again.
        if (App.isFirstOpenGift) {
            int showCount = MMKV.defaultMMKV().getInt("frist_gift_1", 0);
            if (showCount < 3) {
                if (dialog != null && !dialog.isShowing()) {
                    dialog.show();
                }
                App.isFirstOpenGift = false;
            }
            // The counter goes up on every call that passes the flag check, shown or not. Example:
            // stored 2 shows the guide and stores 3. Stored 3 does not show and stores 4.
            MMKV.defaultMMKV().putInt("frist_gift_1", ++showCount);
        }
    }


    public void dissmiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
