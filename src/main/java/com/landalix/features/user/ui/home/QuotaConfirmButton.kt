/*
 * Renders a medium, default-styled confirm button that closes the quota-exceeded dialog by writing
 * false into the caller-owned visibility state it receives.
 */
package com.landalix.features.user.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.landalix.core.res.R
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.utils.stringIntl

/**
 * 配额确认按钮 Composable
 * 
 * 【确认按钮说明】
 * 1. SiyaButton 尺寸为 ComponentSize.Medium，使用按钮默认的包裹内容宽度
 * 2. 不包裹在 Box 中，让按钮自己决定宽度
 * 
 * @param showQuotaExceededDialog 控制弹窗显示状态的 MutableState
 */
@Composable
fun QuotaConfirmButton(
    showQuotaExceededDialog: MutableState<Boolean>
) {
    // The button is called directly rather than inside a Box, so its width comes from its own
    // content, and a click only clears the flag, which recomposes whatever reads that state.
    SiyaButton(
        text = stringIntl(R.string.button_confirm),
        onClick = { showQuotaExceededDialog.value = false },
        config = SiyaButtonConfig(
            size = ComponentSize.Medium,
            style = ComponentStyle.Default
        )
    )
}
