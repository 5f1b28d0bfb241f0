/*
 * Binds each DetailItemBean to a row of family_detail_list_item, showing its day, live hours and
 * diamonds in three text views.
 */
package com.norletix.family.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norletix.family.presenter.DetailItemBean;
import com.raltedex.live.R;

/** The rows of a member's family report. */
public class FamilyDetailListAdapter extends BaseQuickAdapter<DetailItemBean, BaseViewHolder> {

    public FamilyDetailListAdapter() {
        super(R.layout.family_detail_list_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, DetailItemBean item) {
        // The fields are the server's strings, set as they come with no formatting.
        holder.setText(R.id.time_tv, item.day)
                .setText(R.id.hours_tv, item.live_time)
                .setText(R.id.gold_tv, item.diamonds);
    }
}
