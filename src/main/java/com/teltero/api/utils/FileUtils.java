package com.teltero.api.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.util.Locale;

/**
 * File helpers of the Views app: folder sizes for the cache row of the settings, and the folders'
 * deletion; the path of a picked picture.
 */
public class FileUtils {

    private FileUtils() {
    }

    /** Bytes held by a file or, recursively, by a folder; 0 for one that does not exist. */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** A size for people: "0K" below one kilobyte, then KB, MB and GB with two decimals. */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return String.format(Locale.US, "%.2fKB", kiloByte);
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return String.format(Locale.US, "%.2fMB", megaByte);
        }
        return String.format(Locale.US, "%.2fGB", gigaByte);
    }

    /** Glide's disk cache folder. */
    public static File getGlideCache(Context context) {
        return new File(context.getCacheDir(), "image_manager_disk_cache");
    }

    /** Deletes what a folder holds, keeping the folder. */
    public static void deleteFolderFile(File folder) {
        File[] children = folder == null ? null : folder.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteFolderFile(child);
            }
            child.delete();
        }
    }

    /** Whether the file exists. */
    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /** The file path behind a picture's Uri (a file Uri, or a media one through its data column), or null. */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] {MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    /** The file behind a file: or media content: Uri, or null when it has no path on the device. */
    public static File getFileByUri(Context context, Uri uri) {
        String path = getRealPathFromUri(context, uri);
        return path == null ? null : new File(path);
    }

    /** Whether a file exists at the path. */
    public static boolean isFileExists(String path) {
        return path != null && !path.isEmpty() && new File(path).exists();
    }

    /** The folder where downloaded voices are kept (made when missing). */
    public static File getVoiceCache(Context context) {
        File dir = new File(context.getCacheDir(), "voice");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
