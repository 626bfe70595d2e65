package media.codec;

import he.e0_2;

import java.util.Map;

import sd.i_2;
import sd.j_2;

import te.k_2;

/**
 * Answers the codec queries coming in over the method channel.
 */
public final class CodecMethodHandler {
    public static final CodecMethodHandler INSTANCE = new CodecMethodHandler();

    public final void onMethodCall(final i_2 call, final j_2.d_2 result) {
        // Only this method name gets the color format; every other name falls through to the
        // encoder check.
        if (k_2.a(call.a, "supportedColorFormat")) {
            try {
                // An empty "res" means no AVC encoder offers a mapped format.
                final String res = CodecSupport.INSTANCE.findSupportedColorFormat();

                final Map<String, String> mapAudioSourcesWraper =
                        e0_2.e(ge.k_2.a("res", res));
                result.success(mapAudioSourcesWraper);
            } catch (Exception e) {
                // A missing message reports code "0"; otherwise code "1000" carries the message.
                // Details are always an empty string.
                if (e.getMessage() == null) {
                    result.error("0", "unknow", "");
                } else {
                    result.error("1000", e.getMessage(), "");
                }
            }

        } else {
            // Any other method reports whether an AVC encoder is available.
            final Map<String, Boolean> mapAudioSourcesWraper = e0_2.e(ge.k_2.a("res", CodecSupport.INSTANCE.hasAvcEncoder()));
            result.success(mapAudioSourcesWraper);
        }
    }
}
