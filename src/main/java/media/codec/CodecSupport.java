/*
 * Reads the device's media codec list to find encoders that accept AVC video. One method walks the
 * codecs by index and turns the first recognized color format of an AVC encoder into a pixel
 * format name. The other only reports whether any such encoder exists. Both read the platform list
 * on each call and share no state.
 */
package media.codec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.MapsKt;

/**
 * Queries the device's AVC encoders.
 */
public final class CodecSupport {
    public static final CodecSupport INSTANCE = new CodecSupport();

    /**
     * Returns the pixel format name of the first known color format offered by an AVC encoder,
     * or an empty string if there is none.
     */
    public final String findSupportedColorFormat() {

        // Three different 4:2:0 constants all map to "yuv420p", so a reply of that name does not
        // show which format matched.
        final Map<Integer, String> mapConverter = MapsKt.mapOf(
                TuplesKt.to(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible, "yuv420p"),
                TuplesKt.to(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar, "nv21"),
                TuplesKt.to(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar, "yuv420p"),
                TuplesKt.to(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV422Flexible, "yuv422p"),
                TuplesKt.to(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV444Flexible, "yuv444p")
        );

        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
            if (!codecInfo.isEncoder()) {
                continue;
            }
            String[] types = codecInfo.getSupportedTypes();

            if (ArraysKt.contains(types, MediaFormat.MIMETYPE_VIDEO_AVC)) {
                try {
                    final MediaCodecInfo.CodecCapabilities capabilities =
                            codecInfo.getCapabilitiesForType(MediaFormat.MIMETYPE_VIDEO_AVC);

                    // The first match wins: codecs are taken in list order, then formats in the
                    // order the capabilities give them. For example, an encoder listing an
                    // unmapped format and then COLOR_FormatYUV420SemiPlanar yields "nv21".
                    for (int colorFormat : capabilities.colorFormats) {
                        final String support = mapConverter.get(colorFormat);
                        if (support != null) {
                            return support;
                        }
                    }
                } catch (Exception e) {
                    // A codec whose capabilities cannot be read is logged and skipped, and the
                    // scan goes on with the next codec.
                    e.printStackTrace();
                }
            }
        }
        // Reached when no encoder offers AVC or none of its color formats is in the map.
        return "";
    }

    public final boolean hasAvcEncoder() {
        // Only the encoder flag and the MIME type list are checked here; color formats play no
        // part.
        final MediaCodecList codecList = new MediaCodecList(MediaCodecList.ALL_CODECS);

        final MediaCodecInfo[] codecInfos = codecList.getCodecInfos();
        for (MediaCodecInfo codecInfo : codecInfos) {
            if (codecInfo.isEncoder()
                    && ArraysKt.contains(codecInfo.getSupportedTypes(), MediaFormat.MIMETYPE_VIDEO_AVC)) {
                return true;
            }
        }
        return false;
    }
}
