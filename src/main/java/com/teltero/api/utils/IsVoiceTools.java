/*
 * Offers two checks on a media location through one lazily created instance. checkIfVideoUrl opens
 * the source with MediaMetadataRetriever, asks whether it has a video track and always releases
 * the retriever. isVoice looks only at the text, lowercasing it and testing its tail against a
 * list of extension substrings.
 */
package com.teltero.api.utils;

import android.media.MediaMetadataRetriever;
import android.text.TextUtils;

public class IsVoiceTools {
    public static IsVoiceTools isVoiceTools;
    public static synchronized IsVoiceTools getIsVoiceTools(){
        if(isVoiceTools == null){
            isVoiceTools = new IsVoiceTools();
        }
        return isVoiceTools;
    }

    //检查是否为视频
    public boolean checkIfVideoUrl(String url) {
        MediaMetadataRetriever retriever = null;
        try {
            retriever = new MediaMetadataRetriever();
            // setDataSource reads the actual source, so a remote URL means network I/O on the
            // calling thread.
            retriever.setDataSource(url);
            // The metadata value is "yes" only when a video track exists; a missing value or any
            // exception gives false.
            return "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO));
        } catch (Exception ex) {
            return false;
        } finally {
            // Release happens in finally, and its exceptions are ignored so they cannot replace
            // the result already chosen.
            if (retriever != null) {
                try {
                    retriever.release();
                } catch (Exception e) {
                }
            }
        }
    }
    //判断是否为视频
    public boolean isVoice(String imageUri) {
        if(TextUtils.isEmpty(imageUri)){
            return false;
        }
        // Lowercasing lets "CLIP.MKV" match ".mkv".
        imageUri = imageUri.toLowerCase();
        // Strings shorter than six characters are tested whole, because substring(length - 6)
        // needs at least six.
        if (imageUri.length() < 6) {
            if (imageUri.contains("") || imageUri.contains("") || imageUri.contains("") || imageUri.contains("")
                    || imageUri.contains(".avi") || imageUri.contains(".mpeg") || imageUri.contains(".xvid") || imageUri.contains("")
                    || imageUri.contains("") || imageUri.contains("") || imageUri.contains(".divx") || imageUri.contains("")
                    || imageUri.contains("") || imageUri.contains(".ram") || imageUri.contains("") || imageUri.contains("")
                    || imageUri.contains("") || imageUri.contains("") || imageUri.contains("") || imageUri.contains("")
                    || imageUri.contains("") || imageUri.contains("") || imageUri.contains("") || imageUri.contains("")
                    || imageUri.contains(".mkv") || imageUri.contains("") || imageUri.contains("") || imageUri.contains(".navi")
                    || imageUri.contains("") || imageUri.contains("")) {
                return true;
            }
        } else {
            // Only the last six characters are tested; for example, "a/movie.mkv" gives "ie.mkv".
            // An extension longer than six characters could never match here.
            String last = imageUri.substring(imageUri.length() - 6);
            if (last.contains("") || last.contains("") || last.contains("") || last.contains("")
                    || last.contains(".avi") || last.contains(".mpeg") || last.contains(".xvid") || last.contains("")
                    || last.contains("") || last.contains("") || last.contains(".divx") || last.contains("")
                    || last.contains("") || last.contains(".ram") || last.contains("") || last.contains("")
                    || last.contains("") || last.contains("") || last.contains("") || last.contains("")
                    || last.contains("") || last.contains("") || last.contains("") || last.contains("")
                    || last.contains(".mkv") || last.contains("") || last.contains("") || last.contains(".navi")
                    || last.contains("") || last.contains("")) {
                return true;
            }
        }
        return false;
    }
}
