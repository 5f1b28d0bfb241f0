package com.raltedex.live.model;

/** The home lists' filter: the city ("Hot": every city) and the sex (0: both) of the hosts. */
public class LiveFilterModel {
    private static final LiveFilterModel instance = new LiveFilterModel();

    public String city = "Hot";
    public int sex;

    public static LiveFilterModel get() {
        return instance;
    }

    public String getCity() {
        return city;
    }

    public int getSex() {
        return sex;
    }
}
