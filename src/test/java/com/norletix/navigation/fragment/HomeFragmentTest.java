/*
 * Robolectric tests for the home tab and its category lists, each hosted in a plain
 * `AppCompatActivity` against the test backend. They check that the tabs follow the init data,
 * including new-user and review modes. They also check list paging, opening rooms, users, banners
 * and local videos, the city filter, the earnings sheet, and the empty view after a failed answer.
 * `home` can change one init key on the backend, request init again and wait for success before
 * attaching a new `HomeFragment`. `page` waits for a page fragment and its first page, and `click`
 * returns the intent of the screen a click started. The backend is reset after each test so init
 * changes don't carry over.
 */
package com.norletix.navigation.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.norletix.draw_money.DrawMoneyActivity;
import com.norletix.navigation.activity.RankingListActivity;
import com.norletix.navigation.adapter.CategoryPageAdapter;
import com.raltedex.backend.Backend;
import com.raltedex.hybrid.dao.InitActModelDao;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.hybrid.model.InitActModel;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.R;
import com.raltedex.live.activity.GameListActivity;
import com.raltedex.live.activity.InvitationRewardActivity;
import com.raltedex.live.activity.LiveWebViewActivity;
import com.raltedex.live.activity.VideoPlayActivity;
import com.raltedex.live.activity.room.LiveActivity;
import com.raltedex.live.activity.user.LiveUserHomeActivity;
import com.raltedex.live.common.CommonInterface;
import com.raltedex.live.event.ESelectLiveFinish;
import com.raltedex.live.model.LiveFilterModel;
import com.raltedex.live.model.LiveRoomModel;
import com.raltedex.support.TestServer;
import com.raltedex.support.Views;
import com.sunday.eventbus.SDEventManager;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    /**
     * Shared by every test; `reset` clears its changes after each one.
     */
    private static Backend backend;
    /**
     * The host of the latest `show` call; every call replaces it, and `titles`, `click` and the
     * views read from it.
     */
    private AppCompatActivity activity;

    @BeforeClass
    public static void server() {
        backend = TestServer.start();
    }

    @After
    public void reset() {
        backend.reset();
    }

    /** The home tab once the init data (with key set to value, when given) has come. */
    private HomeFragment home(String key, int value) {
        // Waits for the first init to land, so a later re-request isn't overtaken by it.
        TestServer.idleUntil(() -> InitActModelDao.newInstance().query().getTag_list() != null);
        if (key != null) {
            backend.db.getAsJsonObject("init").addProperty(key, value);
            // A one-element array lets the callback set the flag, since a lambda can only capture
            // effectively final locals.
            boolean[] done = {false};
            CommonInterface.requestInit(new AppRequestCallback<InitActModel>() {
                @Override
                protected void onSuccess(SDResponse resp) {
                    done[0] = true;
                }
            });
            // Waits for the answer to the re-request, so the fragment reads the changed value.
            TestServer.idleUntil(() -> done[0]);
        }
        HomeFragment home = HomeFragment.newInstance();
        show(home);
        return home;
    }

    private void show(Fragment fragment) {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // `commitNow` attaches the fragment at once, so its views exist when this returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private List<String> titles() {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        SlidingTabLayout tabs = activity.findViewById(R.id.tab_layout);
        List<String> titles = new ArrayList<>();
        // The count comes from the pager adapter; each title is read from the tab at the same
        // index.
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            titles.add(tabs.getTitleView(i).getText().toString());
        }
        return titles;
    }

    /** The list of the home page at position, once its first page has come. */
    private RecyclerView page(int position, int size) {
        ViewPager pager = activity.findViewById(R.id.viewPager);
        CategoryPageAdapter pages = (CategoryPageAdapter) pager.getAdapter();
        // The adapter caches each page fragment once it is made; this waits until the one at
        // `position` exists.
        TestServer.idleUntil(() -> pages.getCachedFragmentByPosition(position) != null);
        RecyclerView recycler = pages.getCachedFragmentByPosition(position).getView().findViewById(R.id.recycler);
        // `size` is the exact row count of the first page, so the wait ends only when that page
        // has fully arrived.
        TestServer.idleUntil(() -> ((BaseQuickAdapter<?, ?>) recycler.getAdapter()).getData().size() == size);
        return recycler;
    }

    private static List<String> names(RecyclerView recycler) {
        List<String> names = new ArrayList<>();
        // Every item is cast to `LiveRoomModel`, so this only suits room lists.
        for (Object room : ((BaseQuickAdapter<?, ?>) recycler.getAdapter()).getData()) {
            names.add(((LiveRoomModel) room).getNick_name());
        }
        return names;
    }

    /** Idles after the click: ButterKnife ignores every click (in later tests too) until the main looper has run. */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(activity.getMainLooper()).idle();
        // Robolectric's next started intent, or null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void tabsFollowTheInitDataAndTheEntriesOpenTheirScreens() {
        HomeFragment home = home(null, 0);
        assertEquals(Arrays.asList("Followed", "Hot", "Music", "Dance", "Live", "Party"), titles());
        // Of the six tabs, the second (Hot, index 1) is selected at start.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getCurrentItem());
        assertEquals(Arrays.asList("Ken", "Eli"), names(page(0, 2)));
        TestServer.idleUntil(() -> activity.findViewById(R.id.game_img).getVisibility() == View.VISIBLE);

        assertEquals(RankingListActivity.class.getName(), click(R.id.select_live_view).getComponent().getClassName());
        assertEquals(GameListActivity.class.getName(), click(R.id.game_img).getComponent().getClassName());
        assertEquals(InvitationRewardActivity.class.getName(), click(R.id.free_img).getComponent().getClassName());

        ESelectLiveFinish event = new ESelectLiveFinish();
        event.model = new LiveFilterModel();
        event.model.city = "Cairo";
        SDEventManager.post(event);
        // Posting the filter event renames tab 1 after the chosen city.
        assertEquals("Cairo", titles().get(1));

        // a recreated view (as on coming back from the back stack) builds the same tabs again
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        assertEquals(Arrays.asList("Followed", "Hot", "Music", "Dance", "Live", "Party"), titles());
        page(0, 2);
        page(1, 10);
        page(2, 4);
    }

    @Test
    public void theCityListRefreshesWithTheChosenSexAndCity() {
        LiveListFragment list = LiveListFragment.newInstance(-2, "Hot", 0);
        show(list);
        RecyclerView recycler = list.getView().findViewById(R.id.recycler);
        TestServer.idleUntil(() -> ((BaseQuickAdapter<?, ?>) recycler.getAdapter()).getData().size() == 10);
        // Refreshes the list with sex 1 and the city "Mars", which the backend answers with three
        // rooms in this order.
        list.filter(1, "Mars");
        TestServer.idleUntil(() -> names(recycler).equals(Arrays.asList("Wade", "Sam", "Eli")));
    }

    @Test
    public void aNewUserGetsFollowedAndNewOnly() {
        // With `isNewUser` set to 1 only two tabs remain, and the list at index 1 still loads its
        // first page of 10.
        home("isNewUser", 1);
        assertEquals(Arrays.asList("Followed", "New"), titles());
        assertEquals("Wade", names(page(1, 10)).get(0));
    }

    @Test
    public void reviewModeShowsTheLocalVideosAndHidesTheEntries() throws Exception {
        // An activity that is built but not set up is enough to reach the app's external movies
        // directory.
        File movies = Robolectric.buildActivity(AppCompatActivity.class).get().getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        // `createNewFile` returns false if a file already exists, so both must be new; "b" is
        // created first, yet the list puts "a" first.
        assertTrue(new File(movies, "b.mp4").createNewFile() && new File(movies, "a.mp4").createNewFile());
        HomeFragment home = home("shenhe", 1);
        assertEquals(Arrays.asList("Videos"), titles());
        RecyclerView videos = page(0, 2);
        assertEquals("a", ((LiveRoomModel) ((BaseQuickAdapter<?, ?>) videos.getAdapter()).getData().get(0)).getTitle());
        home.showEamingsDialog();
        // In review mode the game entry becomes invisible and the other entries are hidden.
        TestServer.idleUntil(() -> activity.findViewById(R.id.game_img).getVisibility() == View.INVISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.free_img).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.eamings_linear).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.select_live_view).getVisibility());

        TestServer.idleUntil(() -> videos.findViewHolderForAdapterPosition(0) != null);
        videos.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        // The player gets the file's absolute path as its URL.
        assertEquals(new File(movies, "a.mp4").getAbsolutePath(), intent.getStringExtra("extra_url"));

        videos.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.report_img).performClick();
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ListView) content.getChildAt(0)).performItemClick(null, 2, 2);
        TestServer.idleUntil(() -> backend.array("tipoffs").size() == 1);
        assertEquals(3, backend.array("tipoffs").get(0).getAsJsonObject().get("type").getAsInt());
        // Starting the player with the captured intent must load that path and start playing.
        VideoView player = (VideoView) shownPage(VideoPlayActivity.class, intent);
        assertEquals(new File(movies, "a.mp4").getAbsolutePath(), shadowOf(player).getVideoPath());
        assertEquals(ShadowVideoView.START, shadowOf(player).getCurrentVideoState());
    }

    @Test
    public void aCategoryListPagesThroughTheRoomsAndOpensThem() {
        home(null, 0);
        RecyclerView recycler = page(1, 10);
        assertEquals("Wade", names(recycler).get(0));
        recycler.scrollBy(0, 100000);
        // Scrolling to the end loads the next page, taking the list from 10 to 14 rows.
        TestServer.idleUntil(() -> recycler.getAdapter().getItemCount() == 14);
        assertEquals("Ava", names(recycler).get(13));

        recycler.scrollToPosition(0);
        // Scrolls back so row 0 is bound again before it is clicked.
        TestServer.idleUntil(() -> recycler.findViewHolderForAdapterPosition(0) != null);
        View row = recycler.findViewHolderForAdapterPosition(0).itemView;
        row.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveActivity.class.getName(), intent.getComponent().getClassName());
        // Clicking the row opens room 514, and clicking the nickname opens the profile of user
        // 200014.
        assertEquals(514, intent.getIntExtra("room_id", 0));
        row.findViewById(R.id.tv_nickname).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveUserHomeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("200014", intent.getStringExtra("extra_user_id"));

        // The banner sits in the page layout two levels above the list.
        Banner<?, ?> banner = ((View) recycler.getParent().getParent()).findViewById(R.id.hot_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.getAdapter().getViewHolder().itemView.performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LiveWebViewActivity.class.getName(), intent.getComponent().getClassName());
        // The banner's click opens the web screen, passing the URL in the intent.
        assertEquals("event/spring-party", intent.getStringExtra("extra_url"));
        WebView page = (WebView) shownPage(LiveWebViewActivity.class, intent);
        assertEquals("event/spring-party", shadowOf(page).getLastLoadedUrl());
    }

    /** The view that the screen started by intent shows. */
    private static View shownPage(Class<? extends Activity> screen, Intent intent) {
        // Builds and sets up the screen with the intent, then returns the view it shows.
        return Views.content(Robolectric.buildActivity(screen, intent).setup().get());
    }

    @Test
    public void theEarningsSheetShowsTheWelcomeGiftFromTheInitSettings() {
        HomeFragment home = home(null, 0);
        home.showEamingsDialog();
        // The header shows 25000 diamonds, which the sheet shows as 25 earned, about $0.25, with
        // 50000 needed to withdraw.
        assertEquals("25000", ((TextView) activity.findViewById(R.id.diamonds_tv)).getText().toString());
        click(R.id.eamings_linear);
        Dialog sheet = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof BottomSheetDialog).findFirst().get();
        assertEquals("25", ((TextView) sheet.findViewById(R.id.eamings_tv)).getText().toString());
        assertEquals(" ≈ $0.25", ((TextView) sheet.findViewById(R.id.eamings_tv02)).getText().toString());
        assertEquals("50000 to withdraw", ((TextView) sheet.findViewById(R.id.withdraw_tv)).getText().toString());
        sheet.findViewById(R.id.withdraw_view).performClick();
        assertEquals(DrawMoneyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Pressing withdraw also closes the sheet.
        assertTrue(!sheet.isShowing());
    }

    @Test
    public void aFailedAnswerOrADeadServerLeavesTheListEmptyWithItsEmptyView() {
        assertEmptyWithItsEmptyView(LiveListFragment.newInstance(99, "Gone", 0)); // status 0
        String url = System.getProperty("server.url");
        // Points the app at an address where no server answers; `finally` restores the real URL so
        // later tests still reach the backend.
        System.setProperty("server.url", TestServer.deadUrl());
        try {
            assertEmptyWithItsEmptyView(LiveListFragment.newInstance(11, "Music", 0));
        } finally {
            System.setProperty("server.url", url);
        }
    }

    /**
     * Waits until a view with the no-data text appears inside the list, then checks that the
     * adapter holds no rows.
     */
    private void assertEmptyWithItsEmptyView(LiveListFragment fragment) {
        show(fragment);
        RecyclerView recycler = fragment.getView().findViewById(R.id.recycler);
        String noData = activity.getString(R.string.no_data);
        TestServer.idleUntil(() -> {
            ArrayList<View> found = new ArrayList<>();
            recycler.findViewsWithText(found, noData, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
        assertEquals(0, ((BaseQuickAdapter<?, ?>) recycler.getAdapter()).getData().size());
    }
}
