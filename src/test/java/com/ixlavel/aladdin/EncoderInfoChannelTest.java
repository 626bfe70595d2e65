/*
 * Checks the aladdin_encoder_info channel against AVC encoders that Host adds to Robolectric's
 * codec list. supportedColorFormat answers a format name drawn from the listed encoders, and
 * hasEncoder tells whether any AVC encoder is present.
 */
package com.ixlavel.aladdin;

import static android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface;
import static android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible;
import static android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420PackedSemiPlanar;
import static android.media.MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncoderInfoChannelTest {
    private String call(String method) {
        // Each call starts a new MainActivity and sends no arguments, so a test's encoders must be
        // added before it calls.
        return Host.call(Host.start(), "aladdin_encoder_info", method, null);
    }

    @Test
    public void supportedColorFormatNamesTheFirstMappedFormatOfTheFirstAvcEncoder() {
        Host.addAvcEncoder(COLOR_FormatYUV420PackedSemiPlanar, COLOR_FormatYUV420SemiPlanar, COLOR_FormatYUV420Flexible);
        Host.addAvcEncoder(COLOR_FormatYUV420Flexible);
        // The first encoder offers three formats and the second only the flexible one; the reply
        // is expected to name nv21.
        assertEquals("success {res=nv21}", call("supportedColorFormat"));
    }

    @Test
    public void anAvcEncoderWithoutAMappedFormatGivesAnEmptyName() {
        Host.addAvcEncoder(COLOR_FormatSurface);
        // A surface-only encoder yields an empty name, yet it still counts for hasEncoder.
        assertEquals("success {res=}", call("supportedColorFormat"));
        assertEquals("success {res=true}", call("hasEncoder"));
    }

    @Test
    public void otherMethodsTellThatNoAvcEncoderExists() {
        // Nothing is added in this test, so the codec list holds no AVC encoder and hasEncoder
        // answers false.
        assertEquals("success {res=false}", call("hasEncoder"));
    }
}
