/*
 * Turns a voice clip URL into a local cache file and hands it back ready to play. The file name is
 * the URL's last "/" segment, placed in the voice cache directory. If that file already exists,
 * succeed runs at once on the calling thread; otherwise StreamMsgProduct downloads it, and succeed
 * runs when the handler gets a message whose what is -2.
 */
package com.teltero.api.audio;

import android.os.Message;
import android.text.TextUtils;

import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.factory.product.StreamMsgProduct;
import com.teltero.api.utils.FileUtils;
import com.teltero.api.utils.HandlerUtils;
import com.teltero.been.chat.AudioEntity;

public class MediaManagerDownload {

    private static MediaManagerDownload mediaManagerDownload;

    /**
     * 作为单例模式使用
     */
    public static synchronized MediaManagerDownload getInstance() {
        if (null == mediaManagerDownload) {
            mediaManagerDownload = new MediaManagerDownload();
        }
        return mediaManagerDownload;
    }

    /**
     * 下载并返回播放路径
     */
    public void voiceAndDown(String path, IMediaManagerDownloadCall iMediaManagerDownloadCall) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        // Both the URL and the target path are set on the entity before either branch runs, so
        // succeed gets both.
        AudioEntity audioEntity = new AudioEntity();
        audioEntity.setAudioHttpUrl(path);
        String[] paths = path.split("/");
        // A path ending in /voice/ab12.amr maps to the cache directory plus /ab12.amr, so two URLs
        // with the same last segment share one cache file.
        String filePath = FileUtils.getVoiceCache(ApiApplication.getApp()).getAbsolutePath() + "/" + paths[paths.length - 1];
        audioEntity.setAudioFilePath(filePath);

        //如果存在就播放
        if (FileUtils.isFileExists(audioEntity.getAudioFilePath())) {
            if (iMediaManagerDownloadCall != null) {
                iMediaManagerDownloadCall.succeed(audioEntity);
            }
            return;
        }

        //如果不存在就先下载再播放
        StreamMsgProduct.getInstance().downFileThread(audioEntity.getAudioHttpUrl(), audioEntity.getAudioFilePath(), new HandlerUtils.HandlerHolder(new HandlerUtils.OnReceiveMessageListener() {
            @Override
            public void handlerMessage(Message msg) {
                // Messages with any other what value are ignored, and succeed is not called for
                // them.
                if (msg.what == -2) {
                    if (iMediaManagerDownloadCall != null) {
                        iMediaManagerDownloadCall.succeed(audioEntity);
                    }
                }
            }
        }));
    }

    public interface IMediaManagerDownloadCall {
        void succeed(AudioEntity audioEntity);
    }
}
