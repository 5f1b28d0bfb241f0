package com.norletix.family.presenter;

/** One day of a member's family report: the day, its live hours and the diamonds received. */
public class DetailItemBean {
    public String day;
    public String live_time;
    public String diamonds;
}
