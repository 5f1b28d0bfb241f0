/*
 * Shows a bottom sheet summarising a welcome reward. It shows a coin count, an estimated dollar
 * value, a withdrawal hint and a fixed progress bar, all read from stored init settings. The
 * constructor runs initView before initDatas, because initDatas writes into the views found there.
 * Tapping either of the two clickable areas opens the withdrawal screen and closes the sheet. The
 * context must be an Activity for that cast.
 */
package com.norletix.navigation.dialog;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app_ui.R;
import com.raltedex.hybrid.app.App;
import com.raltedex.hybrid.dao.InitActModelDao;
import com.raltedex.hybrid.model.InitActModel;
import com.norletix.common.intent.CommonIntent;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.math.BigDecimal;

public class EamingsBottomSheetDialog implements View.OnClickListener {
    private Context context;
    private BottomSheetDialog dialog;
    private View gold_view;
    private View withdraw_view;
    private TextView withdraw_tv;
    private TextView eamings_label;
    private TextView eamings_tv;
    private TextView eamings_tv02;

    public EamingsBottomSheetDialog(Context context) {
        this.context = context;
        dialog = new BottomSheetDialog(context,R.style.dialog);
        dialog.setContentView(com.raltedex.live.R.layout.eamings_bottom_sheet_dialog);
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

    /**
     * Assigned in initView, which runs before initDatas reads it.
     */
    private SeekBar seek_bar;

    private void initDatas() {
        withdraw_view.setOnClickListener(this::onClick);
        gold_view.setOnClickListener(this::onClick);
        eamings_label.setText(context.getResources().getString( com.raltedex.live.R.string.Welcome_Gift)+" >");
        // If any setting fails to parse or is missing, the rest of this block is skipped and the
        // views keep their layout defaults.
        try {
            InitActModel initActModel = InitActModelDao.newInstance().query();
            // Integer division drops any remainder: a setting of 1050 with a ratio of 100 gives 10
            // coins.
            int coins = Integer.parseInt(initActModel.withdrawal_new_setting1) / App.getApplication().diamond2Points;
            eamings_tv.setText(coins+"");
            // BigDecimal keeps the multiplication exact: 10 coins times a rate of 0.05 gives 0.50,
            // shown as " ≈ $0.50".
            BigDecimal usdAmount = new BigDecimal(coins).multiply(new BigDecimal(initActModel.withdrawal_new_setting2));
            eamings_tv02.setText(" ≈ $"+ String.format("%.2f",usdAmount));
            withdraw_tv.setText(context.getString(com.raltedex.live.R.string._10_to_withdraw,initActModel.withdrawal_new_setting4));
            // The progress is always 60, whatever the settings say.
            seek_bar.setProgress(60);

        }catch (Exception e){
            Log.i("","");
        }
    }

    private void initView() {
        gold_view = dialog.findViewById(com.raltedex.live.R.id.gold_view);
        withdraw_view = dialog.findViewById(com.raltedex.live.R.id.withdraw_view);
        withdraw_tv = dialog.findViewById(com.raltedex.live.R.id.withdraw_tv);
        eamings_label = dialog.findViewById(com.raltedex.live.R.id.eamings_label);
        eamings_tv = dialog.findViewById(com.raltedex.live.R.id.eamings_tv);
        eamings_tv02 = dialog.findViewById(com.raltedex.live.R.id.eamings_tv02);
        seek_bar = dialog.findViewById(com.raltedex.live.R.id.seek_bar);
        // Disabled so the bar only displays progress and cannot be dragged.
        seek_bar.setEnabled(false);
    }

    public void show() {
        if(dialog != null && !dialog.isShowing()){
            dialog.show();
        }
    }

    public void dissmiss(){
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View view) {
        // Both registered views lead here, so either one opens the withdrawal screen.
        CommonIntent.startDrawMoneyActivity((Activity) context);
        dissmiss();
    }
}
