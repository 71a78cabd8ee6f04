/*
 * Renders the settings documents page: a scaffold whose top bar has a back button, over a column
 * of tappable rows, one per agreement. Each row passes a URL from DocumentLinks to
 * onNavigateToWebPage, and the caller handles all navigation. The URL is chosen by the language
 * code of the JVM default locale, read while the screen composes. ProtocolRow gives every entry
 * the same layout and click area.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.landalix.features.user.ui.settings.protocol

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.landalix.core.common.api.config.DocumentLinks
import com.landalix.core.res.R
import com.landalix.core.ui.components.appbar.SiyaTopAppBar
import com.landalix.core.ui.components.iconbutton.SiyaIconButton
import com.landalix.core.ui.components.scaffold.SiyaScaffold
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import java.util.Locale

/**
 * Held as a composable lambda value so it can be passed straight into the app bar's title slot.
 * The string is resolved each time the lambda composes.
 */
internal val SettingDocumentsTitle: @Composable () -> Unit = {
    val text = stringIntl(R.string.settings_documents)
    Text(
        text = text,
        style = SiyaTheme.typography.titleLarge,
        color = SiyaTheme.colors.onSurface,
    )
}

/**
 * The documents page of the settings (route `setting_protocol`): one row per agreement; a row opens
 * the document's link for the current language through [onNavigateToWebPage].
 */
@Composable
fun SettingProtocolScreen(
    onNavigateBack: () -> Unit,
    onNavigateToWebPage: (String) -> Unit
) {
    // Only the ISO language code is used, for example "zh" for both zh-CN and zh-TW, so the region
    // never reaches DocumentLinks. Locale.getDefault is not Compose state, so a locale change
    // shows up only when this screen recomposes.
    val language = Locale.getDefault().language
    SiyaScaffold(
        topBar = {
            SiyaTopAppBar(
                title = SettingDocumentsTitle,
                navigationIcon = {
                    SiyaIconButton(
                        icon = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back",
                        onClick = onNavigateBack,
                    )
                }
            )
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top
            ) {
                // Gap between the app bar and the first row.
                Spacer(modifier = Modifier.height(8.dp))
                ProtocolRow(stringIntl(R.string.settings_terms_of_service)) {
                    // The URL is built only when the row is tapped, using the language captured in
                    // this composition.
                    onNavigateToWebPage(DocumentLinks.getTermsOfServiceUrl(language))
                }
                ProtocolRow(stringIntl(R.string.settings_privacy_policy)) {
                    onNavigateToWebPage(DocumentLinks.getPrivacyPolicyUrl(language))
                }
            }
        }
    )
}

/**
 * The whole full-width row is the click target, so text and chevron share one click area.
 */
@Composable
private fun ProtocolRow(title: String, onClick: () -> Unit) {
    // clickable comes before padding, so the vertical padding is inside the tappable area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(vertical = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = title,
            style = SiyaTheme.typography.bodyLarge,
            color = SiyaTheme.colors.onSurface
        )
        // Decorative chevron with a null contentDescription, so accessibility services skip it.
        // Its tint is onSurface at 60% alpha.
        Icon(
            imageVector = Icons.Filled.ChevronRight,
            contentDescription = null,
            tint = SiyaTheme.colors.onSurface.copy(alpha = 0.6f)
        )
    }
}
