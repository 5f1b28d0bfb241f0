/*
 * Checks the chat list end to end. The client logs in as 100001 and a text arrives from 100002.
 * The list is opened through CommonIntent, and row 0 must show the sender's name and that text. A
 * tap on the row must start LivePrivateChatActivity with that user id, the tips text and the
 * customer-chat page type.
 */
package com.raltedex.live.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norletix.common.intent.CommonIntent;
import com.norletix.customer.C2CPageType;
import com.raltedex.live.R;
import com.raltedex.support.TestServer;
import com.tencent.imsdk.v2.IMServer;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LiveChatC2CActivityTest {

    @BeforeClass
    public static void server() {
        // Starting or reseeding the backend sets server.url before any activity is built, so the
        // screens' requests reach its seeded data.
        TestServer.start();
    }

    @Test
    public void theListShowsTheConversationsAndATapOpensTheChat() {
        // IMServer delivers a message unread only to a logged-in recipient, so the looper runs
        // until the login as 100001 completes.
        TestServer.idleUntil(() -> "100001".equals(V2TIMManager.getInstance().getLoginUser()));
        IMServer.deliver("100002", "100001", IMServer.text("Hi Mia"));
        LivePrivateChatActivity main = Robolectric.buildActivity(LivePrivateChatActivity.class).setup().get();
        CommonIntent.startLiveChatC2CActivity(main);
        // LivePrivateChatActivity only serves as the launching context here. The shadow returns
        // the Intent that CommonIntent built, so the list starts with the app's own extras.
        Intent open = shadowOf(main).getNextStartedActivity();
        LiveChatC2CActivity activity = Robolectric.buildActivity(LiveChatC2CActivity.class, open).setup().get();

        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // The conversations arrive from other threads, so the looper runs until row 0 exists and
        // holds a name view.
        TestServer.idleUntil(() -> {
            RecyclerView.ViewHolder row = recycler.findViewHolderForAdapterPosition(0);
            return row != null && row.itemView.findViewById(R.id.name_tv) != null;
        });
        RecyclerView.ViewHolder row = recycler.findViewHolderForAdapterPosition(0);
        assertEquals("Leo", ((TextView) row.itemView.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("Hi Mia", ((TextView) row.itemView.findViewById(R.id.msg_tv)).getText().toString());

        row.itemView.performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(LivePrivateChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("100002", chat.getStringExtra("extra_user_id"));
        assertEquals("Leo usually answers within an hour.", chat.getStringExtra("tips"));
        assertEquals(C2CPageType.CUSTOMER_CHAT.getCode(), chat.getIntExtra("page_type", 0));
    }
}
