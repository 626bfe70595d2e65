package applog;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/** Stand-in for ByteDance's AppLog analytics SDK: events go to Android's log, where the SDK would upload them. */
public class AppLog {
    private static final AppLog INSTANCE = new AppLog();
    public static AppLogConfig config;

    public static AppLog getInstance() {
        return INSTANCE;
    }

    public static void setEncryptAndCompress(boolean enabled) {}

    public static void init(Context context, AppLogConfig appLogConfig) {
        config = appLogConfig;
    }

    public static void onEvent(String event, JSONObject params) {
        Log.i("AppLog", event + " " + params);
    }
}
