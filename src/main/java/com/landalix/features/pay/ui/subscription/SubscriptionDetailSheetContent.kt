/*
 * Renders the body of a subscription detail bottom sheet: a bold product name, a status badge,
 * label/value rows for the subscription's fields, then a row of action buttons. Which buttons
 * appear depends on status.isValid and autoRenewEnabled. Every button passes the same subscription
 * to its callback, and the caller decides what managing, cancelling or restoring does. The
 * ColumnScope receiver means it can only be called from inside a Column-scoped content block.
 */
package com.landalix.features.pay.ui.subscription

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.pay.domain.entity.UserSubscription

/**
 * 订阅详情底部弹窗内容
 */
@Composable
internal fun ColumnScope.SubscriptionDetailSheetContent(
    subscription: UserSubscription,
    onManage: (UserSubscription) -> Unit,
    onCancel: (UserSubscription) -> Unit,
    onRestore: (UserSubscription) -> Unit,
) {
    // The horizontal and bottom padding are chained, so the content is inset by 24dp on each side
    // and sits 32dp above the sheet's bottom edge.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp)
            .padding(bottom = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = subscription.productName,
            style = SiyaTheme.typography.headlineSmall,
            color = SiyaTheme.colors.onSurface,
            fontWeight = FontWeight.Bold,
        )
        // The 8dp gap keeps the badge close to the title, while the 24dp gap below it sets the
        // detail rows apart as their own block.
        Spacer(modifier = Modifier.height(8.dp))
        SubscriptionStatusBadge(status = subscription.status)
        Spacer(modifier = Modifier.height(24.dp))
        SubscriptionDetailRow(label = "计费周期", value = subscription.billingCycle.displayName)
        SubscriptionDetailRow(label = "订阅平台", value = subscription.platform.displayName)
        // The period start and end both go through formatDateTime, so the two rows always share
        // one format.
        SubscriptionDetailRow(label = "当前周期开始", value = formatDateTime(subscription.currentPeriodStart))
        SubscriptionDetailRow(label = "当前周期结束", value = formatDateTime(subscription.currentPeriodEnd))
        // The boolean is shown as text: "已开启" when auto-renew is on, "已关闭" when it is off.
        SubscriptionDetailRow(label = "自动续订", value = if (subscription.autoRenewEnabled) "已开启" else "已关闭")
        // The cancel-reason row is shown only when a reason is set, so a subscription that was
        // never cancelled has one fewer row.
        if (subscription.cancelReason != null) {
            SubscriptionDetailRow(label = "取消原因", value = subscription.cancelReason.displayName)
        }
        Spacer(modifier = Modifier.height(24.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // There are three cases. A valid subscription with auto-renew on shows "管理" and "取消订阅"
            // at weight 1f each, so each takes half the row minus the 12dp gap. A valid
            // subscription without auto-renew shows only "管理", filling the row. Any other
            // subscription shows only "恢复订阅".
            if (subscription.status.isValid) {
                TextButton(
                    onClick = { onManage(subscription) },
                    modifier = Modifier.weight(1f),
                ) { Text("管理") }
                // Cancelling is offered only while auto-renew is on, since that is what it would
                // stop.
                if (subscription.autoRenewEnabled) {
                    TextButton(
                        onClick = { onCancel(subscription) },
                        modifier = Modifier.weight(1f),
                    ) { Text("取消订阅") }
                }
            } else {
                TextButton(
                    onClick = { onRestore(subscription) },
                    modifier = Modifier.fillMaxWidth(),
                ) { Text("恢复订阅") }
            }
        }
    }
}
