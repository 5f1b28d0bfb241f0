package com.raltedex.live.dialog.common;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.raltedex.lib.dialog.ISDDialogConfirm;
import com.raltedex.lib.dialog.impl.SDDialogBase;
import com.raltedex.live.R;

/** Title (shown once set), text, cancel and confirm; a button closes the dialog, then tells the callback. */
public class AppDialogConfirm extends SDDialogBase implements ISDDialogConfirm, View.OnClickListener {
    private final TextView title_tv, context_tv, cancel_bt, enter_bt;
    private Callback callback;

    public AppDialogConfirm(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_app_confirm);
        title_tv = findViewById(R.id.title_tv);
        context_tv = findViewById(R.id.context_tv);
        cancel_bt = findViewById(R.id.cancel_bt);
        enter_bt = findViewById(R.id.enter_bt);
        cancel_bt.setOnClickListener(this);
        enter_bt.setOnClickListener(this);
    }

    public AppDialogConfirm setTextTitle(String text) {
        title_tv.setText(text);
        title_tv.setVisibility(View.VISIBLE);
        return this;
    }

    public AppDialogConfirm setTextContent(String text) {
        context_tv.setText(text);
        return this;
    }

    public AppDialogConfirm setTextCancel(String text) {
        cancel_bt.setText(text);
        return this;
    }

    public AppDialogConfirm setTextConfirm(String text) {
        enter_bt.setText(text);
        return this;
    }

    public AppDialogConfirm setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (callback == null) {
            return;
        }
        if (v == cancel_bt) {
            callback.onClickCancel(v, this);
        } else {
            callback.onClickConfirm(v, this);
        }
    }
}
