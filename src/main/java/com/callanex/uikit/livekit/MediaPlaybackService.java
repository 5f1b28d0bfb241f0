package com.callanex.uikit.livekit;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The service that keeps the live room's media playing while the app is in the background. */
public class MediaPlaybackService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
