/*
 * Checks app startup against the test server. The user store answers at once, and then the user id
 * and the init data arrive from the server. The test compares the stored init values and the
 * user's id, diamonds and nickname with the server's values, and finally waits for the IM login as
 * 100001.
 */
package com.raltedex.hybrid.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.raltedex.hybrid.dao.InitActModelDao;
import com.raltedex.hybrid.model.InitActModel;
import com.raltedex.live.dao.UserModelDao;
import com.raltedex.support.TestServer;
import com.tencent.imsdk.v2.V2TIMManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void startFillsTheStoresFromTheServerAndSignsInToIm() {
        // The store must return a user object even before the server's answer arrives.
        assertNotNull(UserModelDao.query());
        // Both stores are filled asynchronously, so the test waits for the user id and the init
        // tag list together.
        TestServer.idleUntil(() -> UserModelDao.getUserId() != null
                && InitActModelDao.newInstance().query().getTag_list() != null);

        InitActModel init = InitActModelDao.newInstance().query();
        assertEquals("25000", init.withdrawal_new_setting1);
        assertEquals(2, init.getTag_list().size());
        assertEquals("Party", init.getVideo_classified().get(0).getTitle());
        // The application's diamond2Points holds 1000 after the init data arrives.
        assertEquals(1000, App.getApplication().diamond2Points);
        assertEquals("100001", UserModelDao.getUserId());
        assertEquals(5000, UserModelDao.query().getDiamonds());
        assertEquals("Mia", UserModelDao.query().getNick_name());
        // The IM login is checked last and waited on separately, since it may complete after both
        // stores are filled.
        TestServer.idleUntil(() -> "100001".equals(V2TIMManager.getInstance().getLoginUser()));
    }
}
