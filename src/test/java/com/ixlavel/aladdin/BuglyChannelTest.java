package com.ixlavel.aladdin;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BuglyChannelTest {
    private final MainActivity activity = Host.start();

    private String call(String method, Map<String, Object> arguments) {
        return Host.call(activity, "bugly", method, arguments);
    }

    @Test
    public void initBuglyRepliesSuccess() {
        assertEquals("success success", call("initBugly", null));
    }

    @Test
    public void reportExceptionPostsBothArgumentsInOneReport() {
        call("initBugly", null);
        assertEquals("success success, E, s", call("reportException", Map.of("exception", "E", "stack", "s")));
        assertEquals("app YOUR_BUGLY_APP_ID, device userdefinedId: exception: E\nstack: s",
                ShadowLog.getLogsForTag("CrashReport").get(0).msg);
    }

    @Test
    public void reportExceptionWithoutStackPostsNothing() {
        assertEquals("success success, E, null", call("reportException", Map.of("exception", "E")));
        assertEquals(List.of(), ShadowLog.getLogsForTag("CrashReport"));
    }
}
