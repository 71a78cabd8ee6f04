/*
 * Renders the agent detail screen. AgentDetailScreen asks the view model to load the agent for the
 * given id and hands the view model's effect flow to an EffectCollector built from the navigation
 * callbacks. It also hosts the toolbar, the scaffold content and two dialogs. AgentDetailContent
 * lays out a loaded AgentDetail as one lazy list: the hero, the info card, an optional intimacy
 * row, the character book header, and then one card per entry. The isOwner flag drives most
 * branches, choosing between owner edit controls and the visitor menu that leads to blocking.
 * Expansion state for the description and for each entry is kept locally with remember, not in the
 * view model.
 */
package com.landalix.features.agent.ui.detail

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.AsyncImage
import com.landalix.core.res.R
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.components.card.SiyaCard
import com.landalix.core.ui.components.card.SiyaCardColors
import com.landalix.core.ui.components.card.SiyaCardConfig
import com.landalix.core.ui.components.iconbutton.SiyaIconButton
import com.landalix.core.ui.components.scaffold.SiyaScaffold
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.core.ui.toast.ToastManager
import com.landalix.features.agent.data.dto.ReviewIntimacyDto
import com.landalix.features.agent.domain.entity.AgentDetail
import com.landalix.features.agent.ui.detail.components.AgentHeroSection
import com.landalix.features.agent.domain.entity.CharacterBookEntry
import com.landalix.features.agent.domain.entity.EntryVisibility
import com.landalix.features.chat.ui.detail.components.SiyaConfirmDialog
import com.landalix.features.shared.domain.models.Agent
import timber.log.Timber

/**
 * Builds the scrollable body for a loaded agent. Callbacks are passed straight through to the
 * child composables, so this function holds no state of its own.
 */
@Composable
internal fun AgentDetailContent(
    agent: AgentDetail,
    bottomPadding: Dp,
    onStarDiamondClick: () -> Unit,
    onIntimacyClick: () -> Unit,
    userAvatar: String?,
    addEntry: () -> Unit,
    editEntry: (CharacterBookEntry) -> Unit,
    modifier: Modifier = Modifier,
) {
    val detail = agent
    // bottomPadding is applied as contentPadding rather than as a modifier. The list still fills
    // the screen, but its last item can scroll fully clear of the bottom inset.
    LazyColumn(
        modifier = modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = bottomPadding)
    ) {
        // The hero shows the star mark to the owner; tapping it opens the star-diamond flow.
        item {
            AgentHeroSection(
                agent = detail.agent,
                showStar = detail.isOwner,
                onStarClick = onStarDiamondClick,
            )
        }
        item {
            AgentInfoCard(agent = detail.agent, modifier = Modifier.padding(horizontal = 16.dp))
        }
        // Copied into a local so the smart cast after the null check holds. The row shows only for
        // a non-null record with a positive score, so a score of 0 hides it the same way a missing
        // record does.
        val userIntimacy = detail.userIntimacy
        if (userIntimacy != null && userIntimacy.intimacyScore > 0) {
            item {
                IntimacyDetailSection(
                    userIntimacy,
                    detail.agent.avatarUrl,
                    userAvatar,
                    onIntimacyClick
                )
            }
        }
        // The header item always renders, even with no entries, because it carries the empty-state
        // message and the owner's add row.
        item {
            CharacterBookSection(
                entries = detail.characterBookEntries,
                isOwner = detail.isOwner,
                onAdd = addEntry,
                maxEntries = detail.maxCharacterBookCreationCount,
                remainingEntries = detail.remainingCharacterBookCreationCount,
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
        // Entries are separate lazy items rather than children of CharacterBookSection, so long
        // books are composed only as they scroll into view.
        if (detail.characterBookEntries.isNotEmpty()) {
            val entries = detail.characterBookEntries
            // Keying by entry id keeps each card's remembered expansion state attached to its
            // entry when the list changes. Lazy lists reject duplicate keys, so ids must be
            // unique.
            items(entries, key = { entry -> entry.id }) { entry ->
                CharacterBookEntryItem(
                    entry = entry,
                    isOwner = detail.isOwner,
                    onEdit = {
                        editEntry(entry)
                    }
                )
            }
            // The trailing gap is added only when entry cards exist. An empty book ends with the
            // header's own empty-state content.
            item {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * Entry point for the route. It starts the load, routes view-model effects to the navigation
 * callbacks, and shows the block and star-diamond dialogs over the scaffold.
 */
@Composable
fun AgentDetailScreen(
    agentId: String,
    onNavigateBack: () -> Unit,
    onNavigateToStarDiamond: () -> Unit,
    onNavigateToIntimacy: () -> Unit,
    onNavigateToCharacter: () -> Unit,
    onNavigateToChat: (String, String, Boolean) -> Unit,
    onNavigateToEdit: (String) -> Unit,
    onNavigateToAuth: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AgentDetailViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // The State object is kept apart from its delegated value so it can be handed to the scaffold
    // content as stateDelegate. Both read the same source.
    val stateHolder = viewModel.state.collectAsState()
    val state by stateHolder
    // Controls only the toolbar dropdown. The block confirmation dialog is driven separately by
    // state.showBlockDialog from the view model.
    var showBlockDialog by remember { mutableStateOf(false) }
    // The same MutableState is read here through a delegate and passed as an object to the
    // scaffold content, so both share one flag. Dismissing the dialog below resets it to false.
    val starDiamondDialogState = remember { mutableStateOf(false) }
    var showStarDiamondDialog by starDiamondDialogState
    val isLoading by remember { derivedStateOf { state.isLoading } }
    val hasError by remember { derivedStateOf { state.error != null } }
    val agentName by remember { derivedStateOf { state.agentDetail?.agent?.name ?: "" } }

    // Keyed on agentId, so the load is sent on first composition and sent again whenever the id
    // changes.
    LaunchedEffect(agentId) {
        Timber.d("AgentDetailScreen LaunchedEffect: 开始加载Agent详情, agentId: $agentId")
        viewModel.onEvent(AgentDetailEvent.LoadAgentDetail(agentId))
    }

    // Collects for as long as this screen is composed. Each emitted effect goes to an
    // EffectCollector built from the navigation callbacks.
    LaunchedEffect(viewModel.effect) {
        viewModel.effect.collect(EffectCollector(onNavigateToChat, onNavigateToEdit, onNavigateBack, onNavigateToAuth))
    }

    // Actions are pushed to the end of a full-width row, so they sit at the trailing edge of the
    // top bar.
    SiyaScaffold(topBar = {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            // Block flow: More opens the dropdown, and the menu item closes it before sending
            // ShowBlockDialog. Dismissing the menu through onNavigateBack only closes the
            // dropdown.
            ToolbarActions(
                isOwner = state.agentDetail?.isOwner ?: false,
                showBlock = showBlockDialog,
                onNavigateBack = { showBlockDialog = false },
                onMore = { showBlockDialog = true },
                onShield = {
                    showBlockDialog = false
                    viewModel.onEvent(AgentDetailEvent.ShowBlockDialog)
                },
                onEdit = { viewModel.onEvent(AgentDetailEvent.EditAgent) }
            )
        }
    }, content = { paddingValues ->
        AgentDetailScaffoldContent(
            modifier = modifier,
            stateDelegate = stateHolder,
            onNavigateToStarDiamond = onNavigateToStarDiamond,
            onNavigateToIntimacy = onNavigateToIntimacy,
            viewModel = viewModel,
            onNavigateToCharacter = onNavigateToCharacter,
            showStarDiamondDialog = starDiamondDialogState,
        ).invoke(paddingValues)
    })

    // ========== 对话框 ==========

    // 拉黑确认对话框
    if (state.showBlockDialog) {
        // Confirm sends BlockAgent and the other action sends HideBlockDialog. These arguments are
        // passed by position, so their order must stay in step with SiyaConfirmDialog's
        // parameters.
        SiyaConfirmDialog(
            stringIntl(R.string.block_agent),
            stringIntl(R.string.block_agent_confirm),
            { viewModel.onEvent(AgentDetailEvent.BlockAgent) },
            { viewModel.onEvent(AgentDetailEvent.HideBlockDialog) },
            stringIntl(R.string.button_confirm),
            stringIntl(R.string.button_cancel),
            true
        )
    }

    // 星钻说明对话框
    if (showStarDiamondDialog) {
        // Shown while the shared flag is true. Closing it writes false back into
        // starDiamondDialogState.
        StarDiamondDialog(onDismiss = { showStarDiamondDialog = false })
    }
}

/**
 * Shows the agent's tags and a description that can be collapsed. Each part is skipped, along with
 * its trailing spacer, when its data is absent.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun AgentInfoCard(agent: Agent, modifier: Modifier = Modifier) {
    // Lives outside the description branch so the expanded or collapsed choice is kept across
    // recompositions of the whole card.
    var isExpanded by remember { mutableStateOf(false) }

    Box(modifier = modifier.fillMaxWidth()) {
        Column(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.height(12.dp))

            // With no tags, neither the FlowRow nor its 16dp gap is emitted, so the description
            // starts right after the top spacer.
            if (agent.tags.isNotEmpty()) {
                FlowRow(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    agent.tags.forEach { tag ->
                        Text(
                            text = tag,
                            modifier = Modifier
                                .background(Color.White.copy(alpha = 0.1f), RoundedCornerShape(12.dp))
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            style = SiyaTheme.typography.bodySmall
                        )
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
            }

            val description = agent.description
            // A null description removes the text, the toggle and the 16dp gap below them.
            if (description != null) {
                var hasOverflow by remember { mutableStateOf(false) }
                Column {
                    Text(
                        text = description,
                        color = SiyaTheme.colors.onSurface.copy(alpha = 0.6f),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = if (isExpanded) Int.MAX_VALUE else 5,
                        onTextLayout = { textLayoutResult ->
                            // Only measure overflow while collapsed, so the toggle stays visible after expanding
                            if (!isExpanded) {
                                // For example, an eight-line description collapsed to 5 lines
                                // reports overflow, so the expand toggle appears. After expanding,
                                // measurement stops, so hasOverflow stays true and the collapse
                                // toggle remains available.
                                hasOverflow = textLayoutResult.hasVisualOverflow
                            }
                        },
                        style = SiyaTheme.typography.chatSystemMessage.copy(fontWeight = FontWeight.Medium)
                    )

                    // The toggle also shows while expanded, so a description that was opened can
                    // always be closed again.
                    if (hasOverflow || isExpanded) {
                        Spacer(modifier = Modifier.height(4.dp))
                        Text(
                            text = if (isExpanded) stringIntl(R.string.collapse) else stringIntl(R.string.expand),
                            modifier = Modifier.clickable { isExpanded = !isExpanded },
                            color = SiyaTheme.colors.primary,
                            fontWeight = FontWeight.Medium,
                            style = SiyaTheme.typography.bodySmall
                        )
                    }
                }
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * One collapsible card per character book entry. Visibility and ownership decide whether it can
 * open, which icon it shows and whether its content is revealed.
 */
@Composable
internal fun CharacterBookEntryItem(
    entry: CharacterBookEntry, isOwner: Boolean, onEdit: () -> Unit, modifier: Modifier = Modifier
) {
    var isExpanded by remember { mutableStateOf(false) }
    // Resolved during composition so the click handler only needs the finished string.
    val hiddenTip = stringIntl(R.string.character_entry_hidden_tip)

    val cardColors = SiyaCardColors(
        containerColor = Color.White.copy(alpha = 0.1f),
        contentColor = Color.White,
        disabledContainerColor = Color.White.copy(alpha = 0.05f),
        disabledContentColor = Color.White.copy(alpha = 0.5f)
    )

    // The whole card is the tap target. Non-owners tapping a non-public entry get a toast and the
    // card stays closed; every other tap flips isExpanded.
    SiyaCard(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp), config = SiyaCardConfig(
            clickable = true,
            shape = RoundedCornerShape(10.dp),
            colors = cardColors,
            contentPadding = PaddingValues(16.dp)
        ), onClick = {
            // Hidden entries stay collapsed for non-owners
            if (entry.visibility != EntryVisibility.PUBLIC && !isOwner) {
                ToastManager.info(hiddenTip)
            } else {
                isExpanded = !isExpanded
            }
        }) {
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = entry.title,
                    color = Color.White,
                    modifier = Modifier.weight(1f),
                    style = SiyaTheme.typography.chatUserName.copy(fontWeight = FontWeight(500))
                )

                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Public entries show an arrow that follows isExpanded. Hidden entries show a
                    // lock instead, even for owners who can open them.
                    when (entry.visibility) {
                        EntryVisibility.PUBLIC -> {
                            Icon(
                                imageVector = if (isExpanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                                contentDescription = if (isExpanded) "collapse" else "expand",
                                modifier = Modifier.size(20.dp),
                                tint = SiyaTheme.colors.onSurface.copy(alpha = 0.6f)
                            )
                        }

                        EntryVisibility.HIDDEN -> {
                            Icon(
                                painter = painterResource(R.drawable.icon_locked),
                                contentDescription = "private entry",
                                modifier = Modifier.size(16.dp),
                                tint = SiyaTheme.colors.onSurface.copy(alpha = 0.6f)
                            )
                        }
                    }

                    // The edit icon has its own clickable, which handles taps on the icon, so
                    // editing does not also toggle the card.
                    if (isOwner) {
                        Spacer(Modifier.width(12.dp))
                        Icon(painter = painterResource(R.drawable.ic_edit_small_16),
                            contentDescription = "edit character entry",
                            modifier = Modifier.size(16.dp).clickable { onEdit() },
                            tint = SiyaTheme.colors.onSurface)
                    }
                }
            }

            // A second guard beside the click handler keeps non-public content hidden from
            // non-owners. Blank content shows nothing even when expanded.
            if (isExpanded && entry.content.isNotBlank() && (entry.visibility == EntryVisibility.PUBLIC || isOwner)) {
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = entry.content,
                    color = Color.White.copy(alpha = 0.8f),
                    style = SiyaTheme.typography.chatSystemMessage.copy(fontWeight = FontWeight(500))
                )
            }
        }
    }
}

/**
 * Header for the character book: a title, an add row with a usage counter for owners, and an empty
 * state when there are no entries.
 */
@Composable
internal fun CharacterBookSection(
    entries: List<CharacterBookEntry>,
    isOwner: Boolean,
    onAdd: () -> Unit,
    maxEntries: Int,
    remainingEntries: Int,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        Spacer(modifier = Modifier.height(32.dp))

        Text(
            text = stringIntl(R.string.character_book),
            color = SiyaTheme.colors.onSurface,
            fontWeight = FontWeight.Medium,
            style = SiyaTheme.typography.titleMedium
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Only owners see the add row. Visitors get the title and, if the book is empty, the guest
        // tip.
        if (isOwner) {
            Row(modifier = Modifier.clickable { onAdd() }, verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(R.drawable.ic_cirlce_add_24),
                    contentDescription = "add character book",
                    modifier = Modifier.size(16.dp),
                )

                Spacer(modifier = Modifier.width(4.dp))

                Text(
                    text = stringIntl(R.string.add_character_entry),
                    color = SiyaTheme.colors.onSurface.copy(alpha = 0.87f),
                    fontWeight = FontWeight.Medium,
                    style = SiyaTheme.typography.bodyMedium
                )

                // The counter shows used entries as max minus remaining. For example, maxEntries
                // 10 with remainingEntries 3 gives "(7/10)".
                Spacer(modifier = Modifier.width(8.dp))

                // Used entries out of the allowed maximum
                Text(
                    text = "(${maxEntries - remainingEntries}/$maxEntries)",
                    color = SiyaTheme.colors.onSurface.copy(alpha = 0.6f),
                    fontWeight = FontWeight.Medium,
                    style = SiyaTheme.typography.bodyMedium
                )
            }

        }

        // The empty state has an icon plus a tip chosen by ownership. Owners also get a second,
        // smaller tip line.
        if (entries.isEmpty()) {
            Spacer(modifier = Modifier.height(32.dp))
            Image(
                painter = painterResource(id = R.drawable.ic_character_empty),
                contentDescription = null,
                modifier = Modifier.size(36.dp).align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(4.dp))

            Text(
                text = if (isOwner) stringIntl(R.string.empty_character_tip_first) else stringIntl(R.string.guest_empty_character_tip),
                color = SiyaTheme.colors.onSurface.copy(alpha = 0.6f),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 34.dp),
                textAlign = TextAlign.Center,
                style = SiyaTheme.typography.bodyMedium
            )

            if (isOwner) {
                Text(
                    text = stringIntl(R.string.empty_character_tip_second),
                    color = SiyaTheme.colors.onSurface.copy(alpha = 0.6f),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 34.dp),
                    textAlign = TextAlign.Center,
                    style = SiyaTheme.typography.bodySmall
                )
            }
        }
    }
}

/**
 * Chat action row. Both the start button and the new-chat circle are disabled when isBlocked is
 * true.
 */
@Composable
internal fun ChatPart(
    isBlocked: Boolean, onStartChat: () -> Unit, onNewChat: () -> Unit
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 20.dp), verticalAlignment = Alignment.CenterVertically
    ) {
        // Equal weights on both sides of the fixed 196dp button keep it centered in the row.
        Spacer(Modifier.weight(1f))

        SiyaButton(
            text = stringIntl(R.string.go_chat),
            onClick = onStartChat,
            modifier = Modifier.width(196.dp).wrapContentHeight(),
            config = SiyaButtonConfig(
                enabled = !isBlocked, size = ComponentSize.Large
            )
        )

        // The new-chat circle sits at the start of the right-hand weighted box, so it never pushes
        // the centered button aside. Its 20dp ripple radius matches the 40dp circle.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
            Spacer(Modifier.width(12.dp))
            // 新建对话按钮
            Box(
                modifier = Modifier.padding(start = 12.dp)
                    .size(40.dp)
                    .background(color = SiyaTheme.colors.surface.copy(alpha = 0.1f), shape = CircleShape)
                    .border(width = 1.dp, color = SiyaTheme.colors.onSurface.copy(alpha = 0.2f), shape = CircleShape)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(bounded = true, radius = 20.dp),
                        enabled = !isBlocked,
                        onClick = onNewChat
                    ), contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_cirlce_add_24),
                    contentDescription = stringIntl(R.string.new_chat),
                    modifier = Modifier.size(20.dp),
                    tint = SiyaTheme.colors.onSurface
                )
            }
        }
    }
}

/**
 * Clickable summary row with the agent and user avatars overlapping, the intimacy level name, and
 * the score at the far end.
 */
@Composable
internal fun IntimacyDetailSection(
    intimacyDetail: ReviewIntimacyDto,
    agentAvatar: String?,
    userAvatar: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.clickable { onClick() }.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The 2dp border in the background color draws a ring that separates the two avatars where
        // they overlap.
        Box(
            modifier = Modifier.size(32.dp)
                .border(2.dp, SiyaTheme.colors.background, CircleShape)
                .padding(2.dp)
        ) {
            AsyncImage(
                model = agentAvatar,
                contentDescription = "agent avatar",
                modifier = Modifier.fillMaxSize().clip(CircleShape),
                error = painterResource(R.drawable.ic_agent_default_avatar),
                contentScale = ContentScale.Crop
            )
        }

        // The user avatar overlaps the agent avatar slightly
        Box(
            modifier = Modifier.size(32.dp)
                .graphicsLayer { translationX = -4.dp.toPx() }
                .border(2.dp, SiyaTheme.colors.background, CircleShape)
                .padding(2.dp)
        ) {
            AsyncImage(
                model = userAvatar,
                contentDescription = "user avatar",
                modifier = Modifier.fillMaxSize().clip(CircleShape),
                error = painterResource(R.drawable.ic_default_user_avatar),
                contentScale = ContentScale.Crop
            )
        }

        // graphicsLayer moves the user avatar without changing layout, so this spacer starts at
        // the unshifted edge. The visible gap to the level name is 4dp of shift plus 4dp of
        // spacer, which is 8dp.
        Spacer(Modifier.width(4.dp))

        // When the level is locked, the name of the locked level is shown. For example, a
        // lockedIntimacyId with no match in intimacyDetails, or a match without a name, falls back
        // to currentIntimacy's name, and then to an empty string.
        val levelName = if (intimacyDetail.isLocked && intimacyDetail.lockedIntimacyId != null) {
            intimacyDetail.intimacyDetails
                ?.firstOrNull { it.intimacyId == intimacyDetail.lockedIntimacyId }
                ?.levelName
                ?: intimacyDetail.currentIntimacy?.levelName ?: ""
        } else {
            intimacyDetail.currentIntimacy?.levelName ?: ""
        }

        Text(
            text = levelName,
            color = SiyaTheme.colors.onSurface,
            style = SiyaTheme.typography.bodyMedium
        )

        Spacer(Modifier.weight(1f))

        // The score is formatted through a string resource, and the weighted spacer before it
        // pushes it to the row's end.
        Text(
            text = stringIntl(R.string.intimacy_value_format, intimacyDetail.intimacyScore),
            color = SiyaTheme.colors.onSurface.copy(alpha = 0.6f),
            style = SiyaTheme.typography.bodyMedium
        )
    }
}

/**
 * Trailing toolbar controls. Visitors get a More button with a block dropdown, and owners get an
 * edit button instead.
 */
@Composable
internal fun ToolbarActions(
    isOwner: Boolean,
    showBlock: Boolean,
    onNavigateBack: () -> Unit,
    onMore: () -> Unit,
    onShield: () -> Unit,
    onEdit: () -> Unit
) {
    if (!isOwner) {
        Box {
            Box(modifier = Modifier.size(40.dp).background(Color.Black.copy(alpha = 0.3f), CircleShape), contentAlignment = Alignment.Center) {
                SiyaIconButton(
                    icon = Icons.Default.MoreVert,
                    contentDescription = stringIntl(R.string.more),
                    onClick = onMore,
                    modifier = Modifier.size(40.dp)
                )
            }
            // The menu's open state comes from the caller's showBlock flag. onNavigateBack is what
            // the caller uses to close it on dismiss.
            DropdownMenu(expanded = showBlock, onDismissRequest = onNavigateBack) {
                DropdownMenuItem(text = { Text("") }, onClick = onShield)
            }
        }
    } else {
        // Owners cannot block their own agent, so only the edit action is offered here.
        Box(modifier = Modifier.size(40.dp).background(Color.Black.copy(alpha = 0.3f), CircleShape), contentAlignment = Alignment.Center) {
            SiyaIconButton(
                icon = painterResource(R.drawable.ic_edit_agent),
                contentDescription = stringIntl(R.string.edit),
                onClick = onEdit,
                modifier = Modifier.size(40.dp)
            )
        }
    }
}
