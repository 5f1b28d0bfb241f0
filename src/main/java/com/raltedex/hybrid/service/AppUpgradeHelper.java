/*
 * Sends the app's version code to the server and, when the answer is ok with has_upgrade 1, shows
 * a confirm dialog with the upgrade notes. Confirming starts a view intent for android_down_url,
 * so whatever app handles that link opens it. The cancel button runs no code of its own.
 */
package com.raltedex.hybrid.service;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.hybrid.model.App_CheckVersionActModel;
import com.raltedex.lib.dialog.ISDDialogConfirm;
import com.raltedex.lib.dialog.impl.SDDialogBase;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.BuildConfig;
import com.raltedex.live.R;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.dialog.common.AppDialogConfirm;

/** Asks the server whether a newer version is out and offers its download page. */
public class AppUpgradeHelper {
    private final Context context;
    private final Activity activity;

    /** context opens the download page; activity shows the offer. */
    public AppUpgradeHelper(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    /** type: where the check comes from (0: the start; nothing is said when the app is up to date). */
    public void check(int type) {
        // The callback's type argument makes deliver parse the answer into
        // App_CheckVersionActModel, so actModel is set before onSuccess runs; a failed request
        // goes to the default onError and shows nothing to the user.
        CommonInterface.checkVersion(BuildConfig.VERSION_CODE, new AppRequestCallback<App_CheckVersionActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                // The answer arrives later, so the activity may be finishing by then; the dialog
                // is only built for a live activity with an ok answer that offers an upgrade.
                if (!actModel.isOk() || actModel.has_upgrade != 1 || activity.isFinishing()) {
                    return;
                }
                new AppDialogConfirm(activity).setTextTitle(activity.getString(R.string.live_upgrade_title))
                        .setTextContent(actModel.android_upgrade)
                        .setTextCancel(activity.getString(R.string.cancel_text))
                        .setTextConfirm(activity.getString(R.string.live_upgrade_now))
                        .setCallback(new ISDDialogConfirm.Callback() {
                            @Override
                            public void onClickCancel(View v, SDDialogBase dialog) {
                            }

                            @Override
                            public void onClickConfirm(View v, SDDialogBase dialog) {
                                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(actModel.android_down_url)));
                            }
                        }).show();
            }
        });
    }
}
