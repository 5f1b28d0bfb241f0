package com.raltedex.live.model;

import com.raltedex.hybrid.model.BaseActModel;

import java.util.List;

/** A ranking, best first. */
public class RankingListActModel extends BaseActModel {
    public List<RankUserItemModel> list;

    public List<RankUserItemModel> getList() {
        return list;
    }
}
