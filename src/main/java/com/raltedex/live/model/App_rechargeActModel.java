package com.raltedex.live.model;

import com.raltedex.hybrid.model.BaseActModel;

import java.util.List;

/** Answer of the recharge request: the user's balance, the recharge rules and the pay methods. */
public class App_rechargeActModel extends BaseActModel {
    public long diamonds;
    public List<RuleItemModel> rule_list;
    public List<PayItemModel> pay_list;

    public long getDiamonds() {
        return diamonds;
    }

    public List<RuleItemModel> getRule_list() {
        return rule_list;
    }

    public List<PayItemModel> getPay_list() {
        return pay_list;
    }
}
