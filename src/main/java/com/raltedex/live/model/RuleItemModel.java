package com.raltedex.live.model;

/** A recharge rule: so many diamonds for a price (money, shown as money_name). */
public class RuleItemModel {
    public int id;
    /** The Google Play product. */
    public String product_id;
    public String name;
    public int diamonds;
    public double money;
    public String money_name;

    public int getId() {
        return id;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getName() {
        return name;
    }

    public int getDiamonds() {
        return diamonds;
    }

    public double getMoney() {
        return money;
    }

    public String getMoney_name() {
        return money_name;
    }
}
