/*
 * Tests the ranking screen as the home tab opens it. CommonIntent starts it from a plain activity,
 * and the captured intent is rebuilt as a real activity with an "index" extra. Every opening first
 * waits for the init data's tag list. One test checks the starting page, each tab's podium and the
 * remaining names, and the row formats. The other clears the server's is_lucky_ranking flag,
 * fetches init again and expects the pager to drop to 3 pages. It resets the server in finally.
 */
package com.norletix.navigation.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app_ui.widget.viewpager.ViewPagerFragmentAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.norletix.common.intent.CommonIntent;
import com.norletix.navigation.activity.RankingListActivity;
import com.norletix.navigation.adapter.RankListAdapter;
import com.raltedex.backend.Backend;
import com.raltedex.hybrid.dao.InitActModelDao;
import com.raltedex.live.R;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.model.RankUserItemModel;
import com.raltedex.support.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RankingFragmentTest {
    private static Backend backend;

    @BeforeClass
    public static void server() {
        backend = TestServer.start();
    }

    /** The ranking screen as the home tab's entry opens it, with the extra "index". */
    private static Activity openRanking(int index) {
        // The ranking tabs come from init data, so the screen is not built until the tag list is
        // stored locally.
        TestServer.idleUntil(() -> InitActModelDao.newInstance().query().getTag_list() != null);
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        CommonIntent.startRankingListActivity(home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(RankingListActivity.class.getName(), intent.getComponent().getClassName());
        // A shadow only records a start, so the captured intent is launched through Robolectric;
        // "index" picks the opening page.
        return Robolectric.buildActivity(RankingListActivity.class, intent.putExtra("index", index)).setup().get();
    }

    @Test
    public void opensAtItsIndexAndEachTabListsItsRankingInOrder() {
        Activity activity = openRanking(2);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(2, pager.getCurrentItem());

        // One row per tab in pager order: the three podium texts, then the names from the list
        // adapter. Values of 1,000 and above carry thousands separators.
        String[][] expected = {
                {"1  Zoe  150", "2  Ava  45", "3  Mia  12", "Eli", "Leo", "Noah"},
                {"1  Zoe  150,000", "2  Ava  45,000", "3  Mia  12,000", "Eli", "Leo", "Noah"},
                {"1  Eli  9,100", "2  Zoe  4,200", "3  Mia  2,500", "Ava", "Noah"},
                {"1  Mia  4,800", "2  Leo  990", "3  Eli  610", "Noah", "Zoe"}};
        for (int tab = 0; tab < expected.length; tab++) {
            pager.setCurrentItem(tab);
            // getItem returns the tab's fragment; its view is read after setCurrentItem selects
            // that page.
            View page = ((ViewPagerFragmentAdapter) pager.getAdapter()).getItem(tab).getView();
            RecyclerView recycler = page.findViewById(R.id.recycler);
            // The test waits until this tab's list has loaded, so the podium and the rows reflect
            // the server's data.
            TestServer.idleUntil(() -> recycler.getAdapter().getItemCount() > 0);
            List<String> shown = new ArrayList<>();
            for (int id : new int[]{R.id.tv_top_1, R.id.tv_top_2, R.id.tv_top_3}) {
                shown.add(((TextView) page.findViewById(id)).getText().toString());
            }
            for (RankUserItemModel item : ((RankListAdapter) recycler.getAdapter()).getData()) {
                shown.add(item.getNick_name());
            }
            assertEquals(Arrays.asList(expected[tab]), shown);
        }
        // the rows of the points tab count from 4 and show points; the lucky tab's show the amount won
        pager.setCurrentItem(0);
        // The first list row follows the podium, so it shows position 4.
        View row = pageRow(pager, 0);
        assertEquals("4", ((TextView) row.findViewById(R.id.tv_position_other)).getText().toString());
        assertEquals("5", ((TextView) row.findViewById(R.id.tv_num_other)).getText().toString());
        assertEquals("Points", ((TextView) row.findViewById(R.id.tv_ticket_name)).getText().toString());
        pager.setCurrentItem(3);
        row = pageRow(pager, 3);
        // Rows on the lucky tab hide the gold layout and show the amount won in tv_num_lucky
        // instead.
        assertEquals(View.GONE, row.findViewById(R.id.gold_layout).getVisibility());
        assertEquals("lucky120 gold bars", ((TextView) row.findViewById(R.id.tv_num_lucky)).getText().toString());
    }

    /**
     * Returns the first laid-out row of a tab's list, waiting until at least one child is
     * attached.
     */
    private static View pageRow(ViewPager pager, int tab) {
        Fragment page = ((ViewPagerFragmentAdapter) pager.getAdapter()).getItem(tab);
        RecyclerView recycler = page.getView().findViewById(R.id.recycler);
        TestServer.idleUntil(() -> recycler.getChildCount() > 0);
        return recycler.getChildAt(0);
    }

    @Test
    public void luckyTabOnlyWhenTheInitDataAsksForIt() {
        // With the flag on, the fourth tab, index 3, is titled "Lucky Star".
        SlidingTabLayout tabs = openRanking(0).findViewById(R.id.tab_layout);
        assertEquals("Lucky Star", tabs.getTitleView(3).getText().toString());
        try {
            backend.db.getAsJsonObject("init").addProperty("is_lucky_ranking", 0);
            // Fetches init again so the local InitActModel takes the cleared flag; the wait
            // confirms it before a new screen is built.
            CommonInterface.requestInit(null);
            TestServer.idleUntil(() -> InitActModelDao.newInstance().query().is_lucky_ranking == 0);
            // A new screen built after the change reads the flag and creates only 3 pages.
            ViewPager pager = openRanking(0).findViewById(R.id.viewPager);
            assertEquals(3, pager.getAdapter().getCount());
        } finally {
            // Restores the server's data even when an assertion fails, so later tests see the
            // lucky tab again.
            backend.reset();
        }
    }
}
