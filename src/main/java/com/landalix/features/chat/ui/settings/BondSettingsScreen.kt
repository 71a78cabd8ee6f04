/*
 * Renders the settings screen for one context's bond profile: the user's name and three free-text
 * sections, shown below a row of two overlapping avatars and a message bubble. BondSettingsScreen
 * is the link to the view model. It loads settings for contextId, collects state, and turns
 * NavigateBack events into the caller's callback. It enables Save only when the edited settings
 * differ from the loaded originals and no save is running. BondSettingsContent holds no state: it
 * draws values from BondsSettings and sends each edit back through its callbacks. AvatarImage
 * draws a network image, or a tinted circle with an initial when the URL is null or empty.
 */
package com.landalix.features.chat.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.landalix.core.res.R as AppResources
import com.landalix.core.ui.components.appbar.SiyaSmallTopAppBar
import com.landalix.core.ui.components.appbar.SiyaTopAppBarConfig
import com.landalix.core.ui.components.button.SiyaTextButton
import com.landalix.core.ui.components.form.SiyaTextInputWithCount
import com.landalix.core.ui.components.scaffold.SiyaScaffold
import com.landalix.core.ui.components.settings.SiyaBondSettingsSkeleton
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.components.text.SiyaTextConfig
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.chat.domain.entity.AgentInfo
import com.landalix.features.chat.domain.entity.BondsSettings
import dagger.hilt.android.EntryPointAccessors

/**
 * 羁绊设置页面（完整状态管理版本）
 * 负责状态管理、导航、事件处理和数据初始化
 */
@Composable
fun BondSettingsScreen(
    contextId: String,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: BondSettingsViewModel = hiltViewModel()
) {
    // The context is needed only to reach the application-level Hilt entry point for the logger.
    val context = LocalContext.current
    // 在 Composable 级别获取 Logger
    val logger = remember {
        // The Hilt entry point is looked up from the application context, and remember keeps that
        // lookup to the first composition instead of repeating it on every recomposition.
        EntryPointAccessors.fromApplication(
            context.applicationContext,
            BondSettingsScreenEntryPoint::class.java
        ).logger()
    }
    
    // 收集状态
    val state by viewModel.state.collectAsState()
    
    // 调试日志：记录 userAvatarUrl 的变化
    androidx.compose.runtime.LaunchedEffect(state.userAvatarUrl) {
        // The effect is keyed on userAvatarUrl, so it logs once for each distinct value rather
        // than on every recomposition.
        logger.d("BondSettingsScreen: userAvatarUrl = ${state.userAvatarUrl}")
    }
    
    // 加载数据（只在 contextId 改变时执行）
    androidx.compose.runtime.LaunchedEffect(contextId) {
        // The effect runs on first composition and again only when contextId changes, which
        // cancels the previous run; recompositions with the same id do not reload.
        viewModel.loadBondSettings(contextId)
    }
    
    // 收集 UI 事件
    androidx.compose.runtime.LaunchedEffect(viewModel.uiEvent) {
        // Collection stays active for as long as this effect lives. The top bar arrow calls
        // onNavigateBack directly, while this path lets the view model ask for the same
        // navigation, for example after a save.
        viewModel.uiEvent.collect { event ->
            when (event) {
                is BondSettingsUiEvent.NavigateBack -> {
                    onNavigateBack()
                }
            }
        }
    }
    
    // The caller's modifier is not applied here; it goes to the inner content Box.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The Save label switches to the saving text during a save. The button is enabled only
        // when not saving and the settings differ from the originals. For example, if the loaded
        // name is "A" and the user types "AB", Save enables; deleting back to "A" makes the two
        // equal and disables it again.
        SiyaScaffold(
            topBar = {
                SiyaSmallTopAppBar(
                    title = stringIntl(AppResources.string.bond_title),
                    navigationIcon = Icons.AutoMirrored.Filled.ArrowBack,
                    onNavigationClick = onNavigateBack,
                    actions = {
                        val isUnchanged = state.bondSettings == state.originalSettings
                        SiyaTextButton(
                            text = if (state.isSaving) stringIntl(AppResources.string.common_saving) else stringIntl(AppResources.string.common_save),
                            onClick = viewModel::saveSettings,
                            enabled = !state.isSaving && !isUnchanged
                        )
                    },
                    config = SiyaTopAppBarConfig()
                )
            }
        ) { padding ->
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .padding(padding),
                contentAlignment = Alignment.TopStart
            ) {
                // While loading, the skeleton fully replaces the inputs, so no edits can happen
                // before the data arrives.
                if (state.isLoading) {
                    // 显示骨架屏
                    SiyaBondSettingsSkeleton(modifier = Modifier.fillMaxSize())
                } else {
                    // 显示实际内容
                    // 调试日志：记录传递给内容组件的 userAvatarUrl
                    logger.d("BondSettingsScreen: 显示内容 - userAvatarUrl=${state.userAvatarUrl}")
                    // Each edit goes to the view model through a method reference, and the new
                    // text returns through state, so the inputs always show what the view model
                    // holds.
                    BondSettingsContent(
                        agentInfo = state.agentInfo,
                        userAvatarUrl = state.userAvatarUrl,
                        settings = state.bondSettings,
                        onMyNameChanged = viewModel::updateMyName,
                        onFirstMeetingChanged = viewModel::updateFirstMeeting,
                        onUnforgettableMomentsChanged = viewModel::updateUnforgettableMoments,
                        onMoreChanged = viewModel::updateMore,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
    }
}

/**
 * 羁绊设置内容组件（不包含状态管理）
 */
@Composable
private fun BondSettingsContent(
    agentInfo: AgentInfo?,
    userAvatarUrl: String?,
    settings: BondsSettings,
    onMyNameChanged: (String) -> Unit,
    onFirstMeetingChanged: (String) -> Unit,
    onUnforgettableMomentsChanged: (String) -> Unit,
    onMoreChanged: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The focus manager lets a tap on empty space drop focus from whichever input holds it.
    val focusManager = androidx.compose.ui.platform.LocalFocusManager.current
    // A remembered interaction source, combined with a null indication, makes the column clickable
    // without any ripple.
    val interactionSource = remember { MutableInteractionSource() }
    
    // Scroll comes before padding, so the 16dp margins scroll with the content. Clickable comes
    // after padding, so it covers only the area inside the margins.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 16.dp)
            .clickable(
                interactionSource = interactionSource,
                indication = null // 禁用涟漪效果
            ) {
                // Clearing focus here ends editing in any of the four inputs.
                focusManager.clearFocus()
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 角色头像和消息气泡
        if (agentInfo != null) {
            // 使用 Row 实现头像重叠效果
            val avatarSize = 40.dp
            // The user avatar is drawn 25dp right of the agent avatar. With 40dp avatars it spans
            // 25 to 65dp, overlapping 15dp and fitting the 70dp box. Offset does not change
            // measured size, which is why the box width is fixed.
            val overlap = 25.dp // 用户头像的水平偏移量
            // The initial is the first character of the agent name, or "A" when the name is empty;
            // a name starting with K gives "K".
            var agentInitial = agentInfo.name.firstOrNull()?.toString() ?: "A"
            // The user fallback is always "U", whatever the user's name field holds.
            var userInitial = "U" // 用户头像默认显示 "U"
            // The avatar row and bubble appear only when agentInfo is non-null; the inputs appear
            // in both cases.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // 使用 Box 来实现头像重叠（固定总宽度）
                Box(
                    modifier = Modifier.width(70.dp), // 固定总宽度
                    contentAlignment = Alignment.CenterStart
                ) {
                    // 角色头像（左侧，底层）
                    AvatarImage(
                        avatarUrl = agentInfo.displayAvatarUrl,
                        fallbackText = agentInitial,
                        modifier = Modifier.size(avatarSize)
                    )
                    // 用户头像（右侧，使用 offset 实现重叠，叠在上层）
                    // 用户头像向右偏移 overlap（25dp）
                    AvatarImage(
                        avatarUrl = userAvatarUrl,
                        fallbackText = userInitial,
                        modifier = Modifier
                            .size(avatarSize)
                            .offset(x = overlap)
                    )
                }
                // This spacer keeps the bubble 8dp from the 70dp avatar box.
                Spacer(modifier = Modifier.width(8.dp))
                // The bubble grows with its text between 38dp and 215dp wide. Its square
                // bottom-left corner points toward the avatars. Clip comes before background so
                // the purple fill follows the rounded shape.
                Box(
                    modifier = Modifier
                        .widthIn(min = 38.dp, max = 215.dp)
                        .wrapContentWidth() // 跟随内容
                        .clip(RoundedCornerShape(8.dp, 8.dp, 8.dp, 0.dp)) // 左下角为0，其他角为8.dp
                        .background(Color(0xFF4F378B))
                        .padding(12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    SiyaText(
                        text = stringIntl(AppResources.string.bond_message),
                        config = SiyaTextConfig(
                            style = SiyaTheme.typography.bodyMedium,
                            color = Color.White,
                            textAlign = TextAlign.Center
                        )
                    )
                }
            }
        }
        
        // Each input shows a null field as an empty string. Its maxLength (50, 200, 200, 1000) is
        // passed to the input component together with the value.
        Spacer(modifier = Modifier.height(24.dp))
        
        // 我的姓名（长度限制50）
        SiyaTextInputWithCount(
            title = stringIntl(AppResources.string.bond_my_name),
            value = settings.myName ?: "",
            onValueChange = onMyNameChanged,
            maxLength = 50,
            placeholder = stringIntl(AppResources.string.bond_my_name_placeholder),
            singleLine = true,
            minLines = 1
        )
        
        Spacer(modifier = Modifier.height(20.dp))
        
        // 我们初遇（长度限制200）
        SiyaTextInputWithCount(
            title = stringIntl(AppResources.string.bond_first_meeting),
            value = settings.ourFirstMeeting ?: "",
            onValueChange = onFirstMeetingChanged,
            maxLength = 200,
            placeholder = stringIntl(AppResources.string.bond_first_meeting_placeholder),
            singleLine = false,
            minLines = 3
        )
        
        // The two story fields start at three lines each; the final one starts at six lines
        // because it allows 1000 characters.
        Spacer(modifier = Modifier.height(20.dp))
        
        // 难忘时刻（长度限制200）
        SiyaTextInputWithCount(
            title = stringIntl(AppResources.string.bond_unforgettable_moments),
            value = settings.unforgettableMoments ?: "",
            onValueChange = onUnforgettableMomentsChanged,
            maxLength = 200,
            placeholder = stringIntl(AppResources.string.bond_unforgettable_moments_placeholder),
            singleLine = false,
            minLines = 3
        )
        
        Spacer(modifier = Modifier.height(20.dp))
        
        // 补充介绍（长度限制1000）
        SiyaTextInputWithCount(
            title = stringIntl(AppResources.string.bond_more),
            value = settings.more ?: "",
            onValueChange = onMoreChanged,
            maxLength = 1000,
            placeholder = stringIntl(AppResources.string.bond_more_placeholder),
            singleLine = false,
            minLines = 6
        )
        
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * 头像图片组件
 * @param avatarUrl 头像URL
 * @param fallbackText 如果URL无效，显示的文本
 * @param modifier 修饰符
 */
@Composable
private fun AvatarImage(
    avatarUrl: String?,
    fallbackText: String,
    modifier: Modifier = Modifier
) {
    // The context is used both for building the Coil request and for the logger entry point.
    val context = LocalContext.current
    // Both branches share this circular clip, so the placeholder and the loaded image are equally
    // round.
    val containerModifier = modifier
        .clip(CircleShape)
    
    // 在 Composable 级别获取 Logger
    val logger = remember {
        // Each AvatarImage instance does its own remembered entry point lookup.
        EntryPointAccessors.fromApplication(
            context.applicationContext,
            BondSettingsScreenEntryPoint::class.java
        ).logger()
    }
    
    // 调试日志：记录调用 AvatarImage 时的参数
    logger.d("AvatarImage: avatarUrl=$avatarUrl, fallbackText=$fallbackText")
    
    // Only a null or empty URL shows the initial. A non-empty URL that fails to load still takes
    // the image branch, where only the surface background shows.
    if (avatarUrl.isNullOrEmpty()) {
        // URL为空，显示默认头像
        Box(
            modifier = containerModifier
                .background(SiyaTheme.colors.primaryContainer, CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // The initial uses headlineMedium, which is sized relative to the 40dp circle passed
            // in by the caller.
            SiyaText(
                text = fallbackText,
                config = SiyaTextConfig(
                    style = SiyaTheme.typography.headlineMedium,
                    color = SiyaTheme.colors.onPrimaryContainer
                )
            )
        }
    } else {
        // 加载网络头像
        val imageRequest = ImageRequest.Builder(context)
            .data(avatarUrl)
            .build()
        
        // This log runs on every composition of the image branch, not once per load.
        logger.d("AvatarImage: 加载图片 - $avatarUrl")
        
        // The image is decorative here, with a null content description. Crop scales it to fill
        // the circle, and the surface background shows until it loads.
        AsyncImage(
            imageRequest,
            null,
            containerModifier
                .background(SiyaTheme.colors.surface, CircleShape),
            contentScale = ContentScale.Crop
        )
    }
}
