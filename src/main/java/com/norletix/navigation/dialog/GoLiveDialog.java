/*
 * Shows a centered confirmation dialog with a message, a room image and cancel/confirm buttons,
 * reporting the choice through a ClickCall callback. The text and image setters must be called
 * before the first show(). onCreate copies them into the views, and later calls do not refresh the
 * views. Either button notifies the callback, if one is set, and then dismisses.
 */
package com.norletix.navigation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltedex.live.R;
import com.norletix.common.utils.glideutils.GlideImgManager;

public class GoLiveDialog extends  Dialog  implements View.OnClickListener {

    private TextView tv;
    private ImageView img;
    private TextView cancel_tv;
    private TextView ok_tv;
    private String textContent;
    /**
     * If left null, the confirm button gets null text.
     */
    public String textConfirm;
    private String live_image;

    public GoLiveDialog(@NonNull Context context) {
        super(context);
    }

    public GoLiveDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected GoLiveDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private ClickCall clickCall;

    public void setClickCall(ClickCall clickCall) {
        this.clickCall = clickCall;
    }

    private void initView() {
        tv = findViewById(R.id.tv);
        img = findViewById(R.id.img);
        cancel_tv = findViewById(R.id.cancel_tv);
        ok_tv = findViewById(R.id.ok_tv);

        cancel_tv.setOnClickListener(this::onClick);
        ok_tv.setOnClickListener(this::onClick);
        tv.setText(textContent);
        // The white color resource is passed as the fallback for the room image.
        GlideImgManager.glideLoader(getContext(),live_image,img,com.app_ui.R.color.white);

        ok_tv.setText(textConfirm);
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public void setLive_image(String live_image) {
        this.live_image = live_image;
    }

    public void setTextConfirm(String textConfirm) {
        this.textConfirm = textConfirm;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.go_live_dialog);
        Window window = this.getWindow();
        // The window is checked before styling it: the background becomes transparent, the dim
        // 50%, and the dialog full-width and centered.
        if (getWindow() != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setDimAmount(0.5f);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
        // Runs after setContentView, so findViewById can locate the layout's views.
        initView();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.cancel_tv) {
            if (null != clickCall) clickCall.onClickCancel();
        } else if (id == R.id.ok_tv) {
            if (null != clickCall) clickCall.onClickConfirm();
        }
        // Runs for every click, after the callback, so a callback that reshows the dialog would be
        // undone.
        dismiss();
    }

    /**
     * The owner implements this to react to the choice. Either method may be skipped if no
     * callback was set.
     */
    public interface ClickCall{
        void onClickCancel();
        void onClickConfirm();
    }
}
