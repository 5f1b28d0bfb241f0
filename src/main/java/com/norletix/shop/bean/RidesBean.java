package com.norletix.shop.bean;

import com.raltedex.hybrid.model.BaseActModel;

import java.util.List;

/** A page of the rides on sale in the shop. */
public class RidesBean extends BaseActModel {
    public List<RideBean> list;

    public static class RideBean {
        public String id;
        public String name;
        public String icon;
        public String diamonds;
        public String days;
    }
}
