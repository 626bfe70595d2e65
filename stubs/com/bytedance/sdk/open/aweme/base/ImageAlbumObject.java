package com.bytedance.sdk.open.aweme.base;

import java.util.ArrayList;

/** Stand-in for the Douyin open SDK's image album media. */
public class ImageAlbumObject {
    public final ArrayList<String> mImagePaths;

    public ImageAlbumObject(ArrayList<String> imagePaths, boolean option) {
        mImagePaths = imagePaths;
    }
}
