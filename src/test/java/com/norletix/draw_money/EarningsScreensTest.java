/*
 * Opens each earnings screen on the test backend and compares its texts with the backend's data.
 * The withdraw page is checked against the init settings. The live report is checked for its month
 * totals, effective days and calendar trophies, for this month and the previous one. The family
 * report is checked for a member's name, id and daily rows. Report days are added to the backend's
 * effect_days before the screen opens, so the screen loads them with its first request.
 */
package com.norletix.draw_money;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static com.raltedex.support.Views.text;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.my.toolslib.DateUtil;
import com.norletix.effect_info.activity.EffectInfoActivity;
import com.norletix.family.activity.FamilyDataDetailActivity;
import com.raltedex.backend.Backend;
import com.raltedex.hybrid.dao.InitActModelDao;
import com.raltedex.live.R;
import com.raltedex.live.activity.LivePrivateChatActivity;
import com.raltedex.support.TestServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The withdraw page, the monthly live report and a family member's report. */
@RunWith(RobolectricTestRunner.class)
public class EarningsScreensTest {
    private Backend backend;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void seed() {
        // The backend handle returned here is what addEffectDay writes to.
        backend = TestServer.start();
    }

    @Test
    public void withdrawPageShowsTheInitSettingsAndOpensTheHostCustomerChat() {
        // Waits for the init settings to be stored before the page is built, since the asserted
        // texts come from them.
        TestServer.idleUntil(() -> InitActModelDao.newInstance().query().withdrawal_new_setting1 != null);
        DrawMoneyActivity activity = Robolectric.buildActivity(DrawMoneyActivity.class).setup().get();
        assertEquals("25", text(activity, R.id.balance_tv));
        assertEquals("0.25", text(activity, R.id.tv_gold));
        assertEquals(" ≈ $0.25", text(activity, R.id.tv_gold02));
        assertEquals("1 minute of live = 10 diamonds", text(activity, R.id.diamonds_tv));
        assertEquals("$ 50000", text(activity, R.id.tv_total_gold));

        activity.findViewById(R.id.service_linear).performClick();
        // Waits until the click has led to an activity start before taking it.
        TestServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(LivePrivateChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("900002", chat.getStringExtra("extra_user_id"));
    }

    @Test
    public void effectReportShowsTheMonthTotalsAndTrophyDays() {
        int year = DateUtil.getYear();
        int month = DateUtil.getMonth();
        // In January the previous month is 12 of the year before; otherwise it is month - 1 of
        // this year.
        int lastYear = month == 1 ? year - 1 : year;
        int lastMonth = month == 1 ? 12 : month - 1;
        // This month: 2.5 + 0.5 + 1 = 4 hours and 3200 + 400 + 1500 = 5100 diamonds, as asserted
        // below.
        addEffectDay(year + "-" + month + "-1", 2.5, 3200);
        addEffectDay(year + "-" + month + "-2", 0.5, 400);
        addEffectDay(year + "-" + month + "-3", 1, 1500);
        addEffectDay(lastYear + "-" + lastMonth + "-9", 3, 2000);

        EffectInfoActivity activity = Robolectric.buildActivity(EffectInfoActivity.class).setup().get();
        TestServer.idleUntil(() -> !text(activity, R.id.total_hours_tv).isEmpty());
        assertEquals("This month", text(activity, R.id.month_tv));
        assertEquals("4", text(activity, R.id.total_hours_tv));
        assertEquals("5100", text(activity, R.id.total_diamonds_tv));
        assertEquals("5", text(activity, R.id.point_tv));
        // Two of the three days count as effective, and the calendar draws one trophy for each of
        // them.
        assertEquals("2", text(activity, R.id.effective_day_tv));
        assertEquals(2, trophies(activity.findViewById(R.id.calendarView)));

        activity.findViewById(R.id.last_bt).performClick();
        // The previous month has one 3-hour day, so the total changing to 3 shows that its data
        // has loaded.
        TestServer.idleUntil(() -> "3".equals(text(activity, R.id.total_hours_tv)));
        assertEquals(lastMonth + " month", text(activity, R.id.month_tv));
        assertEquals("1", text(activity, R.id.effective_day_tv));
        assertEquals(1, trophies(activity.findViewById(R.id.calendarView)));
    }

    @Test
    public void familyReportShowsTheMemberAndItsDaysOfTheMonth() {
        Intent intent = new Intent().putExtra("user_id", "100002").putExtra("month", "2025-06");
        FamilyDataDetailActivity activity = Robolectric.buildActivity(FamilyDataDetailActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        // Waits until both the header and the two rows have arrived before reading them.
        TestServer.idleUntil(() -> !text(activity, R.id.name_tv).isEmpty() && list.getAdapter().getItemCount() == 2);
        assertEquals("Leo", text(activity, R.id.name_tv));
        assertEquals("ID: 100002", text(activity, R.id.id_tv));
        // Measuring and laying out creates the row views; without this, getChildAt returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals("2025-06-01", text(list.getChildAt(0), R.id.time_tv));
        assertEquals("1500", text(list.getChildAt(1), R.id.gold_tv));
    }

    private void addEffectDay(String day, double hours, int diamonds) {
        JsonObject row = new JsonObject();
        row.addProperty("user_id", "100001");
        row.addProperty("day", day);
        row.addProperty("effect_hour", hours);
        row.addProperty("diamonds", diamonds);
        backend.array("effect_days").add(row);
    }

    /** The yellow trophies that the month view draws. */
    private static int trophies(View calendar) {
        // The calendar must already have a size, since a bitmap cannot have zero width or height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(calendar.getWidth(), calendar.getHeight(), Bitmap.Config.ARGB_8888));
        calendar.draw(canvas);
        // Splitting with limit -1 keeps empty trailing pieces, so a name at the very end still
        // counts: a description that ends with the name and contains it twice splits into 3
        // pieces, giving 2.
        return shadowOf(canvas).getDescription().split("ic_yellow_trophy", -1).length - 1;
    }

}
