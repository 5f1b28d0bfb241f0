/*
 * Tests the moments video grid for both the general feed and a single user's feed. show() hosts
 * the given fragment in a new AppCompatActivity and returns the grid's adapter, which tests poll
 * until the data reaches an expected size. The feed test checks a first page of 10 and a second
 * page that brings the total to 12 after a long scroll. It then checks that tapping the first cell
 * opens the detail video screen with that cell's weibo id.
 */
package com.norletix.navigation.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norletix.navigation.adapter.SmallVideosAdapter;
import com.raltedex.live.R;
import com.raltedex.support.TestServer;
import com.raltedex.xianrou.activity.XRUserDynamicDetailVideoActivity;
import com.raltedex.xianrou.model.QKSmallVideoListModel;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MomentsFragmentTest {
    /**
     * Reassigned by each show() call, so view lookups always go to the latest host.
     */
    private AppCompatActivity activity;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    private SmallVideosAdapter show(MomentsFragment fragment) {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // The adapter is taken right after commitNow, before any data arrives. Tests hold on to it
        // and wait for its list to fill.
        return (SmallVideosAdapter) ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter();
    }

    @Test
    public void gridPagesOnScrollAndATapOpensTheVideo() {
        SmallVideosAdapter adapter = show(MomentsFragment.newInstance());
        TestServer.idleUntil(() -> adapter.getData().size() == 10);
        assertEquals("Mia", adapter.getData().get(0).getNick_name());

        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Scrolling far past the content reaches the list's end, which should load the next page;
        // 10 plus 2 makes 12.
        recycler.scrollBy(0, 100000);
        TestServer.idleUntil(() -> adapter.getData().size() == 12);
        assertEquals("312", adapter.getData().get(11).getWeibo_id());

        // Position 0's view holder may have been recycled during the long scroll, so the test
        // scrolls back and waits until it is bound again before clicking it.
        recycler.scrollToPosition(0);
        TestServer.idleUntil(() -> recycler.findViewHolderForAdapterPosition(0) != null);
        recycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(XRUserDynamicDetailVideoActivity.class.getName(), intent.getComponent().getClassName());
        // The detail screen receives the weibo id of the first video, "301", as extra_weibo_id.
        assertEquals("301", intent.getStringExtra("extra_weibo_id"));
    }

    @Test
    public void aUsersGridHoldsOnlyTheirVideosAndNoTitle() {
        // Passing a user id narrows the grid to that user's videos. All 4 cells must carry the
        // same nick name, and the title view is hidden.
        SmallVideosAdapter adapter = show(MomentsFragment.newInstance("100002"));
        TestServer.idleUntil(() -> adapter.getData().size() == 4);
        for (QKSmallVideoListModel video : adapter.getData()) {
            assertEquals("Leo", video.getNick_name());
        }
        assertEquals(View.GONE, activity.findViewById(R.id.title_tv).getVisibility());
    }
}
