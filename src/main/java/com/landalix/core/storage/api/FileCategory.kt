package com.landalix.core.storage.api

/**
 * 保存分类
 *
 * @property folderName String 文件夹名称
 */
enum class FileCategory(
    val folderName: String
) {
    // 图片
    IMAGES("images"),
    // 音频
    AUDIOS("audios"),
    // 视频
    VIDEOS("videos"),
    // 文件
    DOCUMENTS("documents"),
    // 缓存
    CACHE("cache"),
    // 临时文件
    TEMP("temp")
}
