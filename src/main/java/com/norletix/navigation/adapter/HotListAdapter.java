/*
 * Binds each LiveRoomModel to a hot_list_tem row: title, cover, viewer count, nickname, fee, tag
 * and replay image, and a video-type icon. shenhe is read once from InitActModelDao in the
 * constructor, so a later change to the stored value has no effect on an adapter that already
 * exists. When shenhe is 1, the report button is shown and the replay badge is hidden. Items must
 * be LiveRoomModel instances; convert casts them without checking.
 */
package com.norletix.navigation.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raltedex.live.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.raltedex.hybrid.app.App;
import com.raltedex.hybrid.dao.InitActModelDao;
import com.raltedex.library.utils.SDViewBinder;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.model.LiveRoomModel;
import com.norletix.common.utils.glideutils.GlideImgManager;
import com.my.toolslib.StringUtils;

public class HotListAdapter extends BaseQuickAdapter<MultiItemEntity, BaseViewHolder> {

    /**
     * type only decides whether convert logs the cover image address.
     */
    private int type;
    int dp = (int) App.getApplication().getResources().getDimension(com.app_ui.R.dimen.dp_16);
    private int shenhe;

    public HotListAdapter(int type) {
        super(R.layout.hot_list_tem);
        this.type = type;
        // The result of query() is dereferenced directly, so building the adapter requires a
        // stored InitActModel.
        shenhe = InitActModelDao.newInstance().query().shenhe;
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        // Taps on the nickname and the report button reach the adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_nickname, R.id.report_img);
        if(shenhe==1){
            helper.getView(R.id.report_img).setVisibility(View.VISIBLE);
        }else{
            helper.getView(R.id.report_img).setVisibility(View.GONE);
        }
        LiveRoomModel liveRoomModel = (LiveRoomModel) item;
        if (type == 1) {
            Log.i("AppHttpUtil", liveRoomModel.getLive_image());
        }
        helper.setText(R.id.live_title, liveRoomModel.getTitle());
        GlideImgManager.glideLoader(mContext, liveRoomModel.getLive_image(), (ImageView) helper.getView(R.id.iv_room_image), dp, R.mipmap.ic_img_def_img);
        SDViewBinder.setTextView((TextView) helper.getView(R.id.tv_live_watch), liveRoomModel.getWatch_number());
        helper.setText(R.id.tv_nickname, liveRoomModel.getNick_name());
        TextView textView = helper.getView(R.id.tv_live_fee);
        // Every occurrence of a space plus the diamond name is removed before the check and before
        // display: with diamond name D, "10 D" becomes "10". getLivePayFee must not be null here,
        // or replace throws.
        if (!StringUtils.isNull(liveRoomModel.getLivePayFee().replace(" "+ AppRuntimeWorker.getDiamondName(),""))) {
            textView .setVisibility(View.VISIBLE);
            textView.setText(liveRoomModel.getLivePayFee().replace(" "+ AppRuntimeWorker.getDiamondName(),""));
        } else {
            helper.getView(R.id.tv_live_fee).setVisibility(View.INVISIBLE);
        }

        // labe_img gets the tag image only when one is present. The live_in check below still
        // decides whether labe_img is visible, and for live_in 3 it loads the replay icon after
        // this one.
        if (!StringUtils.isNull(liveRoomModel.getTag_image())) {
            GlideImgManager.glideLoader(mContext, liveRoomModel.getTag_image(), (ImageView) helper.getView(R.id.labe_img),0);
        }

        if (liveRoomModel.getLive_in() == 3) {
            helper.setVisible(R.id.labe_img, true);
            GlideImgManager.glideLoader(mContext, R.mipmap.ic_hot_replay, (ImageView) helper.getView(R.id.labe_img));
            // A shenhe value of 1 hides the replay badge again right after it is shown and loaded.
            if(shenhe==1){
                helper.setVisible(R.id.labe_img, false);
            }
        } else {
            helper.setVisible(R.id.labe_img, false);
        }
        ImageView type_img = helper.getView(R.id.type_img);
        // Only video_type 2 shows the type icon; every other value hides it.
        if(liveRoomModel.getVideo_type()==2){
            type_img.setImageResource(R.mipmap.ic_livekit_type);
            type_img.setVisibility(View.VISIBLE);
        }else{
            type_img.setVisibility(View.GONE);
        }
    }
}
