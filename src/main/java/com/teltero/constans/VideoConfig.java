/*
 * Holds the video base directory path in a public, non-final static field that any code can
 * reassign.
 */
package com.teltero.constans;

public class VideoConfig {
    // 视频基地址
    public static String VIDEO_BASE_DIR_PATH = "";
}
