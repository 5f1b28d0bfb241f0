/*
 * Shows a bottom-anchored dialog that asks the user to confirm ending a live voice room. Cancel
 * only dismisses it; confirm logs, dismisses and then calls the caller's listener. The constructor
 * builds the content through initView, then makes the window full-width, lets it extend into
 * display cutouts and lifts it above the navigation bar. Both showing and confirming write a
 * close-room log entry through a logging service that is loaded on first use and then cached.
 */
package com.callanex.uikit.livekit.voiceroom.view.basic;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.module.common.WriterLogService;
import com.tencent.qcloud.tuicore.util.ScreenUtil;
import com.callanex.tuikit.common.ui.PopupDialog;
import com.callanex.uikit.livekit.R;

import java.util.ServiceLoader;

public class ExitConfirmDialog extends PopupDialog {
    private View view;
    private WriterLogService writerLogService;

    public ExitConfirmDialog(Context context, OnConfirmListener mOnConfirmListener) {
        super(context);
        this.mOnConfirmListener = mOnConfirmListener;
        initView();
        // Must follow initView, which is what assigns view.
        view.setFitsSystemWindows(true);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.BOTTOM;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                attributes.layoutInDisplayCutoutMode =
                        WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            window.setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // With bottom gravity, y is measured up from the bottom edge, so the dialog sits just
            // above the navigation bar.
            attributes.y = ScreenUtil.getNavigationBarHeight(getContext());
            window.setAttributes(attributes);
        }
    }

    private WriterLogService getWriterLogService() {
        if (writerLogService == null) {
            ServiceLoader<WriterLogService> load = ServiceLoader.load(WriterLogService.class);
            // Takes the first registered provider, so at least one WriterLogService implementation
            // must be available to ServiceLoader.
            writerLogService = load.iterator().next();
        }
        return writerLogService;
    }

    @Override
    public void show() {
        super.show();

        getWriterLogService().writeCloseRoomLog("livekit=ExitConfirmDialog=show");
    }

    protected void initView() {
        view = View.inflate(getContext(), R.layout.livekit_voiceroom_exit_confirm, null);
        setView(view);

        TextView cancelView = view.findViewById(R.id.tv_cancel);
        cancelView.setText(getContext().getString(R.string.common_cancel));
        cancelView.setOnClickListener(v -> dismiss());

        TextView confirmView = view.findViewById(R.id.confirm_text);
        confirmView.setText(getContext().getString(R.string.common_end_live));
        confirmView.setOnClickListener(v -> {
            // The log entry is written before the dialog is dismissed and before the listener
            // runs.
            getWriterLogService().writeCloseRoomLog("livekit=ExitConfirmDialog=confirm");

            dismiss();

            // Runs after dismiss, so the dialog is already closing when the listener acts.
            mOnConfirmListener.onConfirm();
        });
    }

    private final OnConfirmListener mOnConfirmListener;

    public interface OnConfirmListener {
        void onConfirm();
    }

}
