/*
 * Renders an agent chat bubble as a box aligned to the start edge, with its width held between 80
 * and 280 dp. Inside is a rounded surface whose bottom-start corner is square, forming the
 * bubble's tail. The surface color is the one given to the constructor, or the theme's agent
 * bubble color when that is null.
 */
package com.landalix.features.chat.ui.detail.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.landalix.core.ui.theme.SiyaTheme

/**
 * Agent 气泡渲染项
 */
class AgentBubbleContent(private val agentBubbleColor: Color?) {
    /**
     * fillMaxWidth followed by wrapContentWidth(Start) keeps the box on the leading edge while
     * letting it size to its content, and widthIn then holds that width between 80 and 280 dp.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Box + 对齐 + 宽度限制
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentWidth(Alignment.Start)
                .widthIn(min = 80.dp, max = 280.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // 气泡背景，未指定颜色时使用主题色
            Surface(
                shape = RoundedCornerShape(
                    topStart = 10.dp,
                    topEnd = 10.dp,
                    bottomEnd = 10.dp,
                    bottomStart = 0.dp
                ),
                color = agentBubbleColor
                    ?: SiyaTheme.colors.chatBubbleAgent
            ) {
            }
        }
    }
}
