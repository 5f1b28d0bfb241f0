package com.raltedex.live.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A live's replay as the lists show it. Its list item type is 2. */
public class LivePlaybackModel implements MultiItemEntity {
    public String nick_name;
    public String title;
    public String begin_time_format;
    public String watch_number_format;

    @Override
    public int getItemType() {
        return 2;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getTitle() {
        return title;
    }

    public String getBegin_time_format() {
        return begin_time_format;
    }

    public String getWatch_number_format() {
        return watch_number_format;
    }
}
