/*
 * Asks the server for the full gift list and, on a good answer, preloads every gift icon through
 * Glide using the application context, so the loads are not tied to any screen.
 */
package com.norletix.utils.big_gift;

import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.raltedex.hybrid.app.App;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.model.App_gift_listActModel;
import com.raltedex.live.model.LiveGiftModel;

/** Fetches the gifts ahead of the live rooms: their images go to Glide's cache, so the gift panel shows them at once. */
public class GiftTaskUtils {

    public static GiftTaskUtils newInstance() {
        return new GiftTaskUtils();
    }

    public void getGiftList() {
        CommonInterface.requestGiftList(0, new AppRequestCallback<App_gift_listActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                // A response that is not OK or has no list ends here without effect.
                if (!actModel.isOk() || actModel.getList() == null) {
                    return;
                }
                for (LiveGiftModel gift : actModel.getList()) {
                    // Gifts with an empty or null icon are skipped.
                    if (!TextUtils.isEmpty(gift.getIcon())) {
                        Glide.with(App.getApplication()).load(gift.getIcon()).preload();
                    }
                }
            }
        });
    }
}
