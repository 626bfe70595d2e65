package tiktoksdk;

import android.app.Activity;

import tiktokapi.TiktokApi;

/** Stand-in for the Douyin open SDK's entry point: keeps the config and makes the API for an activity. */
public class TiktokSdk {
    private static TiktokConfig config;

    public static boolean init(TiktokConfig tiktokConfig) {
        config = tiktokConfig;
        return !config.clientKey.isEmpty();
    }

    public static TiktokApi create(Activity activity) {
        return new TiktokApi(activity, config);
    }
}
