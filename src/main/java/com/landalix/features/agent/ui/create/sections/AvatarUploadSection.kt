package com.landalix.features.agent.ui.create.sections

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.landalix.core.ui.components.avatar.SiyaAvatarUpload

/**
 * # AvatarUploadSection
 * 上传智能体头像
 *
 * ## Props
 * - avatar: 当前头像
 * - isClickable: 是否可点击
 * - onSelectAvatar: 选择头像回调
 * - modifier: 修饰符
 *
 * ## Output
 * - 显示智能体头像
 */
@Composable
fun AvatarUploadSection(
    avatar: String?,
    isClickable: Boolean,
    onSelectAvatar: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The picked file's path goes to onSelectAvatar; there is no remove action here.
    SiyaAvatarUpload(
        imageUrl = avatar,
        uploading = !isClickable,
        onSelectFile = { file -> onSelectAvatar(file.path) },
        onRemove = null,
        modifier = modifier,
        size = 100.dp
    )
}
