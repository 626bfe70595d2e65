package com.bytedance.sdk.open.aweme.base.openentity;

/** Stand-in for the Douyin open SDK's hashtag in a title. */
public class HashtagTitleMarker {
    public String name;
    public int start;
}
