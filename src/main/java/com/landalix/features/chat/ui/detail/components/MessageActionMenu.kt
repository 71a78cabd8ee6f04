/*
 * Shows a centered popup card holding a horizontal row of message actions. Copy is always present,
 * while delete, rollback and multi-select appear only when their callbacks are non-null, always in
 * that order. Each action is drawn by the private ActionMenuItem, which stacks an icon above a
 * label and makes the whole column tappable. Tapping an action calls only that action's callback
 * and does not close the menu, so closing it after an action is left to the caller; the popup
 * itself calls onDismiss only on a back press or an outside tap.
 */
package com.landalix.features.chat.ui.detail.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties

import com.landalix.core.res.AppResources
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme

/**
 * 消息操作菜单
 * 包含复制、删除、回溯、多选等操作
 *
 * @param onCopyClick 复制按钮
 * @param onDeleteClick 删除按钮
 * @param onRollbackClick 回溯按钮
 * @param onMultiSelectClick 多选按钮
 * @param onDismiss 请求关闭
 */
@Composable
fun MessageActionMenu(
    onCopyClick: () -> Unit,
    onDeleteClick: (() -> Unit)? = null,
    onRollbackClick: (() -> Unit)? = null,
    onMultiSelectClick: (() -> Unit)? = null,
    onDismiss: () -> Unit,
) {
    // The Box fills all available space, so the Popup, which is aligned against its parent's
    // bounds, lands in the middle of the whole area instead of beside a small anchor.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // focusable = true lets the popup receive the back key, which dismissOnBackPress needs;
        // back presses and outside taps both end up in onDismiss.
        Popup(
            alignment = Alignment.Center,
            offset = IntOffset.Zero,
            onDismissRequest = onDismiss,
            properties = PopupProperties(
                focusable = true,
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
            ),
        ) {
            // The shadow uses the same 12dp rounded shape as the Surface so it follows the rounded
            // corners, and wrapContentSize keeps the card only as large as its row.
            Surface(
                modifier = Modifier
                    .shadow(8.dp, RoundedCornerShape(12.dp))
                    .wrapContentSize(),
                shape = RoundedCornerShape(12.dp),
                color = SiyaTheme.colors.surface,
            ) {
                // Items sit 16dp apart, and each item adds 8dp of inner padding, so neighbouring
                // icons and labels end up 16 + 8 + 8 = 32dp apart; top alignment keeps the icons
                // level even when labels differ in height.
                Row(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    // 复制
                    ActionMenuItem(
                        painter = painterResource(AppResources.drawable.ic_copy),
                        label = stringIntl(AppResources.string.user_home_copy_username),
                        onClick = onCopyClick,
                    )

                    // 删除
                    if (onDeleteClick != null) {
                        ActionMenuItem(
                            painter = painterResource(AppResources.drawable.ic_delete),
                            label = stringIntl(AppResources.string.common_delete),
                            onClick = onDeleteClick,
                        )
                    }

                    // 回溯
                    if (onRollbackClick != null) {
                        // Rollback and multi-select pass Material vector icons, while copy and
                        // delete pass drawable painters; ActionMenuItem accepts either form.
                        ActionMenuItem(
                            vector = Icons.Default.Replay,
                            label = stringIntl(AppResources.string.chat_rollback_action),
                            onClick = onRollbackClick,
                        )
                    }

                    // 多选
                    if (onMultiSelectClick != null) {
                        ActionMenuItem(
                            vector = Icons.Default.Checklist,
                            label = stringIntl(AppResources.string.button_select),
                            onClick = onMultiSelectClick,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Takes an icon as either a vector or a painter. If both are given the vector wins, and if neither
 * is given only the gap and the label are drawn; the tint defaults to the theme's onSurface colour
 * for both icon and text.
 */
@Composable
private fun ActionMenuItem(
    vector: ImageVector? = null,
    painter: Painter? = null,
    label: String,
    onClick: () -> Unit,
    color: Color = SiyaTheme.colors.onSurface,
) {
    // clickable is applied before padding, so the 8dp padding counts toward the touch area.
    Column(
        modifier = Modifier
            .clickable(onClick = onClick)
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (vector != null) {
            Icon(
                imageVector = vector,
                contentDescription = label,
                modifier = Modifier.size(20.dp),
                tint = color,
            )
        } else if (painter != null) {
            Icon(
                painter = painter,
                contentDescription = label,
                modifier = Modifier.size(20.dp),
                tint = color,
            )
        }
        // The 4dp gap is drawn even when no icon was supplied.
        Spacer(modifier = Modifier.height(4.dp))
        // The same label text also serves as the icon's contentDescription above.
        Text(
            text = label,
            color = color,
            style = SiyaTheme.typography.labelSmall,
        )
    }
}
