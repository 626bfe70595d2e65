/*
 * Registers a broadcast receiver on the given context and returns the platform's result, which is
 * the matching sticky broadcast or null. On API 33 and later the receiver is registered as
 * exported.
 */
package com.google.android.gms.internal.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

public final class zao extends ContextCompat {
    @ResultIgnorabilityUnspecified
    @Deprecated
    public static Intent zaa(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        // The three-argument overload, with its flags argument, is used only from API 33 on.
        if (PlatformVersion.isAtLeastT()) {
            // Inside this branch the version check has already passed, so the ternary always
            // yields RECEIVER_EXPORTED.
            return context.registerReceiver(broadcastReceiver, intentFilter, PlatformVersion.isAtLeastT() ? Context.RECEIVER_EXPORTED : 0);
        }
        return context.registerReceiver(broadcastReceiver, intentFilter);
    }
}
