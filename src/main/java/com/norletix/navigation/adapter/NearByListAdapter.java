/*
 * Binds each LiveRoomModel to a nearby_list_tem row: live or replay icons, cover, rank, city, a
 * paid-live label, a new-today tag, a game marker and a preview marker. Every condition sets both
 * the shown and the hidden state, so a recycled row never keeps the previous item's look. Items
 * are cast to LiveRoomModel without a check.
 */
package com.norletix.navigation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.raltedex.hybrid.app.App;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.library.utils.SDViewUtil;
import com.raltedex.live.model.LiveRoomModel;
import com.norletix.common.utils.glideutils.GlideImgManager;
import com.norletix.utils.view.LabeImgUtils;

public class NearByListAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * The pixel size of dp_16, truncated to int and passed to the cover loader.
     */
    int dp = (int) App.getApplication().getResources().getDimension(com.app_ui.R.dimen.dp_16);

    public NearByListAdapter() {
        super(R.layout.nearby_list_tem);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        LiveRoomModel liveRoomModel = (LiveRoomModel) item;

        // Only live_in 1 gets the live icons; every other value, including 3, gets the replay
        // pair.
        if (liveRoomModel.getLive_in() == 1) {
            helper.getView(R.id.labe_img).setBackgroundResource(R.mipmap.ic_live);
            helper.getView(R.id.labe_icon).setBackgroundResource(R.mipmap.ic_live_icon);
        } else {
            helper.getView(R.id.labe_img).setBackgroundResource(R.mipmap.ic_replay);
            helper.getView(R.id.labe_icon).setBackgroundResource(R.mipmap.ic_replay_icon);
        }
        GlideImgManager.glideLoader(mContext, liveRoomModel.getLive_image(), (ImageView) helper.getView(R.id.iv_room_image), dp, R.mipmap.ic_img_def_img);
        LabeImgUtils.showRankRes((TextView) helper.getView(R.id.tv_level), liveRoomModel.getUser_level());
        helper.setText(R.id.tv_city, liveRoomModel.getCity());
        // Paid rooms show the localized paid-live label; unpaid rooms remove the view with GONE,
        // so it takes no space.
        if (liveRoomModel.getIs_live_pay() == 1) {
            SDViewUtil.setVisible(helper.getView(R.id.tv_live_state));
            SDViewBinder.setTextView((TextView) helper.getView(R.id.tv_live_state), mContext.getString(R.string.live_pay));
        } else {
            SDViewUtil.setGone(helper.getView(R.id.tv_live_state));
        }

        // Only today_create 1 marks the room as new.
        if (liveRoomModel.getToday_create() == 1) {
            SDViewUtil.setVisible(helper.getView(R.id.tv_is_new));
        } else {
            SDViewUtil.setGone(helper.getView(R.id.tv_is_new));

        }
        View view = helper.getView(R.id.game_view);
        if (liveRoomModel.getIs_dial() == 1) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }

        int preview = liveRoomModel.getPreview();
        View previewView = helper.getView(R.id.live_preview);
        // The preview marker needs both a positive preview and a paid room: a preview of 15 with
        // is_live_pay 0 stays hidden.
        if (preview>0 && liveRoomModel.getIs_live_pay() == 1) {
            previewView.setVisibility(View.VISIBLE);
        } else {
            previewView.setVisibility(View.GONE);
        }
    }
}
