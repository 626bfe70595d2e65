/*
 * Hosts the Flutter UI and exposes four method channels that connect Dart calls to native SDKs.
 * configureFlutterEngine binds the "bugly", "aladdin_encoder_info", "juliang" and "tiktok"
 * channels. Each channel's handler is a static method that dispatches on the method name and
 * replies through the MethodChannel.Result it receives. Those handlers share the activity instance
 * for its instance helpers and the clientKey field. onCreate initializes the TikTok SDK with
 * clientKey, and the "init" call can run that initialization again from Dart.
 */
package com.ixlavel.aladdin;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import applog.AppLog;
import applog.AppLogConfig;

import channelutil.ChannelUtils;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.base.ImageAlbumObject;
import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.MixObject;
import com.bytedance.sdk.open.aweme.base.ShareParam;
import com.bytedance.sdk.open.aweme.base.TitleObject;
import com.bytedance.sdk.open.aweme.base.VideoObject;
import com.bytedance.sdk.open.aweme.base.openentity.HashtagTitleMarker;
import com.tencent.bugly.crashreport.CrashReport;

import media.codec.CodecMethodHandler;
import media.codec.PackageChecker;

import events.EventReporter;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.json.JSONObject;

import sdkregistry.SdkRegistry;

import tiktokapi.TiktokApi;

import tiktoksdk.TiktokConfig;
import tiktoksdk.TiktokSdk;

import tiktokshare.ShareRequest;

public final class MainActivity extends FlutterActivity {

    /**
     * These names must match the channel names used on the Dart side, since configureFlutterEngine
     * builds each MethodChannel from them.
     */
    public final String tiktokChannel = "tiktok";

    public final String buglyChannel = "bugly";

    public final String juliangChannel = "juliang";

    public final String encoderInfoChannel = "aladdin_encoder_info";

    /**
     * Read both by onCreate and by the tiktok channel's "init" method to build a TiktokConfig.
     */
    public String clientKey = "YOUR_CLIENT_KEY";

    /**
     * Replies with error "1000" unless the "com.ss.android.ugc.aweme" package is reported as
     * installed. Otherwise it dispatches on the method name. "publishVideo" is delegated. "init",
     * "shouquan", "fenxiang_im" and "share" set reply and fall through to one success call at the
     * end. Other names get notImplemented, except "fenxiang_bianji", which returns without a
     * reply.
     */
    public static final void handleTiktokCall(MainActivity mainActivity, MethodCall methodCall, MethodChannel.Result result) {
        boolean installed;
        Object reply;
        PackageChecker packageChecker = PackageChecker.INSTANCE;
        if (packageChecker.isPackageInstalled(mainActivity.getApplicationContext(), "com.ss.android.ugc.aweme")) {
            installed = true;
        } else {
            installed = packageChecker.isPackageInstalled(mainActivity.getApplicationContext(), "com.ss.android.ugc.aweme");
        }
        if (!installed) {
            result.error("1000", "tiktok is not install", null);
            return;
        }
        if ("publishVideo".equals(methodCall.method)) {
            try {
                // publishVideo sends the reply itself
                mainActivity.publishVideo(methodCall, result);
                return;
            } catch (Exception e) {
                result.error("1000", "error", null);
                return;
            }
        }
        if ("init".equals(methodCall.method)) {
            // The boolean from TiktokSdk.init is not checked, so Dart gets the same fixed string
            // whether or not initialization succeeded.
            TiktokSdk.init(new TiktokConfig(mainActivity.clientKey));
            reply = "初始化已执行";
        } else {
            // "shouquan" runs the authorization request in the else branch below.
            if (!"shouquan".equals(methodCall.method)) {
                if ("fenxiang_im".equals(methodCall.method)) {
                    TiktokApi api = TiktokSdk.create(mainActivity);
                    String param = (String) methodCall.argument("param");
                    ShareRequest shareRequest = new ShareRequest();
                    shareRequest.shareToPublish = false;
                    ArrayList<String> hashTags = new ArrayList<>();
                    hashTags.add("abcd");
                    shareRequest.hashTagList = hashTags;
                    shareRequest.newShare = true;
                    ShareParam shareParam = new ShareParam();
                    TitleObject titleObject = new TitleObject();
                    titleObject.title = "分享标题2";
                    HashtagTitleMarker hashtagTitleMarker = new HashtagTitleMarker();
                    hashtagTitleMarker.name = "hashtagTitleMarker";
                    hashtagTitleMarker.start = 1;
                    titleObject.addMarker(hashtagTitleMarker);
                    shareParam.titleObject = titleObject;
                    shareRequest.shareParam = shareParam;
                    ArrayList<String> imagePaths = new ArrayList<>();
                    imagePaths.add("传入文件路径");
                    ImageObject imageObject = new ImageObject();
                    imageObject.mImagePaths = imagePaths;
                    MediaContent mediaContent = new MediaContent();
                    mediaContent.mMediaObject = imageObject;
                    shareRequest.mediaContent = mediaContent;
                    // A false return from share is reported as notImplemented, which the Dart side
                    // receives as a missing-plugin error rather than an ordinary error.
                    if (!api.share(shareRequest)) {
                        result.notImplemented();
                        return;
                    }
                    reply = "分享成功";
                } else {
                    // mediaContent is overwritten in turn, so the album object never reaches the
                    // request. The video object is sent, or the mix object when supportsMixShare
                    // is true. All three wrap the same mediaPaths list.
                    if ("fenxiang_bianji".equals(methodCall.method)) {
                        TiktokApi editApi = TiktokSdk.create(mainActivity);
                        ShareRequest editRequest = new ShareRequest();
                        ArrayList<String> mediaPaths = new ArrayList<>();
                        String editParam = (String) methodCall.argument("param");
                        mediaPaths.add("你的资源路径，请使用绝对路径");
                        ImageAlbumObject imageAlbumObject = new ImageAlbumObject(mediaPaths, false);
                        MediaContent albumContent = new MediaContent();
                        albumContent.mMediaObject = imageAlbumObject;
                        editRequest.mediaContent = albumContent;
                        VideoObject videoObject = new VideoObject();
                        videoObject.mVideoPaths = mediaPaths;
                        MediaContent videoContent = new MediaContent();
                        videoContent.mMediaObject = videoObject;
                        editRequest.mediaContent = videoContent;
                        if (editApi.supportsMixShare()) {
                            MixObject mixObject = new MixObject();
                            mixObject.mMediaPaths = mediaPaths;
                            MediaContent mixContent = new MediaContent();
                            mixContent.mMediaObject = mixObject;
                            editRequest.mediaContent = mixContent;
                        }
                        // The share result is ignored, and this branch never calls result, so the
                        // Dart call gets no reply from here.
                        editApi.share(editRequest);
                        return;
                    }
                    if (!"share".equals(methodCall.method)) {
                        result.notImplemented();
                        return;
                    }
                    // "paths" is required; a missing "info" or "shareId" becomes an empty string.
                    // A null list gives error "2000" and an empty list gives error "2001". A
                    // non-String element fails the cast in the loop below.
                    ArrayList paths = (ArrayList) methodCall.argument("paths");
                    String info = (String) methodCall.argument("info");
                    if (info == null) {
                        info = "";
                    }
                    String shareIdArg = (String) methodCall.argument("shareId");
                    String shareId = shareIdArg != null ? shareIdArg : "";
                    if (paths == null) {
                        result.error("2000", "path is null", null);
                        return;
                    }
                    TiktokApi shareApi = TiktokSdk.create(mainActivity);
                    ShareRequest albumRequest = new ShareRequest();
                    ArrayList<String> albumPaths = new ArrayList<>();
                    albumRequest.shareToPublish = false;
                    albumRequest.shareId = shareId;
                    System.out.println("Received shareId " + shareId);
                    albumRequest.newShare = true;
                    ShareParam albumShareParam = new ShareParam();
                    TitleObject albumTitleObject = new TitleObject();
                    albumTitleObject.title = info;
                    albumTitleObject.addMarker(new HashtagTitleMarker());
                    albumShareParam.titleObject = albumTitleObject;
                    albumRequest.shareParam = albumShareParam;
                    for (Object path : paths) {
                        albumPaths.add((String) path);
                    }
                    if (albumPaths.isEmpty()) {
                        result.error("2001", "unknow", null);
                        return;
                    }
                    ImageAlbumObject albumObject = new ImageAlbumObject(albumPaths, false);
                    MediaContent albumMediaContent = new MediaContent();
                    albumMediaContent.mMediaObject = albumObject;
                    albumRequest.mediaContent = albumMediaContent;
                    // Whatever share returns, Dart always receives the fixed map with res "1" and
                    // msg "share failed".
                    shareApi.share(albumRequest);
                    reply = MapsKt.mapOf(TuplesKt.to("res", "1"), TuplesKt.to("msg", "share failed"));
                }
            } else {
                TiktokApi authApi = TiktokSdk.create(mainActivity);
                Authorization.Request request = new Authorization.Request();
                request.scope = "user_info";
                request.callerLocalEntry = MainActivity.class.getName();
                // A false return from authorize is reported as notImplemented. Only a true return
                // produces the success string.
                if (!authApi.authorize(request)) {
                    result.notImplemented();
                    return;
                }
                reply = "授权成功";
            }
        }
        // Reached only by the "init", "shouquan", "fenxiang_im" and "share" branches. Every other
        // path has already replied or returned.
        result.success(reply);
    }

    /**
     * Forwards every encoder-info call unchanged to the codec handler singleton, which is then
     * responsible for replying.
     */
    public static final void handleEncoderInfoCall(MethodCall methodCall, MethodChannel.Result result) {
        CodecMethodHandler.INSTANCE.onMethodCall(methodCall, result);
    }

    /**
     * Handles "initBugly" and "reportException". Any other method name returns without replying.
     * An exception from either branch is kept in error and turned into one "1000" error whose
     * message is the exception's message.
     */
    public static final void handleBuglyCall(MainActivity mainActivity, MethodCall methodCall, MethodChannel.Result result) {
        Throwable error;
        if ("initBugly".equals(methodCall.method)) {
            try {
                mainActivity.initBugly();
                result.success("success");
                return;
            } catch (Exception e) {
                error = e;
            }
        } else {
            if (!"reportException".equals(methodCall.method)) {
                return;
            }
            try {
                String exception = (String) methodCall.argument("exception");
                String stack = (String) methodCall.argument("stack");
                // If either argument is null, nothing is reported, yet success still echoes the
                // values. For example, a null stack yields "success, Boom, null".
                if (exception != null && stack != null) {
                    mainActivity.reportException(exception, stack);
                }
                result.success("success, " + exception + ", " + stack);
                return;
            } catch (Exception e) {
                error = e;
            }
        }
        result.error("1000", error.getMessage(), null);
    }

    /**
     * Handles "initJuliangAppLogs", "sendPurchaseEvent", "sendRegisterEvent" and "juliangOnclick".
     * Each branch catches its own exception into error, and the shared line at the end sends it as
     * error "1000". An unknown method name returns without any reply.
     */
    public static final void handleJuliangCall(MainActivity mainActivity, MethodCall methodCall, MethodChannel.Result result) {
        Throwable error;
        if ("initJuliangAppLogs".equals(methodCall.method)) {
            try {
                mainActivity.initJuliangAppLog();
                result.success("success");
                return;
            } catch (Exception e) {
                error = e;
            }
        } else if ("sendPurchaseEvent".equals(methodCall.method)) {
            try {
                // Flutter's standard codec decodes a Dart int that does not fit in 32 bits as a
                // Long, so such an amount fails this Integer cast and is answered with error
                // "1000".
                Integer paymentAmount = (Integer) methodCall.argument("payment_amount");
                String channel = (String) methodCall.argument("channel");
                String currencyArg = (String) methodCall.argument("currency");
                // currency and is_success are optional, defaulting to "¥" and false. Every other
                // purchase argument is required.
                String currency = currencyArg == null ? "¥" : currencyArg;
                Boolean isSuccessArg = (Boolean) methodCall.argument("is_success");
                boolean isSuccess = isSuccessArg == null ? false : isSuccessArg;
                String merchandiseType = (String) methodCall.argument("merchandise_type");
                String merchandiseName = (String) methodCall.argument("merchandise_name");
                String merchandiseId = (String) methodCall.argument("merchandise_id");
                Integer count = (Integer) methodCall.argument("count");
                // Any missing required argument throws "invalid params", which becomes the error
                // message sent to Dart.
                if (paymentAmount == null || channel == null || merchandiseType == null || merchandiseName == null || merchandiseId == null || count == null) {
                    throw new Exception("invalid params");
                }
                EventReporter.reportPurchase(merchandiseType, merchandiseName, merchandiseId, count, channel, currency, isSuccess, paymentAmount);
                result.success("success");
                return;
            } catch (Exception e) {
                error = e;
            }
        } else if ("sendRegisterEvent".equals(methodCall.method)) {
            try {
                String channel = (String) methodCall.argument("channel");
                Boolean success = (Boolean) methodCall.argument("success");
                // Both arguments are required. A missing one produces an "invalid params" error
                // instead of an event.
                if (channel == null || success == null) {
                    throw new Exception("invalid params");
                }
                EventReporter.reportRegister(channel, success);
                result.success("success");
                return;
            } catch (Exception e) {
                error = e;
            }
        } else {
            if (!"juliangOnclick".equals(methodCall.method)) {
                return;
            }
            try {
                String clickName = (String) methodCall.argument("clickName");
                String json = (String) methodCall.argument("json");
                if (clickName != null && json != null) {
                    // A malformed json string makes the JSONObject constructor throw, which
                    // becomes a "1000" error. A null clickName or json skips tracking but still
                    // replies success.
                    mainActivity.trackClickEvent(clickName, new JSONObject(json));
                }
                result.success("success");
                return;
            } catch (Exception e) {
                error = e;
            }
        }
        result.error("1000", error.getMessage(), null);
    }

    @Override
    public void configureFlutterEngine(FlutterEngine flutterEngine) {
        // The superclass call comes first so the engine is fully configured before these channels
        // are registered. Each MethodChannel uses the engine's binary messenger, and setting a
        // handler replaces any earlier handler for the same channel name.
        super.configureFlutterEngine(flutterEngine);
        registerBuglyChannel(flutterEngine);
        registerEncoderInfoChannel(flutterEngine);
        registerJuliangChannel(flutterEngine);
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), this.tiktokChannel).setMethodCallHandler((call, result) -> handleTiktokCall(this, call, result));
    }

    public final void initBugly() {
        Context applicationContext = getApplicationContext();
        CrashReport.UserStrategy userStrategy = new CrashReport.UserStrategy(applicationContext);
        // The delay is in milliseconds, so 20000L defers crash reporting by 20 seconds.
        userStrategy.setAppReportDelay(20000L);
        userStrategy.setDeviceID("userdefinedId");
        // The boolean argument is Bugly's debug-mode flag, passed here as false.
        CrashReport.initCrashReport(applicationContext, "YOUR_BUGLY_APP_ID", false, userStrategy);
    }

    public final void registerBuglyChannel(FlutterEngine flutterEngine) {
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), this.buglyChannel).setMethodCallHandler((call, result) -> handleBuglyCall(this, call, result));
    }

    public final void registerEncoderInfoChannel(FlutterEngine flutterEngine) {
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), this.encoderInfoChannel).setMethodCallHandler((call, result) -> handleEncoderInfoCall(call, result));
    }

    public final void registerJuliangChannel(FlutterEngine flutterEngine) {
        new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), this.juliangChannel).setMethodCallHandler((call, result) -> handleJuliangCall(this, call, result));
    }

    public final void reportException(String exception, String stack) {
        // The Dart error text and stack travel only inside the message, as in "exception:
        // X\nstack: Y". The Throwable's own stack trace points at this native call site.
        CrashReport.postCatchedException(new Throwable("exception: " + exception + "\nstack: " + stack));
    }

    /**
     * Uses the same argument rules and error codes as the "share" branch, but sends a VideoObject
     * and checks the outcome. Success replies with msg "share success", and failure replies with
     * error "2002". Unlike that branch, a missing shareId stays null here.
     */
    public final void publishVideo(MethodCall methodCall, MethodChannel.Result result) {
        ArrayList paths = (ArrayList) methodCall.argument("paths");
        String info = (String) methodCall.argument("info");
        if (info == null) {
            info = "";
        }
        String shareId = (String) methodCall.argument("shareId");
        if (paths == null) {
            result.error("2000", "path is null", null);
            return;
        }
        TiktokApi api = TiktokSdk.create(this);
        ShareRequest shareRequest = new ShareRequest();
        ArrayList<String> videoPaths = new ArrayList<>();
        shareRequest.shareToPublish = false;
        shareRequest.newShare = true;
        shareRequest.shareId = shareId;
        ShareParam shareParam = new ShareParam();
        TitleObject titleObject = new TitleObject();
        titleObject.title = info;
        titleObject.addMarker(new HashtagTitleMarker());
        shareParam.titleObject = titleObject;
        shareRequest.shareParam = shareParam;
        for (Object path : paths) {
            videoPaths.add((String) path);
        }
        if (videoPaths.isEmpty()) {
            result.error("2001", "unknow", null);
            return;
        }
        VideoObject videoObject = new VideoObject();
        videoObject.mVideoPaths = videoPaths;
        MediaContent mediaContent = new MediaContent();
        mediaContent.mMediaObject = videoObject;
        shareRequest.mediaContent = mediaContent;
        if (api.share(shareRequest)) {
            result.success(MapsKt.mapOf(TuplesKt.to("res", "1"), TuplesKt.to("msg", "share success")));
        } else {
            result.error("2002", "share failed", null);
        }
    }

    public final void initJuliangAppLog() {
        AppLogConfig appLogConfig = new AppLogConfig("YOUR_APPLOG_APP_ID", "Android");
        // The 0 passed to createUriConfig is forwarded as given.
        appLogConfig.setUriConfig(ChannelUtils.createUriConfig(0));
        appLogConfig.setImeiEnabled(false);
        appLogConfig.setClipboardEnabled(false);
        appLogConfig.setLogEnabled(false);
        appLogConfig.setEnablePlay(true);
        // A static AppLog setting, applied here before AppLog.init runs at the end of this method.
        AppLog.setEncryptAndCompress(false);
        appLogConfig.setAutoTrackEnabled(true);
        appLogConfig.setOaidEnabled(true);
        appLogConfig.setAutoStart(true);
        appLogConfig.setMacEnabled(false);
        appLogConfig.setPickerEnabled(false);
        appLogConfig.setH5BridgeEnabled(false);
        appLogConfig.setOperatorInfoEnabled(false);
        // The AppLog instance is registered with SdkRegistry before AppLog.init is called with the
        // finished config.
        SdkRegistry.getInstance().register(this, AppLog.getInstance());
        AppLog.init(this, appLogConfig);
    }

    public final void trackClickEvent(String eventName, JSONObject params) {
        // The event name and JSON parameters are passed straight to AppLog.
        AppLog.onEvent(eventName, params);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The init result is only logged. A failure does not stop the activity, and Dart can retry
        // through the "init" method on the tiktok channel.
        if (TiktokSdk.init(new TiktokConfig(this.clientKey))) {
            Log.i("tiktok init", "init success");
        } else {
            Log.e("tiktok init", "init falied");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
