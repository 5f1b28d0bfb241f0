/*
 * Initializes the IM SDK with the app id from the stored init data, then logs in as the stored
 * user. The user id is mapped through IMChannelId, and the user's stored signature is used.
 */
package com.norletix.utils;

import com.norletix.common.utils.IMChannelId;
import com.raltedex.hybrid.app.App;
import com.raltedex.hybrid.dao.InitActModelDao;
import com.raltedex.live.dao.UserModelDao;
import com.raltedex.live.event.EIMLoginError;
import com.raltedex.live.model.UserModel;
import com.sunday.eventbus.SDEventManager;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

/** Signs the signed-in user in to IM. */
public class IMUtils {

    public static void imLogin(V2TIMCallback callback) {
        V2TIMManager manager = V2TIMManager.getInstance();
        manager.initSDK(App.getApplication(), InitActModelDao.newInstance().query().sdkappid, null);
        UserModel user = UserModelDao.query();
        // Without a callback, success is ignored and a failed login is posted as an EIMLoginError
        // event that carries the SDK's code and text.
        manager.login(IMChannelId.getUserID(user.getUser_id()), user.getUsersig(), callback != null ? callback : new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                EIMLoginError event = new EIMLoginError();
                event.errCode = code;
                event.errMsg = desc;
                SDEventManager.post(event);
            }
        });
    }
}
