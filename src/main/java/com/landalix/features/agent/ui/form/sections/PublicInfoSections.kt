/*
 * Builds the public-profile sections of an agent form as stateless Compose pieces: conversation
 * examples, creator visibility, introduction, scene and greeting, tags, and visibility. Values
 * come in as parameters and edits or taps go back out through callbacks, so the caller owns the
 * form state and must pass updated values back for a change to appear. The only state read here is
 * the user profile from UserCenter, which the examples section collects so it recomposes when the
 * avatar changes. The Visibility and CreatorVisibility enums turn into localized labels through
 * the getDisplayName extensions, which the two selector sections use. Selected tags appear as a
 * wrapping row of pill chips under a selector header.
 */
package com.landalix.features.agent.ui.form.sections

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.landalix.core.res.R
import com.landalix.core.ui.components.bubble.SiyaChatBubble
import com.landalix.core.ui.components.form.SiyaInlineSelectorItem
import com.landalix.core.ui.components.form.SiyaTextInputWithCountSurface
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.agent.ui.components.SiyaAgentImage
import com.landalix.features.agent.ui.form.ConversationExample
import com.landalix.features.shared.domain.models.CreatorVisibility
import com.landalix.features.shared.domain.models.Visibility
import com.landalix.features.shared.domain.services.UserCenter

// --- Conversation Example ---

@Composable
fun ConversationExamplesSection(
    examples: List<ConversationExample>,
    onAddExample: (String) -> Unit,
    onUpdateExample: (Int, String) -> Unit,
    onRemoveExample: (String) -> Unit,
    onAgentAvatar: () -> Unit,
    userCenter: UserCenter,
    modifier: Modifier = Modifier
) {
    // collectAsState is called without an initial value, which Compose allows only on a StateFlow,
    // so the current profile is available on the first frame and each new emission recomposes this
    // section.
    val userProfile by userCenter.userProfile.collectAsState()
    // The safe call yields null both when no profile is loaded and when the profile has no avatar,
    // and the list content gets that null either way.
    val userAvatar = userProfile?.avatar

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringIntl(R.string.dialogue_example_text),
            style = SiyaTheme.typography.bodyLarge,
            color = SiyaTheme.colors.onSurface,
            modifier = Modifier.padding(bottom = 8.dp)
        )

        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = SiyaTheme.colors.surface,
            shape = RoundedCornerShape(12.dp)
        ) {
            // The callbacks pass through unchanged, and the user avatar is the only value worked
            // out here, so all adding, editing and removing of examples happens in the caller's
            // handlers.
            conversationExamplesListContent(
                conversationExamples = examples,
                onAddExample = onAddExample,
                userAvatar = userAvatar,
                onAgentAvatarClick = onAgentAvatar,
                onUpdateExample = onUpdateExample,
                onRemoveExample = onRemoveExample
            )
        }
    }
}

/**
 * Lays out one example as a mock chat, top to bottom: a right-aligned agent-avatar button, the
 * user's question bubble on the right, then the agent's answer bubble on the left. Both bubbles
 * get the same single-String onUpdateExample, so question and answer edits arrive through one
 * callback. Each bubble is held between 38dp and 300dp wide, so an empty entry stays tappable and
 * a long one wraps.
 */
@Composable
private fun ConversationExampleItem(
    example: ConversationExample,
    userAvatar: String?,
    agentAvatar: String?,
    onUpdateExample: (String) -> Unit,
    onAgentAvatarClick: () -> Unit
) {
    val colors = SiyaTheme.colors

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Agent avatar action, right-aligned
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            IconButton(
                onClick = onAgentAvatarClick,
                modifier = Modifier.size(32.dp)
            ) {
            }
        }

        // User message, displayed on the right
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Bottom
        ) {
            // The question bubble
            SiyaChatBubble(
                isFromMe = true,
                modifier = Modifier.widthIn(min = 38.dp, max = 300.dp)
            ) {
                conversationExampleQuestionContent(
                    example = example,
                    colors = colors,
                    onUpdateExample = onUpdateExample
                )
            }
            
            // The avatar comes after the bubble in an End-arranged row, so the 8dp gap sits
            // between them and the avatar lands at the far right edge.
            Spacer(modifier = Modifier.width(8.dp))
            
            // User avatar
            if (userAvatar != null) {
                SiyaAgentImage(
                    avatarUrl = userAvatar,
                    size = 32.dp,
                    isCircle = true,
                    modifier = Modifier
                )
            } else {
                // Letter placeholder when the user has no avatar
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(SiyaTheme.colors.surface),
                    contentAlignment = Alignment.Center
                ) {
                    // Same 32dp circle as the image branch, so the row keeps its layout whether or
                    // not an avatar URL exists.
                    Text("U", style = SiyaTheme.typography.bodyMedium, color = SiyaTheme.colors.onSurface.copy(alpha=0.87f))
                }
            }
        }

        // Agent reply, displayed on the left
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
             // In this Start-arranged row the avatar comes before the bubble, so it sits at the
             // left edge and mirrors the user row.
             if (agentAvatar != null) {
                 SiyaAgentImage(
                     avatarUrl = agentAvatar,
                     size = 32.dp,
                     isCircle = true,
                     modifier = Modifier
                 )
             } else {
                // contentDescription is null, so accessibility services skip this image, and the
                // clip matches the circular avatar above.
                Image(
                    painter = painterResource(R.drawable.ic_agent_pick_avatar),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                )
             }
            
            Spacer(modifier = Modifier.width(8.dp))
            
            // The answer bubble
            SiyaChatBubble(
                 isFromMe = false,
                 modifier = Modifier.widthIn(min = 38.dp, max = 300.dp)
            ) {
                conversationExampleAnswerContent(
                     example = example,
                     colors = colors,
                     onUpdateExample = onUpdateExample
                )
            }
        }
    }
}

// --- Creator Visibility ---

@Composable
fun CreatorVisibilitySection(
    creatorVisibility: CreatorVisibility,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The label is resolved each composition through stringIntl, so it follows the app's current
    // language.
    val creatorVisibilityLabel = stringIntl(R.string.creator_visibility_text)
    
    // getDisplayName needs composition because stringIntl is composable, which is why the mapping
    // happens here and not in the caller.
    SiyaInlineSelectorItem(
        title = creatorVisibilityLabel,
        value = creatorVisibility.getDisplayName(LocalContext.current),
        onClick = onClick,
        modifier = modifier
    )
}

// --- Introduction ---

@Composable
fun IntroductionSection(
    description: String,
    onDescriptionChanged: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val introductionLabel = stringIntl(R.string.introduction_text)
    val introductionPlaceholder = stringIntl(R.string.agent_create_introduction_placeholder)
    
    // The input is capped at 1000 characters and starts at one line, growing as the text wraps
    // because it is not single-line.
    SiyaTextInputWithCountSurface(
        title = introductionLabel,
        value = description,
        onValueChange = onDescriptionChanged,
        placeholder = introductionPlaceholder,
        maxLength = 1000,
        isSingleLine = false,
        minLines = 1,
        modifier = modifier
    )
}

// --- Public Info (Scene + Greeting) ---

@Composable
fun PublicInfo(
    scenes: String,
    onScenesChanged: (String) -> Unit,
    greeting: String,
    onGreetingChanged: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes only on the Column, and both inputs use defaults. The scene is
    // capped at 500 characters and the greeting at 300.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Scene input
        SiyaTextInputWithCountSurface(
            title = stringIntl(R.string.setting_scene_text),
            value = scenes,
            onValueChange = onScenesChanged,
            placeholder = stringIntl(R.string.agent_create_scene_placeholder),
            maxLength = 500,
            isSingleLine = false,
            minLines = 1
        )

        // Opening dialogue input
        SiyaTextInputWithCountSurface(
            title = stringIntl(R.string.opening_dialogue_text),
            value = greeting,
            onValueChange = onGreetingChanged,
            placeholder = stringIntl(R.string.agent_create_open_placeholder),
            maxLength = 300,
            isSingleLine = false,
            minLines = 1
        )
    }
}

// --- Tag Section ---

@Composable
fun TagSection(
    selectedTags: List<String>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = SiyaTheme.colors.surface
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val tagsLabel = stringIntl(R.string.tags_text)
            // With no tags the value is null, so the header shows only its title. With three tags,
            // tags_count is formatted with 3.
            val tagsValue = if (selectedTags.isNotEmpty()) {
                stringIntl(R.string.tags_count, selectedTags.size)
            } else null

            // Header - "Tags" label and selected count
            SiyaInlineSelectorItem(
                title = tagsLabel,
                value = tagsValue,
                onClick = onClick
            )

            // Selected Tags Display
            if (selectedTags.isNotEmpty()) {
                // The padded chip area is added only when there are tags, so an empty list leaves
                // just the header with no extra bottom space.
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Display selected tags
                    TagsDisplay(tags = selectedTags)
                }
            }
        }
    }
}

// Helper functions
@Composable
fun Visibility.getDisplayName(context: Context): String {
    // This when is an expression with no else branch, so adding a Visibility constant fails to
    // compile until it gets a label here.
    return when (this) {
        Visibility.PUBLIC -> stringIntl(R.string.visibility_public)
        Visibility.PRIVATE -> stringIntl(R.string.visibility_private)
        Visibility.HIDDEN -> stringIntl(R.string.visibility_hidden)
    }
}

@Composable
fun CreatorVisibility.getDisplayName(context: Context): String {
    // Exhaustive in the same way, so a new CreatorVisibility constant must get a label before the
    // code builds.
    return when (this) {
        CreatorVisibility.SHOW -> stringIntl(R.string.creator_visibility_show)
        CreatorVisibility.HIDE -> stringIntl(R.string.creator_visibility_hide)
    }
}

// Visibility Section
@Composable
fun VisibilitySection(
    visibility: Visibility,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Same pattern as CreatorVisibilitySection, so the two selectors share one look and differ
    // only in label and enum.
    val visibilityLabel = stringIntl(R.string.agent_visibility_text)

    SiyaInlineSelectorItem(
        title = visibilityLabel,
        value = visibility.getDisplayName(LocalContext.current),
        onClick = onClick,
        modifier = modifier
    )
}

@Composable
private fun TagsDisplay(tags: List<String>, modifier: Modifier = Modifier) {
    // FlowRow moves chips to a new line when the current line is full, with 8dp gaps both between
    // chips and between lines.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Chips follow list order, and a repeated string gets its own chip each time.
        tags.forEach { tag ->
            TagChip(tag = tag)
        }
    }
}

@Composable
private fun TagChip(tag: String, modifier: Modifier = Modifier) {
    // Corner sizes are clamped to half the shape's smaller side, so 9999dp gives a full pill at
    // any chip height. The fill is onSurface at 10% alpha.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(9999.dp),
        color = SiyaTheme.colors.onSurface.copy(alpha = 0.1f)
    ) {
        // The padding sits inside the Surface, so it widens the pill around the text instead of
        // spacing chips apart.
        Text(
            text = tag,
            style = SiyaTheme.typography.bodyMedium,
            color = SiyaTheme.colors.onSurface,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
        )
    }
}
