/*
 * Shared constants: a default token, Chinese and English no-data messages, and two storage folder
 * names.
 */
package com.teltero.constans;

public interface AppConfig {
    String DEFAULT_TOKEN = "";
    String API_ERR_ZH = "服务器未返回数据，请检查网络连接";
    String API_ERR_EN = "The server did not return data, please check the network connection";
    //文件存储路径
    String FILE_CAMERA_CACHE = "SIYA";
    String FILE_APP_DOWNLOAD = "SIYA_DOWNLOAD";
}
