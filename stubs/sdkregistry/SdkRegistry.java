package sdkregistry;

import android.content.Context;

import applog.AppLog;

/** Stand-in for ByteDance's SDK registry: takes the AppLog registered with it. */
public class SdkRegistry {
    private static final SdkRegistry INSTANCE = new SdkRegistry();

    public static SdkRegistry getInstance() {
        return INSTANCE;
    }

    public void register(Context context, AppLog registered) {}
}
