/*
 * Shows live rooms (view type 1) and playback entries (view type 2) in one list, with a different
 * row layout for each type, registered in the constructor. convert takes the view type from the
 * holder and casts the item to match, so a type-1 item must be a LiveRoomModel and a type-2 item a
 * LivePlaybackModel, or the cast throws. For a live room it fills badges, fee, cover, viewer
 * count, avatar, city and preview marker. It also shifts the avatar and fee margins depending on
 * whether the avatar loads with a frame. Taps on iv_head reach the adapter's child-click listener.
 */
package com.norletix.navigation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raltedex.live.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.raltedex.hybrid.app.App;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.library.view.CircleImageView;
import com.raltedex.live.model.LivePlaybackModel;
import com.raltedex.live.model.LiveRoomModel;
import com.norletix.common.utils.glideutils.GlideImgManager;
import com.norletix.utils.view.HeadLayout;
import com.norletix.utils.view.LabeImgUtils;
import com.my.toolslib.StringUtils;

import java.util.List;

public class FollowListAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * The pixel size of dp_16, read once per adapter instance; the cast to int truncates the float
     * dimension toward zero.
     */
    int dp = (int) App.getApplication().getResources().getDimension(com.app_ui.R.dimen.dp_16);

    public FollowListAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(1, R.layout.home_live_item);
        addItemType(2, R.layout.home_play_back_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // This runs on every bind, for both view types, before the type switch.
        helper.addOnClickListener(R.id.iv_head);
        LiveRoomModel liveRoomModel;
        LivePlaybackModel livePlayBackModel;
        // Any view type other than 1 or 2 gets only the click registration above.
        switch (helper.getItemViewType()) {
            case 1:
                liveRoomModel = (LiveRoomModel) item;
                LabeImgUtils.showLabe(liveRoomModel.getTicket(), liveRoomModel.getUser_level(), helper.getView(R.id.anchor_labe), 0, liveRoomModel.getMy_vip());
                int live_in = liveRoomModel.getLive_in();
                TextView stateText = helper.getView(R.id.tv_live_state);
                // Only live_in values 1 and 3 set a badge background; any other value sets none
                // here, so a recycled row keeps the background it had before.
                if (live_in == 1) {
                    App.getApplication().getString(R.string.user_center_live);
                    stateText.setBackgroundResource(R.mipmap.ic_live_hot);
                } else if (live_in == 3) {
                    App.getApplication().getString(R.string.user_center_replays);
                    stateText.setBackgroundResource(R.mipmap.ic_replay_hot);
                }
                TextView tv_live_fee = helper.getView(R.id.tv_live_fee);
                // When StringUtils.isNull reports no fee, the view becomes INVISIBLE rather than
                // GONE, so it keeps its space and the fee's layout params below still apply.
                if (!StringUtils.isNull(liveRoomModel.getLivePayFee())) {
                    tv_live_fee.setVisibility(View.VISIBLE);
                    tv_live_fee.setText(liveRoomModel.getLivePayFee());
                } else {
                    helper.getView(R.id.tv_live_fee).setVisibility(View.INVISIBLE);
                }
                if (liveRoomModel.getIs_dial() == 1) {
                    // BaseViewHolder.setVisible switches between VISIBLE and INVISIBLE, so a
                    // hidden game view still takes up space.
                    helper.setVisible(R.id.game_view, true);
                } else {
                    helper.setVisible(R.id.game_view, false);
                }
                ImageView iv_room_image = helper.getView(R.id.iv_room_image);
                GlideImgManager.glideLoaderCenterCrop(mContext, liveRoomModel.getLive_image(),iv_room_image, dp, R.mipmap.ic_img_def_img);
                helper.setText(R.id.tv_nickname, liveRoomModel.getNick_name())
                        .setText(R.id.tv_watch_number, liveRoomModel.getWatch_number() + App.getApplication().getString(R.string.live_is_watching));
                TextView tv_level = helper.getView(R.id.tv_level);
                LabeImgUtils.showRankRes(tv_level, liveRoomModel.getUser_level());
                CircleImageView iv_pic = helper.getView(R.id.iv_pic);
                HeadLayout iv_head = helper.getView(R.id.iv_head);
                // The boolean that loadHeader returns picks which of the two margin layouts below
                // is used.
                boolean hasFrame = iv_head.loadHeader(liveRoomModel.getHead_image(), liveRoomModel.getTicket(), liveRoomModel.getUser_level(), liveRoomModel.getMy_vip(), false, liveRoomModel.getUser_id(), liveRoomModel.getAvatar_frame());
                // Both casts assume iv_head and tv_live_fee sit directly in a ConstraintLayout.
                // The margins are changed on the existing params objects, so they take effect on
                // the views' next layout pass.
                ConstraintLayout.LayoutParams top_relParams = (ConstraintLayout.LayoutParams) iv_head.getLayoutParams();
                ConstraintLayout.LayoutParams below_relParams = (ConstraintLayout.LayoutParams) tv_live_fee.getLayoutParams();

                // Each branch sets all the same margins, and also iv_head's padding and iv_pic's
                // visibility, so a recycled row never keeps the other branch's layout. With a
                // frame: head margins 0, fee bottom margin dp_28, badge hidden. Without one: head
                // margins dp_24, fee margin dp_12, right padding dp_20, badge shown only when
                // v_icon is present.
                if (hasFrame) {
                    top_relParams.bottomMargin = 0;
                    iv_head.setPadding(0, 0, 0, 0);
                    top_relParams.leftMargin = 0;
                    below_relParams.bottomMargin = (int) App.getApplication().getResources().getDimension(com.app_ui.R.dimen.dp_28);
                    iv_pic.setVisibility(View.GONE);
                } else {
                    top_relParams.bottomMargin = (int) App.getApplication().getResources().getDimension(com.app_ui.R.dimen.dp_24);
                    top_relParams.leftMargin = (int) App.getApplication().getResources().getDimension(com.app_ui.R.dimen.dp_24);
                    below_relParams.bottomMargin = (int) App.getApplication().getResources().getDimension(com.app_ui.R.dimen.dp_12);
                    iv_head.setPadding(0, 0, (int) App.getApplication().getResources().getDimension(com.app_ui.R.dimen.dp_20), 0);
                    if (!StringUtils.isNull(liveRoomModel.getV_icon())) {
                        iv_pic.setVisibility(View.VISIBLE);
                        GlideImgManager.glideLoaderHeader(mContext, liveRoomModel.getV_icon(),iv_pic);
                    } else {
                        iv_pic.setVisibility(View.GONE);
                    }
                }
                TextView mars_tv = helper.getView(R.id.mars_tv);
                // The literal comes first, so a null city falls into the else branch instead of
                // throwing; the match is exact and case-sensitive.
                if ("Mars".equals(liveRoomModel.getCity())) {
                    mars_tv.setBackgroundResource(R.mipmap.ic_mars);
                } else {
                    mars_tv.setBackgroundResource(R.mipmap.ic_write_address);
                }
                mars_tv.setText(liveRoomModel.getCity());

                int preview = liveRoomModel.getPreview();
                View view = helper.getView(R.id.live_preview);
                // Both conditions are needed: a preview of 30 shows the marker only when
                // is_live_pay is 1, and a preview of 0 hides it in every case.
                if (preview>0 && liveRoomModel.getIs_live_pay() == 1) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                break;
            case 2:
                livePlayBackModel = (LivePlaybackModel) item;
                // Playback rows only fill four text views through SDViewBinder, with no images or
                // visibility changes.
                SDViewBinder.setTextView((TextView) helper.getView(R.id.tv_nickname), livePlayBackModel.getNick_name());
                SDViewBinder.setTextView((TextView) helper.getView(R.id.tv_create_time), livePlayBackModel.getBegin_time_format());
                SDViewBinder.setTextView((TextView) helper.getView(R.id.tv_watch_number), livePlayBackModel.getWatch_number_format());
                SDViewBinder.setTextView((TextView) helper.getView(R.id.tv_topic), livePlayBackModel.getTitle());
                break;
        }

    }
}
