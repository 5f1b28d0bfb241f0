package com.raltedex.live.model;

/** A user as the server describes one; the signed-in user's is kept by UserModelDao. */
public class UserModel {
    private String user_id;
    private String nick_name;
    private String head_image;
    private String avatar_frame;
    /** The user's IM signature. */
    private String usersig;
    private long diamonds;
    private long lucky_diamonds;
    private long ticket;
    private int user_level;
    private int my_vip;
    private long game_currency;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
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

    public void setAvatar_frame(String avatar_frame) {
        this.avatar_frame = avatar_frame;
    }

    public String getUsersig() {
        return usersig;
    }

    public void setUsersig(String usersig) {
        this.usersig = usersig;
    }

    public long getDiamonds() {
        return diamonds;
    }

    public void setDiamonds(long diamonds) {
        this.diamonds = diamonds;
    }

    public long getLucky_diamonds() {
        return lucky_diamonds;
    }

    public void setLucky_diamonds(long lucky_diamonds) {
        this.lucky_diamonds = lucky_diamonds;
    }

    public long getTicket() {
        return ticket;
    }

    public void setTicket(long ticket) {
        this.ticket = ticket;
    }

    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public int getMy_vip() {
        return my_vip;
    }

    public void setMy_vip(int my_vip) {
        this.my_vip = my_vip;
    }

    public long getGame_currency() {
        return game_currency;
    }

    public void setGame_currency(long game_currency) {
        this.game_currency = game_currency;
    }
}
