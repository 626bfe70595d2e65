package com.bytedance.sdk.open.aweme.base;

/** Stand-in for the Douyin open SDK's media holder: one of its media objects. */
public class MediaContent {
    public Object mMediaObject;
}
