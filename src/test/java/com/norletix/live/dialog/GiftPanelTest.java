/*
 * Robolectric tests that drive the live room's gift flows against an in-process test backend: a
 * guard bid that leads into the gift panel, and the combo view that a sent gift opens. Setup waits
 * until a user id and a positive guard price have loaded, stores the starting diamond balance in
 * `before`, and builds the viewer activity for room 509. Each test then acts on the dialogs and
 * waits on the backend through `TestServer.idleUntil`. It checks both what the screen shows and
 * what the backend stored: balances, gift records and room guards.
 */
package com.norletix.live.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.raltedex.support.Views.text;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.raltedex.backend.Backend;
import com.raltedex.hybrid.app.App;
import com.raltedex.hybrid.dao.InitActModelDao;
import com.raltedex.live.R;
import com.raltedex.live.activity.room.LiveLayoutViewerActivity;
import com.raltedex.live.dao.UserModelDao;
import com.raltedex.support.TestServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GiftPanelTest {
    /**
     * Started once for the class and shared by both tests; its `db` and arrays are read to check
     * what the app sent.
     */
    private static Backend server;
    private LiveLayoutViewerActivity activity;
    /**
     * The signed-in user's diamond balance taken before each test, so expected costs can be
     * subtracted from it.
     */
    private long before;

    @BeforeClass
    public static void server() {
        server = TestServer.start();
    }

    @Before
    public void room() {
        // Both conditions must hold before the activity is built, so the user and the init data
        // with the guard price are already stored when the screen reads them.
        TestServer.idleUntil(() -> UserModelDao.getUserId() != null
                && InitActModelDao.newInstance().query().getGuard_price() > 0);
        before = UserModelDao.query().getDiamonds();
        App.isFirstOpenGift = true; // a static: other tests in this sandbox may have used it up
        // Room 509 is the key that the guard check at the end of the bid test looks up in
        // `room_guards`.
        activity = Robolectric.buildActivity(LiveLayoutViewerActivity.class,
                new Intent().putExtra("room_id", 509)).setup().get();
    }

    @Test
    public void guardBidOpensTheGiftPanelWhichListsTheGiftsAndSendsTheBid() {
        GuardDialog guard = new GuardDialog(activity, 0);
        guard.show();
        Dialog guardView = ShadowDialog.getLatestDialog();
        assertTrue(text(guardView, R.id.text_context).startsWith("Send gifts worth 3000 diamonds"));
        ((RadioButton) guardView.findViewById(R.id.rb_indonesian)).setChecked(true);
        assertEquals("Chair of the Guarder", text(guardView, R.id.title_tv));

        // The bid button is expected to open the gift panel and the gift guide as separate
        // dialogs; `shown` finds each by a view id it contains.
        guardView.findViewById(R.id.bt).performClick();
        Dialog panel = shown(R.id.gift_view);
        assertNotNull(shown(R.id.viewpager)); // the gift guide
        RecyclerView gifts = panel.findViewById(R.id.recycler);
        // Waits for the list to load; the bid panel holds three gifts, while the plain panel in
        // the next test holds four.
        TestServer.idleUntil(() -> gifts.getAdapter().getItemCount() == 3); // no red bag in a bid

        sendGift(panel, 0); // a Rose is below the guard price
        TestServer.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The refused Rose costs nothing: the balance check below subtracts only the Crown's 3000.
        assertEquals("Send at least 3000 diamonds to become the guarder", ShadowToast.getTextOfLatestToast());
        sendGift(panel, 2); // the Crown
        // The panel closing marks the accepted bid; only then are the balance and the room's guard
        // read.
        TestServer.idleUntil(() -> !panel.isShowing());
        assertEquals(before - 3000, UserModelDao.query().getDiamonds());
        assertEquals("100001", server.db.getAsJsonObject("room_guards").getAsJsonObject("509").get("user_id").getAsString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a 720x1280 px screen
    public void aSentGiftOpensTheComboViewWhichSendsTheChosenCountAgain() throws Exception {
        RoomSendGiftDialog panelDialog = new RoomSendGiftDialog(activity, "509");
        panelDialog.show();
        Dialog panel = shown(R.id.gift_view);
        RecyclerView gifts = panel.findViewById(R.id.recycler);
        TestServer.idleUntil(() -> gifts.getAdapter().getItemCount() == 4);
        // Gift records before any send, so later waits count relative to it.
        int records = server.array("live_gift_records").size();

        sendGift(panel, 0); // a Rose
        // The combo view is added to the activity, not the panel, so it is looked up there.
        TestServer.idleUntil(() -> activity.findViewById(R.id.center_view) != null);
        assertFalse(panel.isShowing());
        // Runs pending layout so the combo controls have sizes and screen positions.
        shadowOf(getMainLooper()).idle();
        for (int id : new int[]{R.id.center_view, R.id.check_1, R.id.check_50, R.id.check_199, R.id.check_999, R.id.check_auto}) {
            View view = activity.findViewById(id);
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            // Each control must have a positive width and lie wholly inside the 720x1280 screen.
            assertTrue(view.getWidth() > 0 && at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= 720 && at[1] + view.getHeight() <= 1280);
        }
        ((CheckBox) activity.findViewById(R.id.check_50)).setChecked(true);
        activity.findViewById(R.id.center_view).performClick();
        activity.findViewById(R.id.center_view).performClick(); // within the 4 s ring: a combo
        // Three new records: the first Rose plus two combo sends of 50.
        TestServer.idleUntil(() -> server.array("live_gift_records").size() == records + 3);
        // Worked cost: 10 for the single Rose plus two combo sends of 500 each (50 gifts), so the
        // balance drops by 1010.
        assertEquals(before - 10 - 2 * 500, server.signedInUser().get("diamonds").getAsLong());
        // the two combo sends may reach the server in either order
        Set<String> combo = new HashSet<>();
        // Skips the first Rose's record and covers just the two combo sends.
        for (JsonElement e : server.array("live_gift_records").asList().subList(records + 1, records + 3)) {
            assertEquals(50, e.getAsJsonObject().get("num").getAsInt());
            combo.add(e.getAsJsonObject().get("is_plus").getAsString());
        }
        // One combo send carries `is_plus` "0" and the other "1", whatever order they arrived in.
        assertEquals(Set.of("0", "1"), combo);

        // auto-send: once at once, then every 1.5 s; unchecked and checked again, it still runs once
        int sent = server.array("live_gift_records").size();
        ((CheckBox) activity.findViewById(R.id.check_1)).setChecked(true);
        CheckBox auto = activity.findViewById(R.id.check_auto);
        auto.setChecked(true);
        auto.setChecked(false);
        auto.setChecked(true);
        // Advances the clock by one 1.5 s interval.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        auto.setChecked(false);
        // Waits for three auto-sends; the sleep then gives any extra request time to arrive before
        // the count is checked exactly.
        TestServer.idleUntil(() -> server.array("live_gift_records").size() >= sent + 3);
        Thread.sleep(300);
        assertEquals(sent + 3, server.array("live_gift_records").size());

        // Showing the panel again removes the combo view from the activity.
        panelDialog.show();
        assertNull(activity.findViewById(R.id.center_view));
    }

    /**
     * Selects the gift by clicking its row, then presses send; the row at that position must
     * already be bound, or `findViewHolderForAdapterPosition` returns null.
     */
    private static void sendGift(Dialog panel, int position) {
        RecyclerView gifts = panel.findViewById(R.id.recycler);
        gifts.findViewHolderForAdapterPosition(position).itemView.performClick();
        panel.findViewById(R.id.send_bt).performClick();
    }

    /**
     * Returns the first dialog that is still showing and contains the view, or null; dialogs that
     * were shown and later dismissed are skipped.
     */
    private static Dialog shown(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) {
                return dialog;
            }
        }
        return null;
    }

}
