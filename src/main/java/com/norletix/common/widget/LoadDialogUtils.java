package com.norletix.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/** The one loading dialog of the app: showDialog opens it over a screen, dissmiss closes it. */
public class LoadDialogUtils {
    private static Dialog dialog;

    public static void showDialog(Context context) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        dissmiss();
        dialog = new Dialog(context, com.app_ui.R.style.dialog);
        dialog.setContentView(new ProgressBar(context));
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void dissmiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException ignored) {
                // its window is gone with its screen
            }
        }
        dialog = null;
    }
}
