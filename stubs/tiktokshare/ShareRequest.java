/*
 * Share request data held only in public fields.
 */
package tiktokshare;

import com.bytedance.sdk.open.aweme.base.MediaContent;
import com.bytedance.sdk.open.aweme.base.ShareParam;

import java.util.ArrayList;

/** Stand-in for the Douyin open SDK's share request. */
public class ShareRequest {
    public boolean shareToPublish;
    public boolean newShare;
    public ArrayList<String> hashTagList;
    public String shareId;
    public ShareParam shareParam;
    public MediaContent mediaContent;
}
