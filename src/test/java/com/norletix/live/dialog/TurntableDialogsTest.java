/*
 * Robolectric test for two lucky-wheel dialogs shown over a bare `LiveActivity`. The first is the
 * exit notice, whose visible buttons and text change with the auth type code it is given. The
 * second is the win popup, which shows a winner's name and amount. A recording `CallBack` collects
 * each button press, so their order is checked once at the end.
 */
package com.norletix.live.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.raltedex.support.Views.text;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.norletix.live.activity.turntable.StartTurntableBean;
import com.norletix.utils.AuthTypeEnum;
import com.raltedex.live.R;
import com.raltedex.live.activity.room.LiveActivity;
import com.raltedex.support.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TurntableDialogsTest {

    @BeforeClass
    public static void server() {
        // Only started so the app has a backend; its returned handle isn't kept because nothing
        // here reads backend state.
        TestServer.start();
    }

    @Test
    public void exitNoticeLetsOnlyViewersLeaveAndTheWinPopupShowsTheWinner() {
        Activity activity = Robolectric.buildActivity(LiveActivity.class).setup().get();
        // Each callback appends its name, keeping the order of presses.
        List<String> calls = new ArrayList<>();
        TurntableExitNoticeDialog.CallBack callBack = new TurntableExitNoticeDialog.CallBack() {
            @Override
            public void exit() {
                calls.add("exit");
            }

            @Override
            public void play() {
                calls.add("play");
            }
        };

        // With the anchor code the exit button is hidden, so the anchor can only choose play.
        new TurntableExitNoticeDialog(activity, AuthTypeEnum.ANTHOR_CODE.getCode(), callBack).show();
        Dialog anchor = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, anchor.findViewById(R.id.exit_bt).getVisibility());
        assertEquals("The lucky wheel game is running", text(anchor, R.id.context_tv));
        anchor.findViewById(R.id.play_bt).performClick();

        // With code 0 the viewer layout shows the exit button and a different message.
        new TurntableExitNoticeDialog(activity, 0, callBack).show();
        Dialog viewer = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.exit_bt).getVisibility());
        assertEquals("You are playing the lucky wheel game. Leave anyway?", text(viewer, R.id.context_tv));
        viewer.findViewById(R.id.exit_bt).performClick();
        // Play came from the anchor dialog and exit from the viewer dialog; pressing exit also
        // dismisses the viewer dialog.
        assertEquals(List.of("play", "exit"), calls);
        assertFalse(viewer.isShowing());

        // Only `nick_name` is set on the winner bean; the amount is passed as a string.
        StartTurntableBean.DataBean winner = new StartTurntableBean.DataBean();
        winner.nick_name = "Leo";
        new LiveTurntableWinDialog(activity, winner, "888").show();
        Dialog win = ShadowDialog.getLatestDialog();
        assertEquals("Leo", text(win, R.id.name_tv));
        assertEquals("888", text(win, R.id.gold_num));
    }

}
