/*
 * Shows a bottom sheet listing the given strings, opens it as soon as it enters composition, and
 * reports a tapped option's position in items through onClick, while a dismissal goes to
 * onDismissRequest.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.landalix.features.agent.ui.create.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect

import com.landalix.core.res.R
import com.landalix.core.ui.components.bottomsheet.SelectorOption
import com.landalix.core.ui.components.bottomsheet.SiyaSelectorBottomSheet
import com.landalix.core.ui.components.bottomsheet.rememberSiyaBottomSheetState
import com.landalix.core.ui.i18n.stringIntl

/**
 * # VisibilityDialog
 * 可见性选择对话框。
 *
 * ## Props
 * - items: 选项列表
 * - selectedIndex: 当前选中索引
 * - onDismissRequest: 关闭回调
 * - onClick: 选择回调
 *
 * ## Output
 * - 隐私选择对话框
 */
@Composable
fun VisibilityChangedDialog(
    items: List<String>,
    selectedIndex: Int,
    onDismissRequest: () -> Unit,
    onClick: (Int) -> Unit
) {
    // The same remembered state is shown by the effect below and read by the sheet.
    val state = rememberSiyaBottomSheetState()
    // Keyed on Unit, so the sheet opens once on entry and does not reopen when items or
    // selectedIndex change.
    LaunchedEffect(Unit) {
        state.show()
    }
    SiyaSelectorBottomSheet(
        state = state,
        onDismiss = onDismissRequest,
        options = items.mapIndexed { index, item ->
            SelectorOption(item, onClick = { onClick(index) })
        },
        selectedOption = if ( selectedIndex in items.indices) {
            // An out-of-range index, such as 3 with three items, gives null, so no option is
            // marked.
            SelectorOption(items[selectedIndex], onClick = { onClick(selectedIndex) })
        } else null,
        cancelText = stringIntl(R.string.cancel),
    )
}
