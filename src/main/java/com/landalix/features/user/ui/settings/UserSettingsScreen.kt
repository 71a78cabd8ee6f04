/*
 * Renders the user settings page as a Compose screen driven by UserSettingsViewModel. The screen
 * collects the view model's state, sends a UserSettingsEvent for each user action, and reacts to
 * one-off UserSettingsEffect values from a separate effect stream. On first composition it asks
 * the view model to load the settings and the cache size. It then draws a background image behind
 * a transparent Scaffold that holds a scrollable list of setting rows, a logo block, and a logout
 * button pinned below the list. Dialogs are not kept as local UI state: each one is shown only
 * while a matching flag in the view-model state is true, and its dismiss action sends the matching
 * Hide event so the flag is cleared there.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.landalix.features.user.ui.settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.landalix.core.common.api.locale.LocaleManager
import com.landalix.core.res.R
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.components.button.SiyaTextButton
import com.landalix.core.ui.components.dialog.SiyaConfirmationDialog
import com.landalix.core.ui.components.dialog.SiyaSelectionDialog
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.core.ui.utils.stringIntl
import com.landalix.features.shared.domain.models.BlockedAgentInfo
import com.landalix.features.user.domain.entity.Theme
import com.landalix.features.user.ui.settings.language.LanguageSelectionDialog
import java.util.Locale

/**
 * User Settings screen composable.
 */
@Composable
fun UserSettingsScreen(
    onNavigateBack: () -> Unit = {},
    onNavigateToHome: () -> Unit = {},
    onNavigateToSettingPwd: () -> Unit,
    onNavigateToBlocked: () -> Unit,
    onNavigateToProtocol: () -> Unit,
    onNavigateToUnregister: () -> Unit,
    onNavigateToLogin: () -> Unit = {},
    viewModel: UserSettingsViewModel = hiltViewModel(),
    localeManager: LocaleManager,
) {
    // Recomposes whenever the view model publishes a new state, and every row value and dialog
    // flag below reads from this one snapshot.
    val state by viewModel.state.collectAsState()
    // Captured here so the language selection callback can pass a Context inside the
    // SelectLanguage event.
    val context = LocalContext.current

    // Listen for locale changes
    LaunchedEffect(Unit) {
        // The Unit key never changes, so this collection starts once and keeps running until the
        // screen leaves composition.
        localeManager.observeLocaleChanges().collect { newLocale ->
        }
    }

    // Load settings when first entering the page
    LaunchedEffect(Unit) {
        // Both loads run once each time the screen enters composition. Recomposition does not
        // repeat them, but leaving the screen and returning to it does.
        viewModel.handleEvent(UserSettingsEvent.LoadSettings)
        viewModel.handleEvent(UserSettingsEvent.LoadCacheSize)
    }

    // Handle effects
    LaunchedEffect(Unit) {
        // Effects are collected in their own coroutine for the life of the screen. NavigateToHome
        // and NavigateBack are forwarded to the caller's navigation lambdas.
        viewModel.effect.collect { effect ->
            when (effect) {
                is UserSettingsEffect.NavigateToHome -> onNavigateToHome()
                is UserSettingsEffect.NavigateBack -> onNavigateBack()
                is UserSettingsEffect.ClearCache -> {
                }
                is UserSettingsEffect.ShowToast -> {
                }
                is UserSettingsEffect.ShowDocument -> {
                }
            }
        }
    }

    // The outer Box stacks the full-size background image under the Scaffold. The Scaffold and its
    // top bar both use transparent colors so the image shows through.
    Box(modifier = Modifier.fillMaxSize()) {
        // Background image
        Image(
            painter = painterResource(R.drawable.bg_nav_page),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds,
        )
        
        Scaffold(
        topBar = {
            TopAppBar(
                title = { },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        // The auto-mirrored arrow flips in right-to-left layouts. The button calls
                        // onNavigateBack directly instead of going through the view model.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = stringIntl(R.string.button_back)
                        )
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = androidx.compose.ui.graphics.Color.Transparent
                )
            )
        },
        containerColor = androidx.compose.ui.graphics.Color.Transparent, // Use transparent scaffold background
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding),
        ) {
            // The scrolling column takes weight 1f, so it fills only the space left above the
            // logout box. This keeps the logout button fixed at the bottom while the list scrolls.
            Column(modifier = Modifier.fillMaxSize()) {
                // Settings content
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f)
                        .padding(horizontal = 20.dp)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Together with the column's 12dp spacedBy gap, this spacer puts the first
                    // settings row 32dp below the top bar.
                    Spacer(modifier = Modifier.height(20.dp))
                    
                    // The language may be null before settings load, and the language row then
                    // shows no value. Language and cache clicks go through the view model so it
                    // can set the dialog flags, while the other rows call navigation callbacks
                    // directly. Both the protocol and the documents callbacks receive
                    // onNavigateToProtocol.
                    SettingsContent(
                        locale = state.userSettings?.language,
                        blockedAgents = state.blockedAgents,
                        cacheSize = state.cacheSize,
                        onSettingPwd = onNavigateToSettingPwd,
                        onLanguage = { viewModel.handleEvent(UserSettingsEvent.ShowLanguageDialog) },
                        onNavigateToProtocol = onNavigateToProtocol,
                        onBlockedAgents = onNavigateToBlocked,
                        onCacheManagement = { viewModel.handleEvent(UserSettingsEvent.ShowCacheDetailDialog) },
                        onDocuments = onNavigateToProtocol,
                        onDeleteAccount = onNavigateToUnregister,
                    )

                    // Logo section
                    SiyaLogoSection(
                        title = stringIntl(R.string.app_name),
                    )

                    // Keeps 40dp of scrollable space after the logo, plus the 12dp column gap
                    // before it.
                    Spacer(modifier = Modifier.height(40.dp))
                }

                // Logout button at bottom
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 20.dp)
                ) {
                    // This only asks the view model to show the confirmation dialog. The Logout
                    // event is sent only from LogoutConfirmDialog's confirm button.
                    LogoutButton { viewModel.handleEvent(UserSettingsEvent.ShowLogoutDialog) }
                }
            }
        }
        }
    }

    // Language selection dialog
    if (state.showLanguageDialog) {
        // Falls back to the locale manager's current locale when settings have not loaded or hold
        // no language.
        val currentLanguage = state.userSettings?.language ?: localeManager.getCurrentLocale()
        LanguageSelectionDialog(
            currentLanguage = currentLanguage,
            onLanguageSelected = { locale ->
                viewModel.handleEvent(UserSettingsEvent.SelectLanguage(locale, context))
            },
            onDismissRequest = { viewModel.handleEvent(UserSettingsEvent.HideLanguageDialog) },
            localeManager = localeManager,
        )
    }

    // Theme selection dialog
    if (state.showThemeDialog) {
        // Null before settings load, in which case ThemeSelectionDialog passes no selected index.
        val currentTheme = state.userSettings?.theme
        ThemeSelectionDialog(
            currentTheme = currentTheme,
            onThemeSelected = { theme ->
                viewModel.handleEvent(UserSettingsEvent.SelectTheme(theme))
            },
            onDismiss = { viewModel.handleEvent(UserSettingsEvent.HideThemeDialog) },
        )
    }

    // Document view dialog
    if (state.showDocumentDialog) {
        // Title and content come straight from state, so whatever sets showDocumentDialog must
        // also fill documentTitle and documentContent.
        DocumentDialog(
            title = state.documentTitle,
            content = state.documentContent,
            onDismiss = {
                viewModel.handleEvent(
                    UserSettingsEvent.HideDocumentDialog)
            }
        )
    }

    // Delete account dialog
    if (state.showDeleteAccountDialog) {
        // Confirm sends DeleteAccount and dismiss sends HideDeleteAccountDialog. The dialog stays
        // up until the view model clears showDeleteAccountDialog.
        DeleteAccountDialog(
            deleteReason = state.deleteReason,
            deleteVerificationCode = state.deleteVerificationCode,
            isDeletingAccount = state.isDeletingAccount,
            onDeleteReasonChange = { viewModel.handleEvent(UserSettingsEvent.UpdateDeleteReason(it)) },
            onVerificationCodeChange = { viewModel.handleEvent(UserSettingsEvent.UpdateDeleteVerificationCode(it)) },
            onConfirm = { viewModel.handleEvent(UserSettingsEvent.DeleteAccount) },
            onDismiss = { viewModel.handleEvent(UserSettingsEvent.HideDeleteAccountDialog) }
        )
    }

    // Logout confirmation dialog
    if (state.showLogoutDialog) {
        // Confirm sends Logout, while cancel or tapping outside sends HideLogoutDialog.
        LogoutConfirmDialog(
            onConfirm = { viewModel.handleEvent(UserSettingsEvent.Logout) },
            onDismiss = { viewModel.handleEvent(UserSettingsEvent.HideLogoutDialog) }
        )
    }

    // Cache management dialog
    if (state.showCacheDetailDialog) {
        // Confirm sends ClearCache and then HideCacheDetailDialog, in that order, so the dialog
        // closes as soon as clearing has been requested. Cancel and outside taps only hide it.
        SiyaConfirmationDialog(
            onDismissRequest = { viewModel.handleEvent(UserSettingsEvent.HideCacheDetailDialog) },
            title = stringIntl(R.string.settings_cache_clear),
            text = "",
            onConfirm = {
                viewModel.handleEvent(UserSettingsEvent.ClearCache)
                viewModel.handleEvent(UserSettingsEvent.HideCacheDetailDialog)
            },
            onDismiss = { viewModel.handleEvent(UserSettingsEvent.HideCacheDetailDialog) },
            confirmText = stringIntl(R.string.button_confirm),
            dismissText = stringIntl(R.string.button_cancel),
        )
    }


}

/**
 * Lays out six rows in a fixed order from plain values and callbacks. An empty value string hides
 * the value text in SettingsItem. The blocked-agents row shows a count only for a non-empty list;
 * for example, three agents format settings_blocked_agents_count with 3, and zero agents show
 * nothing.
 */
@Composable
internal fun SettingsContent(
    locale: Locale?,
    blockedAgents: List<BlockedAgentInfo>,
    cacheSize: String,
    onSettingPwd: () -> Unit,
    onLanguage: () -> Unit,
    onNavigateToProtocol: () -> Unit,
    onBlockedAgents: () -> Unit,
    onCacheManagement: () -> Unit,
    onDocuments: () -> Unit,
    onDeleteAccount: () -> Unit,
) {
    val context = LocalContext.current
    Column(
    ) {
        // 1. Login password item
        SettingsItem(
            title = stringIntl(R.string.settings_login_password),
            value = stringIntl(R.string.settings_login_password_not_set),
            onClick = onSettingPwd
        )
        
        // 2. Language settings item
        val languageNames = mapOf(
            Locale("en") to "English",
            Locale("zh", "CN") to "简体中文",
            Locale("zh", "TW") to "繁體中文",
            Locale("ja") to "日本語",
            Locale("ko") to "한국어"
        )
        
        // Known locales map to names written in their own language. Lookup uses Locale equality,
        // so Locale("zh", "CN") matches only a locale with exactly that language and country and
        // no script or variant. Any other locale falls back to displayName in the default locale,
        // for example Locale("fr") shows French on an English device. A null locale shows an empty
        // value.
        SettingsItem(
            title = stringIntl(R.string.settings_language),
            value = locale?.let { languageNames[it] ?: it.displayName } ?: "",
            onClick = onLanguage
        )
        
        // 3. Blocked agents list item
        SettingsItem(
            title = stringIntl(R.string.settings_blocked_agents),
            value = if (blockedAgents.isNotEmpty()) 
                stringIntl(R.string.settings_blocked_agents_count, blockedAgents.size) else "",
            onClick = onBlockedAgents
        )
        
        // 4. Cache management item
        SettingsItem(
            title = stringIntl(R.string.settings_cache_management),
            value = cacheSize,
            onClick = onCacheManagement
        )
        
        // 5. Documents section
        SettingsItem(
            title = stringIntl(R.string.settings_documents),
            value = "",
            onClick = onDocuments
        )
        
        // 6. Delete account item
        SettingsItem(
            title = stringIntl(R.string.settings_delete_account),
            value = "",
            onClick = onDeleteAccount
        )
    }
}

/**
 * Draws one 56dp row with the title on the left and an optional value plus a chevron on the right,
 * pushed apart by SpaceBetween. Because clickable comes after padding, the 12dp strips on each
 * side are not part of the click area.
 */
@Composable
private fun SettingsItem(
    title: String,
    value: String,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp)
            .padding(horizontal = 12.dp)
            .clickable { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                style = SiyaTheme.typography.titleMedium,
                fontWeight = FontWeight.Medium,
                color = SiyaTheme.colors.onSurface
            )
        }
        
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // An empty value omits the Text entirely, so the chevron sits alone with no 8dp gap
            // before it.
            if (value.isNotEmpty()) {
                Text(
                    text = value,
                    style = SiyaTheme.typography.bodyMedium,
                    color = SiyaTheme.colors.onSurfaceVariant
                )
            }
            
            Icon(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = SiyaTheme.colors.onSurfaceVariant
            )
        }
    }
}

/**
 * Full-width, large, text-style SiyaButton. The caller decides what the click does; here it opens
 * the logout confirmation.
 */
@Composable
internal fun LogoutButton(onLogout: () -> Unit) {
    SiyaButton(
        text = stringIntl(R.string.settings_logout),
        onClick = onLogout,
        modifier = Modifier.fillMaxWidth(),
        config = SiyaButtonConfig(
            size = ComponentSize.Large,
            style = ComponentStyle.Text
        )
    )
}

/**
 * Centers a 120dp logo above the given title with 12dp between them.
 */
@Composable
internal fun SiyaLogoSection(title: String) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Logo image
        Image(
            painter = painterResource(R.drawable.ic_siya_logo),
            contentDescription = "App Logo",
            modifier = Modifier.size(120.dp),
            contentScale = ContentScale.Fit
        )
        Text(
            text = title,
            style = SiyaTheme.typography.bodyLarge,
            fontWeight = FontWeight.Medium,
            color = SiyaTheme.colors.onSurface,
        )
    }
}

/**
 * Builds the choices from every Theme entry in enum order and passes the labels by position, so
 * the index the selection dialog reports maps straight back through themes[index]. Each when is an
 * exhaustive expression over LIGHT, DARK and SYSTEM, so adding a Theme entry needs a new label
 * branch here to compile.
 */
@Composable
private fun ThemeSelectionDialog(
    currentTheme: Theme?,
    onThemeSelected: (Theme) -> Unit,
    onDismiss: () -> Unit
) {
    val themes = Theme.entries
    val themeLabels = themes.map { theme ->
        when (theme) {
            Theme.LIGHT -> stringIntl(R.string.settings_theme_light)
            Theme.DARK -> stringIntl(R.string.settings_theme_dark)
            Theme.SYSTEM -> stringIntl(R.string.settings_theme_system)
        }
    }
    // Null when no theme is known, which leaves no item preselected. Otherwise it is the entry's
    // position; for example, if Theme declares LIGHT, DARK, SYSTEM in that order, DARK gives 1.
    val selectedIndex = currentTheme?.let { themes.indexOf(it) }

    SiyaSelectionDialog(
        title = stringIntl(R.string.settings_theme_dialog_title),
        items = themes.map { theme ->
            when (theme) {
                Theme.LIGHT -> stringIntl(R.string.settings_theme_light)
                Theme.DARK -> stringIntl(R.string.settings_theme_dark)
                Theme.SYSTEM -> stringIntl(R.string.settings_theme_system)
            }
        },
        selectedIndex = selectedIndex,
        onItemSelected = { index ->
            onThemeSelected(themes[index])
        },
        onDismissRequest = onDismiss
    )
}

/**
 * Shows the title and body as given, with a single close button that runs the same onDismiss as
 * tapping outside.
 */
@Composable
private fun DocumentDialog(
    title: String,
    content: String,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(title)
        },
        text = {
            Text(content)
        },
        confirmButton = {
            SiyaTextButton(
                text = stringIntl(R.string.button_close),
                onClick = onDismiss
            )
        }
    )
}

/**
 * Asks for confirmation with confirm and cancel buttons. Confirm calls onConfirm, and both cancel
 * and outside taps call onDismiss.
 */
@Composable
private fun DeleteAccountDialog(
    deleteReason: String,
    deleteVerificationCode: String,
    isDeletingAccount: Boolean,
    onDeleteReasonChange: (String) -> Unit,
    onVerificationCodeChange: (String) -> Unit,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            SiyaTextButton(
                text = stringIntl(R.string.settings_delete_account_confirm),
                onClick = onConfirm
            )
        },
        dismissButton = {
            SiyaTextButton(
                text = stringIntl(R.string.button_cancel),
                onClick = onDismiss
            )
        },
        title = {
            Text(stringIntl(R.string.settings_delete_account))
        },
        text = {
            Text(stringIntl(R.string.settings_delete_account_confirm))
        }
    )
}



/**
 * Confirm runs onConfirm, while cancel and outside taps both run onDismiss, which the caller
 * routes to HideLogoutDialog.
 */
@Composable
private fun LogoutConfirmDialog(
    onConfirm: () -> Unit,
    onDismiss: () -> Unit
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            SiyaTextButton(
                text = stringIntl(R.string.button_confirm),
                onClick = onConfirm
            )
        },
        dismissButton = {
            SiyaTextButton(
                text = stringIntl(R.string.button_cancel),
                onClick = onDismiss
            )
        },
        title = {
            Text(stringIntl(R.string.settings_logout))
        },
        text = {
        }
    )
}
