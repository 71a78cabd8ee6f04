/*
 * Lays out the first account-deletion screen as one stateless composable whose only actions are
 * the two navigation callbacks passed in. An outer Box stacks three layers at the top-start
 * corner: a back row, a title, and a column holding an image, scrollable explanatory text and a
 * button. The layers do not push each other down, so fixed top paddings keep them apart.
 */
package com.landalix.features.user.ui.settings.unregister

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.landalix.core.res.R
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.core.ui.utils.stringIntl
import com.landalix.features.user.ui.settings.UserSettingsViewModel

/**
 * Entry screen for the delete-account flow. Shows an illustration, explanatory text, and
 * a button leading to the next step.
 */
@Composable
fun SettingUnregisterHomeScreen(
    onNavigateBack: () -> Unit,
    onNavigateToDetail: () -> Unit,
    viewModel: UserSettingsViewModel,
) {
    // The status-bar and navigation-bar padding keep every layer clear of the system bars, because
    // all the offsets below are measured from these insets.
    Box(
        modifier = Modifier.fillMaxSize().statusBarsPadding().navigationBarsPadding(),
        contentAlignment = Alignment.TopStart,
    ) {
        // Padding comes before clickable here, so the 12dp side margins are not part of the tap
        // area. The 64dp height is the row the title's 70dp top offset clears.
        Box(
            modifier = Modifier.height(64.dp).padding(horizontal = 12.dp).clickable { onNavigateBack() },
            contentAlignment = Alignment.CenterStart,
        ) {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = stringIntl(R.string.common_back),
            )
        }
        // The 70dp top offset is needed because Box children overlap; without it the title would
        // sit on top of the back arrow.
        Box(
            modifier = Modifier.padding(start = 16.dp, top = 70.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(
                text = stringIntl(R.string.settings_delete_account),
                color = SiyaTheme.colors.primary,
                fontWeight = FontWeight.SemiBold,
                style = SiyaTheme.typography.headlineMedium,
            )
        }
        // The column starts at 50dp, above the title's 70dp line, so the image shares that band
        // with the title on the opposite side.
        Column(
            modifier = Modifier.padding(top = 50.dp).fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Aligned to the end, the 160 by 140dp image sits at the right edge and does not cover
            // the left-aligned title.
            Image(
                painter = painterResource(R.drawable.ic_unregister_account),
                contentDescription = null,
                modifier = Modifier.size(160.dp, 140.dp).align(Alignment.End),
            )
            // Weight 1F gives this box all the height left between the image and the button, so
            // long text scrolls here and the button stays visible.
            Box(
                modifier =
                Modifier.fillMaxWidth()
                    .weight(weight = 1F)
                    .padding(horizontal = 16.dp)
                    .verticalScroll(rememberScrollState()),
                contentAlignment = Alignment.TopStart,
            ) {
                Text(
                    text = stringIntl(R.string.settings_delete_infomation),
                    color = SiyaTheme.colors.onSurface,
                    style = SiyaTheme.typography.bodyMedium,
                )
            }
            // The 16dp end and 24dp bottom padding come before the 48dp height in the chain, so
            // they add space outside the 48dp rather than being taken from it.
            SiyaButton(
                stringIntl(R.string.settings_delete_button_text),
                onClick = onNavigateToDetail,
                modifier =
                Modifier.align(Alignment.End)
                    .padding(end = 16.dp, bottom = 24.dp)
                    .wrapContentWidth()
                    .height(48.dp)
                    .padding(horizontal = 28.dp),
                config = SiyaButtonConfig(size = ComponentSize.Large, style = ComponentStyle.Elevated),
            )
        }
    }
}
