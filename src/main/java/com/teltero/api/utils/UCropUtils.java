package com.teltero.api.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Starts the cropping of a picked image to an aspect ratio (1:1 for a head image, 9:16 for a body
 * look); the cropped file comes back to the screen's onActivityResult under {@link #REQUEST_CROP}.
 */
public class UCropUtils {
    public static final int REQUEST_CROP = 69;

    private static UCropUtils instance;
    private Uri output;

    public static synchronized UCropUtils getInstance() {
        if (instance == null) {
            instance = new UCropUtils();
        }
        return instance;
    }

    public void init(Activity activity, Uri source, int aspectX, int aspectY, String title, boolean isHead) {
        File out = new File(activity.getExternalCacheDir(), (isHead ? "crop_head_" : "crop_look_") + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        output = Uri.fromFile(out);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivityForResult(Intent.createChooser(intent, title), REQUEST_CROP);
    }

    /** Where the last crop started writes its result. */
    public Uri getOutput() {
        return output;
    }
}
