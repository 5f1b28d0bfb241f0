/*
 * Checks how IMChannelId adds its org prefix to ids and strips it back off, both with a prefix set
 * and with it empty.
 */
package com.norletix.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;

public class IMChannelIdTest {

    @After
    public void clearPrefix() {
        // Resets the shared static prefix so that the next test starts with none.
        IMChannelId.setShort_org_name("");
    }

    @Test
    public void addsThePrefixOnceAndStripsItOnlyFromTheFront() {
        IMChannelId.setShort_org_name("ab");
        assertEquals("ab12", IMChannelId.getUserID("12"));
        assertEquals("ab12", IMChannelId.getGroupID("ab12"));
        assertEquals("123", IMChannelId.getOriginalID("ab123"));
        assertEquals("x123", IMChannelId.getOriginalID("x123"));
        assertEquals("0", IMChannelId.getOriginalID("0"));
        assertEquals("", IMChannelId.getOriginalID(null));
        // The blank entry is dropped and each remaining id loses the prefix: "ab1", " ", "2" give
        // "1,2".
        assertEquals("1,2", IMChannelId.getOriginalIDs("ab1, ,2"));
    }

    @Test
    public void anEmptyPrefixLeavesIdsUnchanged() {
        assertEquals("12", IMChannelId.getLiveRoomID("12"));
        assertEquals("ab12", IMChannelId.getOriginalID("ab12"));
    }
}
