/*
 * Drives the diamond recharge flow under Robolectric against a local test backend started once for
 * the class. Each test opens a recharge list, either the RechargeActivity screen or the room's
 * RechargeListDialog. It taps a rule row and then a pay method through pay, and checks the Intent
 * of the next started page with nextPage. It also checks the order the backend recorded, which it
 * finds with order. Because order returns the last matching entry of recharge_orders, the checks
 * assume orders are appended in the order they are created. Views are found by their visible
 * labels, so the tests rely on the method names shown in the choice dialog.
 */
package com.norletix.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.raltedex.support.Views.text;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norletix.common.intent.CommonIntent;
import com.norletix.recharge.activity.RechargeActivity;
import com.norletix.recharge.view.LiveRechargePayDialog;
import com.norletix.recharge.view.RechargeListDialog;
import com.raltedex.backend.Backend;
import com.raltedex.hybrid.app.App;
import com.raltedex.live.R;
import com.raltedex.live.activity.room.LiveActivity;
import com.raltedex.live.model.PayItemModel;
import com.raltedex.pay.activity.CodaPayWebViewActivity;
import com.raltedex.pay.activity.PayMentWallWebViewActivity;
import com.raltedex.pay.activity.PayPalWebViewActivity;
import com.raltedex.pay.activity.PayerMaxWebViewActivity;
import com.raltedex.support.TestServer;
import com.raltedex.support.Views;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    private static Backend backend;

    @BeforeClass
    public static void server() {
        // TestServer.start hands back the Backend whose records the tests inspect afterwards.
        backend = TestServer.start();
    }

    @Test
    public void rechargeScreenListsTheRulesAndTheBalance() {
        RechargeActivity screen = openScreen();
        // Row 0 of the list is the first rule from the server, so its diamonds, name and price are
        // the server's values for that rule.
        View first = ((RecyclerView) screen.findViewById(R.id.recycler)).getChildAt(0);
        assertEquals("100", text(first, R.id.tv_diamonds));
        assertEquals("Starter pack", text(first, R.id.tv_name));
        assertEquals("US$0.99", text(first, R.id.tv_money));
        // The balance line shows the signed-in user's diamonds, 5000 in the server data; the other
        // tests compare against the same figure.
        assertEquals("5000", text(screen.getWindow().getDecorView(), R.id.tv_user_money));
    }

    @Test
    public void googlePlayEndsUnpaidAndTheBalanceStays() {
        RechargeActivity screen = openScreen();
        pay(screen.getWindow().getDecorView(), 0, "Google Play");
        // The error toast is used as the sign that the Google Play attempt has ended; no order or
        // balance check is safe before it.
        TestServer.idleUntil(() -> "Try again! Sorry, a small error: ！".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject order = order("Googlepay");
        assertFalse(order.get("paid").getAsBoolean());
        // Both the server record and the screen must still read 5000, so a failed purchase must
        // not credit diamonds on either side.
        assertEquals(5000, backend.signedInUser().get("diamonds").getAsLong());
        assertEquals("5000", text(screen.getWindow().getDecorView(), R.id.tv_user_money));
    }

    @Test
    public void webChannelsOpenTheirPagesWithTheStandInsLinks() {
        RechargeActivity screen = openScreen();
        pay(screen.getWindow().getDecorView(), 1, "PayPal");
        Intent page = nextPage(screen, PayPalWebViewActivity.class);
        // The page link embeds the id of the order the server just created, so the order must
        // exist before the page is started.
        assertEquals(backend.url() + "/?ctl=pay&act=page&order_id=" + order("Palpay").get("order_id").getAsString(),
                page.getStringExtra("extra_url"));
        // Building the page activity from that same Intent shows that the WebView loads exactly
        // the link passed in extra_url.
        assertEquals(page.getStringExtra("extra_url"), loaded(Robolectric.buildActivity(PayPalWebViewActivity.class, page).setup().get()));

        // PayerMax: the country comes from payerMaxAddressCode, else from the location (none here: "SA")
        App.payerMaxAddressCode = null;
        pay(screen.getWindow().getDecorView(), 2, "PayerMax");
        page = nextPage(screen, PayerMaxWebViewActivity.class);
        JsonObject order = order("PayerMax");
        // With payerMaxAddressCode cleared and no location available, the country sent with the
        // order falls back to "SA".
        assertEquals("SA", order.get("country").getAsString());
        assertTrue(page.getStringExtra("extra_url").endsWith("order_id=" + order.get("order_id").getAsString()));
    }

    @Test
    public void codaAsksForThePayCountryThenLoadsTheRulesLinkInItsCurrency() {
        RechargeActivity screen = openScreen();
        pay(screen.getWindow().getDecorView(), 1, "Coda Pay");
        // The Coda page gets only the rule, so building it starts its own request; the URL is not
        // in the Intent.
        Activity coda = Robolectric.buildActivity(CodaPayWebViewActivity.class, nextPage(screen, CodaPayWebViewActivity.class)).setup().get();
        // Waits for any load, because the Coda page first asks for the pay country before it opens
        // the order link.
        TestServer.idleUntil(() -> loaded(coda) != null);
        JsonObject order = order("Coda");
        assertEquals(backend.url() + "/?ctl=pay&act=page&order_id=" + order.get("order_id").getAsString(), loaded(coda));
        // Row 1 of the list maps to rule id 2, just as row 0 maps to rule id 1 in
        // roomDialogsOpenTheWebPages.
        assertEquals(2, order.get("rule_id").getAsInt());
        assertEquals("IDR", order.get("currency").getAsString());
        assertFalse(order.get("paid").getAsBoolean());
        // The page title is taken from the rule, here "550 Diamonds".
        assertEquals("550 Diamonds", coda.getTitle().toString());

        // Rule id 99 is not among the rules, so the page must show the error toast and load
        // nothing.
        Activity unknownRule = Robolectric.buildActivity(CodaPayWebViewActivity.class, new Intent().putExtra("extra_rule_id", 99)).setup().get();
        TestServer.idleUntil(() -> "unknown rule or pay method".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(loaded(unknownRule));
    }

    /** The url that a web page screen's WebView loaded last. */
    private static String loaded(Activity page) {
        // Robolectric's WebView shadow records the last URL given to it; the result is null when
        // nothing was loaded.
        return shadowOf((WebView) Views.content(page)).getLastLoadedUrl();
    }

    @Test
    public void roomDialogsOpenTheWebPages() {
        LiveActivity room = Robolectric.setupActivity(LiveActivity.class);
        RechargeListDialog dialog = new RechargeListDialog(room);
        dialog.show();
        RecyclerView recycler = dialog.findViewById(R.id.recycler);
        // The dialog fills its list asynchronously, so the test waits for all three rule rows
        // before tapping.
        TestServer.idleUntil(() -> recycler.getChildCount() == 3);
        assertEquals("5000", text(dialog.getWindow().getDecorView(), R.id.balance_tv));
        pay(dialog.getWindow().getDecorView(), 0, "Paymentwall");
        assertNotNull(nextPage(room, PayMentWallWebViewActivity.class).getStringExtra("extra_url"));
        pay(dialog.getWindow().getDecorView(), 0, "Coda Pay"); // its page asks; no spinner stays behind
        // Row 0 passes rule id 1; 0 is only the default used when the extra is absent.
        assertEquals(1, nextPage(room, CodaPayWebViewActivity.class).getIntExtra("extra_rule_id", 0));
        // The latest dialog is the pay choice; it must be dismissed once the Coda page is started,
        // so no loading spinner stays on screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        PayItemModel payPal = new PayItemModel();
        payPal.id = 2;
        payPal.class_name = "Palpay";
        payPal.name = "PayPal";
        // A hand-built single PayPal method lets the test reach LiveRechargePayDialog without a
        // server round trip for the method list.
        LiveRechargePayDialog payDialog = new LiveRechargePayDialog(room, Collections.singletonList(payPal), 100, 1, 0.99, null, null);
        payDialog.show();
        click(payDialog.getWindow().getDecorView(), "PayPal");
        assertTrue(nextPage(room, PayPalWebViewActivity.class).getStringExtra("extra_url").startsWith(backend.url()));
        // Choosing a method must also dismiss the pay dialog.
        assertFalse(payDialog.isShowing());
    }

    private static RechargeActivity openScreen() {
        LiveActivity host = Robolectric.setupActivity(LiveActivity.class);
        CommonIntent.startLiveRechargeDiamondsActivity(host);
        // Robolectric only records the Intent from startLiveRechargeDiamondsActivity, so the test
        // builds the recharge screen from it itself.
        RechargeActivity screen = Robolectric.buildActivity(RechargeActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView recycler = screen.findViewById(R.id.recycler);
        // Three rows means the rule list from the server has arrived and has been bound.
        TestServer.idleUntil(() -> recycler.getChildCount() == 3);
        return screen;
    }

    /** Taps a rule of the list, then a pay method in the choice dialog. */
    private static void pay(View root, int rule, String method) {
        ((RecyclerView) root.findViewById(R.id.recycler)).getChildAt(rule).performClick();
        // The choice dialog is found as the latest dialog shown, so the row click must be what
        // opens it.
        Dialog choice = ShadowDialog.getLatestDialog();
        click(choice.getWindow().getDecorView(), method);
    }

    private static Intent nextPage(Activity activity, Class<?> page) {
        // A one-element array lets the lambda store the Intent, since lambdas can only capture
        // effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the Intent it returns, so each call to nextPage consumes
        // one started activity.
        TestServer.idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(page.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        // TextView matching is case-insensitive and by substring, so the first match is taken; if
        // no view matches, get(0) throws.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private static JsonObject order(String className) {
        JsonObject last = null;
        for (JsonElement e : backend.array("recharge_orders")) {
            if (className.equals(e.getAsJsonObject().get("class_name").getAsString())) {
                last = e.getAsJsonObject();
            }
        }
        // Returns null when no order of that class exists, and the callers' get(...) then fails
        // with a NullPointerException.
        return last;
    }
}
