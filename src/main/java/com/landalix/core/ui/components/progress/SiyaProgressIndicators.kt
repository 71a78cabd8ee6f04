/*
 * Offers preset loading spinners that all delegate to SiyaCircularProgressIndicator. Each one
 * fixes a ComponentSize, and the page and refresh variants also attach a content description;
 * callers pass only a modifier plus a refreshing flag or a color.
 */
package com.landalix.core.ui.components.progress

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.foundation.SiyaSemantics
import com.landalix.core.ui.theme.SiyaTheme

// -----------------------------------------------------------------------------
// 工具方法封装
// -----------------------------------------------------------------------------
object SiyaProgressIndicators {

    /** 页面加载状态（屏幕级） */
    @Composable
    fun PageLoading(modifier: Modifier = Modifier) {
        // The caller's modifier goes on the Box, not the spinner, so a fill-size modifier
        // stretches the container while the center alignment keeps the Large spinner mid-page.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            SiyaCircularProgressIndicator(
                config = SiyaCircularProgressConfig(
                    size = ComponentSize.Large,
                    semantics = SiyaSemantics(contentDescription = "页面加载中")
                )
            )
        }
    }

    /** 刷新指示器 */
    @Composable
    fun RefreshIndicator(
        modifier: Modifier = Modifier,
        refreshing: Boolean = false
    ) {
        // When refreshing is false nothing is emitted, so the indicator takes up no layout space
        // at all instead of being hidden.
        if (refreshing) {
            SiyaCircularProgressIndicator(
                modifier = modifier,
                config = SiyaCircularProgressConfig(
                    size = ComponentSize.Medium,
                    semantics = SiyaSemantics(contentDescription = "刷新中")
                )
            )
        }
    }

    /** 内联加载 */
    @Composable
    fun Small(
        modifier: Modifier = Modifier,
        color: Color = SiyaTheme.colors.onPrimary
    ) {
        // Unlike the other two variants, no semantics are set; the default color is read from the
        // theme at each call, so it follows theme changes unless a color is passed.
        SiyaCircularProgressIndicator(
            modifier = modifier,
            config = SiyaCircularProgressConfig(
                size = ComponentSize.Small,
                color = color
            )
        )
    }
}
