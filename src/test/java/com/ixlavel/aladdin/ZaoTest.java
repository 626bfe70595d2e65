/*
 * Checks that zao.zaa, from Google Play services, registers a receiver on the given context so
 * that it gets only broadcasts matching its filter.
 */
package com.ixlavel.aladdin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.google.android.gms.internal.base.zao;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ZaoTest {
    @Test
    public void aReceiverRegisteredThroughZaaReceivesItsBroadcast() {
        MainActivity activity = Host.start();
        List<String> received = new ArrayList<>();
        zao.zaa(activity, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        }, new IntentFilter("aladdin.PING"));
        activity.sendBroadcast(new Intent("aladdin.PING"));
        activity.sendBroadcast(new Intent("aladdin.OTHER"));
        // Broadcasts are delivered when the main looper runs, so it is idled before the check; the
        // OTHER action matches no filter and is not received.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("aladdin.PING"), received);
    }
}
