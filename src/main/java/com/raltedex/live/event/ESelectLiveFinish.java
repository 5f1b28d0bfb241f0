package com.raltedex.live.event;

import com.raltedex.live.model.LiveFilterModel;

/** Posted when the user has chosen the city and sex of the live lists. */
public class ESelectLiveFinish {
    public LiveFilterModel model;
}
