/*
 * Binds each recharge rule item to a row of the recharge_list_item layout, showing its diamond
 * count, name and money label. BaseQuickAdapter inflates the row and calls convert for each item
 * shown.
 */
package com.norletix.recharge.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltedex.live.R;
import com.raltedex.live.model.RuleItemModel;

public class RechargeListAdapter extends BaseQuickAdapter<RuleItemModel, BaseViewHolder> {

    public RechargeListAdapter(){
        super(R.layout.recharge_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, RuleItemModel model) {
        // Appending an empty string turns the numeric diamond count into text for setText.
        helper.setText(R.id.tv_diamonds,model.getDiamonds()+"")
                .setText(R.id.tv_name,model.getName())
                .setText(R.id.tv_money,model.getMoney_name());
    }
}
