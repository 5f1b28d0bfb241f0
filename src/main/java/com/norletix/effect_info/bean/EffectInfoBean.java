package com.norletix.effect_info.bean;

import com.raltedex.hybrid.model.BaseActModel;

import java.util.List;

/** Answer of the live report of a month: total hours and diamonds, and the hours of each day. */
public class EffectInfoBean extends BaseActModel {
    public List<EffectTime> list;
    public String hours;
    public String diamonds;

    public List<EffectTime> getList() {
        return list;
    }

    public String getHours() {
        return hours;
    }

    public String getDiamonds() {
        return diamonds;
    }

    /** One day of the report: its date "yyyy-M-d" and its live hours. */
    public static class EffectTime {
        public String day;
        public double effect_hour;
    }
}
