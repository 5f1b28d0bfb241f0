/*
 * Binds one row of a user ranking list. Each row shows the avatar, an optional verification icon,
 * the nickname, sex, level badge, position and score. Three setters hold state that every bind
 * reads: rankingType picks between the lucky-amount view and the gold layout, type picks how the
 * score is formatted, and ticketName labels the score. Call them before the list is bound or
 * refreshed. The avatar loader reports whether a frame was drawn, and the margins and the
 * verification icon depend on that result.
 */
package com.norletix.navigation.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltedex.hybrid.app.App;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.library.utils.SDViewUtil;
import com.raltedex.live.R;
import com.raltedex.live.model.RankUserItemModel;
import com.raltedex.live.utils.LiveUtils;
import com.norletix.common.utils.glideutils.GlideImgManager;
import com.norletix.navigation.fragment.RankingThreeFragment;
import com.norletix.utils.view.HeadLayout;
import com.norletix.utils.view.LabeImgUtils;

public class RankListAdapter extends BaseQuickAdapter<RankUserItemModel, BaseViewHolder> {
    /**
     * Non-empty by default, so the check at the end of convert writes this label unless
     * setTicketName replaces it with an empty or null value.
     */
    private String ticketName = "aaa";
    private String rankingType;
    private int type;

    public RankListAdapter(Integer layoutResId) {
        super(layoutResId);
    }

    public void setType(int type){
        this.type = type;
    }
    public void setRankingType(String rankingType){
        this.rankingType = rankingType;
    }

    public void setTicketName(String ticketName){
        this.ticketName = ticketName;
    }

    public String getRankingType() {
        return rankingType;
    }

    public String getTicketName() {
        return ticketName;
    }

    @Override
    protected void convert(BaseViewHolder helper, RankUserItemModel item) {
        // The constant is the receiver, so a null rankingType falls to the gold-layout branch
        // instead of throwing.
        if (RankingThreeFragment.won_test.equals(rankingType)){
            helper.getView(R.id.gold_layout).setVisibility(View.GONE);
            helper.getView(R.id.tv_num_lucky).setVisibility(View.VISIBLE);
            // lucky ranking shows the won amount instead of the gold layout
            helper.setText(R.id.tv_num_lucky, rankingType + LiveUtils.getFormatNumber((int) item.getSum_lucky())+ mContext.getResources().getString( R.string.live_ranking_gold_bars));
        }else {
            helper.getView(R.id.gold_layout).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_num_lucky).setVisibility(View.GONE);
        }
        // Rows whose user id is 0 are hidden but still fully bound. Visibility is set in both
        // branches because holders are recycled.
        if (item.getUser_id() == 0){
            helper.itemView.setVisibility(View.GONE);
        }else {
            helper.itemView.setVisibility(View.VISIBLE);
        }
        HeadLayout civHead = helper.getView(R.id.civ_head_other);
        ImageView civLevel = helper.getView(R.id.civ_level_other);
        TextView name = helper.getView(R.id.tv_nickname_other);
        ImageView sex = helper.getView(R.id.iv_global_male_other);
        TextView rank = helper.getView(R.id.iv_rank_other);
        TextView num = helper.getView(R.id.tv_num_other);
        TextView tvTicketName = helper.getView(R.id.tv_ticket_name);
        helper.setText(R.id.tv_ranking_type, rankingType);
        // The shown position is the list index plus 4, so the first item reads "4". indexOf scans
        // the whole list and returns the first equal element, so duplicate items would share a
        // number.
        helper.setText(R.id.tv_position_other, (getData().indexOf(item) + 4) + "");

        View layoutText = helper.getView(R.id.layout_text);
        LinearLayout.LayoutParams paramsLL = (LinearLayout.LayoutParams) helper.getView(R.id.header_layout).getLayoutParams();
        // The return value tells whether an avatar frame was drawn, and the layout below uses it
        // to choose margins and the level icon.
        boolean hasFrame =  civHead.loadHeader(item.getHead_image(),
                item.getReal_ticket(),
                item.getUser_level(),
                item.getMy_vip(),
                false,
                String.valueOf(item.getUser_id()),
                item.getAvatar_frame());
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) layoutText.getLayoutParams();
        // With a frame, the text has no left inset and the header gets 12dp. Without one, the text
        // gets 20dp and the header 32dp. Only authenticated users (status 2) then get the V icon.
        if (hasFrame){
            SDViewUtil.setGone(civLevel);
            params.leftMargin = 0;
            paramsLL.leftMargin = (int) App.getApplication().getResources().getDimension(com.app_ui.R.dimen.dp_12);
        }else {
            params.leftMargin = (int) App.getApplication().getResources().getDimension(com.app_ui.R.dimen.dp_20);
            paramsLL.leftMargin = (int) App.getApplication().getResources().getDimension(com.app_ui.R.dimen.dp_32);
            if (2 == item.getIs_authentication()) {
                SDViewUtil.setVisible(civLevel);
                GlideImgManager.glideLoader(mContext ,item.getV_icon() , civLevel );
            } else {
                SDViewUtil.setGone(civLevel);
            }
        }
        SDViewBinder.setTextView(name, item.getNick_name());
        // A recycled row may have hidden the icon for an unknown sex.
        SDViewUtil.setVisible(sex);
        if (item.getSex() == 1) {
            sex.setImageResource(R.mipmap.ic_global_male);
        } else if (item.getSex() == 2) {
            sex.setImageResource(R.mipmap.ic_global_female);
        } else {
            SDViewUtil.setGone(sex);
        }
        LabeImgUtils.showRankRes(rank, item.getUser_level());
        // This value is always overwritten by the type check just below.
        SDViewBinder.setTextView(num, LiveUtils.getFormatNumber(item.getTicket()));

        // Type 1 shows the ticket divided by the app's diamond-to-points ratio, using the
        // round-down formatter. Any other type shows the raw ticket.
        if (type ==1 ){
            SDViewBinder.setTextView(num,
                    LiveUtils.getFormatDownNumber(item.getTicket()/ App.getApplication().diamond2Points));
        }else {
            SDViewBinder.setTextView(num, LiveUtils.getFormatNumber(item.getTicket()));
        }
        // An empty name leaves whatever text the recycled view already holds.
        if (!TextUtils.isEmpty(ticketName)){
            SDViewBinder.setTextView(tvTicketName, ticketName);
        }

    }
}
