/*
 * Builds the Compose form sections for an agent's public profile: the scene and greeting inputs,
 * the introduction, tags, visibility and creator visibility selectors, and editable conversation
 * examples. None of the sections stores form values. Each one shows what the caller passes in and
 * reports edits or taps through callbacks, so the caller owns the state and decides what changes.
 * The selector rows only fire a plain onClick and leave the choosing to the caller. Conversation
 * examples flow downward: ConversationExamplesSection reads the user avatar from UserCenter,
 * conversationExamplesContent draws one item per list position, and each bubble's text field sends
 * back a copied example with one field replaced, tagged with its index.
 */
package com.landalix.features.agent.ui.create.sections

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
import androidx.compose.material3.Icon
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
import com.landalix.core.ui.theme.SiyaColors
import com.landalix.core.ui.theme.SiyaTheme
import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.ui.graphics.SolidColor
import com.landalix.features.agent.domain.models.TagWithType
import com.landalix.features.agent.ui.components.SiyaAgentImage
import com.landalix.features.agent.ui.create.ConversationExample
import com.landalix.features.shared.domain.models.CreatorVisibility
import com.landalix.features.shared.domain.models.Visibility
import com.landalix.features.shared.domain.services.UserCenter

/**
 * Compact tag display row
 */
@Composable
private fun TagsDisplay(
    tags: List<String>,
    modifier: Modifier = Modifier
) {
    // FlowRow wraps chips onto a new line when a row runs out of width, with an 8dp gap both
    // between chips and between lines.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Draws one chip per string, in list order, and does no de-duplication, so repeated labels
        // appear as repeated chips.
        tags.forEach { tag ->
            TagChip(tag = tag)
        }
    }
}

/**
 * Public info section (Scene and Welcome message) without background card
 */
@Composable
fun PublicInfo(
    scenes: String,
    onScenesChanged: (String) -> Unit,
    greeting: String,
    onGreetingChanged: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Each input gets its own length limit: 500 for the scene, 300 for the greeting below, and
        // 1000 for the introduction section.
        SiyaTextInputWithCountSurface(
            title = stringIntl(R.string.setting_scene_text),
            value = scenes,
            onValueChange = onScenesChanged,
            maxLength = 500,
            placeholder = stringIntl(R.string.agent_create_scene_placeholder)
        )

        SiyaTextInputWithCountSurface(
            title = stringIntl(R.string.opening_dialogue_text),
            value = greeting,
            onValueChange = onGreetingChanged,
            maxLength = 300,
            placeholder = stringIntl(R.string.agent_create_open_placeholder)
        )
    }
}

/**
 * Introduction input section
 */
@Composable
fun IntroductionSection(
    description: String,
    onDescriptionChanged: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier goes straight to the input, because this section has no wrapper of its
    // own.
    SiyaTextInputWithCountSurface(
        title = stringIntl(R.string.introduction_text),
        value = description,
        onValueChange = onDescriptionChanged,
        maxLength = 1000,
        placeholder = stringIntl(R.string.agent_create_introduction_placeholder),
        modifier = modifier
    )
}

/**
 * Tag section with selection and display
 */
@Composable
fun TagSection(
    selectedTags: List<TagWithType>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The selector row and the optional chip area share one 12dp rounded card, so the chips appear
    // inside the same surface as the row.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = SiyaTheme.colors.surface
    ) {
        Column {
            // The value is null when no tags are selected, so the row shows no count. With 3 tags
            // it shows the tags_count string formatted with 3.
            SiyaInlineSelectorItem(
                itemName = stringIntl(R.string.tags_text),
                value = if (selectedTags.isNotEmpty()) stringIntl(R.string.tags_count, selectedTags.size) else null,
                onClick = onClick
            )
            // With an empty selection, the chip area and its padding are left out entirely, so the
            // card shrinks to just the selector row.
            if (selectedTags.isNotEmpty()) {
                Column(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)
                ) {
                    // Each chip is labelled with the tag's displayName when it is set, and falls
                    // back to its raw value when displayName is null.
                    TagsDisplay(tags = selectedTags.map { it.displayName ?: it.value })
                }
            }
        }
    }
}

/**
 * Visibility selection section
 * @param enabled Whether the section is enabled. When false, the section is displayed but not clickable.
 */
@Composable
fun VisibilitySection(
    visibility: Visibility,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true
) {
    val context = LocalContext.current
    // Clicks are ignored when the section is disabled or the visibility is HIDDEN
    val isHidden = visibility == Visibility.HIDDEN
    // The row is always drawn and keeps showing the current visibility label, including the hidden
    // label. Only the click lambda filters taps. The check reads the visibility passed in on this
    // composition, so the row responds to taps again once the caller recomposes it with a value
    // other than HIDDEN.
    SiyaInlineSelectorItem(
        itemName = stringIntl(R.string.agent_visibility_text),
        value = visibility.getDisplayName(context),
        onClick = { if (enabled && !isHidden) onClick() },
        modifier = modifier
    )
}

/**
 * Creator visibility selection section
 */
@Composable
fun CreatorVisibilitySection(
    creatorVisibility: CreatorVisibility,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    SiyaInlineSelectorItem(
        itemName = stringIntl(R.string.creator_visibility_text),
        value = creatorVisibility.getDisplayName(context),
        onClick = onClick,
        modifier = modifier
    )
}

/**
 * This is marked composable, so it can only be called during composition, as the sections above
 * do.
 */
@Composable
fun Visibility.getDisplayName(context: Context): String {
    // This when is an exhaustive expression over the enum. Adding a Visibility constant stops
    // compilation until a branch is added for it.
    return when (this) {
        Visibility.PUBLIC -> stringIntl(R.string.visibility_public)
        Visibility.PRIVATE -> stringIntl(R.string.visibility_private)
        Visibility.HIDDEN -> stringIntl(R.string.visibility_hidden)
    }
}

@Composable
fun CreatorVisibility.getDisplayName(context: Context): String {
    // This is exhaustive over the two CreatorVisibility values, in the same way as the Visibility
    // mapping above.
    return when (this) {
        CreatorVisibility.SHOW -> stringIntl(R.string.creator_visibility_show)
        CreatorVisibility.HIDE -> stringIntl(R.string.creator_visibility_hide)
    }
}

/**
 * Single tag chip
 */
@Composable
private fun TagChip(
    tag: String,
    modifier: Modifier = Modifier
) {
    // The background is onSurface at 10% alpha, and the text is drawn in full onSurface, so the
    // chip reads as a faint tint of the text colour.
    Surface(
        modifier = modifier,
        shape = RoundedCornerShape(9999.dp), // Full rounded corners
        color = SiyaTheme.colors.onSurface.copy(alpha = 0.1f)
    ) {
        Text(
            text = tag,
            style = SiyaTheme.typography.bodyMedium,
            color = SiyaTheme.colors.onSurface,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
        )
    }
}

/**
 * Shows one example as a small mock chat. A remove button sits on top, the user's line is
 * right-aligned with its avatar on the far right, and the agent's reply is left-aligned with its
 * avatar on the left. Every edit leaves as a whole new ConversationExample through onTextChanged.
 */
@Composable
private fun ConversationExampleItem(
    example: ConversationExample,
    userAvatar: String?,
    agentAvatar: String?,
    onTextChanged: (ConversationExample) -> Unit,
    onRemove: () -> Unit
) {
    // The theme colours are read once here and handed to both bubble helpers, which use them for
    // their text and cursor.
    val colors = SiyaTheme.colors

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // Delete button row
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            // onRemove is passed through unchanged. The caller binds it to this example's list
            // index.
            IconButton(
                onClick = onRemove,
                modifier = Modifier.size(32.dp)
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_minus_circle_filled),
                    contentDescription = stringIntl(R.string.agent_edit_tool),
                    tint = colors.primary,
                    modifier = Modifier.size(24.dp)
                )
            }
        }

        // User message row (right-aligned)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Bottom
        ) {
            // widthIn lets the bubble stay at least 38dp wide when the text is empty and caps it
            // at 300dp, so long text wraps inside the bubble instead of stretching the row.
            SiyaChatBubble(
                true,
                Modifier.widthIn(min = 38.dp, max = 300.dp)
            ) {
                userExampleBubbleContent(example, colors, onTextChanged)
            }

            Spacer(modifier = Modifier.width(8.dp))

            // Avatar for user message
            if (userAvatar != null) {
                SiyaAgentImage(
                    userAvatar,
                    null,
                    size = 32.dp
                )
            } else {
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(SiyaTheme.colors.surface),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "U",
                        style = SiyaTheme.typography.bodyMedium,
                        color = SiyaTheme.colors.onSurface.copy(alpha = 0.87f)
                    )
                }
            }
        }

        // Agent message row (left-aligned)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Bottom
        ) {
            // Avatar for agent message
            if (agentAvatar != null) {
                // The agent avatar comes from onAgentAvatar. When it returns null, a bundled
                // drawable is clipped to a circle instead.
                SiyaAgentImage(
                    agentAvatar,
                    null,
                    size = 32.dp
                )
            } else {
                Image(
                    painter = painterResource(R.drawable.ic_agent_pick_avatar),
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                )
            }

            Spacer(modifier = Modifier.width(8.dp))

            SiyaChatBubble(
                false,
                Modifier.widthIn(min = 38.dp, max = 300.dp)
            ) {
                agentExampleBubbleContent(example, colors, onTextChanged)
            }
        }
    }
}

/**
 * Conversation examples section
 */
@Composable
fun ConversationExamplesSection(
    examples: List<ConversationExample>,
    onAddExample: (ConversationExample) -> Unit,
    onUpdateExample: (Int, ConversationExample) -> Unit,
    onRemoveExample: (Int) -> Unit,
    onAgentAvatar: () -> String?,
    userCenter: UserCenter,
    modifier: Modifier = Modifier
) {
    // collectAsState recomposes this section whenever userProfile emits. A null profile or a null
    // avatar leads to the letter placeholder in each item.
    val userProfile by userCenter.userProfile.collectAsState()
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
            shape = RoundedCornerShape(12.dp),
            color = SiyaTheme.colors.surface
        ) {
            // onAgentAvatar is passed as a function rather than a value, so it is called during
            // composition for each example item.
            conversationExamplesContent(
                examples = examples,
                onAddExample = onAddExample,
                userAvatar = userAvatar,
                onAgentAvatar = onAgentAvatar,
                onUpdateExample = onUpdateExample,
                onRemoveExample = onRemoveExample
            )
        }
    }
}

/**
 * The examples one under another, each with its remove action, then the add row, which appends an
 * empty example.
 */
@Composable
private fun conversationExamplesContent(
    examples: List<ConversationExample>,
    onAddExample: (ConversationExample) -> Unit,
    userAvatar: String?,
    onAgentAvatar: () -> String?,
    onUpdateExample: (Int, ConversationExample) -> Unit,
    onRemoveExample: (Int) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // Each item's callbacks capture its position in the current list. After the caller removes
        // index 1 from three examples, the former index 2 is drawn as index 1 on the next
        // composition and reports 1 from then on. onAgentAvatar() is evaluated once per example on
        // every pass.
        examples.forEachIndexed { index, example ->
            ConversationExampleItem(
                example = example,
                userAvatar = userAvatar,
                agentAvatar = onAgentAvatar(),
                onTextChanged = { onUpdateExample(index, it) },
                onRemove = { onRemoveExample(index) },
            )
        }
        // The whole row is the tap target. Each tap hands the caller a new example with empty user
        // and agent text, so repeated taps yield separate empty examples, and the list only grows
        // if the caller adds them.
        Box(modifier = Modifier.fillMaxWidth().clickable { onAddExample(ConversationExample("", "")) }) {
            PublicInfoAddDialogueExample()
        }
    }
}

/** The user's line of an example, edited in place inside its bubble. */
@Composable
private fun userExampleBubbleContent(
    example: ConversationExample,
    colors: SiyaColors,
    onTextChanged: (ConversationExample) -> Unit,
) {
    // This is a controlled field: it always shows example.userInput. Each keystroke sends a copy
    // with only userInput replaced and agentReply kept, so typing "!" after "Hi" sends userInput
    // "Hi!". The screen only updates after the caller stores that copy and recomposes.
    BasicTextField(
        value = example.userInput,
        onValueChange = { onTextChanged(example.copy(userInput = it)) },
        textStyle = SiyaTheme.typography.bodyMedium.copy(color = colors.onPrimary),
        cursorBrush = SolidColor(colors.onPrimary),
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
    )
}

/** The agent's reply of an example, edited in place inside its bubble. */
@Composable
private fun agentExampleBubbleContent(
    example: ConversationExample,
    colors: SiyaColors,
    onTextChanged: (ConversationExample) -> Unit,
) {
    // This mirrors the user field for agentReply, keeping userInput unchanged. Text and cursor use
    // onSurface here rather than onPrimary, matching the agent bubble rather than the user bubble.
    BasicTextField(
        value = example.agentReply,
        onValueChange = { onTextChanged(example.copy(agentReply = it)) },
        textStyle = SiyaTheme.typography.bodyMedium.copy(color = colors.onSurface),
        cursorBrush = SolidColor(colors.onSurface),
        modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
    )
}
