package com.norletix.move_gold.bean;

import com.raltedex.hybrid.model.BaseActModel;

import java.util.List;

/** Answer of a page of gold sale records. */
public class SellGoldRecordBean extends BaseActModel {
    public List<RecordBean> list;

    /** One sale: when, to whom, how many gold bars, and its order number. */
    public static class RecordBean {
        public String pay_time;
        public String user_id;
        public String diamonds;
        public String notice_sn;
    }
}
