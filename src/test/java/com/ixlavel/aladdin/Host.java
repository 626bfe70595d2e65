package com.ixlavel.aladdin;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.media.MediaFormat;

import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowPackageManager;

import tiktokapi.TiktokApi;

/** The host's part, for the tests and the start: the simulated device, MainActivity as the host starts it, and the Dart side's calls. */
final class Host {
    /** Installs the share app, with an activity that takes the SDK's requests unless takesRequests is false. */
    static void installAweme(long versionCode, boolean takesRequests) {
        ShadowPackageManager packageManager = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = TiktokApi.AWEME;
        info.setLongVersionCode(versionCode);
        packageManager.installPackage(info);
        if (takesRequests) {
            ComponentName entry = new ComponentName(TiktokApi.AWEME, TiktokApi.AWEME + ".OpenEntry");
            IntentFilter filter = new IntentFilter(TiktokApi.ACTION_SHARE);
            filter.addAction(TiktokApi.ACTION_AUTHORIZE);
            packageManager.addActivityIfNotPresent(entry);
            packageManager.addIntentFilterForActivity(entry, filter);
        }
    }

    /** Puts an AVC video encoder with these color formats on the device. */
    static void addAvcEncoder(int... colorFormats) {
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder()
                .setName("avc.encoder")
                .setIsEncoder(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1280, 720))
                        .setIsEncoder(true)
                        .setColorFormats(colorFormats)
                        .build())
                .build());
    }

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Sends a call as the Dart side does; the reply reads "success value", "error code message", "notImplemented", or "" when none came. */
    static String call(MainActivity activity, String channel, String method, Map<String, Object> arguments) {
        StringBuilder reply = new StringBuilder();
        activity.getFlutterEngine().getDartExecutor().getBinaryMessenger().send(channel, new MethodCall(method, arguments),
                new MethodChannel.Result() {
                    @Override
                    public void success(Object result) {
                        reply.append("success ").append(result);
                    }

                    @Override
                    public void error(String errorCode, String errorMessage, Object errorDetails) {
                        reply.append("error ").append(errorCode).append(' ').append(errorMessage);
                    }

                    @Override
                    public void notImplemented() {
                        reply.append("notImplemented");
                    }
                });
        return reply.toString();
    }
}
