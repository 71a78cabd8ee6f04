/*
 * Renders the user home tab in Compose, driven by UserHomeViewModel. UserHomeScreen collects the
 * view model's state and one-off effects, starts the first load, and picks either the full content
 * or a skeleton placeholder. UserHomeContent holds no state of its own: it stacks the profile
 * header, wallet card, role card and community card, and passes every tap up as a callback.
 * UserHomeScreen turns most of those callbacks into view-model events or calls to its navigation
 * lambdas. Screen-local UI state (toast text, dialog flags) lives in remember blocks, and
 * clipboard writes run on a coroutine scope tied to the composition.
 */
package com.landalix.features.user.ui.home

import android.content.ClipData
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.landalix.core.common.api.extensions.isNotNullOrBlank
import com.landalix.core.res.R as StringResources
import com.landalix.core.ui.components.card.SiyaCard
import com.landalix.core.ui.components.card.SiyaCardConfig
import com.landalix.core.ui.components.dialog.SiyaAlertDialog
import com.landalix.core.ui.components.iconbutton.SiyaIconButton
import com.landalix.core.ui.components.toast.ShowToast
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.core.ui.utils.stringIntl
import com.landalix.features.shared.data.api.AgentInfo
import com.landalix.features.shared.data.api.UserProfileData
import com.landalix.features.user.ui.account.components.SiyaCommunityCard
import com.landalix.features.user.ui.home.components.SiyaRoleCard
import com.landalix.features.user.ui.account.components.SiyaWalletCard
import com.landalix.features.user.ui.myagents.CreateAgentPromptDialog
import kotlinx.coroutines.launch

/**
 * Draws a placeholder for UserProfileHeader with the same layout: a title block at the top left, a
 * circle at the top right where the settings button sits, and a 72dp avatar circle that matches
 * the real avatar size.
 */
@Composable
private fun SkeletonProfileHeader() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
    ) {
        // Every placeholder shape uses onSurface at 20% alpha, except the second text line, which
        // uses 15% so it reads as secondary.
        Box(
            modifier = Modifier
                .align(Alignment.TopStart)
                .width(60.dp)
                .height(32.dp)
                .background(
                    color = SiyaTheme.colors.onSurface.copy(alpha = 0.2f),
                    shape = RoundedCornerShape(8.dp),
                ),
        )

        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(24.dp)
                .background(
                    color = SiyaTheme.colors.onSurface.copy(alpha = 0.2f),
                    shape = CircleShape,
                ),
        )

        // The 60dp top padding puts the avatar row below the title row. The Box stacks its
        // children, so without this padding the row would draw over the title placeholder.
        Row(
            modifier =
                Modifier.fillMaxWidth()
                    .padding(top = 60.dp)
                    .padding(end = 48.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .background(
                        color = SiyaTheme.colors.onSurface.copy(alpha = 0.2f),
                        shape = CircleShape,
                    ),
            )

            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Box(
                    modifier =
                        Modifier
                            .width(120.dp)
                            .height(24.dp)
                            .background(
                                color = SiyaTheme.colors.onSurface.copy(alpha = 0.2f),
                                shape = RoundedCornerShape(4.dp),
                            ),
                )

                Box(
                    modifier = Modifier
                        .width(100.dp)
                        .height(16.dp)
                        .background(
                            color = SiyaTheme.colors.onSurface.copy(alpha = 0.15f),
                            shape = RoundedCornerShape(4.dp),
                        ),
                )
            }
        }
    }
}

/**
 * Each card skeleton is an elevated SiyaCard with an empty body, so its size comes only from the
 * card's own defaults. The same applies to the two skeleton cards below.
 */
@Composable
private fun SkeletonCurrencyCard() {
    SiyaCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        config = SiyaCardConfig(style = ComponentStyle.Elevated)
    ) {
    }
}

@Composable
private fun SkeletonCharactersCard() {
    SiyaCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        config = SiyaCardConfig(style = ComponentStyle.Elevated)
    ) {
    }
}

@Composable
private fun SkeletonCommunityCard() {
    SiyaCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        config = SiyaCardConfig(style = ComponentStyle.Elevated)
    ) {
    }
}

/**
 * Uses the same 16dp side padding and the same 30/30/30/40dp vertical spacing as UserHomeContent,
 * so the sections sit in about the same place when the real content replaces the skeleton.
 */
@Composable
private fun UserHomeSkeletonScreen() {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
    ) {
        SkeletonProfileHeader()

        Spacer(modifier = Modifier.height(30.dp))

        SkeletonCurrencyCard()

        Spacer(modifier = Modifier.height(30.dp))

        SkeletonCharactersCard()

        Spacer(modifier = Modifier.height(30.dp))

        SkeletonCommunityCard()

        Spacer(modifier = Modifier.height(40.dp))
    }
}

/**
 * Shows the title bar, avatar, display name, gender icon and copyable username. It accepts a null
 * profile and falls back to a default avatar icon, a default name string and "--".
 */
@Composable
private fun UserProfileHeader(
    data: UserProfileData?,
    onSettingsClick: () -> Unit,
    onProfileClick: () -> Unit,
    onCopyUsername: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // Header section (title and settings)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Text(
                text = stringIntl(StringResources.string.user_home_title),
                style = SiyaTheme.typography.titleLarge,
                color = SiyaTheme.colors.onBackground,
                fontWeight = FontWeight.SemiBold,
            )

            SiyaIconButton(
                icon = painterResource(StringResources.drawable.ic_setting_small),
                contentDescription = stringIntl(StringResources.string.content_desc_settings),
                onClick = onSettingsClick,
            )
        }

        // Profile section
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp).clickable {
                    // The clickable is added after the 10dp top padding, so that gap is not part
                    // of the touch area that opens the profile.
                    onProfileClick()
                },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Avatar
            Box(
                modifier = Modifier.size(72.dp),
            ) {
                // Only loads a remote image when the avatar passes isNotNullOrBlank. Otherwise it
                // shows the bundled default avatar icon, tinted with onSurface.
                if (data?.avatar.isNotNullOrBlank()) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(data?.avatar)
                            .build(),
                        contentDescription = stringIntl(StringResources.string.content_desc_avatar),
                        modifier = Modifier.fillMaxSize().clip(CircleShape),
                        contentScale = ContentScale.Crop,
                    )
                } else {
                    Icon(
                        painter = painterResource(StringResources.drawable.ic_default_user_avatar),
                        contentDescription = stringIntl(StringResources.string.content_desc_default_avatar),
                        modifier = Modifier.fillMaxSize(),
                        tint = SiyaTheme.colors.onSurface
                    )
                }
            }

            // User info
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // The nickname wins over the username. The elvis operator only skips null
                    // values, so a non-null nickname is shown as it is.
                    val nickname = data?.nickname ?: data?.username

                    Text(
                        text = nickname ?: stringIntl(StringResources.string.default_username),
                        style =
                            SiyaTheme.typography.titleLarge.copy(
                                fontSize = 20.sp,
                            ),
                        color = SiyaTheme.colors.onSurface.copy(alpha = 0.87f),
                        fontWeight = FontWeight.SemiBold,
                    )

                    // 性别
                    Image(
                        painter =
                            painterResource(
                                when (data?.gender) {
                                    // Gender codes 0 and 1 pick their own icons. Code 2, any other
                                    // number, and a null profile all use the custom icon.
                                    0 -> StringResources.drawable.ic_gender_male
                                    1 -> StringResources.drawable.ic_gender_female
                                    2 -> StringResources.drawable.ic_gender_custom
                                    else -> StringResources.drawable.ic_gender_custom
                                },
                            ),
                        contentDescription = stringIntl(StringResources.string.content_desc_gender),
                        modifier = Modifier.size(14.dp),
                    )
                }

                // Tapping the whole row and tapping the copy button both call onCopyUsername. When
                // the username is null nothing is copied, even though "--" is shown.
                Row(
                    modifier = Modifier.clickable { data?.username?.let { onCopyUsername(it) } },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                ) {
                    val username = data?.username ?: "--"
                    Text(
                        text =
                            stringIntl(
                                StringResources.string.id_username_format,
                                username,
                            ),
                        style =
                            SiyaTheme.typography.bodySmall.copy(
                                fontSize = 12.sp,
                            ),
                        color = SiyaTheme.colors.onSurface.copy(alpha = 0.6f),
                        fontWeight = FontWeight.Normal,
                    )

                    SiyaIconButton(
                        icon = painterResource(StringResources.drawable.ic_copy),
                        contentDescription = stringIntl(StringResources.string.user_home_copy_username),
                        onClick = { data?.username?.let { onCopyUsername(it) } },
                        modifier = Modifier.size(20.dp),
                    )
                }
            }
        }
    }
}

/**
 * Lays out the loaded profile as a scrolling column. It holds no state and only forwards user
 * actions to the callbacks it receives.
 */
@Composable
private fun UserHomeContent(
    data: UserProfileData?,
    currencyBalances: Map<String, String>,
    info: AgentInfo?,
    onSettingsClick: (String) -> Unit,
    onProfileClick: () -> Unit,
    onCopyUsername: (String) -> Unit,
    onWalletClick: (String) -> Unit,
    onAddRole: () -> Unit,
    onRoleAvatarClick: () -> Unit,
    onAgentDetailClick: (String) -> Unit,
    onOpenExternalLink: (String) -> Unit,
    onJoinDiscord: () -> Unit,
    onJoinTwitter: () -> Unit,
) {
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
    ) {

        // Adapts the header's no-argument settings callback by passing the username, or the
        // literal "current_user" when the profile or its username is null.
        UserProfileHeader(
            data,
            { onSettingsClick(data?.username ?: "current_user") },
            onProfileClick,
            onCopyUsername,
        )

        Spacer(modifier = Modifier.height(30.dp))

        // Currency section
        SiyaWalletCard(
            modifier = Modifier.padding(horizontal = 16.dp),
            currencyBalances = currencyBalances,
            onCurrencyClick = onWalletClick,
        )

        Spacer(modifier = Modifier.height(30.dp))

        // A null AgentInfo becomes an empty list, so the role card always gets a list.
        SiyaRoleCard(
            modifier = Modifier.padding(horizontal = 16.dp),
            agents = info?.list ?: emptyList(),
            onAddRole = onAddRole,
            onRoleAvatarClick = onRoleAvatarClick,
            onAgentDetailClick = onAgentDetailClick,
        )

        Spacer(modifier = Modifier.height(30.dp))

        // The first three arguments bind by position. Reordering them changes which button
        // triggers Discord, Twitter or the external link.
        SiyaCommunityCard(
            onJoinDiscord,
            onJoinTwitter,
            // Opens the community profile page
            { onOpenExternalLink("https://www.xiaohongshu.com/user/profile/000000000000000000000000") },
            modifier = Modifier.padding(horizontal = 16.dp),
        )

        Spacer(modifier = Modifier.height(40.dp))
    }
}

/**
 * The stateful entry point. It owns the view model, the clipboard access, the toast and dialog
 * state, and turns view-model effects into calls to the navigation lambdas passed in. Every lambda
 * defaults to doing nothing.
 */
@Composable
fun UserHomeScreen(
    onSettingsClick: (String) -> Unit = {},
    onProfileClick: () -> Unit = {},
    onWalletClick: (String) -> Unit = {},
    onNavigateToCreateAgent: () -> Unit = {},
    onNavigateToMyAgents: () -> Unit = {},
    onNavigateToAgentDetail: (String) -> Unit = {},
    onOpenExternalLink: (String) -> Unit = {},
    onEditProfile: (UserProfileData) -> Unit = {},
    viewModel: UserHomeViewModel = hiltViewModel(),
) {
    // Recomposes on every new UserHomeState that the view model emits.
    val state by viewModel.state.collectAsState()
    // Holds the text of the current toast. Null means no toast is shown.
    var toastMessage by remember { mutableStateOf<String?>(null) }
    val clipboard = LocalClipboard.current
    val scope = rememberCoroutineScope()
    var showQuotaDialog by remember { mutableStateOf(false) }
    var showCreateAgentPromptDialog by remember { mutableStateOf(false) }
    val uriHandler = LocalUriHandler.current

    // Keyed on Unit, so the load runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.load()
    }

    // Collects effects in its own long-running effect, separate from the load, so a suspended
    // collect cannot delay the load. Collection stops when the screen leaves composition.
    LaunchedEffect(Unit) {
        viewModel.effect.collect { effect ->
            when (effect) {
                is UserHomeEffect.NavigateToCreateAgent -> onNavigateToCreateAgent()
                is UserHomeEffect.NavigateToMyAgents -> onNavigateToMyAgents()
                is UserHomeEffect.NavigateToAgentDetail -> onNavigateToAgentDetail(effect.agentId)
                is UserHomeEffect.OpenExternalLink -> onOpenExternalLink(effect.url)
                is UserHomeEffect.ShowCreateAgentPrompt -> showCreateAgentPromptDialog = true
            }
        }
    }

    // The background image is drawn first, so all later children of the Box are stacked on top of
    // it.
    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painter = painterResource(StringResources.drawable.bg_nav_page),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // Main Content
        when {
            // The order of the branches matters: once a profile exists it stays on screen even
            // while isLoading is true, so reloading does not flash the skeleton.
            state.userProfile != null -> {
                UserHomeContent(
                    data = state.userProfile,
                    currencyBalances = state.currencyBalances,
                    info = state.agentConfigInfo,
                    onSettingsClick = onSettingsClick,
                    onProfileClick = onProfileClick,
                    onCopyUsername = { username ->
                        scope.launch {
                            // setClipEntry is a suspend function, so it runs in the remembered
                            // coroutine scope. The clip is labelled "username" and holds plain
                            // text.
                            clipboard.setClipEntry(ClipEntry(ClipData.newPlainText("username", username)))
                        }
                    },
                    onWalletClick = { currencyType -> onWalletClick(currencyType.lowercase()) },
                    onAddRole = { viewModel.handleEvent(UserHomeEvent.NavigateToCreateAgent) },
                    onRoleAvatarClick = { viewModel.handleEvent(UserHomeEvent.NavigateToMyAgents) },
                    onAgentDetailClick = { agentId ->
                        viewModel.handleEvent(UserHomeEvent.NavigateToAgentDetail(agentId))
                    },
                    onOpenExternalLink = onOpenExternalLink,
                    onJoinDiscord = {
                        viewModel.handleEvent(UserHomeEvent.JoinDiscord)
                    },
                    onJoinTwitter = { viewModel.handleEvent(UserHomeEvent.JoinTwitter) },
                )
            }

            // Reached only when no profile has loaded yet and a load is still running.
            state.isLoading -> UserHomeSkeletonScreen()

            else -> Box(
                modifier = Modifier.fillMaxSize().clickable { viewModel.load() },
            ) {
                // No profile and no load running, for example after a failed load. The skeleton
                // stays visible, and tapping anywhere calls load() again.
                UserHomeSkeletonScreen()
            }
        }
    }

    // Keyed on the error value, so a toast appears only when the error changes. If the same error
    // object is set again, the effect does not run again.
    LaunchedEffect(state.error) {
        // The error is turned into text with toString() before it is shown.
        state.error?.let { toastMessage = it.toString() }
    }

    // Both dismissing and confirming only clear the flag. The dialog takes no further action.
    if (showQuotaDialog) {
        SiyaAlertDialog(
            onDismiss = { showQuotaDialog = false },
            title = stringIntl(StringResources.string.button_tips),
            text = stringIntl(StringResources.string.pay_to_create_agent_prompt),
            onConfirm = {
                showQuotaDialog = false
            }
        )
    }

    // Both buttons close the dialog. onOpenLink also opens a fixed external address through the
    // platform URI handler.
    if (showCreateAgentPromptDialog) {
        CreateAgentPromptDialog(
            onConfirm = { showCreateAgentPromptDialog = false },
            onOpenLink = {
                showCreateAgentPromptDialog = false
                uriHandler.openUri("https://app.example")
            })
    }

    // The dismiss callback clears the message, so the same text can be shown again when it is set
    // later.
    ShowToast(toastMessage) { toastMessage = null }
}
