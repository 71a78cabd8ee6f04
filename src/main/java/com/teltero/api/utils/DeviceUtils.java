package com.teltero.api.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * Device identity for the request headers.
 */
public class DeviceUtils {
    /**
     * The device's id: apps may not read the IMEI, so the Android id stands for it.
     */
    public static String getIMEI(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
