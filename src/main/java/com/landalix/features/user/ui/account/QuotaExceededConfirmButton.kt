/*
 * Renders a medium, default-style confirm button. Clicking it sets the passed dialog flag to
 * false, which closes whatever dialog reads that MutableState.
 */
package com.landalix.features.user.ui.account

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.landalix.core.res.R
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.utils.stringIntl

/**
 * 配额不足确认按钮。
 */
@Composable
private fun QuotaExceededConfirmButton(showQuotaExceededDialog: MutableState<Boolean>) {
    SiyaButton(
        stringIntl(R.string.button_confirm),
        { hideQuotaExceededDialog(showQuotaExceededDialog) },
        config = SiyaButtonConfig(size = ComponentSize.Medium, style = ComponentStyle.Default),
    )
}

/**
 * Only clears the flag; the caller owns the state and decides when it becomes true again.
 */
private fun hideQuotaExceededDialog(state: MutableState<Boolean>) {
    state.value = false
}
