/*
 * Gathers Android calls that exist only on newer API levels behind static methods: building
 * notifications and channels, setting the display cutout mode on window params, and starting
 * CallService or MediaPlaybackService in the foreground with a service type.
 */
package com.norletix.test;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.view.WindowManager;

import com.norletix.service.CallService;
import com.callanex.uikit.livekit.MediaPlaybackService;

public final class NewApiCalls {
    /**
     * The builder that takes a channel id exists from API 26, and notifications built with it are
     * posted under that channel.
     */
    public static Notification.Builder newNotificationBuilder(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }

    public static NotificationChannel newNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams layoutParams, int mode) {
        layoutParams.layoutInDisplayCutoutMode = mode;
    }

    /**
     * The three-argument startForeground, which takes a foreground service type, exists from API
     * 29.
     */
    public static void startForeground(CallService callService, int id, Notification notification, int foregroundServiceType) {
        callService.startForeground(id, notification, foregroundServiceType);
    }

    public static void startForeground(MediaPlaybackService mediaPlaybackService, int id, Notification notification, int foregroundServiceType) {
        mediaPlaybackService.startForeground(id, notification, foregroundServiceType);
    }
}
