package com.landalix.features.chat.ui.detail.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.landalix.core.res.R
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme

/**
 * 聊天详情顶部操作栏：返回与设置入口
 */
@Composable
fun TopActionBar(
    onNavigateBack: () -> Unit,
    onNavigateToSettings: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        IconButton(onClick = onNavigateBack) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringIntl(R.string.common_back),
                tint = SiyaTheme.colors.onSurface,
            )
        }
        IconButton(onClick = onNavigateToSettings) {
            Icon(
                imageVector = Icons.Default.MoreVert,
                contentDescription = stringIntl(R.string.chat_settings_title),
                tint = SiyaTheme.colors.onSurface,
            )
        }
    }
}

/**
 * 多选模式底部栏：已选数量、退出与删除
 */
@Composable
fun MultiSelectBottomBar(
    selectedCount: Int,
    totalCount: Int,
    onExitMultiSelectMode: () -> Unit,
    onDeleteClick: () -> Unit,
    isDeleting: Boolean,
    modifier: Modifier = Modifier,
) {
    Surface(modifier = modifier, color = SiyaTheme.colors.surface) {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onExitMultiSelectMode) {
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = stringIntl(R.string.common_cancel),
                    tint = SiyaTheme.colors.onSurface,
                )
            }
            Text(
                text = stringIntl(R.string.chat_selected_count, selectedCount, totalCount),
                color = SiyaTheme.colors.onSurface,
                modifier = Modifier.weight(1f),
            )
            if (isDeleting) {
                CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
            } else {
                // Nothing to delete while no message is selected.
                TextButton(onClick = onDeleteClick, enabled = selectedCount > 0) {
                    Icon(
                        painter = painterResource(R.drawable.ic_delete),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = SiyaTheme.colors.error,
                    )
                    Spacer(modifier = Modifier.width(4.dp))
                    Text(text = stringIntl(R.string.chat_delete_button), color = SiyaTheme.colors.error)
                }
            }
        }
    }
}
