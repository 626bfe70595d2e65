/*
 * Both share and authorize reach the app only through send, which adds the package and client key
 * and starts the activity only when the package manager resolves one. Share paths come from
 * whichever of four media types is set; missing or empty paths or scope give false.
 */
package tiktokapi;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.base.ImageAlbumObject;
import com.bytedance.sdk.open.aweme.base.ImageObject;
import com.bytedance.sdk.open.aweme.base.MixObject;
import com.bytedance.sdk.open.aweme.base.TitleObject;
import com.bytedance.sdk.open.aweme.base.VideoObject;

import java.util.ArrayList;

import tiktokshare.ShareRequest;
import tiktoksdk.TiktokConfig;

/** Stand-in for the Douyin open SDK's API: hands share and sign-in requests to the app as an activity Intent. */
public class TiktokApi {
    public static final String AWEME = "com.ss.android.ugc.aweme";
    public static final String ACTION_SHARE = AWEME + ".action.SHARE";
    public static final String ACTION_AUTHORIZE = AWEME + ".action.AUTHORIZE";
    /** The lowest version code of the app that takes a mix share. */
    public static final long MIX_SHARE_MIN_VERSION = 1000;

    private final Activity activity;
    private final TiktokConfig config;

    public TiktokApi(Activity activity, TiktokConfig config) {
        this.activity = activity;
        this.config = config;
    }

    public boolean share(ShareRequest request) {
        Object media = request.mediaContent == null ? null : request.mediaContent.mMediaObject;
        ArrayList<String> paths = media instanceof ImageObject ? ((ImageObject) media).mImagePaths
                : media instanceof VideoObject ? ((VideoObject) media).mVideoPaths
                : media instanceof MixObject ? ((MixObject) media).mMediaPaths
                : media instanceof ImageAlbumObject ? ((ImageAlbumObject) media).mImagePaths : null;
        if (paths == null || paths.isEmpty()) {
            return false;
        }
        TitleObject title = request.shareParam == null ? null : request.shareParam.titleObject;
        return send(new Intent(ACTION_SHARE)
                .putExtra("kind", media.getClass().getSimpleName())
                .putStringArrayListExtra("paths", paths)
                .putExtra("title", title == null ? null : title.title)
                .putStringArrayListExtra("hashtags", request.hashTagList)
                .putExtra("shareId", request.shareId));
    }

    public boolean authorize(Authorization.Request request) {
        if (request.scope == null || request.scope.isEmpty()) {
            return false;
        }
        return send(new Intent(ACTION_AUTHORIZE)
                .putExtra("scope", request.scope)
                .putExtra("callerLocalEntry", request.callerLocalEntry));
    }

    public boolean supportsMixShare() {
        try {
            return activity.getPackageManager().getPackageInfo(AWEME, 0).getLongVersionCode() >= MIX_SHARE_MIN_VERSION;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private boolean send(Intent intent) {
        intent.setPackage(AWEME).putExtra("clientKey", config.clientKey);
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            return false;
        }
        activity.startActivity(intent);
        return true;
    }
}
