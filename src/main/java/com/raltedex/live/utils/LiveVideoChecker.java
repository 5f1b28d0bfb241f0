package com.raltedex.live.utils;

import android.app.Activity;

import com.norletix.common.intent.CommonIntent;
import com.norletix.common.widget.ToastUtils;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.R;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.model.App_video_roomActModel;

/** Opens a room that a share or a push named, if it is still live. */
public class LiveVideoChecker {
    private final Activity activity;

    public LiveVideoChecker(Activity activity) {
        this.activity = activity;
    }

    public void check(int roomId) {
        CommonInterface.requestVideoRoom(roomId, new AppRequestCallback<App_video_roomActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                if (actModel.isOk() && actModel.room.getLive_in() == 1) {
                    CommonIntent.startLiveActivity(actModel.room, activity);
                } else {
                    ToastUtils.longToast(activity.getString(R.string.live_room_ended));
                }
            }
        });
    }
}
