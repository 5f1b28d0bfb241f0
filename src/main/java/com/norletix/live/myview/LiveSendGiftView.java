/*
 * The chosen gift is held as the adapter's selected index, and the send button sends one of that
 * gift. Each successful send writes the new diamond count into UserModelDao and redraws the
 * balance from there. The constructor and setIntegral read the balance from the same place. Sends
 * from the combo view go through the same send method with fromPanel false, so they update the
 * balance but leave the panel and combo view alone. room_id, battleId, isGuard and clickType are
 * read when a send is made, so they should be set before the user can press send.
 */
package com.norletix.live.myview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.norletix.common.utils.glideutils.GlideImgManager;
import com.norletix.common.widget.ToastUtils;
import com.norletix.live.dialog.RoomSendGiftDialog;
import com.raltedex.hybrid.http.AppHttpUtil;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.hybrid.http.AppRequestParams;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.R;
import com.raltedex.live.appview.AutoSendGiftView;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.dao.UserModelDao;
import com.raltedex.live.model.App_gift_listActModel;
import com.raltedex.live.model.App_pop_propActModel;
import com.raltedex.live.model.App_userinfoActModel;
import com.raltedex.live.model.LiveGiftModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The live room's gift panel: the gifts of a tab from the server, the user's balance and a send
 * button for the chosen gift. After a send the panel closes and the combo view (AutoSendGiftView)
 * sends the same gift again. A guard bid (setGuard, click type 1) must reach the minimum that
 * setClickType gives; red bags can be left out of the list.
 */
public class LiveSendGiftView extends LinearLayout {
    private final TextView balance_tv;
    /**
     * selected is the index chosen in the grid. It starts at 0, so the first gift is chosen before
     * any tap.
     */
    private final GiftAdapter adapter = new GiftAdapter();
    private Activity activity;
    private RoomSendGiftDialog roomSendGiftDialog;
    private AutoSendGiftView autoSendGiftView;
    private String room_id;
    private String battleId;
    private boolean isGuard;
    private boolean deleteRedBag;
    private int clickType;
    private int clickNum;

    public LiveSendGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.live_send_gift_view, this);
        balance_tv = findViewById(R.id.balance_tv);
        RecyclerView recycler = findViewById(R.id.recycler);
        recycler.setLayoutManager(new GridLayoutManager(context, 4));
        recycler.setAdapter(adapter);
        // A tap only moves the highlight. notifyDataSetChanged redraws every row so the old row
        // loses its highlight.
        adapter.setOnItemClickListener((a, view, position) -> {
            adapter.selected = position;
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.send_bt).setOnClickListener(v -> {
            // Skips the send when the list is empty (size 0, selected 0) or the selection lies
            // past its end.
            if (adapter.selected < adapter.getData().size()) {
                send(adapter.getItem(adapter.selected), 1, 0, true);
            }
        });
        // Shows the locally stored balance before any request is made.
        bindUserData();
    }

    public void setRoomSendGiftDialog(RoomSendGiftDialog roomSendGiftDialog) {
        this.roomSendGiftDialog = roomSendGiftDialog;
    }

    /** Type 1: a send must come to at least num diamonds. */
    public void setClickType(int type, int num) {
        this.clickType = type;
        this.clickNum = num;
    }

    public void setBattleId(String battleId) {
        this.battleId = battleId;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Same as setActivity. The activity is where the combo view is placed.
     */
    public void setMActivity(Activity activity) {
        this.activity = activity;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    /** Refreshes the user's figures from the server and shows the balance. */
    public void setIntegral() {
        // The answer is not read here. On success, bindUserData shows whatever diamond count
        // UserModelDao holds at that point.
        CommonInterface.requestMyUserInfo(new AppRequestCallback<App_userinfoActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                bindUserData();
            }
        });
    }

    public void setGuard(boolean guard) {
        this.isGuard = guard;
    }

    public void setDeleteRedBag(boolean deleteRedBag) {
        this.deleteRedBag = deleteRedBag;
    }

    public AutoSendGiftView getAutoSendGiftView() {
        return autoSendGiftView;
    }

    public void bindUserData() {
        balance_tv.setText(String.valueOf(UserModelDao.query().getDiamonds()));
    }

    public void requestData(int tab) {
        CommonInterface.requestGiftList(tab, new AppRequestCallback<App_gift_listActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                if (!actModel.isOk()) {
                    ToastUtils.longToast(actModel.getError());
                    return;
                }
                List<LiveGiftModel> gifts = new ArrayList<>();
                for (LiveGiftModel gift : actModel.getList()) {
                    // With deleteRedBag on, gifts whose is_red_bag is not 0 are dropped; with it
                    // off, all gifts are kept.
                    if (!deleteRedBag || gift.getIs_red_bag() == 0) {
                        gifts.add(gift);
                    }
                }
                // Selection goes back to the first gift because positions from the previous list
                // no longer match.
                adapter.selected = 0;
                adapter.setNewData(gifts);
            }
        });
    }

    /** fromPanel: the panel's send button, which closes the panel and opens the combo view. */
    private void send(LiveGiftModel gift, int num, int is_plus, boolean fromPanel) {
        // For example, with clickType 1 and clickNum 500, one gift of price 300 (300 < 500) is
        // refused with a toast and nothing is sent, while price 500 passes.
        if (clickType == 1 && gift.getPrice() * num < clickNum) {
            ToastUtils.longToast(getContext().getString(R.string.guard_gift_min, clickNum));
            return;
        }
        AppRequestParams params = CommonInterface.requestSendGiftParams(gift.getId(), num, is_plus, room_id, battleId);
        if (isGuard) {
            // Adds the guard flag on top of the usual gift parameters.
            params.put("is_guard", 1);
        }
        AppHttpUtil.getInstance().post(params, new AppRequestCallback<App_pop_propActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                if (!actModel.isOk()) {
                    ToastUtils.longToast(actModel.getError());
                    return;
                }
                // The server sends the balance as a string. It is parsed to a long and stored with
                // the user time before the balance text is redrawn.
                UserModelDao.updateDiamonds(Long.parseLong(actModel.getUser_diamonds()), actModel.getUser_time());
                bindUserData();
                if (fromPanel) {
                    if (roomSendGiftDialog != null) {
                        roomSendGiftDialog.dissmiss();
                    }
                    // A guard bid closes the panel but gets no combo view.
                    if (!isGuard) {
                        showAutoSendGiftView(gift);
                    }
                }
            }
        });
    }

    private void showAutoSendGiftView(LiveGiftModel gift) {
        // The combo view is built once over the activity's content view and then reused.
        // setActivity must therefore come before the first send from the panel.
        if (autoSendGiftView == null) {
            autoSendGiftView = new AutoSendGiftView(activity, android.R.id.content);
        }
        autoSendGiftView.setGiftModel(gift);
        // The callback reads the gift back from the combo view, so it sends the gift set there
        // last. fromPanel false keeps the repeated sends from closing the panel or reopening this
        // view.
        autoSendGiftView.setClickCall((is_plus, num) -> send(autoSendGiftView.getGiftModel(), num, is_plus, false));
        autoSendGiftView.showView();
    }

    private static class GiftAdapter extends BaseQuickAdapter<LiveGiftModel, BaseViewHolder> {
        int selected;

        GiftAdapter() {
            super(R.layout.live_gift_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveGiftModel item) {
            helper.setText(R.id.name_tv, item.getName())
                    .setText(R.id.price_tv, String.valueOf(item.getPrice()));
            GlideImgManager.glideLoader(mContext, item.getIcon(), helper.getView(R.id.gift_img));
            // The highlight follows selected. Rows are recycled, so this must set both true and
            // false.
            helper.itemView.setSelected(helper.getAdapterPosition() == selected);
        }
    }
}
