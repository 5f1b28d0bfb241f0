package com.raltedex.live.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A live room (or a video) as the lists show it. Its list item type is 1. */
public class LiveRoomModel implements MultiItemEntity {
    public int room_id;
    public String user_id;
    public String nick_name;
    public String head_image;
    public String avatar_frame;
    public String v_icon;
    public String title;
    public String city;
    public String live_image;
    public String tag_image;
    public String url;
    public String watch_number;
    public String livePayFee;
    public int ticket;
    public int user_level;
    public int my_vip;
    /** 1 live, 3 replay. */
    public int live_in;
    public int is_dial;
    public int preview;
    public int is_live_pay;
    /** 2: a live-kit room. */
    public int video_type;
    public int today_create;

    @Override
    public int getItemType() {
        return 1;
    }

    public int getRoom_id() {
        return room_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHead_image() {
        return head_image;
    }

    public void setHead_image(String head_image) {
        this.head_image = head_image;
    }

    public String getAvatar_frame() {
        return avatar_frame;
    }

    public String getV_icon() {
        return v_icon;
    }

    public String getTitle() {
        return title;
    }

    public String getCity() {
        return city;
    }

    public String getLive_image() {
        return live_image;
    }

    public String getTag_image() {
        return tag_image;
    }

    public String getUrl() {
        return url;
    }

    public String getWatch_number() {
        return watch_number;
    }

    public String getLivePayFee() {
        return livePayFee;
    }

    public int getTicket() {
        return ticket;
    }

    public int getUser_level() {
        return user_level;
    }

    public int getMy_vip() {
        return my_vip;
    }

    public int getLive_in() {
        return live_in;
    }

    public int getIs_dial() {
        return is_dial;
    }

    public int getPreview() {
        return preview;
    }

    public int getIs_live_pay() {
        return is_live_pay;
    }

    public int getVideo_type() {
        return video_type;
    }

    public int getToday_create() {
        return today_create;
    }
}
