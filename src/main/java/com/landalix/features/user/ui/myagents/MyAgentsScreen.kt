/*
 * Shows the signed-in user's own agents under a top bar with a back button, an add button and a
 * title built from the remaining and created agent counts. MyAgentsScreen collects the view
 * model's state, starts one load on entry, and collects the view model's navigation events,
 * turning each one into a caller callback or a local dialog flag. The body picks a spinner, an
 * empty state or MyAgentsList, in that order of priority. MyAgentsList passes each record to
 * MyAgentListItem, which draws the avatar, an optional badge, the name, popularity and a
 * visibility icon, and sends clicks back through the view model instead of navigating directly.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.landalix.features.user.ui.myagents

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.PersonOff
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.AsyncImage
import com.landalix.core.res.R as AppResources
import com.landalix.core.ui.components.appbar.SiyaTopAppBar
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.components.dialog.SiyaAlertDialog
import com.landalix.core.ui.components.empty.SiyaEmptyState
import com.landalix.core.ui.components.iconbutton.SiyaIconButton
import com.landalix.core.ui.components.scaffold.SiyaScaffold
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.user.data.dto.MyAgentRecordDto
import coil3.request.ImageRequest

@Composable
fun MyAgentsScreen(
    onNavigateBack: () -> Unit,
    onNavigateToAgentDetail: (AgentId) -> Unit,
    onNavigateToCreateAgent: () -> Unit,
    viewModel: MyAgentsViewModel = hiltViewModel()
) {
    // Every read of state below sees the latest emission, and a new emission recomposes the
    // screen.
    val state by viewModel.state.collectAsState()
    // The Unit key makes the load run once when the screen enters composition, not on every
    // recomposition. It runs again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) { viewModel.loadMyAgents() }

    // Held with remember, so it survives recomposition but is reset when the screen leaves
    // composition. Both the dialog's dismiss action and its confirm button set it back to false.
    var showQuotaExceededDialog by remember { mutableStateOf(false) }

    // Shown when the agent creation quota is exceeded
    var showCreateAgentPromptDialog by remember { mutableStateOf(false) }
    // The handler is read here in composable scope because a CompositionLocal cannot be read
    // inside the click lambda of the website dialog below.
    val uriHandler = LocalUriHandler.current
    // Collection restarts only if the view model hands out a different flow object, and it is
    // cancelled when the screen leaves composition. The quota event sets the website prompt flag,
    // not showQuotaExceededDialog.
    LaunchedEffect(viewModel.navigationEvent) {
        viewModel.navigationEvent.collect { event ->
            when (event) {
                is NavigationEvent.ToAgentDetail -> onNavigateToAgentDetail(event.agentId)
                is NavigationEvent.ToCreateAgent -> onNavigateToCreateAgent()
                is NavigationEvent.ShowQuotaExceededDialog -> showCreateAgentPromptDialog = true
            }
        }
    }

    // The title resource gets two format arguments, remaining count first and created count
    // second, so their order must match the placeholders in the string.
    SiyaScaffold(
        topBar = {
            SiyaTopAppBar(
                title = {
                    Text(
                        text = stringIntl(
                            resId = AppResources.string.user_my_agents_title_with_count,
                            state.remainingAgentCount,
                            state.createdAgentCount
                        ),
                        style = SiyaTheme.typography.titleLarge,
                        color = SiyaTheme.colors.onSurface,
                        fontWeight = FontWeight.SemiBold
                    )
                },
                navigationIcon = {
                    SiyaIconButton(
                        icon = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = stringIntl(AppResources.string.button_back),
                        onClick = onNavigateBack,
                    )
                },
                actions = {
                    SiyaIconButton(
                        icon = Icons.Default.Add,
                        contentDescription = stringIntl(AppResources.string.agent_create_text),
                        onClick = { viewModel.onCreateAgentClick() }
                    )
                }
            )
        }
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // Branch order matters: isLoading is checked first, so a reload shows the spinner even
            // when agents are already present. The empty state appears only after loading is
            // false.
            when {
                state.isLoading -> {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.Center),
                        color = SiyaTheme.colors.primary
                    )
                }
                // For example, a finished load that returns zero records lands here rather than
                // showing an empty list.
                state.agents.isEmpty() -> {
                    SiyaEmptyState(
                        icon = Icons.Default.PersonOff,
                        title = stringIntl(AppResources.string.user_my_agents_empty_title),
                        modifier = Modifier.align(Alignment.Center),
                        description = stringIntl(AppResources.string.user_my_agents_empty_description)
                    )
                }
                else -> {
                    // The click goes to the view model instead of calling onNavigateToAgentDetail
                    // directly. The screen navigates only if a ToAgentDetail event reaches the
                    // collector above.
                    MyAgentsList(state.agents, onAgentClick = { agent ->
                        viewModel.navigateToAgentDetail(agent.id)
                    })
                }
            }
        }
    }

    // This dialog only informs the user: confirming and dismissing both just clear the flag.
    if (showQuotaExceededDialog) {
        SiyaAlertDialog(
            onDismissRequest = { showQuotaExceededDialog = false },
            title = stringIntl(AppResources.string.button_tips),
            text = stringIntl(AppResources.string.pay_to_create_agent_prompt),
            confirmButton = {
                SiyaButton(
                    text = stringIntl(AppResources.string.button_confirm),
                    onClick = { showQuotaExceededDialog = false },
                    config = SiyaButtonConfig(
                        size = ComponentSize.Medium,
                        style = ComponentStyle.Default
                    )
                )
            }
        )
    }

    // The website action clears the flag before it opens the URI, so the dialog is already closed
    // when the user comes back to the app.
    if (showCreateAgentPromptDialog) {
        CreateAgentPromptDialog(
            onDismiss = { showCreateAgentPromptDialog = false},
            onNavigateToWebsite = {
                showCreateAgentPromptDialog = false
                uriHandler.openUri("https://www.example")
            }
        )
    }
}

/**
 * Rows are composed lazily, so only the visible records are laid out, however long the list is.
 */
@Composable
private fun MyAgentsList(
    agents: List<MyAgentRecordDto>,
    onAgentClick: (MyAgentRecordDto) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier.fillMaxSize()
    ) {
        // Keying by agent.id keeps each row's state tied to its record when the list changes. Ids
        // must be unique within the list, because LazyColumn throws on duplicate keys.
        items(
            items = agents,
            key = { agent -> agent.id }
        ) { agent ->
            MyAgentListItem(
                dto = agent,
                onClick = { onAgentClick(agent) }
            )

            // Divider after each item
            HorizontalDivider(
                modifier = Modifier.padding(start = 82.dp), // 16dp padding + 54dp avatar + 12dp spacer
                thickness = 0.5.dp,
                color = SiyaTheme.colors.outline.copy(alpha = 0.12f)
            )
        }
    }
}

/**
 * Each row reads only fields of the record and reports clicks through onClick; it keeps no state
 * of its own.
 */
@Composable
private fun MyAgentListItem(
    dto: MyAgentRecordDto,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Because clickable comes before padding, the whole row, padding included, is the touch target
    // and shows the ripple.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // Avatar
        Box(
            modifier = Modifier.size(54.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The image is clipped to a circle and cropped to fill the 54dp box. A change to that
            // size must also change the divider inset in MyAgentsList.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(dto.avatar).build(),
                contentDescription = stringIntl(AppResources.string.user_agent_avatar),
                modifier = Modifier
                    .fillMaxSize()
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            // Diamond star decoration (bottom-right)
            if (dto.isDiamondStar) {
                // Tint Unspecified keeps the drawable's own colors. Since a Box stacks its
                // children, the badge is drawn over the avatar's bottom-end corner.
                Icon(
                    painter = painterResource(AppResources.drawable.ic_diamond_star_small),
                    contentDescription = stringIntl(AppResources.string.user_diamond_star),
                    modifier = Modifier
                        .size(16.dp)
                        .align(Alignment.BottomEnd),
                    tint = Color.Unspecified
                )
            }
        }

        // This 12dp width is part of the 82dp divider inset. Change both together, or the dividers
        // will stop lining up with the text.
        Spacer(modifier = Modifier.width(12.dp))

        // Content (Name + Popularity)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A single line with an ellipsis keeps every row the same height, even for long names.
            Text(
                text = dto.name,
                style = SiyaTheme.typography.chatMessagePrimary,
                color = SiyaTheme.colors.onSurface,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(modifier = Modifier.height(4.dp))
            // Popularity is passed as the only format argument of the resource string.
            Text(
                text = stringIntl(
                    resId = AppResources.string.user_my_agents_popularity,
                    dto.popularity
                ),
                style = SiyaTheme.typography.chatMessageSecondary,
                color = SiyaTheme.colors.onSurfaceVariant
            )
        }

        // Privacy icon on right side
        if (dto.visibility == 1 || dto.visibility == 2) {
            // The icon appears only when visibility is exactly 1 or 2, and any other value shows
            // nothing. Because the text column has weight(1f), the icon keeps its 24dp and the
            // text shrinks to make room.
            Icon(
                painter = painterResource(AppResources.drawable.ic_invisibility),
                contentDescription = stringIntl(AppResources.string.user_privacy_settings),
                modifier = Modifier.size(24.dp),
                tint = SiyaTheme.colors.onSurfaceVariant
            )
        }
    }
}
