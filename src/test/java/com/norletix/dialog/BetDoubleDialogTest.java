/*
 * Drives BetDoubleDialog inside a LiveActivity for room 7 against the test backend. Lucky-gift
 * messages queue bet offers, and a bet click shows a result dialog with an animation. The next
 * queued offer appears only once that animation ends. Each gift costs 20 × 5 = 100, so a win of
 * 200 nets +100 diamonds, and the loss that follows brings the balance back to where it started.
 */
package com.norletix.dialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.raltedex.support.Views.text;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.raltedex.backend.Backend;
import com.raltedex.live.R;
import com.raltedex.live.activity.room.LiveActivity;
import com.raltedex.live.dao.UserModelDao;
import com.raltedex.live.model.custommsg.CustomMsgGift;
import com.raltedex.support.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BetDoubleDialogTest {
    private static Backend server;

    @BeforeClass
    public static void server() {
        server = TestServer.start();
    }

    @Test
    public void queuedLuckyGiftsBetAWinThenALossEachEndingInItsAnimation() {
        // Waits for a stored user so that the balance read next belongs to a logged-in account.
        TestServer.idleUntil(() -> UserModelDao.getUserId() != null);
        long before = UserModelDao.query().getDiamonds();
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class,
                new Intent().putExtra("room_id", 7)).setup().get();
        BetDoubleDialog bet = new BetDoubleDialog(activity);
        bet.addLuckGiftMsg(luckyGift());
        // The second gift is queued while the first offer is showing.
        bet.addLuckGiftMsg(luckyGift());
        Dialog offer = ShadowDialog.getLatestDialog();
        assertEquals("Chance to win double gold: bet 100", text(offer, R.id.gold_tv));

        offer.findViewById(R.id.bt).performClick();
        // The result dialog is a new dialog, detected as soon as the latest one is no longer the
        // offer.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != offer);
        Dialog svga = ShadowDialog.getLatestDialog();
        assertEquals("Lucky! You won 200 diamonds", text(svga, R.id.win_tv));
        assertEquals(View.VISIBLE, svga.findViewById(R.id.gold_img).getVisibility());
        assertEquals(before + 100, UserModelDao.query().getDiamonds());
        playToTheEnd(svga);

        // the animation's end shows the queued second gift
        assertEquals(offer, ShadowDialog.getLatestDialog());
        offer.findViewById(R.id.bt).performClick();
        // The same result dialog object is shown again for the second bet.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() == svga);
        assertEquals("Good luck next time", text(svga, R.id.win_tv));
        assertEquals(View.GONE, svga.findViewById(R.id.gold_img).getVisibility());
        assertEquals(before, UserModelDao.query().getDiamonds());
        playToTheEnd(svga);
        assertFalse(offer.isShowing());
        // One backend record per bet placed.
        assertEquals(2, server.array("bet_double_records").size());
    }

    @Test
    public void aGiftClosedWithTheBackKeyLeavesTheNextGiftItsWholeCountdown() {
        LiveActivity activity = Robolectric.buildActivity(LiveActivity.class,
                new Intent().putExtra("room_id", 7)).setup().get();
        BetDoubleDialog bet = new BetDoubleDialog(activity);
        bet.addLuckGiftMsg(luckyGift());
        Dialog offer = ShadowDialog.getLatestDialog();
        // Three seconds of the first offer's countdown run before it is closed with the back key.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        offer.onBackPressed();
        assertFalse(offer.isShowing());

        bet.addLuckGiftMsg(luckyGift());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(4500)); // past the first gift's 6 s
        assertTrue(offer.isShowing());
        // Of the second gift's 6 s, 4.5 s have passed, leaving 1.5 s, shown as "2"; had the first
        // gift's 3 s also counted, the countdown would be over.
        assertEquals("2", text(offer, R.id.countdown_tv));
    }

    private static CustomMsgGift luckyGift() {
        CustomMsgGift gift = new CustomMsgGift();
        gift.prop_id = 2;
        gift.lucky_gift = new CustomMsgGift.LuckyGift();
        gift.lucky_gift.price = 20;
        gift.lucky_gift.num = 5;
        return gift;
    }

    private static void playToTheEnd(Dialog svga) {
        // Each check of the condition also advances the main looper by 500 ms, so the animation
        // can reach its end and close the dialog.
        TestServer.idleUntil(() -> {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
            return !svga.isShowing();
        });
    }

}
