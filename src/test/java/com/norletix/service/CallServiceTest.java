/*
 * Checks how CallService reacts when viewer 100002 sends a call message to the signed-in user
 * 100001. When an ordinary screen is on top, the service opens AnchorCallActivity and passes the
 * call. When a call screen is already on top, no screen is started and the service answers with a
 * busy message instead. startServiceAndCall is the shared path: it waits for the IM login, starts
 * the service as the main screen would, delivers the message and drains the main looper. Every
 * test must call it, because the @After step destroys the controller it sets.
 */
package com.norletix.service;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.norletix.common.intent.CommonIntent;
import com.norletix.one_v_one.activity.AnchorCallActivity;
import com.raltedex.hybrid.app.App;
import com.raltedex.live.activity.LivePrivateChatActivity;
import com.raltedex.live.model.custommsg.CustomMsgCallAnchor;
import com.raltedex.live.model.custommsg.MsgModel;
import com.raltedex.support.TestServer;
import com.tencent.imsdk.v2.IMServer;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CallServiceTest {
    /**
     * Set only in startServiceAndCall; if a test does not call it, stopService fails on null.
     */
    private ServiceController<CallService> service;

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @After
    public void stopService() {
        service.destroy();
    }

    /** The main screen's start of the service, from the screen on top; then the viewer 100002 calls. */
    private void startServiceAndCall(Activity top) {
        // The message is delivered to 100001, so the IM login must have finished before the call
        // is sent.
        TestServer.idleUntil(() -> "100001".equals(V2TIMManager.getInstance().getLoginUser()));
        // The flag is static on App and outlives a single test, so it is cleared before each start
        // to keep the tests independent of their order.
        App.startCallServiced = false;
        CommonIntent.startCallService(top);
        // Robolectric records the service Intent instead of running it, so the test builds the
        // service from that Intent with create and startCommand.
        Intent intent = shadowOf(App.getApplication()).getNextStartedService();
        service = Robolectric.buildService(CallService.class, intent).create().startCommand(0, 1);
        byte[] call = "{\"type\":70,\"viewer_id\":\"100002\"}".getBytes(StandardCharsets.UTF_8);
        IMServer.deliver("100002", "100001", V2TIMManager.getInstance().getMessageManager().createCustomMessage(call));
        // Draining the main looper lets the message handling run to its end before the test
        // inspects started activities or history.
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void aCallOpensTheCallScreen() {
        Activity screen = Robolectric.buildActivity(LivePrivateChatActivity.class).setup().get();
        startServiceAndCall(screen);

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(AnchorCallActivity.class.getName(), started.getComponent().getClassName());
        // The started screen receives the parsed call as the serializable extra "call".
        assertEquals("100002", ((CustomMsgCallAnchor) started.getSerializableExtra("call")).viewer_id);
    }

    @Test
    public void aCallDuringACallGetsTheBusyAnswer() {
        // An empty call extra is enough to bring AnchorCallActivity up as the screen on top when
        // the second call arrives.
        Intent call = new Intent(App.getApplication(), AnchorCallActivity.class).putExtra("call", new CustomMsgCallAnchor());
        Activity callScreen = Robolectric.buildActivity(AnchorCallActivity.class, call).setup().get();
        startServiceAndCall(callScreen);

        assertNull(shadowOf(callScreen).getNextStartedActivity());
        // The array holds the callback's result for the lambda; creating a generic array needs the
        // unchecked cast.
        @SuppressWarnings("unchecked") List<V2TIMMessage>[] last = new List[1];
        // Asks for only the newest message in the conversation with 100002, which must be the
        // service's reply.
        V2TIMManager.getInstance().getMessageManager().getC2CHistoryMessageList("100002", 1, null, new V2TIMValueCallback<List<V2TIMMessage>>() {
            @Override
            public void onSuccess(List<V2TIMMessage> msgs) {
                last[0] = msgs;
            }

            @Override
            public void onError(int code, String desc) {
            }
        });
        TestServer.idleUntil(() -> last[0] != null);
        MsgModel answer = new MsgModel(last[0].get(0));
        assertTrue(answer.isSelf());
        // The reply is a custom message of type 71, sent by this user, with "Host Busy" as its
        // conversation text.
        assertEquals(71, answer.getCustomMsg().getType());
        assertEquals("Host Busy", answer.getCustomMsg().getConversationDesc());
    }
}
