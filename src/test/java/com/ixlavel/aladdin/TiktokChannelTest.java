/*
 * Checks the tiktok channel against TiktokApi, which hands requests to the share app as activity
 * Intents. Host installs the app with a chosen version code, with or without an activity that
 * resolves the share and sign-in actions, and each test reads the Intent the handler started
 * through Robolectric's shadow of the activity. Error replies carry 1000 when the app is absent,
 * 2000 and 2001 for a missing or empty path list, and 2002 when the share is not taken.
 */
package com.ixlavel.aladdin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import tiktokapi.TiktokApi;

@RunWith(RobolectricTestRunner.class)
public class TiktokChannelTest {
    /**
     * Set by each test before call or handedOn reads it.
     */
    private MainActivity activity;

    private String call(String method, Map<String, Object> arguments) {
        return Host.call(activity, "tiktok", method, arguments);
    }

    /**
     * Installs the app first, then starts the activity.
     */
    private void startWithAweme(long versionCode, boolean takesRequests) {
        Host.installAweme(versionCode, takesRequests);
        activity = Host.start();
    }

    private Intent handedOn() {
        // Takes the next started Intent off the queue; null when none was started since the last
        // take.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startLogsInitSuccess() {
        Host.start();
        // The log line is written at start even with no app installed.
        assertEquals("init success", ShadowLog.getLogsForTag("tiktok init").get(0).msg);
    }

    @Test
    public void withoutTheAppEveryCallGets1000() {
        activity = Host.start();
        // Without the app, init is refused with 1000 and nothing is started.
        assertEquals("error 1000 tiktok is not install", call("init", null));
        assertNull(handedOn());
    }

    @Test
    public void initRepliesAndShouquanHandsTheScopeToTheApp() {
        startWithAweme(1, true);
        assertEquals("success 初始化已执行", call("init", null));
        assertEquals("success 授权成功", call("shouquan", null));
        Intent intent = handedOn();
        assertEquals(TiktokApi.AWEME, intent.getPackage());
        assertEquals(TiktokApi.ACTION_AUTHORIZE, intent.getAction());
        // Scope and caller entry come from authorize; send adds the client key to every request it
        // hands on.
        assertEquals("user_info", intent.getStringExtra("scope"));
        assertEquals(MainActivity.class.getName(), intent.getStringExtra("callerLocalEntry"));
        assertEquals("YOUR_CLIENT_KEY", intent.getStringExtra("clientKey"));
    }

    @Test
    public void fenxiangImHandsAnImageShare() {
        startWithAweme(1, true);
        assertEquals("success 分享成功", call("fenxiang_im", null));
        Intent intent = handedOn();
        assertEquals("ImageObject", intent.getStringExtra("kind"));
        // The call has no arguments, so the paths, title and hashtags are fixed values of the
        // handler.
        assertEquals(List.of("传入文件路径"), intent.getStringArrayListExtra("paths"));
        assertEquals("分享标题2", intent.getStringExtra("title"));
        assertEquals(List.of("abcd"), intent.getStringArrayListExtra("hashtags"));
    }

    @Test
    public void fenxiangBianjiHandsAMixShareOrAVideoShareWhereMixIsUnsupported() {
        // Version 1000 equals MIX_SHARE_MIN_VERSION, so supportsMixShare is true and a MixObject
        // goes out.
        startWithAweme(TiktokApi.MIX_SHARE_MIN_VERSION, true);
        call("fenxiang_bianji", null);
        assertEquals("MixObject", handedOn().getStringExtra("kind"));
        // Reinstalling with 999 makes supportsMixShare false on the next call, since it reads the
        // version each time, and the handler falls back to a VideoObject without restarting the
        // activity.
        Host.installAweme(TiktokApi.MIX_SHARE_MIN_VERSION - 1, true);
        call("fenxiang_bianji", null);
        assertEquals("VideoObject", handedOn().getStringExtra("kind"));
    }

    @Test
    public void shareHandsTheAlbumOnAndChecksItsPaths() {
        startWithAweme(1, true);
        // The path list is an ArrayList, as the standard codec delivers lists.
        assertEquals("success {res=1, msg=share failed}",
                call("share", Map.of("paths", new ArrayList<>(List.of("/a.jpg", "/b.jpg")), "info", "hi", "shareId", "7")));
        Intent intent = handedOn();
        assertEquals("ImageAlbumObject", intent.getStringExtra("kind"));
        assertEquals(List.of("/a.jpg", "/b.jpg"), intent.getStringArrayListExtra("paths"));
        assertEquals("hi", intent.getStringExtra("title"));
        assertEquals("7", intent.getStringExtra("shareId"));
        // Null arguments give 2000 and an empty list 2001; neither starts an activity, so the
        // queue is empty once the first Intent has been taken.
        assertEquals("error 2000 path is null", call("share", null));
        assertEquals("error 2001 unknow", call("share", Map.of("paths", new ArrayList<>())));
        assertNull(handedOn());
    }

    @Test
    public void publishVideoHandsAVideoShare() {
        startWithAweme(1, true);
        // The single path goes out as a VideoObject.
        assertEquals("success {res=1, msg=share success}", call("publishVideo", Map.of("paths", new ArrayList<>(List.of("/v.mp4")))));
        Intent intent = handedOn();
        assertEquals("VideoObject", intent.getStringExtra("kind"));
        assertEquals(List.of("/v.mp4"), intent.getStringArrayListExtra("paths"));
    }

    @Test
    public void sharesThatTheAppDoesNotTakeFail() {
        // The app is installed without an activity that resolves the actions, so send finds no
        // target and returns false.
        startWithAweme(1, false);
        assertEquals("error 2002 share failed", call("publishVideo", Map.of("paths", new ArrayList<>(List.of("/v.mp4")))));
        // The same refusal reaches fenxiang_im as notImplemented instead of an error.
        assertEquals("notImplemented", call("fenxiang_im", null));
        assertNull(handedOn());
    }

    @Test
    public void unknownMethodsAreNotImplemented() {
        startWithAweme(1, true);
        // Any method name the handler does not know is answered notImplemented.
        assertEquals("notImplemented", call("unknown", null));
    }
}
