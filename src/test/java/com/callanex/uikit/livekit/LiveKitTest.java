/*
 * Runs two Robolectric checks against the live kit, with TestServer started once for the class.
 * The first checks that confirming the exit dialog ends the live, closes the dialog and leaves a
 * tagged line in the app's log files. The second checks that CoreStateMediator republishes the
 * VoiceRoomManager's room, seat, user and layout state.
 */
package com.callanex.uikit.livekit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.callanex.uikit.livekit.livestream.LiveKitBaseActivity;
import com.callanex.uikit.livekit.voiceroom.view.basic.ExitConfirmDialog;
import com.callanex.uikit.livekit.voiceroomcore.VoiceRoomDefine;
import com.callanex.uikit.livekit.voiceroomcore.manager.VoiceRoomManager;
import com.callanex.uikit.livekit.voiceroomcore.state.SeatState;
import com.callanex.uikit.livekit.voiceroomcore.state.mediator.CoreStateMediator;
import com.raltedex.hybrid.app.XLogApp;
import com.raltedex.support.TestServer;
import com.tencent.cloud.tuikit.engine.room.TUIRoomDefine;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class LiveKitTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void endLiveClosesTheDialogAndLogsThroughTheRegisteredService() throws Exception {
        LiveKitBaseActivity activity = Robolectric.buildActivity(LiveKitBaseActivity.class).setup().get();
        AtomicBoolean ended = new AtomicBoolean();
        // The callback only flips the flag, so the later assertion proves the confirm click
        // reached it.
        ExitConfirmDialog dialog = new ExitConfirmDialog(activity, () -> ended.set(true));
        dialog.show();
        TextView confirm = dialog.findViewById(R.id.confirm_text);
        assertEquals("End live", confirm.getText().toString());

        confirm.performClick();

        assertTrue(ended.get());
        assertFalse(dialog.isShowing());
        StringBuilder log = new StringBuilder();
        // Every file in the log directory is concatenated, so the check does not depend on which
        // file the line went to.
        for (File file : new File(XLogApp.Companion.getLogDir()).listFiles()) {
            log.append(new String(Files.readAllBytes(file.toPath())));
        }
        // The whole log is the failure message, so a miss shows what was written.
        assertTrue(log.toString(), log.toString().contains("livekit=ExitConfirmDialog=confirm"));
    }

    @Test
    public void mediatorViewsFollowTheManagersStateWithCopiesUntilDestroyed() {
        VoiceRoomManager manager = new VoiceRoomManager();
        // The mediator is created before any state is set, so every value asserted below must have
        // reached it after construction.
        CoreStateMediator mediator = new CoreStateMediator(manager);
        SeatState seats = manager.getSeatManager().getState();

        manager.getRoomManager().getState().roomId = "room-9";
        TUIRoomDefine.SeatInfo seat = new TUIRoomDefine.SeatInfo();
        seat.userId = "100002";
        seat.index = 1;
        seats.seatInfoList.setValue(Collections.singletonList(seat));
        TUIRoomDefine.Request request = new TUIRoomDefine.Request();
        request.userId = "100003";
        Map<String, TUIRoomDefine.Request> applications = new HashMap<>();
        applications.put("req-1", request);
        seats.seatApplicationMap.setValue(applications);
        // Three entries with "a" twice; the mediator's list holds 2, so the duplicate is dropped.
        manager.getUserManager().getState().hasAudioStreamUserList.setValue(Arrays.asList("a", "b", "a"));
        // A null layout mode checks that null is carried through rather than replaced.
        manager.getViewManager().getState().layoutMode.setValue(null);

        assertEquals("room-9", mediator.roomStateMediator.roomId.getValue());
        List<TUIRoomDefine.SeatInfo> seatList = mediator.seatStateMediator.seatList.getValue();
        assertEquals("100002", seatList.get(0).userId);
        // The mediator hands out a different SeatInfo object with the same userId, not the one put
        // in.
        assertNotSame(seat, seatList.get(0));
        assertEquals("100003", mediator.seatStateMediator.applicantList.getValue().iterator().next().userId);
        assertEquals(2, mediator.userStateMediator.hasAudioStreamUserList.getValue().size());
        assertNull(mediator.layoutStateMediator.layoutMode.getValue());

        // After destroy, the GRID set next must no longer reach the mediator, whose layout mode
        // stays null.
        mediator.destroy();
        manager.getViewManager().getState().layoutMode.setValue(VoiceRoomDefine.LayoutMode.GRID);
        assertNull(mediator.layoutStateMediator.layoutMode.getValue());
    }
}
