package com.norletix.test;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.view.WindowManager;

import com.norletix.service.CallService;
import com.callanex.uikit.livekit.MediaPlaybackService;

/**
 * Static wrappers around platform calls that exist only on newer Android levels. None of them
 * checks the SDK level, so the caller must check it first.
 */
public final /* synthetic */ class Base64URL$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ void m() {
    }

    public static /* bridge */ /* synthetic */ void m$1() {
    }

    public static /* bridge */ /* synthetic */ Notification.Builder m(Context context, String str) {
        return new Notification.Builder(context, str);
    }

    public static /* synthetic */ NotificationChannel m(String str, CharSequence charSequence, int i) {
        return new NotificationChannel(str, charSequence, i);
    }

    public static /* bridge */ /* synthetic */ void m(WindowManager.LayoutParams layoutParams, int i) {
        layoutParams.layoutInDisplayCutoutMode = i;
    }

    /**
     * Uses the three-argument startForeground overload, which also takes a foreground service
     * type.
     */
    public static /* bridge */ /* synthetic */ void m(CallService callService, int i, Notification notification, int i2) {
        callService.startForeground(i, notification, i2);
    }

    public static /* bridge */ /* synthetic */ void m(MediaPlaybackService mediaPlaybackService, int i, Notification notification, int i2) {
        mediaPlaybackService.startForeground(i, notification, i2);
    }
}
