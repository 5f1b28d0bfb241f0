/*
 * Tests the Me tab fragment inside a bare FragmentActivity, against a test server that starts once
 * per class. Each test gets a freshly attached fragment. Setup then waits until the game-currency
 * field reads "350", so no assertion sees layout defaults before the profile loads. One test reads
 * the shown profile values, edits the server's signed-in user record, fires the refresh listener
 * and waits for the new diamond count. The other clicks each entry and checks which activity the
 * host was asked to start.
 */
package com.norletix.navigation.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.norletix.draw_money.DrawMoneyActivity;
import com.norletix.effect_info.activity.EffectInfoActivity;
import com.norletix.move_gold.activity.SellGoldActivity;
import com.norletix.navigation.activity.MineEntryActivity;
import com.norletix.recharge.activity.RechargeActivity;
import com.norletix.shop.activity.ShopActivity;
import com.raltedex.backend.Backend;
import com.raltedex.live.R;
import com.raltedex.live.activity.LivePrivateChatActivity;
import com.raltedex.support.TestServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The Me tab in a plain host: the signed-in user's values and the entries' screens. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    /**
     * A new activity per test, so its shadow's queue of started intents holds only that test's
     * clicks.
     */
    private FragmentActivity host;
    private MineFragment fragment;
    /**
     * Static because the server starts once per class; the refresh test edits the signed-in user
     * record through it.
     */
    private static Backend backend;

    @BeforeClass
    public static void server() {
        backend = TestServer.start();
    }

    @Before
    public void show() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = MineFragment.newInstance();
        // commitNow attaches the fragment synchronously, so its views exist under
        // android.R.id.content before any findViewById.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TestServer.idleUntil(() -> "350".equals(text(R.id.tv_game_currency)));
    }

    @Test
    public void showsTheSignedInUserAndAPullShowsItAnew() {
        assertEquals("Mia", text(R.id.name_tv));
        assertEquals("ID: 100001", text(R.id.id_tv));
        assertEquals("Lv.12", text(R.id.tv_level));
        assertEquals("VIP 1", text(R.id.tv_vip));
        assertEquals("5000", text(R.id.tv_use_diamonds));
        assertEquals("12000", text(R.id.tv_income));
        assertEquals("12", text(R.id.tv_points));
        assertEquals("Income", text(R.id.tv_ticket_name));

        // The server's JSON record of the signed-in user; the next fetch returns the edited
        // values. The pull is simulated by invoking SwipeRefreshLayout's private mListener through
        // reflection rather than by a touch gesture.
        JsonObject user = backend.signedInUser();
        user.addProperty("diamonds", 4200);
        user.addProperty("my_vip", 0);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(fragment.swipeLayout, "mListener")).onRefresh();
        TestServer.idleUntil(() -> "4200".equals(text(R.id.tv_use_diamonds)));
        // Setting my_vip to 0 turns the label from "VIP 1" into the "Get VIP" prompt.
        assertEquals("Get VIP", text(R.id.tv_vip));
    }

    @Test
    public void entriesOpenTheirScreens() {
        assertOpens(R.id.rl_income, DrawMoneyActivity.class);
        assertOpens(R.id.ll_pay, RechargeActivity.class);
        assertOpens(R.id.balance_fl, RechargeActivity.class);
        assertOpens(R.id.ll_effect_info, EffectInfoActivity.class);
        assertOpens(R.id.ll_sell_gold, SellGoldActivity.class);
        assertOpens(R.id.rel_shop, ShopActivity.class);
        // The VIP entry opens the shared MineEntryActivity, told apart only by its "title" extra.
        assertEquals("VIP", assertOpens(R.id.ll_vip, MineEntryActivity.class).getCharSequenceExtra("title").toString());

        // The customer-service entry needs more than one looper pass before its chat starts, so
        // this waits for a started intent instead of idling once.
        host.findViewById(R.id.customer_view).performClick();
        TestServer.idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(LivePrivateChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("900001", chat.getStringExtra("extra_user_id"));
    }

    /**
     * Clicks the entry, drains the main looper so posted work runs, then takes the next started
     * intent and checks its target class. It returns the intent so callers can read extras.
     * getNextStartedActivity removes the intent from the queue, so successive calls each see their
     * own click.
     */
    private Intent assertOpens(int entry, Class<?> screen) {
        host.findViewById(entry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Assumes the id names a TextView; the cast fails otherwise.
     */
    private String text(int id) {
        return ((TextView) host.findViewById(id)).getText().toString();
    }
}
