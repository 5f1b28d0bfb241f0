/*
 * Builds a centered list of report reasons from a string array. One tap sends the report for the
 * given user, closes the dialog, and later toasts the server's answer.
 */
package com.raltedex.live.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.norletix.common.widget.ToastUtils;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.hybrid.model.BaseActModel;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.R;
import com.raltedex.live.common.CommonInterface;

/** Lets the user report a user: a tap on a reason sends the report (type: the reason's number from 1). */
public class LiveTipoffTypeDialog extends LiveBaseDialog {

    public LiveTipoffTypeDialog(Activity activity, final String userId) {
        super(activity);
        ListView list = new ListView(activity);
        list.setBackgroundResource(R.color.white);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                activity.getResources().getStringArray(R.array.live_tipoff_types)));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Positions start at 0, so the first reason in the array is sent as type 1.
            CommonInterface.requestTipoff(userId, position + 1, new AppRequestCallback<BaseActModel>() {
                @Override
                protected void onSuccess(SDResponse resp) {
                    ToastUtils.longToast(actModel.isOk() ? activity.getString(R.string.live_tipoff_success) : actModel.getError());
                }
            });
            // The dialog closes right after the request goes out, without waiting for the answer.
            // The toast still shows when the answer arrives.
            dismiss();
        });
        setContentView(list);
    }

    public void showCenter() {
        // This places the dialog's window in the middle of the screen before it is shown.
        getWindow().setGravity(Gravity.CENTER);
        show();
    }
}
