/*
 * Binds one small-video tile: a cover image with rounded corners, the author's avatar, the
 * nickname and the video count. Each image has its own fallback drawable.
 */
package com.norletix.navigation.adapter;

import android.widget.ImageView;

import com.app_ui.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltedex.hybrid.app.App;
import com.raltedex.xianrou.model.QKSmallVideoListModel;
import com.norletix.common.utils.glideutils.GlideImgManager;

public class SmallVideosAdapter extends BaseQuickAdapter<QKSmallVideoListModel, BaseViewHolder> {

    private int dp;

    public SmallVideosAdapter() {
        super(com.raltedex.live.R.layout.small_videos_item);
        // The 16dp radius is converted to pixels once here and reused for every cover bind.
        dp = (int) App.getApplication().getResources().getDimension(R.dimen.dp_16);
    }

    @Override
    protected void convert(BaseViewHolder helper, QKSmallVideoListModel item) {

        // Covers use the cached corner value, while the avatar below passes 0 for square corners.
        // Each image falls back to its own default drawable.
        GlideImgManager.glideLoader(mContext,item.getPhoto_image(),
                (ImageView) helper.getView(com.raltedex.live.R.id.iv_video_cover),
                dp,
                com.raltedex.live.R.mipmap.ic_img_def_img);

        GlideImgManager.glideLoader(mContext,item.getHead_image(),
                (ImageView) helper.getView(com.raltedex.live.R.id.iv_avatar),
                0,
                com.raltedex.live.R.drawable.bg_head_image_loading);

        helper.setText(com.raltedex.live.R.id.tv_name,item.getNick_name())
                .setText(com.raltedex.live.R.id.tv_play_count,item.getVideo_count());

    }
}
