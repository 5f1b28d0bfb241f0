package com.callanex.tuikit.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** A dialog in the app's dialog style that shows the view it is given. */
public class PopupDialog extends Dialog {

    public PopupDialog(Context context) {
        super(context, com.app_ui.R.style.dialog);
    }

    public void setView(View view) {
        setContentView(view);
    }
}
