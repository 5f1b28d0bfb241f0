package com.sunday.eventbus;

import de.greenrobot.event.EventBus;

/** The app's event bus: EventBus 2, whose handlers are the subscribers' onEventMainThread methods. */
public class SDEventManager {

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
