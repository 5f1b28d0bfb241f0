package com.raltedex.live.model;

/** A banner above the live lists: its picture and the page that it opens. */
public class LiveBannerModel {
    public String image;
    public String url;

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }
}
