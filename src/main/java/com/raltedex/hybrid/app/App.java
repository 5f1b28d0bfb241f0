package com.raltedex.hybrid.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.norletix.navigation.bean.OneVOneBean;
import com.norletix.navigation.bean.OneVOneListBean;
import com.norletix.navigation.dialog.OnCallDialog;
import com.raltedex.hybrid.dao.InitActModelDao;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.IMHelper;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.dao.UserModelDao;
import com.raltedex.live.event.EImOnForceOffline;
import com.sunday.eventbus.SDEventManager;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The application: sets up storage and starts the runtime (AppRuntimeWorker: init data, the
 * signed-in user, IM login). Also holds the app-wide state that screens share.
 */
public class App extends Application implements Application.ActivityLifecycleCallbacks {
    private static App instance;

    public static boolean startCallServiced;
    public static String push_room_id;
    public static boolean isShow1V1;
    /** The gift guides show on the first gift panel of a run (each also caps its shows in MMKV). */
    public static boolean isFirstOpenGift = true;
    public static String payerMaxAddressCode;

    public boolean isInited;
    public boolean isMatch;
    /** Diamonds per point, from the init data. */
    public int diamond2Points;
    /** The withdraw message settings: who sends them, their texts and images. */
    public String senderId;
    public List<String> msgPics;
    public String msgWords;
    public String head_image;

    private final List<Activity> activities = new ArrayList<>();

    public static App getApplication() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        MMKV.initialize(this);
        registerActivityLifecycleCallbacks(this);
        diamond2Points = InitActModelDao.newInstance().query().diamond2Points;
        IMHelper.addNewMessageListener();
        AppRuntimeWorker.startContext(this);
    }

    /** Offers a call with a free host (not the user) of a match list (CommonInterface.getMatchList's type), over the top screen. */
    public void showOneVOneCallDialog(int matchType) {
        CommonInterface.getMatchList(matchType, new AppRequestCallback<OneVOneListBean>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                Activity activity = getTopActivity();
                List<OneVOneBean> hosts = new ArrayList<>();
                if (actModel.isOk() && actModel.getList() != null) {
                    for (OneVOneBean host : actModel.getList()) {
                        if (!String.valueOf(host.getUser_id()).equals(UserModelDao.getUserId())) {
                            hosts.add(host);
                        }
                    }
                }
                if (hosts.isEmpty() || activity == null) {
                    return;
                }
                new OnCallDialog(activity, hosts.get(new Random().nextInt(hosts.size())), null).show();
            }
        });
    }

    /** Posts EImOnForceOffline when the IM server signs this device out. */
    public void initSystemListener() {
        V2TIMManager.getInstance().removeIMSDKListener(imListener);
        V2TIMManager.getInstance().addIMSDKListener(imListener);
    }

    private final V2TIMSDKListener imListener = new V2TIMSDKListener() {
        @Override
        public void onKickedOffline() {
            SDEventManager.post(new EImOnForceOffline());
        }
    };

    /** The newest screen that is not destroyed, or null. */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Forgets the signed-in user and closes every screen. isForceOffline: the IM server has already
     * signed this device out.
     */
    public void logout(boolean isForceOffline) {
        if (!isForceOffline) {
            V2TIMManager.getInstance().logout(null);
        }
        UserModelDao.delete();
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
