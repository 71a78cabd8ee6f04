/*
 * Shows a settings-style row with a gender label and the current value; tapping the row opens a
 * bottom sheet that lists every Gender constant as a radio-style option. The row keeps a local
 * flag that decides whether the sheet is composed. The sheet keeps its own pending selection and
 * optional custom text, and reports them to its callbacks only when Confirm is pressed. Row and
 * options share two exhaustive mappings from Gender to a localized name and to an icon. The sheet
 * shows itself when it enters composition, and the row removes it by clearing its flag.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.landalix.core.ui.components.gender

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.landalix.core.res.AppResources
import com.landalix.core.ui.components.bottomsheet.SiyaBottomSheet
import com.landalix.core.ui.components.bottomsheet.rememberSiyaBottomSheetState
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.components.textfield.SiyaTextField
import com.landalix.core.ui.components.textfield.SiyaTextFieldConfig
import com.landalix.core.ui.components.textfield.TextFieldStyle
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.core.ui.utils.stringIntl
import com.landalix.features.shared.domain.models.Gender

/**
 * 性别显示名称
 * 使用国际化字符串资源
 */
private fun getDisplayName(gender: Gender, context: Context): String {
    // Gives each Gender constant its own localized string. The when has no else branch, so a new
    // Gender constant will not compile until it gets a name here.
    return when (gender) {
        Gender.MALE -> context.getString(AppResources.string.gender_male)
        Gender.FEMALE -> context.getString(AppResources.string.gender_female)
        Gender.CUSTOMIZE -> context.getString(AppResources.string.gender_customize)
    }
}

/**
 * 性别图标资源
 */
private fun getIconRes(gender: Gender): Int {
    // Returns a drawable id and covers the same cases as getDisplayName. A new constant needs an
    // icon added here as well.
    return when (gender) {
        Gender.MALE -> AppResources.drawable.ic_gender_male
        Gender.FEMALE -> AppResources.drawable.ic_gender_female
        Gender.CUSTOMIZE -> AppResources.drawable.ic_gender_custom
    }
}

/**
 * 性别选择项组件
 * 统一使用小圆圈图标（ic_circle_selected_small_12 / ic_circle_unselect_small_12）
 */
@Composable
private fun GenderOptionItem(
    gender: Gender,
    isSelected: Boolean,
    onClick: () -> Unit
) {
    // The context is read only so that getDisplayName can resolve the string resource.
    val context = LocalContext.current

    // The whole 48dp row is clickable, so tapping the indicator, the icon or the text all select
    // the option.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 选中状态图标 - 使用小圆圈
        Icon(
            painter = painterResource(
                if (isSelected) {
                    // Both the drawable and the tint below depend on isSelected, so the selected
                    // state changes both shape and colour.
                    AppResources.drawable.ic_circle_selected_small_12
                } else {
                    AppResources.drawable.ic_circle_unselect_small_12
                }
            ),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = if (isSelected) SiyaTheme.colors.primary else SiyaTheme.colors.onSurfaceVariant
        )

        Spacer(modifier = Modifier.width(12.dp))

        // 性别图标
        Image(
            painter = painterResource(getIconRes(gender)),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )

        Spacer(modifier = Modifier.width(8.dp))

        // 性别名称
        Text(
            text = getDisplayName(gender, context),
            color = SiyaTheme.colors.onSurface,
            fontWeight = if (isSelected) FontWeight.Medium else FontWeight.Normal,
            style = SiyaTheme.typography.bodyLarge
        )
    }
}

/**
 * 性别选择器行组件
 * 显示 [标签] [当前值] [右箭头]，点击后弹出 SiyaGenderSelectorDialog
 *
 * @param currentGender 当前性别
 * @param onGenderSelected 性别选择回调
 * @param modifier Modifier
 * @param enabled 是否启用
 */
@Composable
fun SiyaGenderSelector(
    currentGender: Gender,
    onGenderSelected: (Gender) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // The flag uses remember rather than rememberSaveable, so it survives recomposition but resets
    // to closed if this composable leaves composition.
    var showDialog by remember { mutableStateOf(false) }
    val context = LocalContext.current

    // clickable is applied before padding, so the 16dp horizontal padding is still inside the tap
    // area. When enabled is false, taps are ignored and the sheet cannot open.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp)
            .clickable(
                enabled = enabled,
                onClick = { showDialog = true }
            )
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // 标签
        Text(
            text = stringIntl(AppResources.string.gender_text),
            color = SiyaTheme.colors.onSurface,
            fontSize = 14.sp
        )

        // The weighted spacer takes all the free width and pushes the value and arrow to the end
        // of the row.
        Spacer(modifier = Modifier.weight(1f))

        // 当前性别值
        Text(
            text = getDisplayName(currentGender, context),
            color = SiyaTheme.colors.onSurfaceVariant,
            fontSize = 14.sp
        )

        Spacer(modifier = Modifier.width(8.dp))

        // 右箭头
        Icon(
            painter = painterResource(AppResources.drawable.ic_right_arrow_small_24),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = SiyaTheme.colors.onSurfaceVariant.copy(alpha = 0.65f)
        )
    }

    // The sheet exists only while the flag is true. showCustomGenderInput is false here, so no
    // text field appears from this row. A new value reaches the row only through onGenderSelected.
    if (showDialog) {
        // On Confirm, the wrapped callback clears the flag and forwards the gender. The sheet then
        // calls onDismissRequest, which clears the flag again with no further effect.
        SiyaGenderSelectorDialog(
            onDismissRequest = { showDialog = false },
            gender = currentGender,
            onGenderSelected = { gender ->
                showDialog = false
                onGenderSelected(gender)
            },
            showCustomGenderInput = false
        )
    }
}

/**
 * 性别选择器弹窗组件
 *
 * @param onDismissRequest 弹窗关闭请求（取消按钮回调）
 * @param gender 初始选中性别，为 null 时默认女
 * @param onGenderSelected 性别选择回调
 * @param customGenderText 自定义性别输入内容
 * @param onCustomGenderChange 自定义性别输入回调
 * @param showCustomGenderInput 是否显示自定义性别输入框
 * @param title 弹窗标题，为 null 时使用默认"性别"
 * @param description 弹窗说明文字，为 null 时不显示（如"选择你的性别"）
 */
@Composable
fun SiyaGenderSelectorDialog(
    onDismissRequest: () -> Unit,
    gender: Gender?,
    onGenderSelected: (Gender) -> Unit,
    customGenderText: String? = null,
    onCustomGenderChange: ((String) -> Unit)? = null,
    showCustomGenderInput: Boolean = true,
    title: String? = null,
    description: String? = null
) {




    // The pending selection and custom text below use remember with no key. Changes to gender or
    // customGenderText while the sheet is shown do not reset what the user has picked or typed.
    val sheetState =rememberSiyaBottomSheetState()
    // 选中状态（默认 FEMALE）
    val selectedGender = remember { mutableStateOf<Gender>(gender ?: Gender.FEMALE) }
    // 自定义性别输入内容
    val customText = remember { mutableStateOf(customGenderText ?: "") }


    // Keyed on Unit, so show runs once each time the sheet enters composition and not on
    // recomposition.
    LaunchedEffect(Unit) {
        sheetState.show()
    }

    // The sheet's own dismissal goes to the same callback as Cancel, so neither path reports a
    // selection.
    SiyaBottomSheet(
        state = sheetState,
        onDismiss = onDismissRequest,
        content = {
            // 弹窗主体：Column 垂直堆叠
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .imePadding()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 标题
                Text(
                    text = title ?: stringIntl(AppResources.string.gender_text),
                    modifier = Modifier.fillMaxWidth(),
                    color = SiyaTheme.colors.onSurface,
                    style = SiyaTheme.typography.headlineMedium
                )

                // 说明文字（距离标题 8dp）
                if (description != null) {
                    // The 8dp gap is added only together with the description, so no extra space
                    // appears under the title when the description is null.
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(
                        text = description,
                        modifier = Modifier.fillMaxWidth(),
                        style = SiyaTheme.typography.bodySmall,
                        color = SiyaTheme.colors.onSurfaceVariant
                    )
                }

                // 选项列表
                Spacer(modifier = Modifier.height(24.dp))

                // Options follow the declaration order of Gender. A tap only changes the pending
                // selection. For example, with gender null, FEMALE starts marked, and tapping MALE
                // moves the mark but calls nothing outside.
                Gender.entries.forEachIndexed { index, option ->
                    GenderOptionItem(
                        gender = option,
                        isSelected = selectedGender.value == option,
                        onClick = { selectedGender.value = option }
                    )
                    // 选项间距 16dp
                    if (index < Gender.entries.lastIndex) {
                        // Only non-last options get a gap after them. With three constants,
                        // indices 0 and 1 each get 16dp and index 2 gets none, giving two gaps.
                        Spacer(modifier = Modifier.height(16.dp))
                    }
                }

                // 自定义性别输入框（选择 CUSTOMIZE 时显示）
                if (selectedGender.value == Gender.CUSTOMIZE && showCustomGenderInput) {
                    // The field needs both CUSTOMIZE pending and showCustomGenderInput true.
                    // Picking another option hides it, but customText is kept, so switching back
                    // shows the text typed earlier.
                    Spacer(modifier = Modifier.height(16.dp))
                    // Each keystroke updates the local text and, if a callback was given, is
                    // forwarded at once, before Confirm and even if the user later cancels.
                    SiyaTextField(
                        value = customText.value,
                        onValueChange = {
                            customText.value = it
                            onCustomGenderChange?.invoke(it)
                        },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 8.dp), // 底部8dp间距
                        config = SiyaTextFieldConfig(
                            placeholder = stringIntl(AppResources.string.custom_gender_placeholder),
                            style = TextFieldStyle.Outlined
                        )
                    )
                }

                // 底部按钮区
                Spacer(modifier = Modifier.height(32.dp))

                // Both buttons have weight 1, so they split the width left after the 16dp gap
                // equally.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.Top
                ) {
                    // 取消按钮（outlined + large 规格，各 weight 1 水平排列）
                    SiyaButton(
                        text = stringIntl(AppResources.string.cancel),
                        onClick = onDismissRequest,
                        modifier = Modifier.weight(1f),
                        config = SiyaButtonConfig(
                            size = ComponentSize.Large,
                            style = ComponentStyle.Outlined
                        )
                    )
                    // 确认按钮（default + large 规格，各 weight 1 水平排列）
                    SiyaButton(
                        text = stringIntl(AppResources.string.confirm),
                        onClick = {
                            onGenderSelected(selectedGender.value)
                            if (selectedGender.value == Gender.CUSTOMIZE) {
                                // The call order is: the gender first, then the final custom text
                                // for CUSTOMIZE, then dismissal. If the field was never shown, the
                                // text sent is the initial customGenderText, or an empty string
                                // when that was null. Keystrokes were already forwarded, so the
                                // callback receives the last value again.
                                onCustomGenderChange?.invoke(customText.value)
                            }
                            onDismissRequest()
                        },
                        modifier = Modifier.weight(1f),
                        config = SiyaButtonConfig(
                            size = ComponentSize.Large,
                            style = ComponentStyle.Default
                        )
                    )
                }

                // 底部安全区域留白
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    )
}
