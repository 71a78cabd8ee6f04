/*
 * Builds the chat settings screen in Compose. ChatSettingsScreen collects the view model's state,
 * asks it to load settings for the given context id, and turns its one-off effects into navigation
 * callbacks, an image picker launch or one of two dialogs kept in local state. Once chat details
 * are present, ChatSettingsContent lays out a fixed sequence of sections that send user actions
 * back as ChatSettingsEvent values. The other internal composables are settings rows and card
 * wrappers that keep no state of their own and report changes only through their callbacks.
 */
package com.landalix.features.chat.ui.settings

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.landalix.core.res.R
import com.landalix.core.ui.components.appbar.SiyaSmallTopAppBar
import com.landalix.core.ui.components.appbar.SiyaTopAppBarConfig
import com.landalix.core.ui.components.card.SiyaCard
import com.landalix.core.ui.components.card.SiyaCardConfig
import com.landalix.core.ui.components.dialog.DialogButton
import com.landalix.core.ui.components.dialog.SiyaAlertDialog
import com.landalix.core.ui.components.dialog.SiyaDialogConfig
import com.landalix.core.ui.components.dropdown.SiyaDropdownSelector
import com.landalix.core.ui.components.progress.SiyaCircularProgressIndicator
import com.landalix.core.ui.components.scaffold.SiyaScaffold
import com.landalix.core.ui.components.slider.SiyaGoldenSlider
import com.landalix.core.ui.components.switch_.SiyaSwitch
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.components.text.SiyaTextConfig
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.chat.domain.entity.ChatDetailAgent
import com.landalix.features.chat.domain.entity.ChatDetailInfo
import com.landalix.features.shared.domain.models.AIModel
import dagger.hilt.android.EntryPointAccessors
import java.util.Locale

/**
 * Entry composable for one chat's settings. Navigation is driven by effects from the view model
 * rather than by direct clicks, so each target callback receives the context id carried in the
 * effect. The modifier parameter goes to the settings list, not to the outer Box.
 */
@Composable
fun ChatSettingsScreen(
    contextId: String,
    onNavigateBack: () -> Unit,
    onNavigateToSearchMessages: (String) -> Unit,
    onNavigateToChatInstructions: (String) -> Unit,
    onNavigateToBondSettings: (String) -> Unit,
    onNavigateToThemeSettings: (String) -> Unit,
    onNavigateToBackgroundSettings: (String) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ChatSettingsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // The logger comes from a Hilt entry point on the application context; remember keeps that
    // lookup to once per composition instead of repeating it on every recomposition.
    val logger = remember {
        EntryPointAccessors.fromApplication(
            context.applicationContext,
            ChatSettingsScreenEntryPoint::class.java
        ).logger()
    }

    val state by viewModel.state.collectAsState()

    // Dialog state
    var showConfirmDialog by remember { mutableStateOf(false) }
    // Holds title, message and the action to run on confirm, so one dialog can serve any
    // confirmation the view model asks for. It is kept alongside a separate visibility flag, and
    // both are reset together on every close path.
    var confirmDialogData by remember { mutableStateOf<Triple<String, String, () -> Unit>?>(null) }
    var showReportDialog by remember { mutableStateOf(false) }
    // Agent to report; it stays set until the report dialog is dismissed or confirmed, because the
    // confirm handler reads it.
    var reportDialogAgentId by remember { mutableStateOf<String?>(null) }

    // Image picker launcher
    val imagePickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let {
            // A null Uri means the picker returned nothing, for example when the user backs out,
            // and in that case no upload event is sent.
            viewModel.onEvent(ChatSettingsEvent.UploadBackgroundImage(it))
        }
    }

    // Load settings when contextId changes
    LaunchedEffect(contextId) {
        // This effect is keyed on contextId, so it runs on first composition and again whenever
        // the screen is shown for a different chat. It does not run on ordinary recompositions.
        logger.d("Loading settings for contextId: $contextId")
        // Loading is requested through an event rather than a direct call, so the view model owns
        // the fetch and publishes the result through state.
        viewModel.onEvent(ChatSettingsEvent.LoadChatSettings(contextId))
    }

    // Handle effects
    LaunchedEffect(viewModel.effect) {
        // Collection lasts as long as this composition and restarts only if the effect flow
        // instance changes. NavigateToBackgroundSettings opens the system content picker filtered
        // to image MIME types rather than navigating away, and effect types not listed here fall
        // through to the empty else branch.
        viewModel.effect.collect { effect ->
            when (effect) {
                is ChatSettingsEffect.NavigateToSearchMessages -> onNavigateToSearchMessages(effect.contextId)
                is ChatSettingsEffect.NavigateToChatInstructions -> onNavigateToChatInstructions(effect.contextId)
                is ChatSettingsEffect.NavigateToBondSettings -> onNavigateToBondSettings(effect.contextId)
                is ChatSettingsEffect.NavigateToThemeSettings -> onNavigateToThemeSettings(effect.contextId)
                is ChatSettingsEffect.NavigateToBackgroundSettings -> imagePickerLauncher.launch("image/*")
                is ChatSettingsEffect.ShowConfirmDialog -> {
                    // Stores the payload before raising the flag, so the dialog block below never
                    // sees the flag set without data.
                    confirmDialogData = Triple(effect.title, effect.message, effect.onConfirm)
                    showConfirmDialog = true
                }
                is ChatSettingsEffect.ShowReportDialog -> {
                    // Same ordering as the confirm dialog: the agent id is stored first, then the
                    // dialog is shown.
                    reportDialogAgentId = effect.agentId
                    showReportDialog = true
                }
                else -> Unit
            }
        }
    }

    // Main content with custom top bar
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Main content
        SiyaScaffold(
            topBar = {
                SiyaSmallTopAppBar(
                    title = stringIntl(resId = R.string.chat_settings_title),
                    navigationIcon = Icons.AutoMirrored.Filled.ArrowBack,
                    onNavigationClick = onNavigateBack,
                    config = SiyaTopAppBarConfig()
                )
            },
        ) {
            // Until chat details arrive, or if they are null, the scaffold body stays empty. No
            // loading placeholder is drawn here.
            state.chatDetailInfo?.let { info ->
                ChatSettingsContent(
                    info = info,
                    list = state.availableModels,
                    onEvent = { viewModel.onEvent(it) },
                    state = state,
                    imagePickerLauncher = imagePickerLauncher,
                    modifier = modifier
                )
            }
        }

    }

    // Confirm dialog
    if (showConfirmDialog && confirmDialogData != null) {
        // The !! is needed because confirmDialogData is a delegated property, which Kotlin cannot
        // smart-cast. The null check on the enclosing if guarantees it holds a value here.
        val data = confirmDialogData!!
        // All three exits (outside dismiss, confirm, cancel) clear both the flag and the data.
        // Confirm runs the stored action first and only then closes.
        SiyaAlertDialog(
            onDismissRequest = {
                showConfirmDialog = false
                confirmDialogData = null
            },
            title = data.first,
            text = data.second,
            confirmButton = DialogButton(
                text = stringIntl(R.string.chat_settings_confirm),
                onClick = {
                    data.third()
                    showConfirmDialog = false
                    confirmDialogData = null
                }
            ),
            dismissButton = DialogButton(
                text = stringIntl(R.string.chat_settings_cancel),
                onClick = {
                    showConfirmDialog = false
                    confirmDialogData = null
                }
            ),
            config = SiyaDialogConfig()
        )
    }

    // Report Agent Dialog
    if (showReportDialog && reportDialogAgentId != null) {
        // In onConfirm the id must still be set when blockAgent is called, which is why it is
        // cleared only after the let. Clearing it earlier would skip the call.
        ReportAgentDialog(
            agentId = reportDialogAgentId!!,
            onDismiss = {
                showReportDialog = false
                reportDialogAgentId = null
            },
            onConfirm = { reason ->
                showReportDialog = false
                reportDialogAgentId?.let { agentId ->
                    viewModel.blockAgent(
                        agentId = agentId,
                        reason = reason
                    )
                }
                reportDialogAgentId = null
            }
        )
    }
}

/**
 * Renders the settings list. Each item calls a section function with its inputs and then invokes
 * the returned block with the item scope as receiver. The section order is fixed: header, basic,
 * model, role, features, dangerous operations.
 */
@Composable
private fun ChatSettingsContent(
    info: ChatDetailInfo,
    list: List<AIModel>,
    onEvent: (ChatSettingsEvent) -> Unit,
    state: ChatSettingsState,
    imagePickerLauncher: ActivityResultLauncher<String>,
    modifier: Modifier = Modifier
) {
    // Settings content
    LazyColumn(
        modifier = modifier
            .fillMaxSize(),
        contentPadding = PaddingValues(
            horizontal = 16.dp, vertical = 8.dp
        ),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {

        // A separate item per section lets the LazyColumn compose and recycle sections
        // independently, with 6 dp spacing between them.
        item {
            ChatSettingsHeaderItem(info)(this)
        }

        item {
            ChatSettingsBasicItem(info, onEvent)(this)
        }

        item {
            ModelSettingItem(info, list, onEvent)(this)
        }

        item {
            // The role section receives the whole state and the picker launcher, unlike the other
            // sections, which get only info, the model list or the event callback.
            ChatSettingsRoleItem(onEvent, state, info, imagePickerLauncher)(this)
        }

        item {
            ChatSettingsFeaturesItem(onEvent)(this)
        }

        item {
            DangerousOperationItem(onEvent)(this)
        }
    }
}

/**
 * Agent name and avatar card.
 */
@Composable
internal fun AgentHeaderSection(
    agent: ChatDetailAgent?, modifier: Modifier = Modifier
) {
    // A null agent makes the composable emit nothing at all, so callers can pass it unchecked.
    if (agent == null) return

    SiyaCard(
        modifier = modifier.fillMaxWidth(), config = SiyaCardConfig(
            style = ComponentStyle.Elevated
        )
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The avatar is cropped to fill a 48 dp circle. The surfaceVariant circle behind
                // it shows while the image loads or when it cannot be drawn.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(agent.avatar)
                        .build(),
                    contentDescription = stringIntl(R.string.user_agent_avatar),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .size(48.dp)
                        .clip(CircleShape)
                        .background(SiyaTheme.colors.surfaceVariant, CircleShape)
                )

                // Agent name
                SiyaText(
                    text = agent.name, modifier = Modifier.weight(1f), config = SiyaTextConfig(
                        style = SiyaTheme.typography.titleLarge,
                        color = SiyaTheme.colors.onSurface,
                        fontWeight = FontWeight.Bold
                    )
                )
            }
        }
    }
}

/**
 * Row with an optional leading icon, a title and a trailing chevron. Despite its name, enabled =
 * true switches the icon and title to the error color and does not gate clicks. The row is always
 * clickable.
 */
@Composable
internal fun ActionSettingItem(
    title: String,
    description: String,
    vector: ImageVector? = null,
    painter: Painter? = null,
    onClick: () -> Unit,
    enabled: Boolean = false,
    loading: Boolean = false,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick.invoke() }
            .padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // When both vector and painter are passed, the vector wins. When neither is passed, no
        // icon is drawn, but the 12 dp spacer still indents the title.
        if (vector != null) {
            Icon(
                imageVector = vector,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = if (enabled) SiyaTheme.colors.error else SiyaTheme.colors.onSurface
            )
        } else if (painter != null) {
            Icon(
                painter = painter,
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = if (enabled) SiyaTheme.colors.error else SiyaTheme.colors.onSurface
            )
        }
        Spacer(Modifier.width(12.dp))
        SiyaText(
            text = title, modifier = Modifier.weight(1f), config = SiyaTextConfig(
                style = SiyaTheme.typography.bodyLarge,
                color = if (enabled) SiyaTheme.colors.error else SiyaTheme.colors.onSurface,
                fontWeight = FontWeight.Medium
            )
        )
        // While loading, a 16 dp spinner replaces the chevron. Clicks are still delivered during
        // loading.
        if (loading) {
            SiyaCircularProgressIndicator(modifier = Modifier.size(16.dp))
        } else {
            Icon(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = null,
                tint = SiyaTheme.colors.onSurfaceVariant
            )
        }
    }
}

/**
 * Slider bound to a numeric setting that is stored as text. The value is parsed to Float for
 * display and slider position, and each slider change is written back as text with one decimal
 * place.
 */
@Composable
internal fun StringSliderSettingItem(
    title: String,
    description: String,
    value: String,
    valueRange: ClosedFloatingPointRange<Float>,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    // Text that does not parse, including an empty string, places the slider at 0.6. For example,
    // "abc" shows "0.6" and "0.75" shows "0.8" after the one-decimal formatting below.
    val floatValue = value.toFloatOrNull() ?: 0.6f

    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            SiyaText(
                text = title, modifier = Modifier.weight(1f), config = SiyaTextConfig(
                    style = SiyaTheme.typography.bodyLarge,
                    color = SiyaTheme.colors.onSurface,
                    fontWeight = FontWeight.Medium
                )
            )

            // Locale.ROOT forces a dot as the decimal separator whatever the device language, so
            // the displayed value is the same everywhere.
            SiyaText(
                text = String.format(Locale.ROOT, "%.1f", floatValue), config = SiyaTextConfig(
                    style = SiyaTheme.typography.titleMedium,
                    color = SiyaTheme.colors.primary,
                    fontWeight = FontWeight.Bold
                )
            )
        }

        SiyaGoldenSlider(
            floatValue,
            {
                // Formatting with Locale.ROOT keeps the dot separator, so the string handed back
                // can later be parsed by toFloatOrNull, which does not accept a comma. A drag to
                // 0.43 reports "0.4", so stored values carry at most one decimal place.
                onValueChange(String.format(Locale.ROOT, "%.1f", it))
            },
            Modifier
                .fillMaxWidth()
                .padding(top = 12.dp),
            valueRange,
            6,
            enabled,
            true
        )
    }
}

/**
 * Title plus switch. The switch shows only the checked value passed in, so it appears to move only
 * after the caller feeds the new value back from onCheckedChange.
 */
@Composable
internal fun SwitchSettingItem(
    title: String,
    description: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {

        SiyaText(
            text = title, modifier = Modifier.weight(1f), config = SiyaTextConfig(
                style = SiyaTheme.typography.titleMedium,
                color = SiyaTheme.colors.onSurface,
                fontWeight = FontWeight.Medium
            )
        )

        SiyaSwitch(
            checked = checked, onCheckedChange = onCheckedChange
        )
    }
}

/**
 * Title plus dropdown. The selection shown is whatever the caller passes as selected, and picking
 * an option only reports it through onSelect.
 */
@Composable
internal fun DropdownSettingItem(
    title: String,
    description: String,
    selected: String,
    list: List<String>,
    onSelect: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SiyaText(
            text = title, modifier = Modifier.weight(1f), config = SiyaTextConfig(
                style = SiyaTheme.typography.titleMedium,
                color = SiyaTheme.colors.onSurface,
                fontWeight = FontWeight.Medium
            )
        )
        SiyaDropdownSelector(
            selectedValue = selected,
            options = list,
            onValueChange = onSelect,
            enabled = enabled
        )
    }
}

/**
 * Navigation-style row with a primary-colored icon and optional long press. The enabled flag is
 * passed to combinedClickable, so when it is false neither tap nor long press fires.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun SettingsItem(
    title: String,
    subtitle: String,
    vector: ImageVector,
    onClick: () -> Unit,
    enabled: Boolean,
    loading: Boolean,
    fraction: Float,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    longClickEnabled: Boolean = false
) {
    // The haptic handle is read during composition because it comes from a CompositionLocal and
    // cannot be read inside the click lambda.
    val haptic = LocalHapticFeedback.current
    // Long press only when a handler is given and enabled; it vibrates before running the handler
    val clickAction = onLongClick?.takeIf { longClickEnabled }?.let {
        {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            // The handler runs after the vibration call, in the same tap, so feedback comes before
            // any work it starts.
            it()
        }
    }
    // If clickAction is null, because no handler was given or longClickEnabled is false,
    // combinedClickable gets no long-press handler and only taps are handled.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .combinedClickable(
                enabled = enabled,
                onClick = { onClick.invoke() },
                onLongClick = clickAction
            )
            .padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            imageVector = vector,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = SiyaTheme.colors.primary
        )
        Spacer(Modifier.width(12.dp))
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // While an upload is running, the subtitle carries the progress text
            SiyaText(
                text = if (loading && subtitle.contains("上传中")) subtitle else title,
                config = SiyaTextConfig(
                    style = SiyaTheme.typography.bodyLarge,
                    color = SiyaTheme.colors.onSurface,
                    fontWeight = FontWeight.Medium
                )
            )
            // Show reset hint for background settings
            if (longClickEnabled && !loading) {
                // The hint appears only on rows that accept a long press and disappears while
                // loading, when the progress text takes the title's place.
                SiyaText(
                    text = stringIntl(R.string.chat_settings_background_reset_hint),
                    config = SiyaTextConfig(
                        style = SiyaTheme.typography.bodySmall,
                        color = SiyaTheme.colors.onSurfaceVariant
                    )
                )
            }
        }
        // As in ActionSettingItem, the spinner replaces the chevron while loading. Here clicks are
        // still governed only by enabled.
        if (loading) {
            SiyaCircularProgressIndicator(modifier = Modifier.size(16.dp))
        } else {
            Icon(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = null,
                tint = SiyaTheme.colors.onSurfaceVariant
            )
        }
    }
}

/**
 * Card wrapper for a group of rows. Content runs in ColumnScope inside padded columns, so the rows
 * stack vertically and can use column-specific modifiers such as weight.
 */
@Composable
internal fun SettingsSection(
    title: String, modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit
) {
    SiyaCard(
        modifier = modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The content lambda is invoked inside the Column, so its receiver is that Column's
            // scope.
            content()
        }
    }
}
