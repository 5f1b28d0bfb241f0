package com.norletix.dialog;

import android.app.Activity;

import com.raltedex.live.R;

/** Asks the user to turn location on; confirm is where the caller opens the location settings. */
public class OpenGPSDialog extends ScenePriceTipsDialog {

    public OpenGPSDialog(Activity activity) {
        super(activity);
        setContextStr(activity.getString(R.string.Reminder_Turning_location_on_so_you_can_find_more_nearby_hosts_and_streaming));
    }
}
