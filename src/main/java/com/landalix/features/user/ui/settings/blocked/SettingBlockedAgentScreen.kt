/*
 * Shows the agents the user has blocked, lets them unblock one after a confirmation dialog, and
 * then offers to open that agent's details. On entry the screen asks the settings view model to
 * load the list. It then shows either an empty-state message or a keyed LazyColumn of BlockedItem
 * rows. The agent awaiting confirmation is kept in local remembered state, while the success
 * dialog is driven by the model's showUnblockedPrompt and unblockedAgentId. The flow runs in
 * order: Unblock tap, then the confirm dialog, then the UnblockAgent event, then the success
 * prompt, then optional navigation.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.landalix.features.user.ui.settings.blocked

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.landalix.core.res.R
import com.landalix.core.ui.components.appbar.SiyaTopAppBar
import com.landalix.core.ui.components.button.SiyaTextButton
import com.landalix.core.ui.components.dialog.SiyaAlertDialog
import com.landalix.core.ui.components.dialog.SiyaDialogType
import com.landalix.core.ui.components.iconbutton.SiyaIconButton
import com.landalix.core.ui.components.scaffold.SiyaScaffold
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.shared.domain.models.BlockedAgentInfo
import com.landalix.features.user.ui.settings.UserSettingsEvent
import com.landalix.features.user.ui.settings.UserSettingsViewModel

/**
 * Composable for the Blocked Agents screen.
 *
 *
 * Displays a list of agents that the user has blocked and allows unblocking.
 *
 * @param onNavigateBack Callback for back navigation.
 * @param model Model for handling user settings actions.
 * @param onNavigateToAgentDetail Callback for navigating to the agent details screen.
 */

@Composable
fun SettingBlockedAgentScreen(
    onNavigateBack: () -> Unit,
    onNavigateToAgentDetail: (String) -> Unit,
    model: UserSettingsViewModel = hiltViewModel()
) {

    // Collecting the model's state makes this composable recompose on every new emission. The
    // blockedAgents, showUnblockedPrompt and unblockedAgentId values read below all come from this
    // snapshot.
    val state by model.state.collectAsState()

    // Holds the row whose Unblock button was tapped, and is null when no confirmation is pending.
    // A non-null value shows the warning dialog. Confirm, cancel and outside dismiss all set it
    // back to null. Because it uses remember rather than rememberSaveable, it does not survive a
    // configuration change.
    var pendingUnblockAgent by remember { mutableStateOf<BlockedAgentInfo?>(null) }

    // The constant Unit key makes the load run once when the screen enters composition, not on
    // each recomposition. It runs again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) {
        model.loadBlockedAgents()
    }

    SiyaScaffold(
        topBar = {
            SiyaTopAppBar(
                title = {},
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
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Small top gap so the first row or the empty message does not sit directly under
                // the app bar.
                Spacer(modifier = Modifier.height(8.dp))

                // Whenever the collected list is empty, the empty-state message shows instead of
                // the list.
                if (state.blockedAgents.isEmpty()) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                        // The Text's own align(Alignment.Center) overrides the Box's TopStart
                        // contentAlignment, so the message is centred in the space below the
                        // spacer.
                        Text(
                            text = stringIntl(R.string.settings_no_blocked_agents),
                            modifier = Modifier.align(Alignment.Center),
                            color = SiyaTheme.colors.onSurface.copy(alpha = 0.6f),
                            style = SiyaTheme.typography.chatMessageSecondary
                        )
                    }
                } else {
                    LazyColumn(modifier = Modifier.fillMaxSize()) {
                        // Keying rows by agentId keeps item identity stable when an unblocked
                        // agent drops out of the list. Lazy list keys must be unique, so two
                        // entries with the same agentId would fail here.
                        items(
                            state.blockedAgents,
                            key = { it.agentId }
                        ) { item ->
                            BlockedItem(
                                item = item,
                                onUnblock = { pendingUnblockAgent = item }
                            )
                        }
                    }
                }
            }
        }
    )

    // Copying the delegated state into a local val allows the smart cast to non-null. It also
    // fixes the agent that the confirm lambda captures, even though the state is cleared in that
    // same lambda.
    val agent = pendingUnblockAgent
    if (agent != null) {
        // Confirming sends the agent id as a String via toString and closes the dialog at once.
        // Whatever follows, such as the success prompt, depends on the model setting
        // showUnblockedPrompt.
        SiyaAlertDialog(
            onDismissRequest = { pendingUnblockAgent = null },
            text = stringIntl(R.string.settings_unblock_prompt),
            confirmButton = {
                SiyaTextButton(
                    text = stringIntl(R.string.button_confirm),
                    onClick = {
                        model.handleEvent(UserSettingsEvent.UnblockAgent(agent.agentId.toString()))
                        pendingUnblockAgent = null
                    }
                )
            },
            dismissButton = {
                SiyaTextButton(
                    text = stringIntl(R.string.button_cancel),
                    onClick = { pendingUnblockAgent = null }
                )
            },
            type = SiyaDialogType.Warning,
            icon = Icons.Default.Block
        )
    }

    // This dialog stays up while the model's flag is true. Every exit path, including outside
    // dismiss, Close and View agent, resets it through updateUnblockedPromptState(false).
    if (state.showUnblockedPrompt) {
        // View agent first clears the flag and then navigates only when unblockedAgentId is
        // non-null. If it is null, the dialog just closes with no navigation.
        SiyaAlertDialog(
            onDismissRequest = { model.updateUnblockedPromptState(false) },
            text = stringIntl(R.string.settings_unblock_success),
            confirmButton = {
                SiyaTextButton(
                    text = stringIntl(R.string.button_view_agent),
                    onClick = {
                        model.updateUnblockedPromptState(false)
                        state.unblockedAgentId?.let { agentId ->
                            onNavigateToAgentDetail(agentId)
                        }
                    }
                )
            },
            type = SiyaDialogType.Success,
            icon = Icons.Default.CheckCircle,
            dismissButton = {
                SiyaTextButton(
                    text = stringIntl(R.string.button_close),
                    onClick = { model.updateUnblockedPromptState(false) }
                )
            }
        )
    }
}

/**
 * Private composable to display a single blocked agent item.
 *
 * @param item The [BlockedAgentInfo] to display.
 * @param onUnblock Callback when the user clicks the Unblock button.
 */
@Composable
private fun BlockedItem(
    item: BlockedAgentInfo,
    onUnblock: () -> Unit
) {
    // Each row has a fixed 78dp height with vertically centred children. The 54dp circular avatar
    // is cropped to fill the circle, and the default avatar drawable shows both while loading and
    // when the image fails or avatar is missing.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(78.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Avatar
        AsyncImage(
            model = item.avatar,
            contentDescription = item.agentName,
            modifier = Modifier
                .size(54.dp)
                .clip(CircleShape),
            placeholder = painterResource(R.drawable.ic_agent_default_avatar),
            error = painterResource(R.drawable.ic_agent_default_avatar),
            contentScale = ContentScale.Crop
        )

        // The name Text after this spacer takes weight(1f), so it fills the width between avatar
        // and button. It is cut to one ellipsized line, while the button keeps its natural width.
        Spacer(modifier = Modifier.width(8.dp))

        // Agent Name
        Text(
            text = item.agentName,
            modifier = Modifier.weight(1f),
            color = SiyaTheme.colors.onSurface,
            fontWeight = FontWeight.Medium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = SiyaTheme.typography.chatMessagePrimary
        )

        // Tapping only calls onUnblock, which in the parent screen just records this agent as
        // pending. Nothing is unblocked until the confirmation dialog's confirm button is pressed.
        // The container is the primary colour at 12% alpha, with primary-coloured text.
        Button(
            onClick = onUnblock,
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = SiyaTheme.colors.primary.copy(alpha = 0.12f),
                contentColor = SiyaTheme.colors.primary
            ),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
            content = {
                Text(
                    text = stringIntl(R.string.settings_unblock),
                    color = SiyaTheme.colors.primary,
                    style = SiyaTheme.typography.chatMessagePrimary
                )
            }
        )
    }
}
