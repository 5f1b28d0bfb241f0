/*
 * A dialog fragment with enter and close buttons that reports the choice through OnClickCall and
 * then dismisses itself. Layout, style and window size come from the overridden hooks of
 * AbsDialogFragment.
 */
package com.norletix.navigation.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.raltedex.live.R;
import com.norletix.utils.view.AbsDialogFragment;

public class Tips1V1Dialog extends AbsDialogFragment implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tips1_v1_dialog;
    }

    @Override
    protected int getDialogStyle() {
        return com.app_ui.R.style.dialog;
    }

    /**
     * Full width with height fitted to content, centered on screen.
     */
    @Override
    protected void setWindowAttributes(Window window) {
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        bt_enter = findViewById(R.id.bt_enter);
        bt_close = findViewById(R.id.bt_close);
        bt_enter.setOnClickListener(this::onClick);
        bt_close.setOnClickListener(this::onClick);
    }


    private Button bt_enter;
    private View bt_close;

    @Override
    public void onClick(View v) {
        // bt_enter reports true and bt_close reports false. setOnClickCall must be called before
        // any click, because onClickCall is used without a null check.
        switch (v.getId()) {
            case R.id.bt_enter:
                onClickCall.onClick(true);
                break;
            case R.id.bt_close:
                onClickCall.onClick(false);
                break;
            default:
        }
        // dismissAllowingStateLoss lets the dialog close even after the host's state has been
        // saved.
        dismissAllowingStateLoss();
    }


    private OnClickCall onClickCall;

    public void setOnClickCall(OnClickCall onClickCall) {
        this.onClickCall = onClickCall;
    }

    public interface OnClickCall {
        void onClick(boolean isEnter);
    }

    @Override
    protected boolean canCancel() {
        return true;
    }
}
