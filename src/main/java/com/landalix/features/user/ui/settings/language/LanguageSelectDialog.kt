/*
 * Shows the supported languages as a list of radio options in a bottom sheet that opens as soon as
 * it enters composition. It preselects the current language and hands the locale behind any
 * reported index to onLanguageSelected. Dismissal is left to onDismissRequest, and the sheet
 * component decides when a selection is reported.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.landalix.features.user.ui.settings.language

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.landalix.core.common.api.locale.LocaleManager
import com.landalix.core.res.R
import com.landalix.core.ui.components.bottomsheet.SiyaRadioBottomSheet
import com.landalix.core.ui.components.bottomsheet.rememberSiyaBottomSheetState
import com.landalix.core.ui.utils.stringIntl
import java.util.Locale

/**
 * 语言选择对话框（BottomSheet）。
 */
@Composable
fun LanguageSelectionDialog(
    currentLanguage: Locale,
    onLanguageSelected: (Locale) -> Unit,
    onDismissRequest: () -> Unit,
    localeManager: LocaleManager,
) {
    // Read again on every recomposition; this one list fixes both the option labels and the
    // index-to-locale lookup below.
    val supportedLocales = localeManager.getSupportedLocales()

    // Locale 到本地化名称的映射
    val languageNames = mapOf(
        Locale("en") to "English",
        Locale("zh", "CN") to "简体中文",
        Locale("zh", "TW") to "繁體中文",
        Locale("ja") to "日本語",
        Locale("ko") to "한국어",
    )

    // 打开即展示
    val sheetState = rememberSiyaBottomSheetState()
    // Keyed on Unit, so the sheet is shown once per entry into composition and not again on later
    // recompositions.
    LaunchedEffect(Unit) { sheetState.show() }

    // Options keep supportedLocales order, so a chosen index maps straight back to its locale.
    // Locales missing from languageNames fall back to displayName in the default locale.
    val languages = supportedLocales.map { locale ->
        languageNames[locale] ?: locale.displayName
    }
    // indexOf relies on Locale.equals, which compares language, country and variant. With
    // currentLanguage zh-CN and only "zh" supported, the result is -1, so null is passed and no
    // option is preselected.
    val currentIndex = supportedLocales.indexOf(currentLanguage).takeIf { it >= 0 }

    SiyaRadioBottomSheet(
        state = sheetState,
        onDismiss = onDismissRequest,
        title = stringIntl(R.string.dialog_language_selection_title),
        options = languages,
        selectedIndex = currentIndex,
        onSelectionChange = { index -> onLanguageSelected(supportedLocales[index]) },
        cancelText = stringIntl(R.string.cancel),
        confirmText = stringIntl(R.string.confirm),
    )
}
