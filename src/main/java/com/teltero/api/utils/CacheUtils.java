package com.teltero.api.utils;

import android.content.Context;

import java.io.File;

/**
 * The app's cache folders: photos taken with the camera and downloaded videos.
 */
public class CacheUtils {

    private CacheUtils() {
    }

    public static File getCameraCache(Context context) {
        return new File(context.getCacheDir(), "camera");
    }

    public static File getVideoCache(Context context) {
        return new File(context.getCacheDir(), "video");
    }
}
