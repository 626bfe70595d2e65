package com.ixlavel.aladdin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncoderInfoChannelTest {
    private String call(String method) {
        return Host.call(Host.start(), "aladdin_encoder_info", method, null);
    }

    @Test
    public void supportedColorFormatNamesTheFirstMappedFormatOfTheFirstAvcEncoder() {
        Host.addAvcEncoder(21, 17, 35);
        Host.addAvcEncoder(40);
        assertEquals("success {res=nv21}", call("supportedColorFormat"));
    }

    @Test
    public void anAvcEncoderWithoutAMappedFormatGivesAnEmptyName() {
        Host.addAvcEncoder(21);
        assertEquals("success {res=}", call("supportedColorFormat"));
        assertEquals("success {res=true}", call("hasEncoder"));
    }

    @Test
    public void otherMethodsTellThatNoAvcEncoderExists() {
        assertEquals("success {res=false}", call("hasEncoder"));
    }
}
