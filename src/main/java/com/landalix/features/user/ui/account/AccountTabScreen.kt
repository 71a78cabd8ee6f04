/*
 * Shows the account tab as a full-screen background image with either the profile content or a
 * skeleton placeholder laid over it. State comes from AccountTabViewModel and is collected into
 * Compose state. Clicks that need logic become AccountTabEvent values passed to handleEvent, while
 * settings, profile and currency clicks go straight to the caller's callbacks. One-time effects
 * from the view model are forwarded to the navigation callbacks or to a local flag that opens the
 * create-agent prompt dialog. The content, skeleton and header composables below only render and
 * report clicks; they keep no data of their own beyond scroll position.
 */
package com.landalix.features.user.ui.account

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
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.platform.LocalClipboard
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.landalix.core.common.api.extensions.isNotNullOrBlank
import com.landalix.core.res.R
import com.landalix.core.ui.components.card.SiyaCard
import com.landalix.core.ui.components.card.SiyaCardConfig
import com.landalix.core.ui.components.dialog.SiyaAlertDialog
import com.landalix.core.ui.components.iconbutton.SiyaIconButton
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.core.ui.utils.stringIntl
import com.landalix.features.shared.data.api.AgentInfo
import com.landalix.features.shared.data.api.UserProfileData
import com.landalix.features.user.ui.account.components.SiyaCommunityCard
import com.landalix.features.user.ui.account.components.SiyaRoleCard
import com.landalix.features.user.ui.account.components.SiyaWalletCard
import com.landalix.features.user.ui.myagents.CreateAgentPromptDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * SIYA 底部 Tab「我」—— 主界面
 *
 * 结构：个人信息头 + 内容区 (钱包 + 我的角色 + 加入社区)
 * 详细数据与动作由 [AccountTabViewModel] 处理
 */
@Composable
fun AccountTabScreen(
    onSettingsClick: (String) -> Unit = {},
    onProfileClick: () -> Unit = {},
    onCurrencyClick: (String) -> Unit = {},
    onNavigateToCreateAgent: () -> Unit = {},
    onNavigateToMyAgents: () -> Unit = {},
    onNavigateToAgentDetail: (String) -> Unit = {},
    onOpenExternalLink: (String) -> Unit = {},
    onUserProfileClick: (UserProfileData) -> Unit = {},
    viewModel: AccountTabViewModel = hiltViewModel()
) {
    // Delegated with by, so every read of state gets the latest value, and a new value from the
    // view model triggers recomposition.
    val state by viewModel.state.collectAsState()
    val clipboard = LocalClipboard.current
    // This scope is tied to this composable and is used to launch the suspending clipboard write
    // from a click handler. It is cancelled when the screen leaves composition.
    val scope = rememberCoroutineScope()
    // remember keeps these flags across recompositions, but not across configuration changes,
    // since they are not saveable.
    val showQuotaDialog = remember { mutableStateOf(false) }
    // Set to true by the ShowQuotaExceededDialog effect and back to false by either action of the
    // create-agent prompt dialog.
    val showCreateAgentPromptDialog = remember { mutableStateOf(false) }
    val uriHandler = LocalUriHandler.current

    // 初始加载
    LaunchedEffect(Unit) {
        // The Unit key makes this run once when the screen enters composition, not again on each
        // recomposition.
        viewModel.load()
    }

    // 处理 Effect → 转发到外部回调
    LaunchedEffect(Unit) {
        // Collection lives as long as the screen stays composed, and effects are handled in the
        // order emitted. The quota effect opens the create-agent prompt, not the quota alert
        // further down.
        viewModel.effect.collect { effect ->
            when (effect) {
                is AccountTabEffect.NavigateToCreateAgent -> onNavigateToCreateAgent()
                is AccountTabEffect.NavigateToMyAgents -> onNavigateToMyAgents()
                is AccountTabEffect.NavigateToAgentDetail -> onNavigateToAgentDetail(effect.agentId)
                is AccountTabEffect.OpenExternalLink -> onOpenExternalLink(effect.url)
                is AccountTabEffect.ShowQuotaExceededDialog -> showCreateAgentPromptDialog.value = true
            }
        }
    }
 // Children stack in declaration order, so the background Image is drawn first and the content or
 // skeleton sits on top of it.
 Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The image is decorative, so it has no content description; FillBounds stretches it to
        // the box without keeping its aspect ratio.
        Image(
            painter = painterResource(R.drawable.bg_nav_page),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // A present profile takes priority over isLoading, so while a reload keeps the old
        // profile, the content stays visible instead of switching to the skeleton.
        if (state.userProfile != null) {
            UserHomeContent(
                data = state.userProfile,
                map = state.currencyBalances,
                info = state.agentConfigInfo,

                onSettingsClick = onSettingsClick,
                onProfileClick = onProfileClick,
                onCopyClick = { username ->
                    scope.launch {
                        // setClipEntry suspends, which is why it runs inside scope.launch.
                        // "username" is only the ClipData label; the copied text is the value the
                        // header passes in.
                        clipboard.setClipEntry(ClipEntry(ClipData.newPlainText("username", username)))
                    }
                },
                currencyAction = { onCurrencyClick(it.lowercase()) },
                onCreateAgentClick = {
                    viewModel.handleEvent(AccountTabEvent.NavigateToCreateAgent)
                },
                onMyAgentsClick = {
                    viewModel.handleEvent(AccountTabEvent.NavigateToMyAgents)
                },
                onAgentDetailClick = { agentId ->
                    viewModel.handleEvent(AccountTabEvent.NavigateToAgentDetail(agentId))
                },
                onOpenExternalLink = onOpenExternalLink,
                onDiscordClick = {
                    viewModel.handleEvent(AccountTabEvent.JoinDiscord)
                },
                onTwitterClick = {
                    viewModel.handleEvent(AccountTabEvent.JoinTwitter)
                }
            )
        } else if (state.isLoading) {
            UserHomeSkeletonScreen()
        } else {
            // Reached when there is no profile and nothing is loading, for example after a failed
            // load; the skeleton is shown again rather than an error message.
            UserHomeSkeletonScreen() // Fallback empty state
        }
    }

    // Error state is read but not shown on this screen
    state.error

    // Pay to Create Agent dialog
    if (showQuotaDialog.value) {
        // Shown only while showQuotaDialog is true; both dismissing and the OK button reset it to
        // false.
        SiyaAlertDialog(
            onDismissRequest = { showQuotaDialog.value = false },
            title = stringIntl( R.string.button_tips),
            confirmButton = {
                TextButton(onClick = { showQuotaDialog.value = false }) {
                    Text(text = stringIntl(android.R.string.ok))
                }
            },
            text = stringIntl(R.string.pay_to_create_agent_prompt)
        )
    }

    // 创建自定义角色提示弹窗
    if (showCreateAgentPromptDialog.value) {
        // onNavigateToWebsite hides the dialog before opening the site through the URI handler, so
        // the dialog is already closed when the user returns.
        CreateAgentPromptDialog(
            onDismiss = { showCreateAgentPromptDialog.value = false },
            onNavigateToWebsite = {
                showCreateAgentPromptDialog.value = false
                uriHandler.openUri("https://app.example")
            }
        )
    }
}

// ═══════════════════════════════════════════════════════════════════
// 核心内容
// ═══════════════════════════════════════════════════════════════════

@Composable
private fun UserHomeContent(
    data: UserProfileData?,
    map: Map<String,String>,
    info: AgentInfo?,

    onSettingsClick: (String) -> Unit,
    onProfileClick: () -> Unit,
    onCopyClick: (String) -> Unit,
    currencyAction:(String) -> Unit,
    onCreateAgentClick: () -> Unit,
    onMyAgentsClick: () -> Unit,
    onAgentDetailClick: (String) -> Unit,
    onOpenExternalLink: (String) -> Unit,
    onDiscordClick: () -> Unit,
    onTwitterClick: () -> Unit,
) {
    // statusBarsPadding is applied outside verticalScroll, so the inset stays fixed while the
    // sections scroll beneath it. The header's settings click passes the username, or
    // "current_user" when the profile has none.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start
    ) {
        // 1. Header: Profile, Title, Icon
        UserProfileHeader(
            data = data,
            onSettingsClick = { onSettingsClick(data?.username ?: "current_user") },
            onProfileClick = onProfileClick,
            onCopyClick = onCopyClick
        )

        // Its currency clicks reach currencyAction, which the screen lowercases, so a key such as
        // "USD" reaches onCurrencyClick as "usd".
        Spacer(modifier = Modifier.height(30.dp))

        // 2. SiyaWalletCard
        SiyaWalletCard(
            currencyBalances = map,
            onCurrencyClick = currencyAction,
            modifier = Modifier.padding(horizontal = 16.dp)
        )

        // Arguments are positional, so their order must follow SiyaRoleCard's parameters. A null
        // AgentInfo becomes an empty list rather than null.
        Spacer(modifier = Modifier.height(30.dp))

        // 3. SiyaRoleCard
        SiyaRoleCard(
            info?.list ?: emptyList(),
            onCreateAgentClick,
            onMyAgentsClick,
            onAgentDetailClick,
            Modifier.padding(horizontal = 16.dp)
        )

        // The first two handlers go through the view model as JoinDiscord and JoinTwitter events,
        // while the third opens a fixed profile link directly through onOpenExternalLink without
        // an event.
        Spacer(modifier = Modifier.height(30.dp))

        // 4. SiyaCommunityCard
        SiyaCommunityCard(
            onDiscordClick,
            onTwitterClick,
            { onOpenExternalLink("https://www.xiaohongshu.com/user/profile/000000000000000000000000") },
            Modifier.padding(horizontal = 16.dp)
        )

        // Leaves 40 dp below the community card when the list is scrolled to its end.
        Spacer(modifier = Modifier.height(40.dp))
    }
}

// ═══════════════════════════════════════════════════════════════════
// 骨架屏
// ═══════════════════════════════════════════════════════════════════

/**
 * 用户主页骨架屏
 */
@Composable
private fun UserHomeSkeletonScreen() {
    // Uses the same modifiers and spacer heights as UserHomeContent, so each placeholder sits
    // roughly where the matching real section will appear.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start
    ) {
        // 1. Profile Header Skeleton
        SkeletonProfileHeader()

        Spacer(modifier = Modifier.height(30.dp))

        // 2. Currency Card Skeleton
        SkeletonCurrencyCard()

        Spacer(modifier = Modifier.height(30.dp))

        // 3. Characters Card Skeleton
        SkeletonCharactersCard()

        Spacer(modifier = Modifier.height(30.dp))

        // 4. Community Card Skeleton
        SkeletonCommunityCard()

        Spacer(modifier = Modifier.height(40.dp))
    }
}

/**
 * Title bar and settings dot are aligned to the top corners of a single Box; the avatar and name
 * row is pushed down by 60 dp of top padding so it sits below them.
 */
@Composable
private fun SkeletonProfileHeader() {
    val theme = SiyaTheme
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // Title skeleton
        Box(
            modifier = Modifier
                .align(Alignment.TopStart)
                .width(60.dp)
                .height(32.dp)
                .background(theme.colors.onSurface.copy(alpha = 0.2f), RoundedCornerShape(8.dp))
        )

        // Setting icon skeleton
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(24.dp)
                .background(theme.colors.onSurface.copy(alpha = 0.2f), CircleShape)
        )

        // Profile row skeleton
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 60.dp)
                .padding(end = 48.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Avatar skeleton
            Box(
                modifier = Modifier
                    .size(72.dp)
                    .background(theme.colors.onSurface.copy(alpha = 0.2f), CircleShape)
            )

            // The name bar uses alpha 0.2 and the ID bar 0.15, matching how the real header draws
            // the ID text lighter than the name.
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Name skeleton
                Box(
                    modifier = Modifier
                        .width(120.dp)
                        .height(24.dp)
                        .background(theme.colors.onSurface.copy(alpha = 0.2f), RoundedCornerShape(4.dp))
                )

                // ID skeleton
                Box(
                    modifier = Modifier
                        .width(100.dp)
                        .height(16.dp)
                        .background(theme.colors.onSurface.copy(alpha = 0.15f), RoundedCornerShape(4.dp))
                )
            }
        }
    }
}

@Composable
private fun SkeletonCurrencyCard() {
    // The three card skeletons differ only in placeholder height: 80 dp here, 120 dp for roles and
    // 60 dp for community.
    SiyaCard(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        config = SiyaCardConfig(style = ComponentStyle.Elevated)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp)
                .background(SiyaTheme.colors.onSurface.copy(alpha = 0.2f), RoundedCornerShape(8.dp))
        )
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
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .background(SiyaTheme.colors.onSurface.copy(alpha = 0.2f), RoundedCornerShape(8.dp))
        )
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
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(60.dp)
                .background(SiyaTheme.colors.onSurface.copy(alpha = 0.2f), RoundedCornerShape(8.dp))
        )
    }
}

// ═══════════════════════════════════════════════════════════════════
// User Profile Header
// ═══════════════════════════════════════════════════════════════════

@Composable
private fun UserProfileHeader(
    data: UserProfileData?,
    onSettingsClick: () -> Unit,
    onProfileClick: () -> Unit,
    onCopyClick: (String) -> Unit
) {
    val theme = SiyaTheme
    // The whole avatar and name row opens the profile. The ID row inside it has its own clickable,
    // so taps there copy the username instead of calling onProfileClick.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header Row: Title and Settings Icon
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The fixed 56 dp row uses SpaceBetween, putting the title at the start and the
            // settings button at the end.
            Text(
                text = stringIntl(R.string.user_home_title),
                color = theme.colors.onBackground,
                fontWeight = FontWeight.SemiBold,
                style = theme.typography.titleLarge
            )
            SiyaIconButton(
                icon = painterResource(R.drawable.ic_setting_small),
                contentDescription = stringIntl(R.string.content_desc_settings),
                onClick = onSettingsClick
            )
        }

        // Profile Row: Avatar + Name + ID
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp)
                .clickable { onProfileClick() },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Avatar
            Box(
                modifier = Modifier
                    .size(72.dp)
            ) {
                // If displayAvatarUrl passes isNotNullOrBlank, it is loaded through Coil, clipped
                // to a circle and cropped to fill 72 dp. Otherwise the default avatar icon is
                // drawn, tinted with onSurface.
                if (data?.displayAvatarUrl.isNotNullOrBlank()) {
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(data?.displayAvatarUrl)
                            .build(),
                        contentDescription = stringIntl(R.string.content_desc_avatar),
                        modifier = Modifier
                            .fillMaxSize()
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )
                } else {
                    Icon(
                        painter = painterResource(R.drawable.ic_default_user_avatar),
                        contentDescription = stringIntl(R.string.content_desc_default_avatar),
                        modifier = Modifier.fillMaxSize(),
                        tint = theme.colors.onSurface
                    )
                }
            }

            // Name and ID
            Column(
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // Name + gender icon
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Falls back from nickname to username to the localized default name. Only
                    // null triggers a fallback, so an empty but non-null nickname is shown as
                    // empty text.
                    Text(
                        text = data?.nickname ?:data?.username ?: stringIntl(R.string.default_username),
                        color = theme.colors.onSurface.copy(alpha = 0.87f),
                        fontWeight = FontWeight.SemiBold,
                        style = theme.typography.titleLarge
                    )
                    // Gender 0 picks the male icon and 1 the female icon; any other value,
                    // including a null profile, uses the custom icon.
                    Image(
                        painter = painterResource(when (data?.gender) {
                            0 -> R.drawable.ic_gender_male
                            1 -> R.drawable.ic_gender_female
                            else -> R.drawable.ic_gender_custom
                        }),
                        contentDescription = stringIntl(R.string.content_desc_gender),
                        modifier = Modifier.size(14.dp),
                        contentScale = ContentScale.Fit
                    )
                }

                // ID + copy button
                Row(
                    modifier = Modifier.clickable { data?.username?.let { onCopyClick(it) } },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // With no username the ID reads "--", and both this row and the copy button do
                    // nothing because their let blocks skip null.
                    Text(
                        text = stringIntl(R.string.id_username_format, data?.username ?: "--"),
                        color = theme.colors.onSurface.copy(alpha = 0.6f),
                        fontWeight = FontWeight.Normal,
                        style = theme.typography.chatBadge
                    )
                    // The button has its own null-guarded handler, so tapping the icon copies
                    // through it rather than also firing the row's click.
                    SiyaIconButton(
                        icon = painterResource(R.drawable.ic_copy),
                        contentDescription = stringIntl(R.string.user_home_copy_username),
                        onClick = { data?.username?.let { onCopyClick(it) } },
                        modifier = Modifier.size(20.dp)
                    )
                }
            }
        }
    }
}

/**
 * 复制用户名到剪贴板的辅助函数
 *
 * @param scope 协程作用域
 * @param clipboard 系统剪贴板
 * @param username 要复制的用户名
 */
private fun copyUsernameToClipboard(
    scope: CoroutineScope,
    clipboard: Clipboard,
    username: String,
) {
    // setClipEntry is a suspend call, so the write is launched in the caller's scope and finishes
    // after this function returns.
    scope.launch {
        val clipData = ClipData.newPlainText("username", username)
        val clipEntry = ClipEntry(clipData)
        clipboard.setClipEntry(clipEntry)
    }
}
