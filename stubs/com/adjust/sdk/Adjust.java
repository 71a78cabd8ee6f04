/*
 * Stand-in for the Adjust SDK (com.adjust.sdk), which is not served: keeps the configuration and the tracked
 * events in memory and sends nothing anywhere.
 */
package com.adjust.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Adjust {
    private static AdjustConfig config;
    private static String pushToken;
    private static final List<AdjustEvent> TRACKED = Collections.synchronizedList(new ArrayList<>());

    private Adjust() {
    }

    public static void onCreate(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void trackEvent(AdjustEvent event) {
        if (event != null) {
            TRACKED.add(event);
        }
    }

    /** No advertising id can be had here: the callback gets null. */
    public static void getGoogleAdId(Context context, OnDeviceIdsRead onDeviceIdsRead) {
        onDeviceIdsRead.onGoogleAdIdRead(null);
    }

    public static void setPushToken(String token, Context context) {
        pushToken = token;
    }
}
