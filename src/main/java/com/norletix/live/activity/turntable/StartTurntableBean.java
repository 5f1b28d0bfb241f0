package com.norletix.live.activity.turntable;

/** Answer of the lucky wheel's start; here only its winner. */
public class StartTurntableBean {

    public static class DataBean {
        public String head_image;
        public String nick_name;

        public String getHead_image() {
            return head_image;
        }

        public String getNick_name() {
            return nick_name;
        }
    }
}
