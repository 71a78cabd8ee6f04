/*
 * Renders a screen for choosing a chat's bubble color theme and saving it. The top-level
 * composable collects the view model's state, asks it to load settings for the given contextId,
 * and navigates back whenever the view model emits a UI event. It stacks a background (chat image,
 * agent avatar or plain color), a dark scrim and a top gradient beneath a transparent app bar and
 * the content. While loading, a skeleton fills the content area; otherwise a bubble preview of the
 * current theme sits above a horizontal swatch picker that feeds selectTheme and a save button
 * that calls saveTheme.
 */
package com.landalix.features.chat.ui.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.landalix.core.res.R
import com.landalix.core.ui.components.appbar.SiyaTopAppBarConfig
import com.landalix.core.ui.components.appbar.SiyaSmallTopAppBar
import com.landalix.core.ui.components.bubble.SiyaChatBubble
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.loading.SiyaThemeSettingsSkeleton
import com.landalix.core.ui.components.text.SiyaTextConfig
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.chat.domain.entity.AgentContextInfo
import com.landalix.features.chat.domain.entity.ChatDetailSettings
import com.landalix.features.chat.domain.entity.ChatTheme

/**
 * ThemeSettingsScreen - 主题设置页面
 * 选择对话的颜色方案
 */
@Composable
fun ThemeSettingsScreen(
    contextId: String,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ThemeSettingsViewModel = hiltViewModel()
) {
    // Each new state emitted by the view model recomposes the screen, and every field read below
    // (loading, saving, settings, agent info, current and available themes) comes from this one
    // snapshot.
    val state by viewModel.state.collectAsState()

    // Keyed on contextId, so the load runs on first composition and again only when contextId
    // changes, not on every recomposition.
    LaunchedEffect(contextId) {
        viewModel.loadThemeSettings(contextId)
    }

    // Every emitted event triggers onNavigateBack and its payload is ignored. Keying on the flow
    // object keeps one collector alive across recompositions.
    LaunchedEffect(viewModel.uiEvent) {
        viewModel.uiEvent.collect { _ ->
            onNavigateBack()
        }
    }

    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The elvis operator falls through only on null. The avatar is used when chatSettings or
        // its image URL is null. A blank but non-null chat URL is still chosen, so the check below
        // routes it to the plain color box and the avatar is not shown.
        val background = state.chatSettings?.chatBackgroundImgUrl ?: state.agentInfo?.avatarUrl
        if (!background.isNullOrBlank()) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(background)
                    .build(),
                contentDescription = stringIntl(R.string.chat_background),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        } else {
            // With no usable URL, the theme background color fills the screen so the scrim below
            // still has something to darken.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(SiyaTheme.colors.background)
            )
        }

        // Children of a Box draw in declaration order. This 30% black scrim is declared after both
        // background branches, so it darkens either one.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.3f))
        )

        // Declared before the Column, so this 88 dp band fades from an 80%-opaque theme background
        // to transparent behind the transparent app bar, keeping the title readable over images.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(88.dp)
                .align(Alignment.TopCenter)
                .background(
                    Brush.verticalGradient(
                        listOf(
                            SiyaTheme.colors.background.copy(alpha = 0.8f),
                            Color.Transparent
                        )
                    )
                )
        )

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The transparent bar lets the scrim and gradient show through. Its check icon and the
            // bottom save button both call saveTheme.
            SiyaSmallTopAppBar(
                title = stringIntl(R.string.theme_settings_title),
                navigationIcon = Icons.AutoMirrored.Filled.ArrowBack,
                onNavigationClick = onNavigateBack,
                actions = {
                    IconButton(onClick = { viewModel.saveTheme() }) {
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = stringIntl(R.string.theme_settings_save)
                        )
                    }
                },
                config = SiyaTopAppBarConfig(
                    backgroundColor = Color.Transparent
                )
            )

            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The skeleton replaces the whole content area, so neither the picker nor the save
                // button exists until loading finishes.
                if (state.isLoading) {
                    SiyaThemeSettingsSkeleton(
                        modifier = Modifier.fillMaxSize()
                    )
                } else {
                    // agentInfo and chatSettings may still be null here and are passed through
                    // unchanged. The current theme and the theme list are always non-null.
                    ThemeSettingsContent(
                        info = state.agentInfo,
                        settings = state.chatSettings,
                        theme = state.currentTheme,
                        list = state.availableThemes,
                        onThemeSelected = { viewModel.selectTheme(it) },
                        onSave = { viewModel.saveTheme() },
                        isSaving = state.isSaving,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
    }
}

// ============================================================
// Internal Components
// ============================================================
@Composable
private fun ThemeSettingsContent(
    info: AgentContextInfo?,
    settings: ChatDetailSettings?,
    theme: ChatTheme,
    list: List<ChatTheme>,
    onThemeSelected: (ChatTheme) -> Unit,
    onSave: () -> Unit,
    isSaving: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the preview whatever height remains after the bottom panel takes its
        // natural height, so the panel stays pinned to the bottom.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentAlignment = Alignment.TopStart
        ) {
            // 色板预览
            ChatPreviewSection(
                info = info,
                settings = settings,
                theme = theme,
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 16.dp)
            )
        }

        // The background is applied before the padding, so the padded area is filled too. Only the
        // top two corners are rounded, which gives the panel a sheet-like look.
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(SiyaTheme.colors.surface, RoundedCornerShape(20.dp, 20.dp, 0.dp, 0.dp))
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 色板
            SiyaText(
                text = stringIntl(R.string.theme_settings_system_preset),
                modifier = Modifier.padding(bottom = 8.dp),
                config = SiyaTextConfig(
                    style = SiyaTheme.typography.titleMedium,
                    color = SiyaTheme.colors.onSurface,
                    fontWeight = FontWeight.Medium
                )
            )

            // 颜色搭配描述
            SiyaText(
                text = stringIntl(R.string.theme_settings_preset_desc),
                modifier = Modifier.padding(bottom = 16.dp),
                config = SiyaTextConfig(
                    style = SiyaTheme.typography.bodySmall,
                    color = SiyaTheme.colors.onSurface.copy(alpha = 0.7f)
                )
            )
            // Positional arguments follow ThemeColorPicker's parameter order: list, current theme,
            // callback, modifier.
            ThemeColorPicker(list, theme, onThemeSelected, Modifier.fillMaxWidth())
            Spacer(modifier = Modifier.height(24.dp))

            // 保存按钮
            SiyaButton(
                text = stringIntl(if (isSaving) R.string.common_saving else R.string.theme_settings_save),
                onClick = onSave,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(48.dp),
                config = SiyaButtonConfig(
                    enabled = !isSaving
                )
            )
        }
    }
}


/**
 * Shows two sample bubbles with the given theme's colors. Arrangement.Bottom pushes them to the
 * bottom of the weighted area, just above the picker panel.
 */
@Composable
private fun ChatPreviewSection(
    info: AgentContextInfo?,
    settings: ChatDetailSettings?,
    theme: ChatTheme,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier.padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // 左侧：智能体气泡
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start
            ) {
                // The agent bubble takes the theme color through agentColor and the user bubble
                // through color. Both are capped at 250 dp wide, so long preview text wraps.
                SiyaChatBubble(
                    isUser = false,
                    modifier = Modifier.widthIn(max = 250.dp),
                    agentColor = theme.agentBubbleColor
                ) {
                    SiyaText(text = stringIntl(R.string.theme_settings_preview_agent))
                }
            }

            // 右侧：用户气泡
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                SiyaChatBubble(
                    isUser = true,
                    modifier = Modifier.widthIn(max = 250.dp),
                    color = theme.userBubbleColor
                ) {
                    SiyaText(text = stringIntl(R.string.theme_settings_preview_user))
                }
            }
        }
    }
}

/**
 * Draws a 56 dp square swatch for one theme, with the agent bubble color on the left half and the
 * user bubble color on the right. A null theme color falls back to the app theme default. When
 * selected, the swatch gets a 3 dp primary border and a centered check badge. Clip comes before
 * drawBehind and clickable, so both halves and the ripple follow the rounded corners.
 */
@Composable
internal fun ThemeColorItem(
    theme: ChatTheme,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Both defaults are read here during composition, so the drawBehind lambda, which runs at draw
    // time, only captures plain color values.
    val agentBubbleDefault = SiyaTheme.colors.chatBubbleAgent
    val userBubbleDefault = SiyaTheme.colors.chatBubbleUser

    Box(
        modifier = modifier
            .size(56.dp)
            .clip(RoundedCornerShape(8.dp))
            .drawBehind {
                // 左半边为智能体气泡色，右半边为用户气泡色
                val agentColor = theme.agentBubbleColor ?: agentBubbleDefault
                val userColor = theme.userBubbleColor ?: userBubbleDefault

                // For a box that is 112 px wide, each rectangle is 56 px wide and fills the full
                // height.
                drawRect(
                    color = agentColor,
                    size = Size(width = size.width / 2f, height = size.height)
                )
                // The user half starts at the midpoint. With a 112 px width, it begins at x = 56
                // and ends at the right edge.
                drawRect(
                    color = userColor,
                    topLeft = Offset(x = size.width / 2f, y = 0f),
                    size = Size(width = size.width / 2f, height = size.height)
                )
            }
            .border(
                width = if (selected) 3.dp else 0.dp,
                color = if (selected) SiyaTheme.colors.primary else Color.Transparent,
                shape = RoundedCornerShape(8.dp)
            )
            .clickable { onClick() },
        contentAlignment = Alignment.Center
    ) {
        // The badge is composed only for the selected swatch, and its check icon carries an
        // accessibility description.
        if (selected) {
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(SiyaTheme.colors.primary),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Check,
                    contentDescription = stringIntl(R.string.chat_selected),
                    tint = SiyaTheme.colors.onPrimary,
                    modifier = Modifier.size(16.dp)
                )
            }
        }
    }
}

/**
 * Lays out theme swatches in a horizontal scrolling row, 12 dp apart, and marks as selected every
 * item whose id equals the current theme's id.
 */
@Composable
private fun ThemeColorPicker(
    list: List<ChatTheme>,
    theme: ChatTheme,
    onThemeSelected: (ChatTheme) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Item keys use the theme id when it is not blank. A blank id gets a fallback key built
        // from its index and hash, so an item at index 2 gets a key starting with "theme-2-". The
        // index passed to the content lambda is otherwise unused.
        itemsIndexed(
            items = list,
            key = { index, item -> item.id.ifBlank { "theme-$index-${item.hashCode()}" } }
        ) { _, item ->
            ThemeColorItem(
                theme = item,
                selected = item.id == theme.id,
                onClick = { onThemeSelected(item) }
            )
        }
    }
}
