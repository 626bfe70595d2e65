package bugly;

import android.content.Context;
import android.util.Log;

/** Stand-in for Tencent Bugly's crash reporting: a report goes to Android's log, where the SDK would upload it. */
public class CrashReport {
    private static String appId;
    private static String deviceId;

    public static void initCrashReport(Context context, String crashAppId, boolean debug, UserStrategy strategy) {
        appId = crashAppId;
        deviceId = strategy.deviceId;
    }

    public static void postCatchedException(Throwable throwable) {
        Log.e("CrashReport", "app " + appId + ", device " + deviceId + ": " + throwable.getMessage());
    }

    public static class UserStrategy {
        private String deviceId;

        public UserStrategy(Context context) {}

        public void setAppReportDelay(long delay) {}

        public void setDeviceID(String id) {
            deviceId = id;
        }
    }
}
