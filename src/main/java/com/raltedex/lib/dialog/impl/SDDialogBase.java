package com.raltedex.lib.dialog.impl;

import android.app.Activity;
import android.app.Dialog;

/** Base of the library's dialogs: a dialog of the app's style owned by the activity that shows it. */
public class SDDialogBase extends Dialog {

    public SDDialogBase(Activity activity) {
        super(activity, com.app_ui.R.style.dialog);
        setOwnerActivity(activity);
    }
}
