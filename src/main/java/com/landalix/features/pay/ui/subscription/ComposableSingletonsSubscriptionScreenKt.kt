/*
 * Holds fixed composable lambdas with hard-coded Chinese text and icons for the subscription
 * screen's cancel dialog, top bar and action buttons; each is created once with the object and
 * reused by reference.
 */
package com.landalix.features.pay.ui.subscription

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import com.landalix.core.ui.theme.SiyaTheme

// Static composable slots shared by the subscription screen (titles, icons, button labels).
internal object ComposableSingletonsSubscriptionScreenKt {
    /**
     * Theme typography is read when the lambda runs inside composition, not when the object
     * initializes.
     */
    @JvmField internal val cancelDialogTitle: @Composable () -> Unit = {
        Text(
            text = "取消订阅",
            style = SiyaTheme.typography.titleLarge,
            fontWeight = FontWeight.SemiBold,
        )
    }

    /**
     * The cancel confirmation text warns that benefits end when the current period finishes, not
     * at once.
     */
    @JvmField internal val cancelDialogMessage: @Composable () -> Unit = {
        Text(
            text = "取消订阅后，您将在当前周期结束时失去订阅权益。确定要取消吗？",
            style = SiyaTheme.typography.bodyMedium,
        )
    }

    /**
     * The RowScope receiver lets this be passed directly as a button's content slot; this label
     * declines the cancellation.
     */
    @JvmField internal val dismissCancelButtonText: @Composable RowScope.() -> Unit = {
        Text("暂不取消")
    }

    /**
     * The error color marks the confirm action as destructive.
     */
    @JvmField internal val confirmCancelButtonText: @Composable RowScope.() -> Unit = {
        Text(
            "确定取消",
            color = SiyaTheme.colors.error,
        )
    }

    @JvmField internal val mySubscriptionsTitle: @Composable () -> Unit = {
        Text(
            text = "我的订阅",
            style = SiyaTheme.typography.titleMedium,
            fontWeight = FontWeight.SemiBold,
        )
    }

    /**
     * The content description gives screen readers a label, since the icon has no visible text.
     */
    @JvmField internal val backIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = "返回",
        )
    }

    /**
     * Also labeled for accessibility.
     */
    @JvmField internal val refreshIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.Refresh,
            contentDescription = "刷新",
        )
    }

    /**
     * Uses the same error tint as the dialog's confirm action.
     */
    @JvmField internal val cancelSubscriptionButtonText: @Composable RowScope.() -> Unit = {
        Text(
            "取消订阅",
            color = SiyaTheme.colors.error,
        )
    }

    /**
     * A shorter cancel label, with the same error tint.
     */
    @JvmField internal val cancelButtonText: @Composable RowScope.() -> Unit = {
        Text(
            "取消",
            color = SiyaTheme.colors.error,
        )
    }

    /**
     * A neutral label with no tint.
     */
    @JvmField internal val retryButtonText: @Composable RowScope.() -> Unit = {
        Text("重试")
    }

    @JvmField internal val resubscribeButtonText: @Composable RowScope.() -> Unit = {
        Text("重新订阅")
    }

    /**
     * A neutral label, like retry and resubscribe.
     */
    @JvmField internal val manageSubscriptionButtonText: @Composable RowScope.() -> Unit = {
        Text("管理订阅")
    }
}
