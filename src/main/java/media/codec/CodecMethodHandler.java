/*
 * Routes method-channel calls to CodecSupport and always answers with a one-entry map under the
 * key "res". A "supportedColorFormat" call returns the pixel format name from CodecSupport and
 * turns any exception into an error reply. Every other method name gets back whether an AVC
 * encoder exists. The handler keeps no state and is used through its shared instance.
 */
package media.codec;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Answers the codec queries coming in over the method channel.
 */
public final class CodecMethodHandler {
    public static final CodecMethodHandler INSTANCE = new CodecMethodHandler();

    public final void onMethodCall(final MethodCall call, final MethodChannel.Result result) {
        if (Intrinsics.areEqual(call.method, "supportedColorFormat")) {
            try {
                final String res = CodecSupport.INSTANCE.findSupportedColorFormat();

                final Map<String, String> reply =
                        MapsKt.mapOf(TuplesKt.to("res", res));
                result.success(reply);
            } catch (Exception e) {
                // An exception with no message gives error code "0"; one with a message gives code
                // "1000" and passes the message on as the error text.
                if (e.getMessage() == null) {
                    result.error("0", "unknow", "");
                } else {
                    result.error("1000", e.getMessage(), "");
                }
            }

        } else {
            // Any other method reports whether an AVC encoder is available.
            final Map<String, Boolean> reply = MapsKt.mapOf(TuplesKt.to("res", CodecSupport.INSTANCE.hasAvcEncoder()));
            result.success(reply);
        }
    }
}
