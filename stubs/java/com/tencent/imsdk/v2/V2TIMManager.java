// Stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), which is native Android code: SDK state and sign-in of the one user of this process; callbacks run on the main thread.
package com.tencent.imsdk.v2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class V2TIMManager {
    // Error codes of the SDK.
    static final int ERR_SDK_NOT_INITIALIZED = 6013;
    static final int ERR_SDK_NOT_LOGGED_IN = 6014;
    static final int ERR_INVALID_PARAMETERS = 6017;

    private static final V2TIMManager INSTANCE = new V2TIMManager();

    final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    private final V2TIMMessageManager messageManager = new V2TIMMessageManager();
    private final V2TIMConversationManager conversationManager = new V2TIMConversationManager();
    private volatile boolean initialized;
    private volatile String loginUser;

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * sdkAppID, context and config are ignored here, and this always returns true.
     */
    public boolean initSDK(Context context, int sdkAppID, V2TIMSDKConfig config) {
        initialized = true;
        return true;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.add(listener);
    }

    public void removeIMSDKListener(V2TIMSDKListener listener) {
        sdkListeners.remove(listener);
    }

    /**
     * userSig is never checked here, so any non-empty userID signs in, and loginUser changes only
     * once the posted task runs on the main thread.
     */
    public void login(String userID, String userSig, V2TIMCallback callback) {
        if (!initialized || userID == null || userID.isEmpty()) {
            int code = initialized ? ERR_INVALID_PARAMETERS : ERR_SDK_NOT_INITIALIZED;
            String desc = initialized ? "invalid userID" : "sdk not initialized";
            post(() -> callback.onError(code, desc));
            return;
        }
        post(() -> {
            loginUser = userID;
            callback.onSuccess();
        });
    }

    public void logout(V2TIMCallback callback) {
        loginUser = null;
        if (callback != null) {
            post(callback::onSuccess);
        }
    }

    public void unInitSDK() {
        logout(null);
        initialized = false;
    }

    public String getLoginUser() {
        return loginUser;
    }

    public V2TIMMessageManager getMessageManager() {
        return messageManager;
    }

    public V2TIMConversationManager getConversationManager() {
        return conversationManager;
    }
}
