/*
 * Tests the 1v1 list tabs, the swipeable card stack, the match flow and the id sheet. Before each
 * test it waits for a signed-in user id, then builds a fresh AppCompatActivity. Fragments are
 * attached with commitNow, and the tests poll adapter data or view holders through
 * TestServer.idleUntil. The server object is kept so tests can compare what is shown against its
 * stored records, such as host status and issued passwords.
 */
package com.norletix.navigation.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.norletix.navigation.adapter.OneVOneCardAdapter;
import com.norletix.navigation.adapter.OneVOneListAdapter;
import com.norletix.navigation.bean.OneVOneBean;
import com.norletix.navigation.dialog.IdBottomSheetDialog;
import com.norletix.one_v_one.activity.ViewerCallActivity;
import com.norletix.recharge.activity.RechargeActivity;
import com.norletix.vip.GetVipDialogActivity;
import com.raltedex.backend.Backend;
import com.raltedex.live.R;
import com.raltedex.live.dao.UserModelDao;
import com.raltedex.support.TestServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** The 1v1 tab, the match tab and the id sheet, against the backend stand-in's seed hosts. */
@RunWith(RobolectricTestRunner.class)
public class OneVOneTest {
    /**
     * Static because the server starts once per class; tests read its stored host list and
     * id_passwords table.
     */
    private static Backend backend;
    private AppCompatActivity activity;

    @BeforeClass
    public static void server() {
        backend = TestServer.start();
    }

    @Before
    public void signedIn() {
        // Call and id-sheet checks depend on the local user, id 100001, so nothing is built until
        // UserModelDao has a user id.
        TestServer.idleUntil(() -> UserModelDao.getUserId() != null);
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Adds a new parent fragment, waits until it has created both child tabs, and returns the
     * child whose "type" argument equals index. If no child matches, it throws AssertionError.
     * Each call adds another parent to the same activity.
     */
    private OneVOneFragment listTab(int index) {
        OneVOneParentFragment parent = OneVOneParentFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, parent).commitNow();
        TestServer.idleUntil(() -> parent.getChildFragmentManager().getFragments().size() == 2);
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (f.getArguments().getInt("type") == index) {
                return (OneVOneFragment) f;
            }
        }
        throw new AssertionError();
    }

    /**
     * The list behind a tab's adapter; the cast assumes a OneVOneListAdapter.
     */
    private static List<OneVOneBean> data(OneVOneFragment tab) {
        return ((OneVOneListAdapter) tab.recyclerView.getAdapter()).getData();
    }

    @Test
    public void tabsListTheSeedHostsPageByPage() {
        OneVOneFragment newTab = listTab(0);
        TestServer.idleUntil(() -> data(newTab).size() == 10);
        assertEquals("Luna", data(newTab).get(0).getNick_name());
        // Scrolling past the end loads the next page: 10 hosts grow to 13, with Jade last.
        newTab.recyclerView.scrollBy(0, 100000);
        TestServer.idleUntil(() -> data(newTab).size() == 13);
        assertEquals("Jade", data(newTab).get(12).getNick_name());

        // The call-me tab lists only the signed-in user, 100001.
        OneVOneFragment callMeTab = listTab(1);
        TestServer.idleUntil(() -> data(callMeTab).size() == 1);
        assertEquals(100001, data(callMeTab).get(0).getUser_id());
    }

    /**
     * Waits until the tab has data and the row at position is bound. It then clicks that row's
     * call button and drains the main looper so the click's handling finishes before the caller
     * asserts.
     */
    private void clickCall(OneVOneFragment tab, int position) {
        TestServer.idleUntil(() -> !data(tab).isEmpty() && tab.recyclerView.findViewHolderForAdapterPosition(position) != null);
        tab.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.call_view).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void callStartsTheViewerCallOrRechargeOrSaysWhyNot() {
        OneVOneFragment tab = listTab(0);
        clickCall(tab, 0); // Luna, online, 60 a minute
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewerCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(200001, call.getIntExtra("extra_user_id", 0));
        assertEquals(60, call.getIntExtra("extra_price", 0));

        clickCall(tab, 1); // Ivy, busy
        assertEquals(activity.getString(R.string.call_busy_text), ShadowToast.getTextOfLatestToast());
        // Position 3 is the signed-in user's own card; tapping call there sends the user to the
        // VIP dialog activity.
        clickCall(tab, 3); // one's own card
        assertEquals(GetVipDialogActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // addDiamonds takes a delta, so adding 50 minus the balance leaves exactly 50. For
        // example, 5000 plus -4950 gives 50, which is below Luna's price of 60 a minute. The call
        // then toasts insufficient balance and opens recharge.
        UserModelDao.addDiamonds(50 - UserModelDao.query().getDiamonds());
        clickCall(tab, 0);
        assertEquals(activity.getString(R.string.live_insufficient_balance), ShadowToast.getTextOfLatestToast());
        assertEquals(RechargeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDragFromTheTopCardsCoverSwipesItOutWhileATapStillOpensTheHostsCard() {
        CardStackFragment stack = CardStackFragment.newInstance(0);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, stack).commitNow();
        RecyclerView cards = stack.recyclerView;
        // The test waits for both the 10 cards and a bound top card, because the drag needs the
        // cover view's on-screen position.
        TestServer.idleUntil(() -> cards.getAdapter().getItemCount() == 10 && cards.findViewHolderForAdapterPosition(0) != null);
        View cover = cards.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cover_img);

        // A zero-distance drag acts as a tap and opens the host's card dialog.
        drag(cards, cover, 0); // a tap
        assertEquals("Luna", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.name_tv)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        // A drag as wide as the list swipes the top card out: 10 cards drop to 9, and Ivy moves to
        // the top.
        drag(cards, cover, cards.getWidth());
        assertEquals("swipe right out", ShadowToast.getTextOfLatestToast());
        assertEquals(9, cards.getAdapter().getItemCount());
        assertEquals("Ivy", ((OneVOneBean) ((OneVOneCardAdapter) cards.getAdapter()).getData().get(0)).getNick_name());
    }

    /** Touches the list at the centre of view and moves the finger dx to the side, then lifts it. */
    private static void drag(RecyclerView list, View view, int dx) {
        // The point is the view's centre relative to the list, because events sent to the list use
        // its coordinates. For example, a view at window x 40 and 100 wide, inside a list at x 10,
        // gives x = 30 + 50 = 80.
        int[] listAt = new int[2];
        int[] viewAt = new int[2];
        list.getLocationInWindow(listAt);
        view.getLocationInWindow(viewAt);
        float x = viewAt[0] - listAt[0] + view.getWidth() / 2f;
        float y = viewAt[1] - listAt[1] + view.getHeight() / 2f;
        // All events share one down time. Moves are 20 ms apart and each adds a tenth of dx (step
        // 5 of dx 1000 gives x + 500). The up comes at 220 ms.
        long down = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, x + dx * step / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x + dx, y, 0));
        // Idling for a second lets the swipe or dialog animations finish before the asserts.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void matchEndsInACallToAnOnlineHostOrInNoSuitableHost() {
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, OneVOneMatchFragment.newInstance()).commitNow();
        activity.findViewById(R.id.linear03).performClick(); // any free host
        Dialog match = ShadowDialog.getLatestDialog();
        // Polls by wall-clock time for up to 15 seconds, advancing the looper 100 ms per pass, and
        // yields so work outside the main looper can progress.
        long end = System.currentTimeMillis() + 15000;
        while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.yield();
        }
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewerCallActivity.class.getName(), call.getComponent().getClassName());
        int hostId = call.getIntExtra("extra_user_id", 0);
        // Any host in the server list whose id matches the called one must have status 2.
        for (JsonElement host : backend.array("one_v_one_hosts")) {
            if (host.getAsJsonObject().get("user_id").getAsInt() == hostId) {
                assertEquals(2, host.getAsJsonObject().get("status").getAsInt());
            }
        }
        assertFalse(match.isShowing());

        // The call-me pool holds only the user, so matching ends with the no-host toast and the
        // dialog closed.
        activity.findViewById(R.id.linear01).performClick(); // call-me hosts: only oneself
        TestServer.idleUntil(() -> activity.getString(R.string.No_suitable_host_found_please_try_again).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void idSheetShowsTheIssuedPasswordAndCopiesIt() {
        new IdBottomSheetDialog(activity).show();
        // Index 0 is the sheet, because the loading dialog is shown after it.
        Dialog sheet = ShadowDialog.getShownDialogs().get(0); // then the loading dialog
        TextView pwd = sheet.findViewById(R.id.pwd_tv);
        TestServer.idleUntil(() -> pwd.length() > 0);
        // The server stores issued passwords keyed by user id; the sheet must show that exact
        // string.
        String issued = backend.db.getAsJsonObject("id_passwords").get("100001").getAsString();
        assertEquals(issued, pwd.getText().toString());
        assertEquals("100001", ((TextView) sheet.findViewById(R.id.id_tv)).getText().toString());
        // The copy button puts the password on the system clipboard, which is then compared with
        // the issued value.
        sheet.findViewById(R.id.pwd_copy_tv).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(issued, clipboard.getText().toString());
    }
}
