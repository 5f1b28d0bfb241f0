/*
 * Each list request hands CommonInterface a new ListCallback. On an ok answer the callback reports
 * the room list under code 1, and the banners under code 2 when present. Failures go through
 * httpLoadFail. onFinish then closes the load with httpLoadFinal(1). getLocalVideo needs no
 * network: it turns the files in the app's external Movies folder into LiveRoomModels sorted by
 * title.
 */
package com.norletix.navigation.model;

import android.content.Context;
import android.os.Environment;

import com.norletix.common.base.BaseModel;
import com.norletix.utils.http.LzyResponse;
import com.norletix.utils.http.OkHttpRequest;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.model.LiveListActModel;
import com.raltedex.live.model.LiveRoomModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The home lists' requests: a page of rooms is reported under code 1, the banners under code 2. */
public class HomeModel extends BaseModel {

    public HomeModel(OkHttpRequest httpRequest, Context context) {
        super(httpRequest, context);
    }

    public void getFollowLiveList(int page) {
        CommonInterface.requestFollowLiveList(page, new ListCallback());
    }

    public void requestNewVideo(int page) {
        CommonInterface.requestNewVideo(page, new ListCallback());
    }

    public void requestIndexNormal(int page) {
        CommonInterface.requestIndexNormal(page, new ListCallback());
    }

    public void requestCategoryVideo(int page, int classifiedId, int type, int sex, String city) {
        CommonInterface.requestCategoryVideo(page, classifiedId, type, sex, city, new ListCallback());
    }

    /** The videos kept on this device (the app's Movies folder), by name. */
    public List<LiveRoomModel> getLocalVideo() {
        List<LiveRoomModel> videos = new ArrayList<>();
        File[] files = mContext.getExternalFilesDir(Environment.DIRECTORY_MOVIES).listFiles();
        // listFiles returns null when the path is not a directory or cannot be read, and an empty
        // list is returned then.
        if (files == null) {
            return videos;
        }
        for (File file : files) {
            LiveRoomModel video = new LiveRoomModel();
            // Only the last extension is stripped: "clip.final.mp4" becomes "clip.final", and a
            // name with no dot is kept whole.
            video.title = file.getName().replaceFirst("\\.[^.]*$", "");
            video.url = file.getAbsolutePath();
            // The file path also serves as the cover image.
            video.live_image = video.url;
            video.livePayFee = "";
            videos.add(video);
        }
        // String.compareTo is case-sensitive, so "Zoo" sorts before "apple".
        Collections.sort(videos, (a, b) -> a.title.compareTo(b.title));
        return videos;
    }

    private class ListCallback extends AppRequestCallback<LiveListActModel> {
        @Override
        protected void onSuccess(SDResponse resp) {
            if (!actModel.isOk()) {
                // A not-ok answer reports the server's error and sends no list or banners.
                httpRequest.httpLoadFail(actModel.getError());
                return;
            }
            LzyResponse lzyResponse = new LzyResponse();
            lzyResponse.data = actModel.list;
            // The list goes out under code 1 even when banner is null; code 2 is sent only when
            // banners came back.
            httpRequest.nofityUpdateUi(1, lzyResponse, null);
            if (actModel.banner != null) {
                LzyResponse banners = new LzyResponse();
                banners.data = actModel.banner;
                httpRequest.nofityUpdateUi(2, banners, null);
            }
        }

        @Override
        protected void onError(SDResponse resp) {
            super.onError(resp);
            // The failure text is the throwable's string form, or "null" when there is none.
            httpRequest.httpLoadFail(String.valueOf(resp.getThrowable()));
        }

        @Override
        protected void onFinish(SDResponse resp) {
            // httpLoadFinal(1) runs in onFinish, so the load is closed on success and on failure
            // alike.
            httpRequest.httpLoadFinal(1);
        }
    }
}
