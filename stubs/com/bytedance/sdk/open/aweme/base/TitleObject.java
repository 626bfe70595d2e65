package com.bytedance.sdk.open.aweme.base;

import com.bytedance.sdk.open.aweme.base.openentity.HashtagTitleMarker;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Douyin open SDK's share title and the markers added to it. */
public class TitleObject {
    public String title;
    private final List<HashtagTitleMarker> markers = new ArrayList<>();

    public void addMarker(HashtagTitleMarker marker) {
        markers.add(marker);
    }
}
