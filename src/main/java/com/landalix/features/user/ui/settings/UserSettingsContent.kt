/*
 * Lays out the user settings screen as one centred, vertically scrolling column: the version logo,
 * then the settings list, then the logout button. The list's values come from the uiState
 * snapshot. Taps either call the caller's navigation callbacks directly or go to the view model's
 * handleEvent as dialog events. Reading uiState.value during composition makes the column
 * recompose when that state changes.
 */
package com.landalix.features.user.ui.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * UserSettings screen content: logo section, settings content and logout button
 */
@Composable
internal fun UserSettingsContent(
    paddingValues: PaddingValues,
    onNavigateToChangePassword: () -> Unit,
    viewModel: UserSettingsViewModel,
    onNavigateToSubscription: () -> Unit,
    onNavigateToBlockedContacts: () -> Unit,
    onNavigateToAgreement: () -> Unit,
    onNavigateToAccountDelete: () -> Unit,
    uiState: State<UserSettingsState>
) {
    // Scaffold insets apply first, then 16dp per side, and the scroll modifier comes last so
    // content scrolls inside both paddings.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Fixed gaps of 60, 40, 58 and 24 dp space the sections; the last one keeps the logout
        // button off the bottom edge.
        Spacer(modifier = Modifier.height(60.dp))

        // Logo section
        SiyaLogoSection(uiState.value.appVersionName)

        Spacer(modifier = Modifier.height(40.dp))

        // Settings Content
        val language = uiState.value.userSettings?.language
        val blockedAgents = uiState.value.blockedAgents
        val appCacheSize = uiState.value.cacheSize
        // language is null while userSettings is null; language and cache taps open dialogs
        // through the view model rather than navigating.
        SettingsContent(
            language = language,
            blockedAgents = blockedAgents,
            appCacheSize = appCacheSize,
            onChangePassword = onNavigateToChangePassword ,
            onLanguage = { viewModel.handleEvent(UserSettingsEvent.ShowLanguageDialog) },
            onSubscriptionManage = onNavigateToSubscription,
            onBlockedContacts = onNavigateToBlockedContacts,
            onClearCache = { viewModel.handleEvent(UserSettingsEvent.ShowCacheDetailDialog) },
            onAgreement = onNavigateToAgreement,
            onAccountDelete = onNavigateToAccountDelete
        )

        Spacer(modifier = Modifier.height(58.dp))

        // Logout Button
        LogoutButton(onClick = { viewModel.handleEvent(UserSettingsEvent.ShowLogoutDialog) })

        Spacer(modifier = Modifier.height(24.dp))
    }
}
