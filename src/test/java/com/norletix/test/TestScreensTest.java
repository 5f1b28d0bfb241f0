/*
 * Exercises the debug screens against the test server. TestActivity opens the create-live screen,
 * and its music request marks the new user 100009 inactive while returning that user's effect
 * data. CSVSendGiftActivity reads a CSV file from Downloads/Lark and sends one gift request per
 * row to room 507. Each request is logged in a BaseQuickAdapter list, and a refused send is
 * retried only while the screen is open. IMTestFloat is a window that logs the IM user out and
 * back in and then removes itself. Before every test, seed waits until the app knows its signed-in
 * user.
 */
package com.norletix.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norletix.effect_info.bean.EffectInfoBean;
import com.raltedex.backend.Backend;
import com.raltedex.hybrid.app.App;
import com.raltedex.hybrid.http.AppRequestCallback;
import com.raltedex.library.adapter.http.model.SDResponse;
import com.raltedex.live.R;
import com.raltedex.live.activity.QKCreateEntranceActivity;
import com.raltedex.live.dao.UserModelDao;
import com.raltedex.support.TestServer;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** The debug screens: create-live button and "music", the CSV gift sender, the IM float. */
@RunWith(RobolectricTestRunner.class)
public class TestScreensTest {
    /** Room 507's anchor income in the seed (home.json). */
    private static final long ANCHOR_TICKET = 7000;
    /**
     * Fetched again before every test, so each test checks the backend records current at its
     * start.
     */
    private Backend backend;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Before
    public void seed() {
        backend = TestServer.start();
        // Screens read the signed-in user from UserModelDao, so the test waits until startup has
        // stored it.
        TestServer.idleUntil(() -> UserModelDao.getUserId() != null);
    }

    @Test
    public void testScreenOpensTheCreateEntranceAndMusicDealsWithInactiveUsers() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        // The "bt" button must start QKCreateEntranceActivity.
        activity.findViewById(R.id.bt).performClick();
        assertEquals(QKCreateEntranceActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        JsonObject user = new JsonObject();
        user.addProperty("user_id", "100009");
        backend.array("users").add(user);
        JsonObject day = new JsonObject();
        day.addProperty("user_id", "100009");
        day.addProperty("day", "2025-6-4");
        day.addProperty("effect_hour", 0.5);
        day.addProperty("diamonds", 300);
        // Gives the new user 100009 one effect day, with 0.5 hours and 300 diamonds, for the music
        // request to report.
        backend.array("effect_days").add(day);
        EffectInfoBean[] answer = new EffectInfoBean[1];
        activity.music(new AppRequestCallback<EffectInfoBean>() {
            @Override
            protected void onSuccess(SDResponse resp) {
                // Keeps the model the callback holds after a successful answer, so the test can
                // read it once the wait ends.
                answer[0] = actModel;
            }
        });
        TestServer.idleUntil(() -> answer[0] != null);
        assertTrue(answer[0].isOk());
        assertEquals("0.5", answer[0].getHours());
        assertEquals("300", answer[0].getDiamonds());
        assertEquals("2025-6-4", answer[0].getList().get(0).day);
        // The request must mark the added user inactive on the server while leaving the signed-in
        // user 100001 active.
        assertTrue(user.get("inactive").getAsBoolean());
        assertFalse(backend.user("100001").get("inactive").getAsBoolean());
    }

    @Test
    public void csvSenderSendsEachRowOfThePickedFileToTheRoom() throws Exception {
        File lark = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Lark");
        CSVFileListActivity none = Robolectric.buildActivity(CSVFileListActivity.class).setup().get(); // no Lark folder yet
        // With no Lark folder yet, the file list is empty rather than failing.
        assertEquals(0, ((RecyclerView) none.findViewById(R.id.file_list)).getAdapter().getItemCount());
        lark.mkdirs();
        ShadowEnvironment.addExternalDir("sdcard"); // Environment.isExternalStorageManager reads the first
        // Two rows follow the header: prop 1 with num 2, and prop 3 with num 1.
        Files.write(new File(lark, "gifts.csv").toPath(), "prop_id,num\n1,2\n3,1\n".getBytes(StandardCharsets.UTF_8));
        CSVSendGiftActivity activity = Robolectric.buildActivity(CSVSendGiftActivity.class,
                new Intent().putExtra("room_id", 507)).setup().get();
        EditText file = activity.findViewById(R.id.file_edit);
        file.setText("none.csv");
        activity.findViewById(R.id.start_bt).performClick();
        // Naming a file that is missing from the folder must give the toast and send nothing.
        TestServer.idleUntil(() -> "文件不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        activity.findViewById(R.id.files_bt).performClick();
        // The files button starts the picker for a result, so the test builds the picker from that
        // Intent and feeds its result back by hand.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        CSVFileListActivity list = Robolectric.buildActivity(CSVFileListActivity.class, pick).setup().get();
        firstRow(list.findViewById(R.id.file_list)).performClick();
        // Tapping a file finishes the picker; receiveResult then hands its result code and Intent
        // to the sender screen, which fills the file name.
        assertTrue(list.isFinishing());
        shadowOf(activity).receiveResult(pick, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        assertEquals("gifts.csv", file.getText().toString());

        ((EditText) activity.findViewById(R.id.time_edit)).setText("0");
        activity.findViewById(R.id.start_bt).performClick();
        RecyclerView log = activity.findViewById(R.id.recyclear);
        // Each row logs a start entry and a success entry, so two rows give 4 entries.
        TestServer.idleUntil(() -> log.getAdapter().getItemCount() == 4);
        assertEquals(Arrays.asList("开始请求=1", "请求成功=1", "开始请求=3", "请求成功=3"), adapterData(log));
        assertEquals(2, backend.array("live_gift_records").size());
        JsonObject second = backend.array("live_gift_records").get(1).getAsJsonObject();
        assertEquals("507", second.get("room_id").getAsString());
        assertEquals(3, second.get("prop_id").getAsInt());
        // The balance falls from 5000 to 4880, so the two gifts cost 120 diamonds together, and
        // the anchor's ticket rises by the same 120 over 7000.
        assertEquals(4880, backend.user("100001").get("diamonds").getAsLong());
        for (JsonElement room : backend.array("live_rooms")) { // the room's anchor earns the gifts
            if (room.getAsJsonObject().get("room_id").getAsInt() == 507) {
                assertEquals(ANCHOR_TICKET + 120, room.getAsJsonObject().get("ticket").getAsLong());
            }
        }

        // a refused send is tried again after the pause, and not at all once the screen is closed
        Files.write(new File(lark, "bad.csv").toPath(), "prop_id,num\n99,1\n".getBytes(StandardCharsets.UTF_8));
        // bad.csv holds prop 99, which the server refuses, and the 1000 ms pause sets when the
        // retry comes.
        file.setText("bad.csv");
        ((EditText) activity.findViewById(R.id.time_edit)).setText("1000");
        activity.findViewById(R.id.start_bt).performClick();
        // Advancing the main looper clock by one second lets the pause run out, so the refused row
        // has logged its attempt by the time 6 entries are counted.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestServer.idleUntil(() -> log.getAdapter().getItemCount() == 6);
        // Entry 5 is the failure line for prop 99.
        assertEquals("请求失败=99noOk", adapterData(log).get(5));
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();
        // A short real wait with the looper drained adds no entry, so no retry runs before the
        // next pause has passed.
        assertEquals(6, log.getAdapter().getItemCount());
        activity.finish();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        // After finish, two further seconds of looper time still add no entry, so closing the
        // screen stops the retries.
        assertEquals(6, log.getAdapter().getItemCount());

    }

    @Test
    public void imFloatLogsOutAndBackInAndCloses() {
        V2TIMManager im = V2TIMManager.getInstance();
        // The float works on the IM login made at startup, so it must be in place before the
        // buttons are used.
        TestServer.idleUntil(() -> "100001".equals(im.getLoginUser()));
        IMTestFloat.showFloat();
        ShadowWindowManagerImpl windows = Shadow.extract(App.getApplication().getSystemService(Context.WINDOW_SERVICE));
        // The float is taken to be the last view added to the window manager.
        View window = windows.getViews().get(windows.getViews().size() - 1);

        window.findViewById(R.id.logout_bt).performClick();
        // Logout clears the IM user at once.
        assertNull(im.getLoginUser());
        window.findViewById(R.id.bt_unint).performClick();
        // bt_unint runs before bt_login; the login then completes asynchronously, hence the wait
        // for user 100001.
        window.findViewById(R.id.bt_login).performClick();
        TestServer.idleUntil(() -> "100001".equals(im.getLoginUser()));

        window.findViewById(R.id.close_bt).performClick();
        // Close must remove the float's view from the window manager.
        assertFalse(windows.getViews().contains(window));
    }

    private static View firstRow(RecyclerView list) {
        // A spec of 0 means UNSPECIFIED with size 0; measuring and laying out at 1000x1000 makes
        // the list create its row views so getChildAt(0) is not null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.getChildAt(0);
    }

    @SuppressWarnings("unchecked")
    private static List<String> adapterData(RecyclerView list) {
        // getData returns the adapter's list of log lines, which the screen appends to as requests
        // start and end.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<String, ?>) list.getAdapter()).getData();
    }
}
