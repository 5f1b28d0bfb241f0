/*
 * Binds one live-room card: title, room image, optional fee text and a label image. A review flag
 * is read once when the adapter is built. That flag shows the report button and suppresses the
 * replay label. Clicks on the report button are delivered through the adapter's child-click
 * listener.
 */
package com.norletix.navigation.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app_ui.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltedex.hybrid.app.App;
import com.raltedex.hybrid.dao.InitActModelDao;
import com.raltedex.live.common.AppRuntimeWorker;
import com.raltedex.live.model.LiveRoomModel;
import com.norletix.common.utils.glideutils.GlideImgManager;
import com.my.toolslib.StringUtils;

public class VideosListAdapter extends BaseQuickAdapter<LiveRoomModel, BaseViewHolder> {

    int dp;
    private int shenhe;
    private int type;
    public VideosListAdapter(int type) {
        super(com.raltedex.live.R.layout.videos_list_tem);
        dp = (int) App.getApplication().getResources().getDimension(R.dimen.dp_16);
        this.type = type;
        // Read once when the adapter is constructed, so a later change to the stored flag does not
        // reach existing adapters.
        shenhe = InitActModelDao.newInstance().query().shenhe;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveRoomModel item) {
        // Registered on every bind, so the owner's item-child click listener receives taps on the
        // report icon even when it is hidden.
        helper.addOnClickListener(com.raltedex.live.R.id.report_img);
        if (shenhe == 1){
            helper.getView(com.raltedex.live.R.id.report_img).setVisibility(View.VISIBLE);
        }else {
            helper.getView(com.raltedex.live.R.id.report_img).setVisibility(View.GONE);
        }
        if (type == 1){
            // Only type 1 logs the room image URL.
            Log.i("AppHttpUtil",item.getLive_image());
        }

        helper.setText(com.raltedex.live.R.id.live_title,item.getTitle());
        GlideImgManager.glideLoader(mContext,item.getLive_image(),
                (ImageView) helper.getView(com.raltedex.live.R.id.iv_room_image),
                dp,
                com.raltedex.live.R.mipmap.ic_img_def_img);
        TextView textView = helper.getView(com.raltedex.live.R.id.tv_live_fee);

        // Removes a space plus the currency name from the fee. For example, "30 " followed by the
        // name becomes "30". What remains decides whether the fee view is shown.
        String fee = item.getLivePayFee().replace(" "+AppRuntimeWorker.getDiamondName(), "");

        if (!StringUtils.isNull(fee)){
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getLivePayFee().replace(" "+AppRuntimeWorker.getDiamondName(),""));
        }else {
            // INVISIBLE, not GONE, so the space for the fee stays reserved.
            helper.getView(com.raltedex.live.R.id.tv_live_fee).setVisibility(View.INVISIBLE);
        }
        // The tag image is only loaded here. The live_in check below then sets the label's
        // visibility for every row.
        if (!StringUtils.isNull(item.getTag_image())){
            GlideImgManager.glideLoader(mContext,item.getTag_image(),(ImageView) helper.getView(com.raltedex.live.R.id.labe_img),0);
        }

        // Status 3 shows the replay icon in the label slot, unless the review flag is 1. Every
        // other status hides the label.
        if (item.getLive_in() == 3){
            helper.setVisible(com.raltedex.live.R.id.labe_img,true);
            GlideImgManager.glideLoader(mContext,com.raltedex.live.R.mipmap.ic_hot_replay,(ImageView) helper.getView(com.raltedex.live.R.id.labe_img));
            if (shenhe == 1){
                helper.setVisible(com.raltedex.live.R.id.labe_img,false);
            }
        }else {
            helper.setVisible(com.raltedex.live.R.id.labe_img,false);
        }
    }
}
