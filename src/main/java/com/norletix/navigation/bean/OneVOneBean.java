package com.norletix.navigation.bean;

/** A 1v1 host: status 0 offline, 1 busy, 2 online, 3 call-me; price in diamonds a minute. */
public class OneVOneBean {
    public int user_id;
    public String nick_name;
    public String head_image;
    public String default_cover;
    public int status;
    public int price;

    public int getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHead_image() {
        return head_image;
    }

    public String getDefault_cover() {
        return default_cover;
    }

    public int getStatus() {
        return status;
    }

    public int getPrice() {
        return price;
    }
}
