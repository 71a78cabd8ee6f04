package com.teltero.api.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Opens the system's album (request 17) and camera (request 18); the screens' onActivityResult
 * reads the results under these codes.
 */
public class OpenSystemIntent {
    public static final int REQUEST_ALBUM = 17;
    public static final int REQUEST_CAMERA = 18;

    private OpenSystemIntent() {
    }

    public static void usePhoto(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /** The file the camera writes its photo to. */
    public static File getTakeImageFile() {
        return new File(CacheUtils.getCameraCache(com.teltero.api.base.app.ApiApplication.getApplication()), "take_photo.jpg");
    }

    public static void takePhoto(Activity activity) {
        File file = getTakeImageFile();
        file.getParentFile().mkdirs();
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /** The album, showing photos and videos. */
    public static void usePhotoOrVideo(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/* video/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] {"image/*", "video/*"});
        activity.startActivityForResult(intent, REQUEST_ALBUM);
    }

    /** Where the camera writes its photo. */
    public static Uri getUri() {
        return Uri.fromFile(getTakeImageFile());
    }
}
