/*
 * Binds OneVOneBean items to one_one_card_item cards: cover, avatar, name, a status badge and a
 * per-minute price. An adapter built with type 2 shows rank medals on the first three cards; every
 * other type hides them. Taps on the avatar, name, call view and cover reach the adapter's
 * child-click listener.
 */
package com.norletix.navigation.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltedex.hybrid.app.App;
import com.raltedex.live.R;
import com.norletix.common.utils.glideutils.GlideImgManager;
import com.norletix.navigation.bean.OneVOneBean;

public class OneVOneCardAdapter extends BaseQuickAdapter<OneVOneBean, BaseViewHolder> {
    /**
     * type 2 turns on the rank medals; no other value changes anything.
     */
    private int type;

    public OneVOneCardAdapter(int type) {
        super(R.layout.one_one_card_item);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, OneVOneBean item) {
        if (type == 2) {
            helper.setVisible(R.id.rank_img, true);
            // The position comes from indexOf, which scans the list with equals and returns the
            // first match. A bean equal to an earlier one therefore gets the earlier one's medal,
            // and each bind costs a scan of the list.
            int i = getData().indexOf(item);
            if (i == 0) {
                // Index 0, 1 and 2 get medals 1, 2 and 3; index 3 and beyond hide the view.
                helper.setImageResource(R.id.rank_img, R.mipmap._1v1rank_1);
            } else if (i == 1) {
                helper.setImageResource(R.id.rank_img, R.mipmap._1v1rank_2);
            } else if (i == 2) {
                helper.setImageResource(R.id.rank_img, R.mipmap._1v1rank_3);
            } else {
                helper.setVisible(R.id.rank_img, false);
            }
        } else {
            helper.setVisible(R.id.rank_img, false);
        }
        GlideImgManager.glideLoader(mContext, item.getDefault_cover(), (ImageView) helper.getView(R.id.cover_img), R.mipmap._1v1_cover_defualt);
        GlideImgManager.glideLoaderHeader(mContext, item.getHead_image(), (ImageView) helper.getView(R.id.header_img));
        helper.setText(R.id.name_tv, item.getNick_name());
        TextView stateText = helper.getView(R.id.state_tv);
        // Each status from 0 to 3 sets text color, label and background together. Any other status
        // sets none of them, so a recycled card keeps the state of the item it showed before.
        switch (item.getStatus()) {
            case 0:
                stateText.setTextColor(Color.parseColor("#cc555555"));
                stateText.setText(App.getApplication().getResources().getString(R.string.offline_text));
                stateText.setBackgroundResource(R.mipmap.ic_new_offline);
                break;
            case 1:
                stateText.setTextColor(Color.parseColor("#ccffffff"));
                stateText.setText(App.getApplication().getResources().getString(R.string.busy_text));
                stateText.setBackgroundResource(R.mipmap.ic_new_busy);
                break;
            case 2:
                stateText.setTextColor(Color.parseColor("#ccffffff"));
                stateText.setText(App.getApplication().getResources().getString(R.string.online_text));
                stateText.setBackgroundResource(R.mipmap.ic_new_online);
                break;
            case 3:
                stateText.setTextColor(Color.parseColor("#ccffffff"));
                stateText.setText(App.getApplication().getResources().getString(R.string.Callme));
                stateText.setBackgroundResource(R.mipmap.ic_callme);
                break;
        }

        // The price is built as number, currency string, "/" and the minute label: a price of 20
        // gives 20, then the currency name, then "/" and the minute text, with no spaces added.
        helper.setText(R.id.price_tv, item.getPrice() + App.getApplication().getString(R.string.live_ranking_gold_bars) + "/" +  App.getApplication().getResources().getString(R.string.minute_text));
        helper.addOnClickListener(R.id.header_img, R.id.name_tv, R.id.call_view, R.id.cover_img);
    }
}
