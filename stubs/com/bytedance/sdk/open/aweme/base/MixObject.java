package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

/** Stand-in for the Douyin open SDK's mixed media. */
public class MixObject {
    public ArrayList<String> mMediaPaths;
}
