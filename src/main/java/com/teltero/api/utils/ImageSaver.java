/*
 * Copies images into the device gallery. saveImageToGallery inserts a local file through
 * MediaStore, resolves the new entry back to a file path with FileUtils and reports that path to
 * the listener. It then asks the media scanner to index the source file. saveImageUrlToGallery
 * downloads a URL with Glide on an IO thread and, back on the main thread, feeds the downloaded
 * file into saveImageToGallery. toUri builds a Uri for a path, going through FileProvider on API
 * 24 and above.
 */
package com.teltero.api.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.functions.Consumer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class ImageSaver {
    // 保存图片到系统相册
    public static void saveImageToGallery(Context context, String filePath,ImageSaverOnListener listener) {
        File file = new File(filePath);
        try {
            // The display name is the text after the last '/'; for example, "/sdcard/x/pic.jpg"
            // gives "pic.jpg". A path with no slash gives index -1 + 1 = 0, so the whole string is
            // used.
            String fileName=filePath.substring(filePath.lastIndexOf('/')+1);
            // 保存图片到系统相册
            String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
            String path ="";
            // All three API branches resolve the inserted URI the same way.
            if(Build.VERSION.SDK_INT>=33) {
                path = FileUtils.getRealPathFromUri(context,Uri.parse(url));
            }else if(Build.VERSION.SDK_INT>=29) {
                path=FileUtils.getRealPathFromUri(context,Uri.parse(url));
            }else{
                path= FileUtils.getRealPathFromUri(context, Uri.parse(url));
            }
            // onSuccess is only called with a non-empty resolved path. Any exception above is
            // swallowed, and then the listener gets no call from this method.
            if (!TextUtils.isEmpty(path)) {
                listener.onSuccess(new File(path));
            }

        } catch (Exception e) {

        }
        // The scan runs whether or not the insert succeeded, and it targets the source file rather
        // than the copy MediaStore made.
        if (Build.VERSION.SDK_INT >= 19) {
            // 兼容Android4.4及以上
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                            // Once the scanner reports back, the Uri it returned is broadcast with
                            // the scan-file action.
                            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            intent.setData(uri);
                            context.sendBroadcast(intent);
                        }
                    });
        } else {
            // 兼容Android4.4以下
            String relationDir = file.getParent();
            File file1 = new File(relationDir);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(file1.getAbsoluteFile())));
        }
    }

    /**
     * subscribe is called on the io scheduler, where future.get blocks until Glide has the whole
     * original-size file on disk.
     */
    @SuppressLint("CheckResult")
    public static void saveImageUrlToGallery(Context context, String url,ImageSaverOnListener listener) {
        Observable.create(new ObservableOnSubscribe<File>() {
                    @Override
                    public void subscribe(ObservableEmitter<File> emit) throws Exception {
                        File file = null;
                        try {
                            FutureTarget<File> future = Glide.with(context)
                                    .load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                            // A failed download leaves file as null.
                            file = future.get();
                        } catch (Exception e) {

                        }
                        emit.onNext(file);
                        emit.onComplete();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<File>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void accept(File file) throws Exception {
                        if (file != null) {
                            // This runs on the main thread, so the MediaStore insert and the path
                            // lookup happen there.
                            saveImageToGallery(context, file.getAbsolutePath(),listener);
                        } else {
                            listener.onFail();
                        }
                    }
                }, throwable -> listener.onFail()); // a failed download emits null, which RxJava turns into an error

    }

    public static Uri toUri(Context context, String path) {
        if (Build.VERSION.SDK_INT >= 24) {
            // The authority is the package name plus ".fileprovider"; getUriForFile needs a
            // FileProvider registered under exactly that authority.
            return FileProvider.getUriForFile(context, context.getApplicationInfo().packageName + ".fileprovider", new File(path));
        } else
            return Uri.fromFile(new File(path));
    }

    public interface ImageSaverOnListener {
        void onSuccess(File file);
        /**
         * A default no-op; none of the methods above call it.
         */
        default void onSuccessUri(Uri imageUri){

        }
        void onFail();

    }
}
