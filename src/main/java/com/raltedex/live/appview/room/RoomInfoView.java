package com.raltedex.live.appview.room;

import android.content.Context;
import android.widget.FrameLayout;

/** The live room's info bar (anchor, viewers). The room screen is not part of this app's source. */
public class RoomInfoView extends FrameLayout {

    public RoomInfoView(Context context) {
        super(context);
    }
}
