/*
 * Carries the entries of one page as a list next to what BaseActModel holds; getList returns the
 * field itself.
 */
package com.raltedex.xianrou.model;

import com.raltedex.hybrid.model.BaseActModel;

import java.util.List;

/** A page of short videos. */
public class QKTabSmallVideoModel extends BaseActModel {
    public List<QKSmallVideoListModel> list;

    public List<QKSmallVideoListModel> getList() {
        return list;
    }
}
