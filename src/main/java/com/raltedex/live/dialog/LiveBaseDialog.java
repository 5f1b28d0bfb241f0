package com.raltedex.live.dialog;

import android.app.Activity;
import android.app.Dialog;

/** Base of the live dialogs: a dialog of the app's style owned by the activity that shows it. */
public class LiveBaseDialog extends Dialog {

    public LiveBaseDialog(Activity activity) {
        super(activity, com.app_ui.R.style.dialog);
        setOwnerActivity(activity);
    }
}
