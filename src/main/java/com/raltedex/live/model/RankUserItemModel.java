package com.raltedex.live.model;

/** One row of a ranking: the user and the value that ranks them. */
public class RankUserItemModel {
    public int user_id;
    public String nick_name;
    public String head_image;
    public String avatar_frame;
    public String v_icon;
    public int sex;
    public int user_level;
    public int my_vip;
    /** 2: authenticated (the v_icon shows). */
    public int is_authentication;
    public int real_ticket;
    /** The ranked value of the consumption and contribution rankings. */
    public long ticket;
    /** The ranked value of the lucky ranking: the amount won. */
    public double sum_lucky;

    public int getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getHead_image() {
        return head_image;
    }

    public String getAvatar_frame() {
        return avatar_frame;
    }

    public String getV_icon() {
        return v_icon;
    }

    public int getSex() {
        return sex;
    }

    public int getUser_level() {
        return user_level;
    }

    public int getMy_vip() {
        return my_vip;
    }

    public int getIs_authentication() {
        return is_authentication;
    }

    public int getReal_ticket() {
        return real_ticket;
    }

    public long getTicket() {
        return ticket;
    }

    public double getSum_lucky() {
        return sum_lucky;
    }
}
