package com.landalix.features.user.ui.home

import android.content.ClipData

import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard

/**
 * 复制用户名到剪贴板
 * 
 * 【剪贴板操作说明】
 * 1. 使用 Clipboard 接口（Compose 剪贴板 API）
 * 2. ClipData.newPlainText() 创建纯文本剪贴板数据
 * 3. setClipEntry() 将数据写入系统剪贴板
 * 
 * @param username 要复制的用户名
 * @param clipboard Clipboard 接口实例
 */
suspend fun copyUsernameToClipboard(username: String, clipboard: Clipboard) {
    // The "username" label only describes the clip; pasting yields the raw username string.
    val clipData = ClipData.newPlainText("username", username)
    clipboard.setClipEntry(ClipEntry(clipData))
}
