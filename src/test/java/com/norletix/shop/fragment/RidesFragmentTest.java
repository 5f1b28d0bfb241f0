/*
 * Hosts RidesFragment in a plain FragmentActivity, waits for its list to fill from the test
 * server, and checks the price text of the first ride.
 */
package com.norletix.shop.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.raltedex.live.R;
import com.raltedex.support.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RidesFragmentTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void listsTheShopsRidesFromTheServer() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RidesFragment fragment = new RidesFragment();
        // commitNow attaches the fragment synchronously, so its view and recycler exist before the
        // test starts waiting.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // Both conditions are needed: the adapter can already hold three items before any row view
        // is created, and getChildAt(0) needs a laid-out row.
        TestServer.idleUntil(() -> fragment.recyclear.getAdapter().getItemCount() == 3
                && fragment.recyclear.getChildCount() > 0);

        TextView price = fragment.recyclear.getChildAt(0).findViewById(R.id.price_tv);
        assertEquals("3000 diamonds / 7 days", price.getText().toString());
    }
}
