/*
 * Robolectric tests for the gold-bar transfer screen against the test backend. They cover sending
 * bars to another user ID after a confirm dialog, refusals shown as toasts, a transfer whose reply
 * arrives after the screen is destroyed, and date filtering on the records tab. Each test builds
 * the activity through a controller so it can be torn down early, and waits until the user id and
 * the spinner's options have loaded. Helpers click only after idling the looper and read records
 * straight from the list adapter's data.
 */
package com.norletix.move_gold;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.my.toolslib.DateUtil;
import com.norletix.move_gold.activity.SellGoldActivity;
import com.norletix.move_gold.bean.SellGoldRecordBean;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SellGoldTest {
    private Backend backend;
    private ActivityController<SellGoldActivity> controller;
    private SellGoldActivity activity;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void open() {
        // Called again for each test to get the `Backend` handle used in the balance checks.
        backend = TestServer.start();
        controller = Robolectric.buildActivity(SellGoldActivity.class).setup();
        activity = controller.get();
        Spinner spinner = activity.findViewById(R.id.gold_bar_spinner);
        // A set spinner adapter means the gold-bar options have arrived.
        TestServer.idleUntil(() -> UserModelDao.getUserId() != null && spinner.getAdapter() != null);
    }

    @Test
    public void saleMovesTheGoldAndShowsInTheRecords() {
        TextView total = activity.findViewById(R.id.total_gold_tv);
        TestServer.idleUntil(() -> "Available gold bars: 4800".contentEquals(total.getText()));
        ((EditText) activity.findViewById(R.id.id_edit)).setText("100002");
        activity.findViewById(R.id.bt).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("Send gold bars to ID 100002?", ((TextView) confirm.findViewById(R.id.context_tv)).getText().toString());
        confirm.findViewById(R.id.enter_tv).performClick();

        // Worked numbers: the default amount of 1000 takes the shown total from 4800 to 3800. On
        // the backend the sender goes from 5000 to 4000 and the receiver to 1800, and the new
        // record carries "1000".
        TestServer.idleUntil(() -> "Available gold bars: 3800".contentEquals(total.getText()));
        // The success dialog is the one with an `ok_tv` button.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).isShown());
        assertEquals(4000, backend.user("100001").get("diamonds").getAsLong());
        assertEquals(1800, backend.user("100002").get("diamonds").getAsLong());

        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Page 1 is the records tab; four rows are the three seeded records (as in
        // `recordsFilterByDates`) plus the new one.
        TestServer.idleUntil(() -> records().size() == 4);
        SellGoldRecordBean.RecordBean newest = records().get(0);
        assertEquals("100002", newest.user_id);
        assertEquals("1000", newest.diamonds);
        // The new record's time must begin with today's date.
        assertTrue(newest.pay_time.startsWith(DateUtil.getDateToString(DateUtil.getCurTimeLong(), "yyyy-MM-dd")));
    }

    @Test
    public void aSaleAnsweredAfterTheScreenIsLeftStillMovesTheGold() {
        ((EditText) activity.findViewById(R.id.id_edit)).setText("100002");
        activity.findViewById(R.id.bt).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.enter_tv).performClick();
        // The activity is destroyed right after confirming, before the reply is handled.
        controller.pause().stop().destroy();
        // Read through the local user model, which must still be updated without the activity.
        TestServer.idleUntil(() -> UserModelDao.query().getDiamonds() == 4000);
        assertEquals(1800, backend.user("100002").get("diamonds").getAsLong());
    }

    @Test
    public void ownIdTooSmallBalanceAndOutOfRangeAmountsAreRefused() {
        EditText id = activity.findViewById(R.id.id_edit);
        id.setText("100001");
        // Sending to one's own ID is refused before any amount is checked.
        assertEquals("You can't top up your own account", clickSend());

        id.setText("100002");
        // The custom option makes the typed amount the one that is sent.
        activity.findViewById(R.id.customize_rb).performClick();
        EditText amount = activity.findViewById(R.id.gold_bar_edit);
        amount.setText("500");
        // 500 is below the minimum of 1000.
        assertEquals("The amount must be between 1000 and 1000000", clickSend());
        amount.setText("5000");
        // 5000 is within range but more than the balance left.
        assertEquals("Not enough gold bars left", clickSend());
        // None of the refusals opened the confirm dialog or moved any gold on the backend.
        assertNull(confirmShown());
        assertEquals(5000, backend.user("100001").get("diamonds").getAsLong());
    }

    @Test
    public void recordsFilterByDates() {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        TestServer.idleUntil(() -> records().size() == 3);
        // A start date after the end date must be refused when the query is run.
        pickDate(R.id.start_time_layout, 2025, 1, 20);
        pickDate(R.id.end_time_layout, 2025, 1, 1);
        click(R.id.check_tv);
        // Lets the toast be posted before it is read.
        shadowOf(getMainLooper()).idle();
        assertEquals("The start time should be before the end time", ShadowToast.getTextOfLatestToast());

        pickDate(R.id.start_time_layout, 2025, 1, 1);
        pickDate(R.id.end_time_layout, 2025, 1, 28);
        // Date picker months count from zero, so month 1 is February; the label shows the day
        // unpadded.
        assertEquals("2025-02-1", ((TextView) activity.findViewById(R.id.start_time_tv)).getText().toString());
        click(R.id.check_tv);
        // Only one seeded record falls in that range.
        TestServer.idleUntil(() -> records().size() == 1);
        assertEquals("GS202502140905002", records().get(0).notice_sn);
    }

    /**
     * Idles after the click as well, so a toast posted by the refusal can be read.
     */
    private String clickSend() {
        click(R.id.bt);
        shadowOf(getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Null unless the latest dialog is the confirm dialog, told apart by its `enter_tv` view.
     */
    private Dialog confirmShown() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.findViewById(R.id.enter_tv) != null ? dialog : null;
    }

    /** Idles first: the click listeners ignore a click until the main looper has run. */
    private void click(int id) {
        shadowOf(getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /**
     * Opens the picker from its layout, sets the date and presses OK, which writes the date to the
     * screen.
     */
    private void pickDate(int layoutId, int year, int month, int day) {
        click(layoutId);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @SuppressWarnings("unchecked")
    private List<SellGoldRecordBean.RecordBean> records() {
        RecyclerView list = activity.findViewById(R.id.recyclear);
        return ((BaseQuickAdapter<SellGoldRecordBean.RecordBean, ?>) list.getAdapter()).getData();
    }
}
