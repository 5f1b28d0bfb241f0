package com.norletix.family.presenter;

import com.raltedex.hybrid.model.BaseActModel;

import java.util.List;

/** Answer of a member's family report for a month. */
public class FamilyDetailListBean extends BaseActModel {
    public List<DetailItemBean> list;

    public List<DetailItemBean> getList() {
        return list;
    }
}
