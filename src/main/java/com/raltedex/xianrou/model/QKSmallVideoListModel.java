/*
 * Holds one grid entry's fields as public strings, video_count included, and each getter returns
 * its field unchanged, so a field never set reads as null.
 */
package com.raltedex.xianrou.model;

/** A short video in the moments grid, with its author. */
public class QKSmallVideoListModel {
    public String weibo_id;
    public String nick_name;
    public String head_image;
    public String photo_image;
    public String video_count;

    public String getWeibo_id() {
        return weibo_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHead_image() {
        return head_image;
    }

    public String getPhoto_image() {
        return photo_image;
    }

    public String getVideo_count() {
        return video_count;
    }
}
