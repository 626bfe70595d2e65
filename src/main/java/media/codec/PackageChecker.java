/*
 * Tells whether a package is installed by asking the PackageManager for its info. A lookup that
 * succeeds means installed, and a NameNotFoundException means not.
 */
package media.codec;

import android.content.Context;
import android.content.pm.PackageManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checks whether a package is installed on the device.
 */
public final class PackageChecker {
    public static final PackageChecker INSTANCE = new PackageChecker();

    public final boolean isPackageInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        boolean appInstalled;
        try {
            // A null name throws a NullPointerException here, which is not caught, so it never
            // yields false.
            Intrinsics.checkNotNull(packageName);
            // The returned info is thrown away; only whether the lookup throws matters.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            appInstalled = true;
        } catch (final PackageManager.NameNotFoundException e) {
            appInstalled = false;
        }
        return appInstalled;
    }
}
