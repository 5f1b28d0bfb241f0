package com.raltedex.live.model;

import com.raltedex.hybrid.model.BaseActModel;

/** Answer of the live room's video request; here only its guarder. */
public class App_get_videoActModel extends BaseActModel {

    /** The room's guarder: who holds the chair, with the gift and price of the winning bid. */
    public static class Guarder {
        public String user_id;
        public String nick_name;
        public String head_image;
        public String prop_icon;
        public String price;
        public int num;

        public String getUser_id() {
            return user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHead_image() {
            return head_image;
        }

        public String getProp_icon() {
            return prop_icon;
        }

        public String getPrice() {
            return price;
        }

        public int getNum() {
            return num;
        }
    }
}
