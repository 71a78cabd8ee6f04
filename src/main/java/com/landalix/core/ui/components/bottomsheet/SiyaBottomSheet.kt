/*
 * Builds modal bottom sheets on top of the Material3 ModalBottomSheet. The caller gets a
 * SiyaBottomSheetState from rememberSiyaBottomSheetState and passes it to SiyaBottomSheet, which
 * plays a haptic on each change of the sheet's current value and pads for the navigation bar and
 * keyboard. The action, radio and selector sheets all render through SiyaBottomSheet and differ in
 * their rows and in how they close. Closing is split between the caller's onDismiss and
 * state.hide(): only the action cancel row and the selector option path hide through the state
 * first, and the selector guards with an isAnimating flag so one close runs at a time. The show
 * and hide methods suspend, so callers launch them from a coroutine scope.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.landalix.core.ui.components.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetValue
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.landalix.core.res.R
import com.landalix.core.ui.components.iconbutton.SiyaIconButton
import com.landalix.core.ui.foundation.SiyaHapticManager
import com.landalix.core.ui.foundation.SiyaHapticType
import com.landalix.core.ui.foundation.rememberSiyaHapticManager
import com.landalix.core.ui.theme.SiyaTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Siya 底部弹窗状态 - 支持协程控制
 */
class SiyaBottomSheetState(
    val sheetState: androidx.compose.material3.SheetState,
    private val coroutineScope: CoroutineScope
) {
    /**
     * Suspends while the wrapped SheetState animates open, so it must be called from a coroutine,
     * as in the scope.launch pattern the usage doc shows.
     */
    suspend fun show() {
        sheetState.show()
    }

    /**
     * Suspends while the sheet animates to Hidden; SiyaActionBottomSheet and
     * SiyaSelectorBottomSheet wait for it before they run onDismiss or the option callback.
     */
    suspend fun hide() {
        sheetState.hide()
    }

    /**
     * Animates to Expanded, which the LaunchedEffect in SiyaBottomSheet answers with a Success
     * haptic once currentValue changes.
     */
    suspend fun expand() {
        sheetState.expand()
    }

    /**
     * Targets PartiallyExpanded, a value that exists only when rememberSiyaBottomSheetState was
     * called with skipPartiallyExpanded = false, the default.
     */
    suspend fun partialExpand() {
        sheetState.partialExpand()
    }

    /**
     * Read from SheetState on each access, so it tracks the live Compose state and is not a stored
     * copy.
     */
    val isVisible: Boolean
        get() = sheetState.isVisible

    /**
     * Reports the value the sheet last settled at, so during a drag or animation it keeps the
     * previous value until the motion ends.
     */
    val currentValue: SheetValue
        get() = sheetState.currentValue

    /**
     * True only when currentValue is Expanded, so during an expand animation it stays false until
     * the sheet settles.
     */
    val isExpanded: Boolean
        get() = sheetState.currentValue == SheetValue.Expanded

    /**
     * Like isExpanded, this follows the settled value, so the two are never true at the same time.
     */
    val isPartiallyExpanded: Boolean
        get() = sheetState.currentValue == SheetValue.PartiallyExpanded
}

/**
 * 现代化底部弹窗组件
 *
 * 使用示例：
 * ```
 * val bottomSheetState = rememberSiyaBottomSheetState()
 *
 * // 显示底部弹窗 - 方式1：直接使用
 * SiyaBottomSheet(
 *     state = bottomSheetState,
 *     onDismiss = { },
 * ) {
 *     Text("底部弹窗内容")
 *     Spacer(modifier = Modifier.height(16.dp))
 *     Button(
 *         onClick = {
 *             // 使用协程控制显示/隐藏
 *             scope.launch {
 *                 bottomSheetState.hide()
 *             }
 *         }
 *     ) {
 *         Text("关闭")
 *     }
 * }
 *
 * // 显示底部弹窗 - 方式2：使用协程控制
 * scope.launch {
 *     bottomSheetState.show()
 * }
 * ```
 *
 * @param state 底部弹窗状态（必须，用于控制显示/隐藏）
 * @param modifier 修饰符
 * @param shape 底部弹窗形状
 * @param containerColor 容器颜色
 * @param contentColor 内容颜色
 * @param scrimColor 遮罩颜色
 * @param onDismiss 关闭回调
 * @param dragHandle 拖拽把手
 * @param hapticEnabled 是否启用触感反馈
 * @param content 自定义内容
 */
@Composable
fun SiyaBottomSheet(
    state: SiyaBottomSheetState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(
        topStart = 16.dp,
        topEnd = 16.dp
    ),
    containerColor: Color = SiyaTheme.colors.surface,
    contentColor: Color = SiyaTheme.colors.onSurface,
    scrimColor: Color = SiyaTheme.colors.materialColorScheme.scrim,
    dragHandle: (@Composable () -> Unit)? = { SiyaBottomSheetHandle() },
    hapticEnabled: Boolean = true,
    content: @Composable ColumnScope.() -> Unit
) {
    // Null when hapticEnabled is false, so each haptic?. call in the effect below does nothing
    // while the sheet itself still works.
    val haptic: SiyaHapticManager? = if (hapticEnabled) rememberSiyaHapticManager() else null

    // 状态变化的触感反馈
    LaunchedEffect(state.sheetState.currentValue) {
        // The effect restarts on each change of currentValue, including the value it has on
        // entering composition, and plays one haptic per change; the when covers all three
        // SheetValue entries, so it needs no else branch.
        when (state.sheetState.currentValue) {
            // Hidden plays Click, so closing by drag, scrim, back or hide() gives one Click once
            // the sheet settles.
            SheetValue.Hidden -> haptic?.performHapticFeedback(SiyaHapticType.Click)
            SheetValue.Expanded -> haptic?.performHapticFeedback(SiyaHapticType.Success)
            SheetValue.PartiallyExpanded -> haptic?.performHapticFeedback(SiyaHapticType.Selection)
        }
    }

    // 构建完整的 composable 函数
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = modifier
            .navigationBarsPadding()
            .imePadding(),
        sheetState = state.sheetState,
        shape = shape,
        containerColor = containerColor,
        contentColor = contentColor,
        scrimColor = scrimColor,
        dragHandle = dragHandle,
        content = content
    )
}

/**
 * Siya 底部弹窗内容布局
 *
 * @param modifier 修饰符
 * @param title 标题
 * @param onClose 关闭按钮回调
 * @param contentPadding 内容内边距
 * @param content 内容
 */
@Composable
fun SiyaBottomSheetContent(
    modifier: Modifier = Modifier,
    title: String? = null,
    onClose: (() -> Unit)? = null,
    contentPadding: PaddingValues = PaddingValues(
        start = 24.dp,
        top = 0.dp,
        end = 24.dp,
        bottom = 24.dp
    ),
    content: @Composable ColumnScope.() -> Unit
) {
    // Lays out an optional header and then the caller's content; the default contentPadding has
    // top = 0, so content meets the divider or the sheet top directly.
    Column(
        modifier = modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 标题栏
        if (title != null || onClose != null) {
            // The header exists when at least one of title or onClose is given; SpaceBetween puts
            // the title at the start and the close button at the end, and a lone child sits at the
            // start.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                if (title != null) {
                    Text(
                        text = title,
                        style = SiyaTheme.typography.titleLarge,
                        color = SiyaTheme.colors.onSurface
                    )
                }
                if (onClose != null) {
                    SiyaIconButton(
                        icon = Icons.Default.Close,
                        contentDescription = "关闭",
                        onClick = onClose
                    )
                }
            }
            // The divider belongs to the header branch, so with neither title nor onClose the
            // content starts with no rule line.
            HorizontalDivider(
                color = SiyaTheme.colors.divider,
                thickness = 1.dp
            )
        }

        // 内容区域
        Column(
            modifier = Modifier.padding(contentPadding)
        ) {
            // content runs in the inner Column's scope, so ColumnScope modifiers such as weight or
            // align in the caller's block act within the padded inner column.
            content()
        }
    }
}

/**
 * Siya 底部弹窗拖拽把手
 *
 * @param modifier 修饰符
 * @param width 宽度
 * @param height 高度
 * @param color 颜色
 */
@Composable
fun SiyaBottomSheetHandle(
    modifier: Modifier = Modifier,
    width: Dp = 48.dp,
    height: Dp = 4.dp,
    color: Color = SiyaTheme.colors.onSurfaceVariant.copy(alpha = 0.4f)
) {
    // Modifier order sets the footprint: the padding wraps outside the size, so the default handle
    // takes 48 by 28dp (a 4dp bar plus 12dp above and below), and clip uses height / 2, so the 4dp
    // bar gets 2dp rounded ends, a pill shape.
    Box(
        modifier = modifier
            .padding(vertical = 12.dp)
            .size(width = width, height = height)
            .clip(RoundedCornerShape(height / 2))
            .background(color)
    )
}

/**
 * Siya 标准操作列表底部弹窗
 * 用于展示一组操作选项
 *
 * @param state 底部弹窗状态
 * @param onDismiss 关闭回调
 * @param actions 操作列表
 * @param modifier 修饰符
 * @param title 标题
 * @param showCancel 是否显示取消按钮
 * @param cancelText 取消按钮文本
 */
@Composable
fun SiyaActionBottomSheet(
    state: SiyaBottomSheetState,
    onDismiss: () -> Unit,
    actions: List<BottomSheetAction>,
    modifier: Modifier = Modifier,
    title: String? = null,
    showCancel: Boolean = true,
    cancelText: String = "取消"
) {
    // Uses SiyaBottomSheet's default shape, colors, drag handle and haptics, so a tap gives the
    // per-row haptic and the sheet change gives the state haptic.
    SiyaBottomSheet(
        state = state,
        onDismiss = onDismiss,
        modifier = modifier
    ) {
        // haptic and cancelScope are remembered inside the sheet content, so they last as long as
        // that content; the scope is cancelled when the content leaves composition.
        val haptic = rememberSiyaHapticManager()
        val cancelScope = rememberCoroutineScope()

        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 标题
            if (title != null) {
                // The title is centered across the full width with TextAlign.Center, while
                // SiyaBottomSheetContent leaves its title at the start.
                Text(
                    text = title,
                    style = SiyaTheme.typography.titleMedium,
                    color = SiyaTheme.colors.onSurface,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                    textAlign = androidx.compose.ui.text.style.TextAlign.Center
                )
                HorizontalDivider(
                    color = SiyaTheme.colors.divider,
                    thickness = 1.dp
                )
            }

            // 操作列表
            actions.forEach { action ->
                BottomSheetActionItem(
                    action = action,
                ) {
                    // An action row only forwards to action.onClick; the sheet stays shown unless
                    // that callback or the caller hides or removes it.
                    action.onClick()
                }
            }

            // 取消按钮
            if (showCancel) {
                // The 8dp top padding on this divider separates the cancel row from the last
                // action row.
                HorizontalDivider(
                    color = SiyaTheme.colors.divider,
                    thickness = 1.dp,
                    modifier = Modifier.padding(top = 8.dp)
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The Click haptic plays on the tap itself, before the hide animation
                            // starts.
                            haptic.performHapticFeedback(SiyaHapticType.Click)
                            // Cancel hides the sheet through the state, then calls
                            // onDismiss.
                            cancelScope.launch {
                                // invokeOnCompletion fires whether the job completes, fails or is
                                // cancelled, so onDismiss still runs if cancelScope is cancelled
                                // mid-animation.
                                state.hide()
                            }.invokeOnCompletion { onDismiss() }
                        }
                        .padding(vertical = 16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // The cancel label uses the primary color instead of onSurface, setting it
                    // apart from the action rows above.
                    Text(
                        text = cancelText,
                        style = SiyaTheme.typography.labelLarge,
                        color = SiyaTheme.colors.primary,
                        textAlign = androidx.compose.ui.text.style.TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * 底部弹窗操作项
 */
data class BottomSheetAction(
    val text: String,
    val icon: androidx.compose.ui.graphics.vector.ImageVector? = null,
    val isDestructive: Boolean = false,
    val enabled: Boolean = true,
    val onClick: () -> Unit
)

/**
 * Draws one action row: action.enabled gates the click and its haptic, and destructive rows get
 * the Warning haptic and the error color. The row invokes the onClick parameter, which
 * SiyaActionBottomSheet passes as a lambda calling action.onClick.
 */
@Composable
private fun BottomSheetActionItem(
    action: BottomSheetAction,
    onClick: () -> Unit,
) {
    val haptic = rememberSiyaHapticManager()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                enabled = action.enabled
            ) {
                // With clickable disabled for enabled = false, neither this haptic nor onClick
                // runs, so a disabled row does nothing when tapped.
                haptic.performHapticFeedback(
                    if (action.isDestructive) SiyaHapticType.Warning else SiyaHapticType.Click
                )
                onClick()
            }
            .padding(horizontal = 24.dp, vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Branch order sets priority: isDestructive is tested first, so a row with isDestructive =
        // true and enabled = false still shows the error color, and only non-destructive disabled
        // rows get disabledContent; the icon below is tinted with the same color.
        val textColor = when {
            action.isDestructive -> SiyaTheme.colors.error
            !action.enabled -> SiyaTheme.colors.disabledContent
            else -> SiyaTheme.colors.onSurface
        }

        // 图标
        action.icon?.let { icon ->
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.padding(end = 16.dp),
                tint = textColor
            )
        }

        // 文本
        Text(
            text = action.text,
            style = SiyaTheme.typography.bodyLarge,
            color = textColor
        )
    }
}

/**
 * Siya 标准单选底部弹窗
 * 只支持单选功能
 *
 * @param state 底部弹窗状态
 * @param onDismiss 关闭回调
 * @param title 标题
 * @param options 选项列表
 * @param selectedIndex 选中的选项索引
 * @param onSelectionChange 选项改变回调
 * @param modifier 修饰符
 * @param showCancel 是否显示取消按钮
 * @param cancelText 取消按钮文本
 * @param confirmText 确定按钮文本
 */
@Composable
fun SiyaRadioBottomSheet(
    state: SiyaBottomSheetState,
    onDismiss: () -> Unit,
    title: String,
    options: List<String>,
    selectedIndex: Int?,
    onSelectionChange: (Int) -> Unit,
    modifier: Modifier = Modifier,
    showCancel: Boolean = true,
    cancelText: String = "取消",
    confirmText: String = "确认"
) {
    // Holds the highlighted index locally so a tap repaints at once; a null selectedIndex becomes
    // -1, which no index from forEachIndexed (0 and up) equals, so no row is marked. remember has
    // no key, so selectedIndex is read only when this state is first created.
    var tempSelectedIndex by remember { mutableIntStateOf(selectedIndex ?: -1) }

    // Overrides SiyaBottomSheet's look with 10dp top corners, a fixed dark container and no drag
    // handle; haptics stay on by default.
    SiyaBottomSheet(
        state = state,
        onDismiss = onDismiss,
        modifier = modifier,
        shape = RoundedCornerShape(
            topStart = 10.dp,
            topEnd = 10.dp
        ),
        containerColor = Color(0xFF2C2C2C),
        dragHandle = null
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 标题和关闭按钮
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The title and icons use fixed white tints, not theme colors, matching the fixed
                // dark container set above.
                Text(
                    text = title,
                    style = SiyaTheme.typography.titleMedium,
                    color = Color.White
                )
                // The close icon, like both buttons below, only calls onDismiss and never
                // state.hide(), so whether the sheet hides depends on what the caller does in
                // onDismiss.
                Icon(
                    painter = painterResource(R.drawable.icon_sheet_close),
                    contentDescription = "Close",
                    modifier = Modifier
                        .size(18.dp)
                        .clickable {
                            onDismiss()
                        },
                    tint = Color.White.copy(alpha = 0.6f)
                )
            }

            HorizontalDivider(
                color = Color.White.copy(alpha = 0.1f),
                thickness = 1.dp
            )

            // 选项列表
            options.forEachIndexed { index, option ->
                RadioButtonItem(
                    text = option,
                    isSelected = index == tempSelectedIndex,
                ) {
                    // A tap updates the local highlight and reports the index at once, so the
                    // choice reaches the caller before any button is pressed; for example, tapping
                    // the third option sets tempSelectedIndex to 2 and calls onSelectionChange(2).
                    tempSelectedIndex = index
                    onSelectionChange(index)
                }
            }

            // 按钮栏
            if (showCancel) {
                // The whole button bar, confirm included, is drawn only when showCancel is true.
                HorizontalDivider(
                    color = Color.White.copy(alpha = 0.05f),
                    thickness = 0.5.dp,
                    modifier = Modifier.padding(horizontal = 20.dp)
                )
                // Both boxes take weight(1f) with 12dp spacing, so each button gets half the row
                // width minus 6dp.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 取消按钮
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(44.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(Color.White.copy(alpha = 0.08f))
                            .clickable {
                                onDismiss()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = cancelText,
                            style = SiyaTheme.typography.bodyMedium,
                            color = Color.White.copy(alpha = 0.7f)
                        )
                    }
                    // 确认按钮
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(44.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(Color(0xFF07C160))
                            .clickable {
                                // Confirm runs the same onDismiss as cancel; the two differ only
                                // in look, since the selection was already passed on through
                                // onSelectionChange.
                                onDismiss()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = confirmText,
                            style = SiyaTheme.typography.bodyMedium,
                            color = Color.White,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one radio row at a fixed 48dp height: isSelected picks the selected or unselected
 * drawable, tinted onSurface, and the Selection haptic plays before onClick.
 */
@Composable
private fun RadioButtonItem(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    val haptic = rememberSiyaHapticManager()
    // Neither this row nor the column around it adds horizontal padding, so the icon starts at the
    // sheet's start edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable {
                haptic.performHapticFeedback(SiyaHapticType.Selection)
                onClick()
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 单选框图标
        Icon(
            painter = if (isSelected) {
                painterResource(R.drawable.ic_circle_selected_small_12)
            } else {
                painterResource(R.drawable.ic_circle_unselect_small_12)
            },
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = SiyaTheme.colors.onSurface
        )

        Spacer(modifier = Modifier.width(16.dp))

        // 文本
        Text(
            text = text,
            style = SiyaTheme.typography.bodyMedium,
            color = SiyaTheme.colors.onSurface
        )
    }
}

/**
 * Siya 选择器底部弹窗（Emoji/Icon）
 * 支持 Emoji、图标或文本标签的纯色按钮选择
 *
 * @param state 底部弹窗状态
 * @param onDismiss 关闭回调
 * @param options 选项列表
 * @param modifier 修饰符
 * @param selectedOption 当前选中的选项
 * @param showCancel 是否显示取消按钮
 * @param cancelText 取消按钮文本
 */
@Composable
fun SiyaSelectorBottomSheet(
    state: SiyaBottomSheetState,
    onDismiss: () -> Unit,
    options: List<SelectorOption>,
    modifier: Modifier = Modifier,
    selectedOption: SelectorOption? = null,
    showCancel: Boolean = true,
    cancelText: String = "取消"
) {
    // isAnimating is the guard that safeClose and the sheet's own onDismissRequest share: it is
    // true from the start of a close until 50ms after that close's callback has run.
    val isAnimating = remember { mutableStateOf(false) }
    // safeClose launches its hide in this scope, so the hide is cancelled if
    // SiyaSelectorBottomSheet leaves composition.
    val coroutineScope = rememberCoroutineScope()

    // 安全的关闭函数，防止重复调用；隐藏后执行传入的回调
    val safeClose: (() -> Unit) -> Unit = { onClosed ->
        if (!isAnimating.value) {
            // The flag is set before launching, so a second tap in the same frame sees true and is
            // dropped; for example, quick taps on options A and then B run only A's callback.
            isAnimating.value = true
            coroutineScope.launch {
                try {
                    // 检查当前状态是否允许隐藏
                    when (state.currentValue) {
                        // Only a visible value triggers a hide; if currentValue already reads
                        // Hidden, the block skips the animation and goes straight to the callback
                        // in finally.
                        SheetValue.Expanded, SheetValue.PartiallyExpanded -> {
                            state.hide()
                        }
                        SheetValue.Hidden -> {
                            // 已经是隐藏状态，无需隐藏
                        }
                    }
                } catch (e: Exception) {
                    // 忽略隐藏过程中的异常
                } finally {
                    // 确保在动画完成后执行回调和重置状态
                    onClosed()
                    // 延迟重置状态，确保动画完全完成
                    kotlinx.coroutines.delay(50)
                    isAnimating.value = false
                }
            }
        }
    }

    // While isAnimating is true, dismiss requests from the sheet itself (scrim tap, back press or
    // swipe) are dropped, so during a close only safeClose's callback reports onDismiss.
    SiyaBottomSheet(
        state = state,
        onDismiss = {
            // 防止重复触发 onDismiss
            if (!isAnimating.value) {
                onDismiss()
            }
        },
        modifier = modifier,
        shape = RoundedCornerShape(
            topStart = 10.dp,
            topEnd = 10.dp
        ),
        containerColor = Color(0xFF2C2C2C),
        dragHandle = null
    ) {
        // Selection is matched by label: the options' click lambdas differ between instances.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 选项列表
            options.forEach { option ->
                SelectorOptionItem(
                    option = option,
                    isSelected = option.label == selectedOption?.label,
                ) {
                    // Any option tap closes the sheet through safeClose, then runs the option's click.
                    safeClose {
                        // This calls the caller's onDismiss directly, not the guarded wrapper, so
                        // it runs even though isAnimating is still true; onDismiss runs before
                        // option.onClick.
                        onDismiss()
                        option.onClick()
                    }
                }
            }

            // 取消按钮
            if (showCancel) {
                HorizontalDivider(
                    color = Color.White.copy(alpha = 0.1f),
                    thickness = 1.dp,
                    modifier = Modifier.padding(vertical = 8.dp)
                )
                // The cancel row calls onDismiss directly, outside safeClose, so it neither hides
                // through state nor sets isAnimating.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            onDismiss()
                        }
                        .padding(vertical = 16.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = cancelText,
                        style = SiyaTheme.typography.labelLarge,
                        color = Color.White.copy(alpha = 0.7f),
                        textAlign = androidx.compose.ui.text.style.TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * Draws one selector option as a 48dp rounded box: a leading emoji or icon, the label, and an
 * optional description below, with the Click haptic before onClick. The caller sets isSelected by
 * comparing labels, so options that share a label are highlighted together.
 */
@Composable
private fun SelectorOptionItem(
    option: SelectorOption,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    val haptic = rememberSiyaHapticManager()

    // clip comes before the background and clickable, so both the fill and the ripple are cut to
    // the 8dp corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clip(RoundedCornerShape(8.dp))
            .then(
                if (isSelected && option.description == null) {
                    // The highlight fill is applied only when the option is selected and has no
                    // description, so a selected option with a description shows no fill.
                    Modifier.background(Color.White.copy(alpha = 0.1f))
                } else {
                    // A plain Modifier adds nothing to the chain, so an unselected box stays
                    // transparent.
                    Modifier
                }
            )
            .clickable {
                haptic.performHapticFeedback(SiyaHapticType.Click)
                onClick()
            }
            .padding(horizontal = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center,
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                // emoji takes precedence: when both emoji and icon are set, only the emoji is
                // drawn.
                if (option.emoji != null) {
                    Text(
                        text = option.emoji,
                        style = SiyaTheme.typography.bodyLarge.copy(
                            fontSize = 16.sp,
                            lineHeight = 24.sp
                        ), // 固定大小的 emoji
                        modifier = Modifier.padding(end = 4.dp)
                    )
                } else if (option.icon != null) {
                    // The 4dp end padding is applied inside the 20dp size, so it takes room from
                    // the icon's box and adds no space after it.
                    Icon(
                        imageVector = option.icon,
                        contentDescription = null,
                        tint = Color.White,
                        modifier = Modifier
                            .size(20.dp)
                            .padding(end = 4.dp)
                    )
                }

                // 标签文本
                Text(
                    text = option.label,
                    style = SiyaTheme.typography.bodyLarge.copy(
                        fontSize = 16.sp,
                        lineHeight = 24.sp
                    ), // 固定字号
                    color = Color.White
                )
            }

            // 描述
            if (option.description != null) {
                // The description adds a second line inside the same fixed 48dp box, under the
                // label row.
                Text(
                    text = option.description,
                    style = SiyaTheme.typography.bodySmall,
                    color = Color.White.copy(alpha = 0.5f),
                    modifier = Modifier.padding(top = 2.dp)
                )
            }

        }
    }
}

/**
 * 底部弹窗选择器选项
 */
data class SelectorOption(
    val label: String,
    val emoji: String? = null,
    val icon: androidx.compose.ui.graphics.vector.ImageVector? = null,
    val description: String? = null,
    val onClick: () -> Unit = {}
)

/**
 * 记住 Siya 底部弹窗状态
 *
 * @param skipPartiallyExpanded 是否跳过部分展开状态
 * @param confirmValueChange 值变化确认回调
 * @return SiyaBottomSheetState
 */
@Composable
fun rememberSiyaBottomSheetState(
    skipPartiallyExpanded: Boolean = false,
    confirmValueChange: (SheetValue) -> Boolean = { true }
): SiyaBottomSheetState {
    // rememberCoroutineScope ties this scope to the caller's composition, and it is cancelled when
    // that composition leaves.
    val scope = rememberCoroutineScope()
    // skipPartiallyExpanded = true removes PartiallyExpanded, so show() opens straight to
    // Expanded; confirmValueChange can veto any target value, and the default { true } allows all
    // of them.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = skipPartiallyExpanded,
        confirmValueChange = confirmValueChange
    )
    // Keyed on sheetState and scope, so recompositions return the same wrapper, and a new one is
    // built only if either key changes.
    return remember(sheetState, scope) {
        SiyaBottomSheetState(sheetState, scope)
    }
}
