package com.landalix.features.user.ui.account

import android.content.ClipData
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 复制用户名到剪贴板的辅助函数
 *
 * @param scope 协程作用域
 * @param clipboard 系统剪贴板
 * @param username 要复制的用户名
 */
private fun copyUsernameToClipboard(
    scope: CoroutineScope,
    clipboard: Clipboard,
    username: String,
) {
    // setClipEntry suspends, so it has to run in a coroutine. This function returns before the
    // copy has finished.
    scope.launch {
        // The first argument is the clip label. The copied text is username.
        val clipData = ClipData.newPlainText("username", username)
        val clipEntry = ClipEntry(clipData)
        clipboard.setClipEntry(clipEntry)
    }
}
