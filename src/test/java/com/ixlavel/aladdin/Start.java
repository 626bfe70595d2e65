package com.ixlavel.aladdin;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaCodecInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import tiktokapi.TiktokApi;

/**
 * The start, not a test (surefire runs it only when -Dtest=Start names it): starts MainActivity on a device with the
 * share app and one AVC encoder, sends the call of -Dchannel, -Dmethod and -Dargs (a JSON object) as the Dart side
 * does, and prints the reply, the Intent handed to the share app and what the call wrote to
 * Android's log.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws JSONException {
        Host.installAweme(TiktokApi.MIX_SHARE_MIN_VERSION, true);
        Host.addAvcEncoder(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
        MainActivity activity = Host.start();
        ShadowLog.clear();
        Object arguments = fromJson(new JSONObject(System.getProperty("args", "{}")));
        System.out.println("reply: " + Host.call(activity, System.getProperty("channel"), System.getProperty("method"),
                (Map<String, Object>) arguments));
        Intent handedOn = shadowOf(activity).getNextStartedActivity();
        if (handedOn != null) {
            System.out.println("handed on: " + handedOn + " " + handedOn.getExtras());
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println("log " + item.tag + ": " + item.msg);
        }
    }

    /** As Flutter's standard codec delivers JSON: objects as Map, arrays as ArrayList, whole numbers as Integer or Long. */
    private static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(((JSONObject) json).get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) json).length(); i++) {
                list.add(fromJson(((JSONArray) json).get(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
