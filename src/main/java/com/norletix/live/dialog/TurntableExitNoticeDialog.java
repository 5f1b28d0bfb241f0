/*
 * Shows a centered notice about the lucky wheel game with exit and play buttons, and reports the
 * chosen button to a CallBack before closing. The Dialog is built on the first show; at that
 * point, type decides whether the exit button is hidden and which message appears.
 */
package com.norletix.live.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.raltedex.hybrid.app.App;
import com.raltedex.live.R;
import com.norletix.utils.AuthTypeEnum;

public class TurntableExitNoticeDialog implements View.OnClickListener {

    private Button exit_bt;
    private Button play_bt;
    private TextView context_tv;
    private Context context;
    private Dialog dialog;
    private int type;
    private CallBack callBack;


    /**
     * callBack is invoked without a null check, so it must be non-null before either button is
     * pressed.
     */
    public TurntableExitNoticeDialog(Context context, int type, CallBack callBack) {
        this.type = type;
        this.context = context;
        this.callBack = callBack;
    }

    private void createDialog() {
        dialog = new Dialog(context, com.app_ui.R.style.dialog);
        dialog.setContentView(R.layout.turntable_exit_notice_dialog);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.CENTER; // 可以设置dialog的位置
        params.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        params.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
        dialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dialog.getWindow().setAttributes(params);

        initView();
    }

    private void initView() {
        exit_bt = dialog.findViewById(R.id.exit_bt);
        play_bt = dialog.findViewById(R.id.play_bt);
        context_tv = dialog.findViewById(R.id.context_tv);

        exit_bt.setOnClickListener(this::onClick);
        play_bt.setOnClickListener(this::onClick);


        // Only the ANTHOR_CODE type hides the exit button, which leaves play as the single choice;
        // every other type keeps both buttons.
        if (type == AuthTypeEnum.ANTHOR_CODE.getCode()) {
            exit_bt.setVisibility(View.GONE);
            // Both messages are read through the Application context, not the dialog's context.
            context_tv.setText(App.getApplication().getString(R.string.lucky_wheel_game));
        } else {
            context_tv.setText(App.getApplication().getString(R.string.you_are_playing_lucky_wheel_game));
        }

    }

    public void show() {
        if (dialog == null) {
            createDialog();
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.exit_bt:
                callBack.exit();
                break;
            case R.id.play_bt:
                callBack.play();
                break;

        }
        // Runs after either callback, and also for any other clicked id, so every click closes the
        // notice.
        dismiss();

    }


    public interface CallBack {
        void exit();

        void play();

    }
}
