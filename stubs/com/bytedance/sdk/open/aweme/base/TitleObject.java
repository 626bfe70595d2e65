package com.bytedance.sdk.open.aweme.base;

import com.bytedance.sdk.open.aweme.base.openentity.HashtagTitleMarker;

/** Stand-in for the Douyin open SDK's share title; markers added to it change nothing here. */
public class TitleObject {
    public String title;

    public void addMarker(HashtagTitleMarker marker) {}
}
