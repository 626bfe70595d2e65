package platform;

import android.os.Build;

/**
 * Tells whether the device runs API 33 or later, where registerReceiver takes a flags argument.
 */
public final class SdkCheck {
    public static boolean isSupported() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
