/*
 * Each test builds one dialog on a fresh AppCompatActivity, reads its texts by view id, clicks or
 * presses back, and records callbacks as words appended to calls. The final content of calls shows
 * both which callbacks ran and their order. The main looper is idled after every show and click so
 * that posted showing, dismissing and callbacks finish before the assertions.
 */
package com.norletix.dialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.raltedex.support.Views.text;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.raltedex.hybrid.app.App;
import com.raltedex.live.R;
import com.raltedex.support.TestServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The general dialogs, as other screens create them: shown on an activity, buttons clicked. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest {
    private Activity activity;
    /**
     * JUnit makes a new instance for each test, so each test starts with an empty record.
     */
    private final StringBuilder calls = new StringBuilder();

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void host() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Returns the most recently created dialog, which may be an earlier one that is already
     * closed, so callers check isShowing.
     */
    private static Dialog shown() {
        shadowOf(getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    private static void click(Dialog dialog, int id) {
        dialog.findViewById(id).performClick();
        // Idling after the click lets the dismissal and the callback run before the caller
        // asserts.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void commDialogReportsEachButtonAndCloses() {
        CommDialog.Callback callback = new CommDialog.Callback() {
            public void clickCancel() { calls.append("cancel "); }
            public void clickOk() { calls.append("ok "); }
        };
        // A fresh dialog for each button, since each click closes the one it came from; the record
        // shows cancel before ok.
        for (int id : new int[]{R.id.cancel_bt, R.id.ok_bt}) {
            CommDialog comm = new CommDialog(activity);
            comm.setCallback(callback);
            comm.setContextText("Leave the room?");
            comm.setOkText("Leave");
            comm.show();
            Dialog d = shown();
            assertEquals("Leave the room?", text(d, R.id.context_tv));
            assertEquals("Leave", text(d, R.id.ok_bt));
            click(d, id);
            assertFalse(d.isShowing());
        }
        assertEquals("cancel ok ", calls.toString());
    }

    @Test
    public void commEnterDialogReportsOk() {
        CommEnterDialog enter = new CommEnterDialog(activity);
        enter.setCallback(() -> calls.append("ok"));
        enter.setContextText("Saved");
        enter.show();
        Dialog d = shown();
        assertEquals("Saved", text(d, R.id.context_tv));
        click(d, R.id.ok_bt);
        assertEquals("ok", calls.toString());
        assertFalse(d.isShowing());
    }

    @Test
    public void cancelDeleteAccountDialogShowsTheDateAndReportsEachButton() {
        CancelDeleteAccountDialog.CancelDeleteAccountCall call = new CancelDeleteAccountDialog.CancelDeleteAccountCall() {
            public void confirm() { calls.append("confirm "); }
            public void cancel() { calls.append("cancel "); }
            public void other() { calls.append("other "); }
        };
        for (int id : new int[]{R.id.enter_bt, R.id.cancel_bt, R.id.other_bt}) {
            // 2024-05-20 10:00 UTC, in seconds
            CancelDeleteAccountDialog delete = new CancelDeleteAccountDialog(activity, 1716199200L);
            delete.setCancelDeleteAccountCall(call);
            delete.show();
            Dialog d = shown();
            // The actual text is the failure message, so a mismatch prints it.
            assertTrue(text(d, R.id.context_tv), text(d, R.id.context_tv).endsWith("completed on 2024-05-20."));
            // The back key does not close this dialog; only its three buttons do.
            d.onBackPressed();
            assertTrue(d.isShowing());
            click(d, id);
            assertFalse(d.isShowing());
        }
        assertEquals("confirm cancel other ", calls.toString());
    }

    @Test
    public void livePayPriceDialogMovesTheHighlightToTheTappedPrice() {
        LivePayPriceDialog price = new LivePayPriceDialog(activity);
        price.show();
        Dialog d = shown();
        RecyclerView list = d.findViewById(R.id.recyclear);
        // Four price rows, the first highlighted in white at the start.
        assertEquals(4, list.getChildCount());
        TextView first = list.getChildAt(0).findViewById(R.id.price_tv);
        assertEquals("1000", first.getText().toString());
        assertEquals(Color.WHITE, first.getCurrentTextColor());

        list.getChildAt(2).performClick();
        // Idles the looper so the tap's rebinding runs before the rows' colors are read again.
        shown();
        first = list.getChildAt(0).findViewById(R.id.price_tv);
        TextView third = list.getChildAt(2).findViewById(R.id.price_tv);
        assertEquals("3000", third.getText().toString());
        assertEquals(Color.WHITE, third.getCurrentTextColor());
        // The highlight has left the first row, which falls back to the gray color.
        assertEquals(activity.getResources().getColor(R.color.gray), first.getCurrentTextColor());

        click(d, R.id.enter_tv);
        assertFalse(d.isShowing());
    }

    @Test
    public void openGiftPopTipsDialogShowsOnlyWhileItsCountIsUnderTen() {
        int showings = 0;
        // Twelve tries, each with the first-open flag set again, yet only ten show, so a count
        // kept across dialogs stops the dialog after ten showings; each showing clears the flag.
        for (int i = 0; i < 12; i++) {
            App.isFirstOpenGift = true;
            new OpenGiftPopTipsDialog(activity).show();
            Dialog d = shown();
            // The latest dialog can be the previous, already closed one when this try showed
            // nothing.
            if (d != null && d.isShowing()) {
                showings++;
                assertFalse(App.isFirstOpenGift);
                click(d, R.id.bt);
                assertFalse(d.isShowing());
            }
        }
        assertEquals(10, showings);
        App.isFirstOpenGift = false;
        new OpenGiftPopTipsDialog(activity).show();
        // With the flag false no new dialog appears, so the latest dialog is the last one, already
        // closed.
        assertFalse(shown().isShowing());
    }

    @Test
    public void photoBotShowDialogReportsOk() {
        PhotoBotShowDialog photo = new PhotoBotShowDialog(activity);
        photo.setCallback(new PhotoBotShowDialog.Callback() {
            public void clickOk() { calls.append("ok"); }
            public void clickCancel() { calls.append("cancel"); }
        });
        photo.setOkText("Save photo");
        photo.show();
        Dialog d = shown();
        assertEquals("Save photo", text(d, R.id.ok_tv));
        // Clicking ok_tv reports clickOk and not clickCancel, leaving exactly "ok" in the record.
        click(d, R.id.ok_tv);
        assertEquals("ok", calls.toString());
        assertFalse(d.isShowing());
    }

    @Test
    public void retryDialogReportsConfirmOnRetryAndCancelOtherwise() {
        RetryDialog retry = new RetryDialog(activity);
        retry.setRetryDialogCall(new RetryDialog.RetryDialogCall() {
            public void confirm() { calls.append("confirm "); }
            public void cancel() { calls.append("cancel "); }
        });
        retry.setContextStr("Timed out");
        retry.show();
        Dialog d = shown();
        // In the default error mode, the text is prefixed with the network error sentence.
        assertEquals("Sorry, network error. Timed out", text(d, R.id.context_tv));
        click(d, R.id.retry_bt);

        // The same dialog object is shown again, so d still refers to it below.
        retry.setErr(false);
        retry.setContextStr("Timed out");
        retry.show();
        assertEquals("Timed out", text(d, R.id.context_tv));
        click(d, R.id.close_view);

        retry.show();
        // The back key reports cancel, just as the close view does.
        d.onBackPressed();
        shown();
        assertFalse(d.isShowing());
        // One confirm from retry_bt, then one cancel each from close_view and from the back key.
        assertEquals("confirm cancel cancel ", calls.toString());
    }

    @Test
    public void scenePriceTipsDialogReportsConfirm() {
        ScenePriceTipsDialog tips = new ScenePriceTipsDialog(activity);
        tips.setScenePriceTipsCall(new ScenePriceTipsDialog.ScenePriceTipsCall() {
            public void confirm() { calls.append("confirm"); }
            public void cancel() { calls.append("cancel"); }
        });
        tips.setContextStr("This scene costs 100 diamonds");
        tips.setBtText("Pay", "Not now");
        tips.show();
        Dialog d = shown();
        assertEquals("This scene costs 100 diamonds", text(d, R.id.context_tv));
        assertEquals("Not now", text(d, R.id.cancel_bt));
        click(d, R.id.enter_bt);
        assertEquals("confirm", calls.toString());
        assertFalse(d.isShowing());
    }
}
