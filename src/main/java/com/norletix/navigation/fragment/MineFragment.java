/*
 * Shows the signed-in user's stored profile and counts, and routes taps on the Me tab entries.
 * onViewCreated fills the header from UserModelDao when a user id is stored, and wires
 * pull-to-refresh to requestUserInfo. A refresh shows nothing itself: the stored user is read
 * again and passed to showUser only when EUpdateUserInfo arrives. A single onClick handles every
 * entry id: six ids get their own screen or the customer chat, and the rest open
 * MineEntryActivity.
 */
package com.norletix.navigation.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.norletix.common.base.LBaseFragment;
import com.norletix.common.intent.CommonIntent;
import com.norletix.customer.C2CPageType;
import com.norletix.customer.CustomerModel;
import com.raltedex.hybrid.app.App;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.R;
import com.raltedex.live.activity.LivePrivateChatActivity;
import com.raltedex.live.appview.LiveUserInfoCommonViewV3;
import com.raltedex.live.appview.LiveUserInfoTabCommonView;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.dao.UserModelDao;
import com.raltedex.live.event.EUpdateUserInfo;
import com.raltedex.live.model.App_Customer_ActModel;
import com.raltedex.live.model.App_userinfoActModel;
import com.raltedex.live.model.UserModel;
import com.raltedex.live.view.LiveStringTicketTextView;

import java.util.List;

/**
 * The Me tab: the signed-in user's head, name, id, level, VIP and counts (balance, income, points,
 * game currency) as stored, shown anew whenever the user's info is stored (EUpdateUserInfo) and asked
 * anew on a pull; and the entries to the user's screens.
 */
public class MineFragment extends LBaseFragment {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.view_live_user_info)
    LiveUserInfoCommonViewV3 view_live_user_info;
    @BindView(R.id.tv_ticket_name)
    LiveStringTicketTextView tv_ticket_name;
    @BindView(R.id.ll_pay)
    LinearLayout ll_pay;
    @BindView(R.id.ll_distribution)
    LinearLayout ll_distribution;
    @BindView(R.id.ll_vip)
    View ll_vip;
    @BindView(R.id.ll_game_currency_exchange)
    View ll_game_currency_exchange;
    @BindView(R.id.ll_family)
    View ll_family;
    @BindView(R.id.rel_sociaty)
    RelativeLayout rel_sociaty;
    @BindView(R.id.rl_games_distribution)
    RelativeLayout rl_games_distribution;
    @BindView(R.id.view_live_user_info_tab)
    LiveUserInfoTabCommonView view_live_user_info_tab;
    @BindView(R.id.tv_sociaty)
    TextView tv_sociaty;
    @BindView(R.id.tv_accout)
    TextView tv_accout;
    @BindView(R.id.tv_income)
    TextView tv_income;
    @BindView(R.id.tv_use_diamonds)
    TextView tv_use_diamonds;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.rl_level)
    View rl_level;
    @BindView(R.id.tv_anchor)
    TextView tv_anchor;
    @BindView(R.id.tv_v_type)
    TextView tv_v_type;
    @BindView(R.id.tv_vip)
    TextView tv_vip;
    @BindView(R.id.tv_game_currency)
    TextView tv_game_currency;
    @BindView(R.id.ll_show_podcast_goods)
    LinearLayout ll_show_podcast_goods;
    @BindView(R.id.tv_show_podcast_goods)
    TextView tv_show_podcast_goods;
    @BindView(R.id.ll_show_user_order)
    LinearLayout ll_show_user_order;
    @BindView(R.id.tv_show_user_order)
    TextView tv_show_user_order;
    @BindView(R.id.ll_show_podcast_order)
    LinearLayout ll_show_podcast_order;
    @BindView(R.id.tv_show_podcast_order)
    TextView tv_show_podcast_order;
    @BindView(R.id.ll_show_shopping_cart)
    LinearLayout ll_show_shopping_cart;
    @BindView(R.id.tv_show_shopping_cart)
    TextView tv_show_shopping_cart;
    @BindView(R.id.ll_show_user_pai)
    LinearLayout ll_show_user_pai;
    @BindView(R.id.tv_show_user_pai)
    TextView tv_show_user_pai;
    @BindView(R.id.ll_show_podcast_pai)
    LinearLayout ll_show_podcast_pai;
    @BindView(R.id.tv_show_podcast_pai)
    TextView tv_show_podcast_pai;
    @BindView(R.id.ll_open_podcast_goods)
    LinearLayout ll_open_podcast_goods;
    @BindView(R.id.tv_open_podcast_goods)
    TextView tv_open_podcast_goods;
    @BindView(R.id.ll_effect_info)
    LinearLayout ll_effect_info;
    @BindView(R.id.title_bar)
    View title_bar;
    @BindView(R.id.scroll)
    NestedScrollView scroll;
    @BindView(R.id.rl_1one1)
    View rl_1one1;
    @BindView(R.id.tv_1one1)
    TextView tv_1one1;
    @BindView(R.id.ll_change_photo)
    View ll_change_photo;
    @BindView(R.id.rel_rld)
    View rel_rld;
    @BindView(R.id.rel_game)
    View rel_game;
    @BindView(R.id.ll_invitation)
    View ll_invitation;
    @BindView(R.id.ll_sell_gold)
    View ll_sell_gold;
    @BindView(R.id.include_cont_linear)
    View include_cont_linear;
    @BindView(R.id.customer_view)
    View customer_view;
    @BindView(R.id.send_ll)
    View send_ll;
    @BindView(R.id.rl_income)
    View rl_income;
    @BindView(R.id.rl_points)
    View rl_points;
    @BindView(R.id.tv_points)
    TextView tv_points;
    @BindView(R.id.balance_fl)
    FrameLayout balance_fl;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initEventBus();
        swipeLayout.setOnRefreshListener(this::requestUserInfo);
        UserModel user = UserModelDao.query();
        // A stored user with no id leaves the views at their layout defaults until an
        // EUpdateUserInfo event fills them.
        if (user.getUser_id() != null) {
            showUser(user);
        }
    }

    /** The answer is stored and EUpdateUserInfo posted by requestMyUserInfo. */
    private void requestUserInfo() {
        CommonInterface.requestMyUserInfo(new AppRequestCallback<App_userinfoActModel>() {
            @Override
            protected void onSuccess(SDResponse resp) {
            }

            // The spinner is stopped in onFinish rather than in the empty onSuccess, so a failed
            // request does not leave it spinning. The null check skips a callback that arrives
            // after the views were unbound and set to null.
            @Override
            protected void onFinish(SDResponse resp) {
                if (swipeLayout != null) {
                    swipeLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * swipeLayout serves as the sign that the views are still bound. The user is read from the
     * store, not from the event, so the screen shows exactly what was saved.
     */
    public void onEventMainThread(EUpdateUserInfo event) {
        if (swipeLayout != null) {
            showUser(UserModelDao.query());
        }
    }

    private void showUser(UserModel user) {
        view_live_user_info.setUserModel(user);
        tv_level.setText(getString(R.string.mine_level_text, user.getUser_level()));
        // A VIP level above 0 shows the level text; 0 or below shows the prompt to get VIP.
        tv_vip.setText(user.getMy_vip() > 0 ? getString(R.string.mine_vip_text, user.getMy_vip()) : getString(R.string.mine_get_vip));
        tv_use_diamonds.setText(String.valueOf(user.getDiamonds()));
        tv_income.setText(String.valueOf(user.getTicket()));
        // Points are the ticket count divided by the app's diamond2Points ratio. For example, with
        // a ratio of 10, 1000 tickets show as 100 points.
        tv_points.setText(String.valueOf(user.getTicket() / App.getApplication().diamond2Points));
        tv_game_currency.setText(String.valueOf(user.getGame_currency()));
    }

    /**
     * Some ids here, such as rl_accout, rel_upgrade, ll_setting, ll_feedback, ll_account and
     * rel_shop, have no bound field and exist only as click targets. Any id added here without its
     * own case falls through to the default branch.
     */
    @OnClick({R.id.ll_pay, R.id.ll_distribution, R.id.ll_vip, R.id.ll_game_currency_exchange, R.id.ll_family,
            R.id.rel_sociaty, R.id.rl_games_distribution, R.id.rl_level, R.id.ll_show_podcast_goods,
            R.id.ll_show_user_order, R.id.ll_show_podcast_order, R.id.ll_show_shopping_cart,
            R.id.ll_show_user_pai, R.id.ll_show_podcast_pai, R.id.ll_open_podcast_goods, R.id.ll_effect_info,
            R.id.rl_1one1, R.id.ll_change_photo, R.id.rel_rld, R.id.rel_game, R.id.ll_invitation,
            R.id.ll_sell_gold, R.id.include_cont_linear, R.id.customer_view, R.id.rl_income, R.id.balance_fl,
            R.id.rl_accout, R.id.rel_upgrade, R.id.ll_setting, R.id.ll_feedback, R.id.ll_account,
            R.id.rel_shop})
    public void onClick(View v) {
        Activity activity = getActivity();
        switch (v.getId()) {
            // The pay entry and the balance frame both lead to the same recharge screen.
            case R.id.ll_pay:
            case R.id.balance_fl:
                CommonIntent.startLiveRechargeDiamondsActivity(activity);
                break;
            case R.id.rl_income:
                CommonIntent.startDrawMoneyActivity(activity);
                break;
            case R.id.ll_effect_info:
                CommonIntent.startEffectInfoActivity(activity);
                break;
            case R.id.ll_sell_gold:
                CommonIntent.startSellGoldActivity(activity);
                break;
            case R.id.rel_shop:
                CommonIntent.startShopActivity(activity);
                break;
            case R.id.customer_view:
                openCustomerChat();
                break;
            default:
                // the other entries' screens are titled with the entry's name, its content description
                CommonIntent.startMineEntryActivity(activity, v.getContentDescription());
                break;
        }
    }

    /** The chat with the first customer service account. */
    private void openCustomerChat() {
        // The customer list is requested and only its first entry is used. The onFinish callback
        // is left empty, so a failed request opens nothing.
        CustomerModel.newInstance().getCustomer(new CustomerModel.CustomerCall() {
            @Override
            public void onFinish() {
            }

            @Override
            public void onSuccess(List<App_Customer_ActModel.CustomerList> mData) {
                // An empty or null list opens nothing. getActivity() is null when the fragment has
                // been detached before the answer arrives, and starting the chat then is skipped.
                if (mData != null && mData.size() > 0 && getActivity() != null) {
                    App_Customer_ActModel.CustomerList chatUser = mData.get(0);
                    Intent intent = new Intent(getActivity(), LivePrivateChatActivity.class);
                    intent.putExtra("extra_user_id", chatUser.user_id);
                    intent.putExtra("tips", chatUser.tips);
                    intent.putExtra("head_img", chatUser.head_image);
                    // page_type tells LivePrivateChatActivity that this is a customer service chat
                    // rather than an ordinary private chat.
                    intent.putExtra("page_type", C2CPageType.CUSTOMER_CHAT.getCode());
                    startActivity(intent);
                }
            }
        }, false);
    }
}
