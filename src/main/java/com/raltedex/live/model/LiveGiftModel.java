package com.raltedex.live.model;

/** A gift of the gift panel; price is in diamonds a piece. */
public class LiveGiftModel {
    public int id;
    public String name;
    public String icon;
    public int price;
    public int is_red_bag;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getPrice() {
        return price;
    }

    public int getIs_red_bag() {
        return is_red_bag;
    }
}
