package com.ixlavel.aladdin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.tencent.bugly.crashreport.CrashReport;

import java.nio.charset.StandardCharsets;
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

    /** The first crash report that Bugly stores for upload, which it writes on its own thread; "" if none comes. */
    private String awaitCrashRecord() throws InterruptedException {
        for (int tries = 0; tries < 100; tries++) {
            try (SQLiteDatabase database = activity.openOrCreateDatabase("bugly_db_", 0, null);
                    Cursor cursor = database.rawQuery("select _dt from t_cr", null)) {
                if (cursor.moveToNext()) {
                    return new String(cursor.getBlob(0), StandardCharsets.ISO_8859_1);
                }
            } catch (SQLiteException noRecordYet) {
            }
            Thread.sleep(100);
        }
        return "";
    }

    /** Bugly starts once per process, so its calls share one test. */
    @Test
    public void reportExceptionPostsOnlyWithBothArgumentsOnceBuglyStarts() throws InterruptedException {
        // Before it starts, Bugly refuses a post with an error in its log, so a post shows.
        assertEquals("success success, E, null", call("reportException", Map.of("exception", "E")));
        assertEquals(List.of(), ShadowLog.getLogsForTag("CrashReport"));

        assertEquals("success success", call("initBugly", null));
        assertEquals("YOUR_BUGLY_APP_ID", CrashReport.getAppID());
        assertEquals("userdefinedId", CrashReport.getDeviceID(activity));

        assertEquals("success success, E, s", call("reportException", Map.of("exception", "E", "stack", "s")));
        assertTrue(awaitCrashRecord().contains("exception: E\nstack: s"));
    }
}
