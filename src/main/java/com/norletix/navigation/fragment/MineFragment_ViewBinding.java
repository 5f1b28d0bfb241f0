/*
 * Connects a MineFragment to the views of its inflated layout using the ButterKnife runtime
 * helpers. The constructor runs once per layout. It looks up each required view by its resource id
 * and stores it in the matching fragment field, cast to the field's type where one is needed. On
 * each clickable view it installs a debouncing listener that forwards the click to the fragment's
 * single onClick method. unbind reverses all of this: it nulls the fragment's view fields,
 * detaches every listener and drops the binding's own references. A binding can be unbound only
 * once.
 */
package com.norletix.navigation.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raltedex.live.R;
import com.raltedex.live.appview.LiveUserInfoCommonViewV3;
import com.raltedex.live.appview.LiveUserInfoTabCommonView;
import com.raltedex.live.view.LiveStringTicketTextView;

/**
 * Holds the state that unbind needs to undo the constructor's work. After the constructor returns,
 * target and all 32 view fields are non-null; after unbind, all of them are null.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value is how unbind detects that it was
   * already called.
   */
  private MineFragment target;

  /**
   * Each clickable view is kept here so unbind can detach its listener. This matters most for the
   * six views at the end of the constructor, which the fragment has no field for; their listeners
   * could not be reached in any other way.
   */
  private View llPayView;
  private View llDistributionView;
  private View llVipView;
  private View llGameCurrencyExchangeView;
  private View llFamilyView;
  private View relSociatyView;
  private View rlGamesDistributionView;
  private View rlLevelView;
  private View llShowPodcastGoodsView;
  private View llShowUserOrderView;
  private View llShowPodcastOrderView;
  private View llShowShoppingCartView;
  private View llShowUserPaiView;
  private View llShowPodcastPaiView;
  private View llOpenPodcastGoodsView;
  private View llEffectInfoView;
  private View rl1one1View;
  private View llChangePhotoView;
  private View relRldView;
  private View relGameView;
  private View llInvitationView;
  private View llSellGoldView;
  private View includeContLinearView;
  private View customerViewView;
  private View rlIncomeView;
  private View balanceFlView;
  private View rlAccoutView;
  private View relUpgradeView;
  private View llSettingView;
  private View llFeedbackView;
  private View llAccountView;
  private View relShopView;

  /**
   * Must run after source holds the fragment's layout. Any id missing from that layout makes a
   * findRequired call throw, and any view of the wrong type makes a cast call throw, so a layout
   * change can fail binding here rather than later. Each call runs in order, so the first failure
   * stops the rest.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType combines the lookup and the cast. The quoted description names the
    // field only so a missing or mistyped view produces a readable error message.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.view_live_user_info = Utils.findRequiredViewAsType(source, R.id.view_live_user_info, "field 'view_live_user_info'", LiveUserInfoCommonViewV3.class);
    target.tv_ticket_name = Utils.findRequiredViewAsType(source, R.id.tv_ticket_name, "field 'tv_ticket_name'", LiveStringTicketTextView.class);
    // Reused for every clickable view. Each block in turn stores the view in the fragment, copies
    // it into its private field and attaches the listener.
    View view;
    // The description says both the field and the onClick method need this view. That is the text
    // reported if the id is absent from source.
    view = Utils.findRequiredView(source, R.id.ll_pay, "field 'll_pay' and method 'onClick'");
    // castView checks that the view found is a LinearLayout before the fragment field receives it.
    // A different widget type in the layout throws here.
    target.ll_pay = Utils.castView(view, R.id.ll_pay, "field 'll_pay'", LinearLayout.class);
    // Keeps a second reference that survives unbind's clearing of the fragment field, so the
    // listener can still be removed.
    llPayView = view;
    // The debouncing listener drops a click that comes in while an earlier click is still being
    // handled. Rapid repeated taps therefore reach onClick once, not several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // target here is the constructor parameter captured by the anonymous class, not
        // this.target. Nulling the field in unbind does not release it, which is why unbind also
        // calls setOnClickListener(null) on each view. Every clickable view forwards to the same
        // onClick, so that method must tell them apart by the view it receives.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_distribution, "field 'll_distribution' and method 'onClick'");
    target.ll_distribution = Utils.castView(view, R.id.ll_distribution, "field 'll_distribution'", LinearLayout.class);
    llDistributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip, "field 'll_vip' and method 'onClick'");
    // No cast is done here, so the fragment's ll_vip field takes a plain View. The same holds for
    // the other clickable views assigned straight from view without castView.
    target.ll_vip = view;
    llVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_game_currency_exchange, "field 'll_game_currency_exchange' and method 'onClick'");
    target.ll_game_currency_exchange = view;
    llGameCurrencyExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_family, "field 'll_family' and method 'onClick'");
    target.ll_family = view;
    llFamilyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_sociaty, "field 'rel_sociaty' and method 'onClick'");
    target.rel_sociaty = Utils.castView(view, R.id.rel_sociaty, "field 'rel_sociaty'", RelativeLayout.class);
    relSociatyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_games_distribution, "field 'rl_games_distribution' and method 'onClick'");
    target.rl_games_distribution = Utils.castView(view, R.id.rl_games_distribution, "field 'rl_games_distribution'", RelativeLayout.class);
    rlGamesDistributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These views are only looked up and stored, with no listener. They are the ones the fragment
    // updates rather than reacts to. unbind nulls their fields but has no listener to clear for
    // them.
    target.view_live_user_info_tab = Utils.findRequiredViewAsType(source, R.id.view_live_user_info_tab, "field 'view_live_user_info_tab'", LiveUserInfoTabCommonView.class);
    target.tv_sociaty = Utils.findRequiredViewAsType(source, R.id.tv_sociaty, "field 'tv_sociaty'", TextView.class);
    target.tv_accout = Utils.findRequiredViewAsType(source, R.id.tv_accout, "field 'tv_accout'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_use_diamonds = Utils.findRequiredViewAsType(source, R.id.tv_use_diamonds, "field 'tv_use_diamonds'", TextView.class);
    target.tv_level = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_level, "field 'rl_level' and method 'onClick'");
    target.rl_level = view;
    rlLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Read-only text views that sit between clickable rows. Each must still exist in the layout
    // with the TextView type, or binding throws.
    target.tv_anchor = Utils.findRequiredViewAsType(source, R.id.tv_anchor, "field 'tv_anchor'", TextView.class);
    target.tv_v_type = Utils.findRequiredViewAsType(source, R.id.tv_v_type, "field 'tv_v_type'", TextView.class);
    target.tv_vip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'tv_vip'", TextView.class);
    target.tv_game_currency = Utils.findRequiredViewAsType(source, R.id.tv_game_currency, "field 'tv_game_currency'", TextView.class);
    // This block and the ones that follow each pair a clickable LinearLayout row with a TextView
    // label bound just after it. The row and its label are separate fields in the fragment.
    view = Utils.findRequiredView(source, R.id.ll_show_podcast_goods, "field 'll_show_podcast_goods' and method 'onClick'");
    target.ll_show_podcast_goods = Utils.castView(view, R.id.ll_show_podcast_goods, "field 'll_show_podcast_goods'", LinearLayout.class);
    llShowPodcastGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_show_podcast_goods = Utils.findRequiredViewAsType(source, R.id.tv_show_podcast_goods, "field 'tv_show_podcast_goods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_show_user_order, "field 'll_show_user_order' and method 'onClick'");
    target.ll_show_user_order = Utils.castView(view, R.id.ll_show_user_order, "field 'll_show_user_order'", LinearLayout.class);
    llShowUserOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_show_user_order = Utils.findRequiredViewAsType(source, R.id.tv_show_user_order, "field 'tv_show_user_order'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_show_podcast_order, "field 'll_show_podcast_order' and method 'onClick'");
    target.ll_show_podcast_order = Utils.castView(view, R.id.ll_show_podcast_order, "field 'll_show_podcast_order'", LinearLayout.class);
    llShowPodcastOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_show_podcast_order = Utils.findRequiredViewAsType(source, R.id.tv_show_podcast_order, "field 'tv_show_podcast_order'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_show_shopping_cart, "field 'll_show_shopping_cart' and method 'onClick'");
    target.ll_show_shopping_cart = Utils.castView(view, R.id.ll_show_shopping_cart, "field 'll_show_shopping_cart'", LinearLayout.class);
    llShowShoppingCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_show_shopping_cart = Utils.findRequiredViewAsType(source, R.id.tv_show_shopping_cart, "field 'tv_show_shopping_cart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_show_user_pai, "field 'll_show_user_pai' and method 'onClick'");
    target.ll_show_user_pai = Utils.castView(view, R.id.ll_show_user_pai, "field 'll_show_user_pai'", LinearLayout.class);
    llShowUserPaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_show_user_pai = Utils.findRequiredViewAsType(source, R.id.tv_show_user_pai, "field 'tv_show_user_pai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_show_podcast_pai, "field 'll_show_podcast_pai' and method 'onClick'");
    target.ll_show_podcast_pai = Utils.castView(view, R.id.ll_show_podcast_pai, "field 'll_show_podcast_pai'", LinearLayout.class);
    llShowPodcastPaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_show_podcast_pai = Utils.findRequiredViewAsType(source, R.id.tv_show_podcast_pai, "field 'tv_show_podcast_pai'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_open_podcast_goods, "field 'll_open_podcast_goods' and method 'onClick'");
    target.ll_open_podcast_goods = Utils.castView(view, R.id.ll_open_podcast_goods, "field 'll_open_podcast_goods'", LinearLayout.class);
    llOpenPodcastGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_open_podcast_goods = Utils.findRequiredViewAsType(source, R.id.tv_open_podcast_goods, "field 'tv_open_podcast_goods'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_effect_info, "field 'll_effect_info' and method 'onClick'");
    target.ll_effect_info = Utils.castView(view, R.id.ll_effect_info, "field 'll_effect_info'", LinearLayout.class);
    llEffectInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Bound with findRequiredView and no type, so title_bar is used only through the View API. No
    // click handling is attached.
    target.title_bar = Utils.findRequiredView(source, R.id.title_bar, "field 'title_bar'");
    // Must be a NestedScrollView. A plain ScrollView with this id in the layout would fail the
    // cast.
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", NestedScrollView.class);
    // The id and field are used as spelled, rl_1one1. The companion text view follows it, as with
    // the other rows.
    view = Utils.findRequiredView(source, R.id.rl_1one1, "field 'rl_1one1' and method 'onClick'");
    target.rl_1one1 = view;
    rl1one1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tv_1one1 = Utils.findRequiredViewAsType(source, R.id.tv_1one1, "field 'tv_1one1'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_change_photo, "field 'll_change_photo' and method 'onClick'");
    target.ll_change_photo = view;
    llChangePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_rld, "field 'rel_rld' and method 'onClick'");
    target.rel_rld = view;
    relRldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_game, "field 'rel_game' and method 'onClick'");
    target.rel_game = view;
    relGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invitation, "field 'll_invitation' and method 'onClick'");
    target.ll_invitation = view;
    llInvitationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sell_gold, "field 'll_sell_gold' and method 'onClick'");
    target.ll_sell_gold = view;
    llSellGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The include_cont_linear id must be present on the included layout's view as found in source,
    // or this required lookup throws.
    view = Utils.findRequiredView(source, R.id.include_cont_linear, "field 'include_cont_linear' and method 'onClick'");
    target.include_cont_linear = view;
    includeContLinearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_view, "field 'customer_view' and method 'onClick'");
    target.customer_view = view;
    customerViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // send_ll gets a field but no click handling, so touches on it are not routed to onClick.
    target.send_ll = Utils.findRequiredView(source, R.id.send_ll, "field 'send_ll'");
    view = Utils.findRequiredView(source, R.id.rl_income, "field 'rl_income' and method 'onClick'");
    target.rl_income = view;
    rlIncomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // rl_points is stored without a listener, unlike rl_income just above. Only tv_points inside
    // it is bound as a TextView.
    target.rl_points = Utils.findRequiredView(source, R.id.rl_points, "field 'rl_points'");
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
    // The only view cast to FrameLayout. Its fragment field must be declared with that type or a
    // supertype.
    view = Utils.findRequiredView(source, R.id.balance_fl, "field 'balance_fl' and method 'onClick'");
    target.balance_fl = Utils.castView(view, R.id.balance_fl, "field 'balance_fl'", FrameLayout.class);
    balanceFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The description mentions only the method. The fragment keeps no field for rl_accout, so this
    // private field is its only reference, and it exists only to receive clicks. The same pattern
    // applies to the five views below.
    view = Utils.findRequiredView(source, R.id.rl_accout, "method 'onClick'");
    rlAccoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_upgrade, "method 'onClick'");
    relUpgradeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_feedback, "method 'onClick'");
    llFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account, "method 'onClick'");
    llAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Last binding step. Once it returns, every one of the 32 listener fields is non-null, which
    // unbind depends on when it calls setOnClickListener on each without a null check.
    view = Utils.findRequiredView(source, R.id.rel_shop, "method 'onClick'");
    relShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  /**
   * Call when the fragment's view is destroyed. It drops the references from the fragment to its
   * views and from the views back to the fragment through the listeners.
   */
  @Override
  public void unbind() {
    // Reads the field into a local first, so the method can keep clearing through the local after
    // the field is nulled.
    MineFragment target = this.target;
    // A second call finds target null and throws. unbind is therefore not idempotent, and the
    // caller must ensure it runs once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before any other clearing. If a later step throws, a repeat call still fails fast
    // instead of trying to clear half-cleared state.
    this.target = null;

    // Every fragment field set in the constructor is reset to null, in the same order. A field
    // added to the constructor must also be added here, or the fragment keeps a stale view after
    // unbind.
    target.swipeLayout = null;
    target.view_live_user_info = null;
    target.tv_ticket_name = null;
    target.ll_pay = null;
    target.ll_distribution = null;
    target.ll_vip = null;
    target.ll_game_currency_exchange = null;
    target.ll_family = null;
    target.rel_sociaty = null;
    target.rl_games_distribution = null;
    target.view_live_user_info_tab = null;
    target.tv_sociaty = null;
    target.tv_accout = null;
    target.tv_income = null;
    target.tv_use_diamonds = null;
    target.tv_level = null;
    target.rl_level = null;
    target.tv_anchor = null;
    target.tv_v_type = null;
    target.tv_vip = null;
    target.tv_game_currency = null;
    target.ll_show_podcast_goods = null;
    target.tv_show_podcast_goods = null;
    target.ll_show_user_order = null;
    target.tv_show_user_order = null;
    target.ll_show_podcast_order = null;
    target.tv_show_podcast_order = null;
    target.ll_show_shopping_cart = null;
    target.tv_show_shopping_cart = null;
    target.ll_show_user_pai = null;
    target.tv_show_user_pai = null;
    target.ll_show_podcast_pai = null;
    target.tv_show_podcast_pai = null;
    target.ll_open_podcast_goods = null;
    target.tv_open_podcast_goods = null;
    target.ll_effect_info = null;
    target.title_bar = null;
    target.scroll = null;
    target.rl_1one1 = null;
    target.tv_1one1 = null;
    target.ll_change_photo = null;
    target.rel_rld = null;
    target.rel_game = null;
    target.ll_invitation = null;
    target.ll_sell_gold = null;
    target.include_cont_linear = null;
    target.customer_view = null;
    target.send_ll = null;
    target.rl_income = null;
    target.rl_points = null;
    target.tv_points = null;
    target.balance_fl = null;

    // Each view first loses its listener and then loses the binding's reference to it. Detaching
    // the listener cuts the captured link back to the fragment even if the view object is still
    // held elsewhere.
    llPayView.setOnClickListener(null);
    llPayView = null;
    llDistributionView.setOnClickListener(null);
    llDistributionView = null;
    llVipView.setOnClickListener(null);
    llVipView = null;
    llGameCurrencyExchangeView.setOnClickListener(null);
    llGameCurrencyExchangeView = null;
    llFamilyView.setOnClickListener(null);
    llFamilyView = null;
    relSociatyView.setOnClickListener(null);
    relSociatyView = null;
    rlGamesDistributionView.setOnClickListener(null);
    rlGamesDistributionView = null;
    rlLevelView.setOnClickListener(null);
    rlLevelView = null;
    llShowPodcastGoodsView.setOnClickListener(null);
    llShowPodcastGoodsView = null;
    llShowUserOrderView.setOnClickListener(null);
    llShowUserOrderView = null;
    llShowPodcastOrderView.setOnClickListener(null);
    llShowPodcastOrderView = null;
    llShowShoppingCartView.setOnClickListener(null);
    llShowShoppingCartView = null;
    llShowUserPaiView.setOnClickListener(null);
    llShowUserPaiView = null;
    llShowPodcastPaiView.setOnClickListener(null);
    llShowPodcastPaiView = null;
    llOpenPodcastGoodsView.setOnClickListener(null);
    llOpenPodcastGoodsView = null;
    llEffectInfoView.setOnClickListener(null);
    llEffectInfoView = null;
    rl1one1View.setOnClickListener(null);
    rl1one1View = null;
    llChangePhotoView.setOnClickListener(null);
    llChangePhotoView = null;
    relRldView.setOnClickListener(null);
    relRldView = null;
    relGameView.setOnClickListener(null);
    relGameView = null;
    llInvitationView.setOnClickListener(null);
    llInvitationView = null;
    llSellGoldView.setOnClickListener(null);
    llSellGoldView = null;
    includeContLinearView.setOnClickListener(null);
    includeContLinearView = null;
    customerViewView.setOnClickListener(null);
    customerViewView = null;
    rlIncomeView.setOnClickListener(null);
    rlIncomeView = null;
    balanceFlView.setOnClickListener(null);
    balanceFlView = null;
    // The six click-only views are cleared here the same way. Since the fragment never had fields
    // for them, these lines are the only cleanup they get.
    rlAccoutView.setOnClickListener(null);
    rlAccoutView = null;
    relUpgradeView.setOnClickListener(null);
    relUpgradeView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llFeedbackView.setOnClickListener(null);
    llFeedbackView = null;
    llAccountView.setOnClickListener(null);
    llAccountView = null;
    // After this line the binding holds no views and no fragment. It cannot be used again, and a
    // new binding is needed for a new layout.
    relShopView.setOnClickListener(null);
    relShopView = null;
  }
}
