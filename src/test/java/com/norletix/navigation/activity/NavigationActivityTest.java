/*
 * Robolectric tests of the main navigation screen against the test backend and a simulated IM
 * server. They cover the tab count in normal and review mode, switching tabs and the centre create
 * button, invitation messages and their countdown dialog, the back-press warning, and being forced
 * offline. Setup waits for the init data and an IM login. Teardown destroys any activity made
 * through `start` and resets the backend, so changes such as the review flag don't reach the next
 * test. Dialogs are found through `shown`, which filters Robolectric's shown dialogs by a
 * predicate.
 */
package com.norletix.navigation.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.norletix.common.utils.IMChannelId;
import com.norletix.navigation.fragment.OneVOneMatchFragment;
import com.raltedex.backend.Backend;
import com.raltedex.hybrid.dao.InitActModelDao;
import com.raltedex.live.R;
import com.raltedex.live.activity.LivePrivateChatActivity;
import com.raltedex.live.activity.QKCreateEntranceActivity;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.dao.UserModelDao;
import com.raltedex.live.dialog.common.AppDialogConfirm;
import com.raltedex.live.model.custommsg.MsgModel;
import com.raltedex.support.TestServer;
import com.tencent.imsdk.v2.IMServer;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Arrays;
import java.util.function.Predicate;

/** The main screen, started as the launcher: tabs, the match page, invitations, force-offline. */
@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {
    /**
     * Shared by every test in the class; `close` resets it after each one.
     */
    private static Backend backend;
    private ActivityController<NavigationActivity> controller;

    @BeforeClass
    public static void server() {
        backend = TestServer.start();
    }

    @Before
    public void signedIn() {
        // Tests need both the tag list from init and a logged-in IM user before the screen starts.
        TestServer.idleUntil(() -> InitActModelDao.newInstance().query().getTag_list() != null
                && V2TIMManager.getInstance().getLoginUser() != null);
    }

    @After
    public void close() {
        // JUnit makes a new instance for each test, so this is null when a test never called
        // `start`.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        backend.reset();
    }

    private NavigationActivity start() {
        controller = Robolectric.buildActivity(NavigationActivity.class).setup();
        // Runs the work posted during setup before the test looks at the screen.
        shadowOf(getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void startsWithFiveTabsAndTheHomeCategoriesAndTheMatchTabShowsTheMatchPage() {
        NavigationActivity activity = start();
        CommonTabLayout tabs = activity.tab_layout;
        assertEquals(5, tabs.getTabCount());
        assertEquals(5, activity.viewPager.getAdapter().getCount());
        assertEquals("Music", homeTab(activity, 2));

        ((ViewGroup) tabs.getChildAt(0)).getChildAt(3).performClick();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, activity.viewPager.getCurrentItem());
        assertTrue(activity.fragments.get(3) instanceof OneVOneMatchFragment);
        // The match fragment must be marked as the visible page, and the message view is hidden on
        // it.
        assertTrue(activity.fragments.get(3).getUserVisibleHint());
        assertEquals(View.GONE, activity.msg_view.getVisibility());

        int selectedColor = tabs.getTitleView(3).getCurrentTextColor();
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick(); // the centre slot
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(3, activity.viewPager.getCurrentItem());
        assertEquals(selectedColor, tabs.getTitleView(3).getCurrentTextColor());
        assertTrue(selectedColor != tabs.getTitleView(2).getCurrentTextColor());
        activity.findViewById(R.id.iv_tab_create_live).performClick();
        shadowOf(getMainLooper()).idle(); // ButterKnife takes clicks again once the looper has run
        // The create button starts the create-entrance screen.
        assertEquals(QKCreateEntranceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reviewModeHasThreeTabs() {
        // Sets the review flag on the backend and requests init again; the wait keeps the activity
        // from being built before the flag is stored.
        backend.db.getAsJsonObject("init").addProperty("shenhe", 1);
        CommonInterface.requestInit(null);
        TestServer.idleUntil(() -> InitActModelDao.newInstance().query().shenhe == 1);
        NavigationActivity activity = start();
        assertEquals(3, activity.tab_layout.getTabCount());
        assertEquals("Videos", homeTab(activity, 0));
        assertEquals(View.GONE, activity.search_view.getVisibility());
        ((ViewGroup) activity.tab_layout.getChildAt(0)).getChildAt(1).performClick(); // bounces back
        assertEquals(0, activity.viewPager.getCurrentItem());
    }

    @Test
    public void aNewInvitationOpensItsDialogWhoseOkOpensThePrivateChat() {
        NavigationActivity activity = start();
        // A custom message of type 72 from user 100009 to user 100001 is treated as an invitation.
        byte[] data = "{\"type\":72,\"text\":\"Come and chat with me\"}".getBytes(StandardCharsets.UTF_8);
        IMServer.deliver(IMChannelId.getUserID("100009"), IMChannelId.getUserID("100001"),
                V2TIMManager.getInstance().getMessageManager().createCustomMessage(data));
        // The invitation dialog is told apart by its `retry_bt` button.
        TestServer.idleUntil(() -> shown(d -> d.findViewById(R.id.retry_bt) != null) != null);
        Dialog dialog = shown(d -> d.findViewById(R.id.retry_bt) != null);
        assertEquals("Come and chat with me", ((TextView) dialog.findViewById(R.id.context_tv)).getText().toString());
        TextView ok = dialog.findViewById(R.id.retry_bt);
        // The OK button counts down from 5 s, and a click before it ends leaves the dialog open.
        assertEquals("OK(5S)", ok.getText().toString());
        ok.performClick(); // not yet: the countdown runs
        assertTrue(dialog.isShowing());

        // Six seconds is more than the countdown, so the next click takes effect.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(6));
        ok.performClick();
        assertFalse(dialog.isShowing());
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(LivePrivateChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat opens with the sender's ID.
        assertEquals("100009", chat.getStringExtra("extra_user_id"));
    }

    @Test
    public void invitationsHandedOverTogetherShowTheFirstUnreadOne() {
        NavigationActivity activity = start();
        MsgModel read = invitation("Seen already");
        read.isRead = true;
        // The read message comes first, so the dialog must skip it and show the unread one.
        activity.getInvitationMsgDialog().setMsgModels(Arrays.asList(read, invitation("Come and chat with me"))).show();
        Dialog dialog = shown(d -> d.findViewById(R.id.retry_bt) != null);
        assertEquals("Come and chat with me", ((TextView) dialog.findViewById(R.id.context_tv)).getText().toString());
    }

    /**
     * Builds the same custom message as a delivered invitation; the text is joined into the JSON
     * as is, so it must not contain quotes or backslashes.
     */
    private static MsgModel invitation(String text) {
        byte[] data = ("{\"type\":72,\"text\":\"" + text + "\"}").getBytes(StandardCharsets.UTF_8);
        return new MsgModel(V2TIMManager.getInstance().getMessageManager().createCustomMessage(data));
    }

    @Test
    public void oneBackPressOnlyWarnsAndTheUserStaysOnline() throws Exception {
        NavigationActivity activity = start();
        // The app state is reported once the screen starts, and it must still be "1" after one
        // back press.
        TestServer.idleUntil(() -> backend.signedInUser().has("app_state"));
        assertEquals("1", backend.signedInUser().get("app_state").getAsString());
        // `onKeyDown` returns true, so the first press is consumed instead of closing the screen.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        TestServer.idleUntil(() -> "Press back again to exit".equals(ShadowToast.getTextOfLatestToast()));
        // Gives any state report time to reach the backend before the check is repeated.
        Thread.sleep(300);
        assertEquals("1", backend.signedInUser().get("app_state").getAsString());
    }

    @Test
    public void forceOfflineShowsItsDialogWhoseCancelSignsOut() {
        NavigationActivity activity = start();
        // The simulated IM server signs this login out, which should open the confirm dialog.
        IMServer.kickOffline();
        TestServer.idleUntil(() -> shown(d -> d instanceof AppDialogConfirm) != null);
        Dialog dialog = shown(d -> d instanceof AppDialogConfirm);
        assertEquals("Your account has signed in on another device.",
                ((TextView) dialog.findViewById(R.id.context_tv)).getText().toString());
        // Cancel finishes the screen and clears the stored user id.
        dialog.findViewById(R.id.cancel_bt).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(null, UserModelDao.getUserId());
    }

    /**
     * Reads the title from the home fragment's own category tabs, not from the bottom tab bar.
     */
    private static String homeTab(NavigationActivity activity, int index) {
        SlidingTabLayout tabs = activity.fragments.get(0).getView().findViewById(R.id.tab_layout);
        return tabs.getTitleView(index).getText().toString();
    }

    /**
     * Returns the first dialog still showing that matches the predicate, or null.
     */
    private static Dialog shown(Predicate<Dialog> which) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && which.test(dialog)) {
                return dialog;
            }
        }
        return null;
    }
}
