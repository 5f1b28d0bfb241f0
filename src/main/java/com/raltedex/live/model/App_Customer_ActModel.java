package com.raltedex.live.model;

import com.raltedex.hybrid.model.BaseActModel;

import java.util.List;

/** Answer of the customer service accounts. */
public class App_Customer_ActModel extends BaseActModel {
    public List<CustomerList> list;

    public List<CustomerList> getList() {
        return list;
    }

    /** One customer service account and its greeting. */
    public static class CustomerList {
        public String user_id;
        public String nick_name;
        public String head_image;
        public String tips;
    }
}
