package com.norletix.navigation.bean;

import com.raltedex.hybrid.model.BaseActModel;

import java.util.List;

/** A page of 1v1 hosts, or a match list. */
public class OneVOneListBean extends BaseActModel {
    public List<OneVOneBean> list;

    public List<OneVOneBean> getList() {
        return list;
    }
}
