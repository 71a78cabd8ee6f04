/*
 * Shows a full-screen picker where the user builds a tag list from recommended tags and typed
 * custom tags, then hands the list back through a save action. TagSelectScreen copies the incoming
 * selection into a local snapshot list that both sections read. TopTagSection draws that list as
 * removable chips plus a create button, and BottomTagSection draws the recommendations and marks
 * those already in the list. Tapping a recommendation appends it, tapping a top chip removes it by
 * index, and confirming CreateDialog appends a custom tag. Nothing leaves the screen until the
 * save action passes the current list to onTagsSelected.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.landalix.features.agent.ui.create

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.landalix.core.res.R
import com.landalix.core.ui.components.appbar.SiyaCenterAlignedTopAppBar
import com.landalix.core.ui.components.appbar.SiyaTopAppBarConfig
import com.landalix.core.ui.components.iconbutton.SiyaIconButton
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.components.text.SiyaTextConfig
import com.landalix.core.ui.components.textfield.SiyaTextField
import com.landalix.core.ui.components.textfield.SiyaTextFieldConfig
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.agent.data.dto.RecommendTagDto
import com.landalix.features.agent.domain.models.TagType
import com.landalix.features.agent.domain.models.TagWithType

/**
 * The ColumnScope receiver means this must be called inside a Column, because it uses weight. With
 * weight 1.2f against TopTagSection's 1f, it gets 1.2/2.2 (about 55%) of the height below the app
 * bar, and it scrolls its own content when the recommendations overflow.
 */
@Composable
private fun ColumnScope.BottomTagSection(
    selectedTags: List<TagWithType>,
    recommend: List<RecommendTagDto>,
    onRecommendTagClick: (Int) -> Unit,
) {
    Column(
        modifier = Modifier
            .weight(1.2f)
            .fillMaxWidth()
            .background(SiyaTheme.colors.surfaceVariant)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SiyaText(
                text = stringIntl(R.string.agent_recommend),
                config = SiyaTextConfig(
                    style = SiyaTheme.typography.titleSmall,
                    color = SiyaTheme.colors.textPrimary
                )
            )
            Spacer(modifier = Modifier.height(12.dp))
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                recommend.forEachIndexed { index, tag ->
                    val selected = selectedTags.any { it.type == TagType.RECOMMEND && it.value == tag.id }
                    TagItem(
                        name = tag.name,
                        selected = selected,
                        onClick = { onRecommendTagClick(index) }
                    )
                }
            }
        }
    }
}

/**
 * This section has weight 1f and no scrolling. When nothing is selected, the chip row and its
 * spacer are skipped, so the create button sits alone at the top.
 */
@Composable
private fun ColumnScope.TopTagSection(
    topTags: List<TagWithType>,
    onTagClick: (Int) -> Unit,
    onCreate: () -> Unit
) {
    Column(
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (topTags.isNotEmpty()) {
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                topTags.forEachIndexed { index, tag ->
                    val display = tag.displayName ?: tag.value
                    TagItem(
                        name = display,
                        selected = true,
                        onClick = { onTagClick(index) },
                        showClose = true
                    )
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
        CreateButton(onClick = onCreate)
    }
}


/**
 * Uses the same pill shape, colors and padding as an unselected TagItem, so it lines up with the
 * chips.
 */
@Composable
private fun CreateButton(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .background(
                color = SiyaTheme.colors.surfaceVariant,
                shape = RoundedCornerShape(20.dp)
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(

                R.drawable.ic_add_small_16,
            ),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = SiyaTheme.colors.onSurfaceVariant
        )
        Spacer(modifier = Modifier.width(4.dp))
        SiyaText(
            text = stringIntl(R.string.create_text),
            config = SiyaTextConfig(
                style = SiyaTheme.typography.bodyMedium,
                color = SiyaTheme.colors.textPrimary
            )
        )
    }
}

@Composable
private fun CreateDialog(
    paddingValues: PaddingValues,
    input: String,
    onValueChanged: (String) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit
) {
    // Turning off usePlatformDefaultWidth lets the content span the full window width. The outer
    // Box can then fill the screen and pin the input row to the bottom.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(
        usePlatformDefaultWidth = false
    )) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(onClick = onDismiss),
            contentAlignment = Alignment.BottomCenter
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .imePadding()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                contentAlignment = Alignment.Center,
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SiyaTextField(
                        value = input,
                        onValueChange = onValueChanged,
                        modifier = Modifier.weight(1f),
                        config = SiyaTextFieldConfig(
                            singleLine = true,
                            placeholder = stringIntl(R.string.agent_input_tag_placeholder),
                            minHeight = 50.dp
                        )

                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Any nonempty text enables the button, including spaces only. The caller's
                    // onConfirm then drops blank input, so confirming "   " closes the dialog
                    // without adding a tag.
                    val confirmEnabled = input.isNotEmpty()
                    val buttonColor =
                        if (confirmEnabled) SiyaTheme.colors.primary else SiyaTheme.colors.surfaceVariant
                    val textColor =
                        if (confirmEnabled) SiyaTheme.colors.onPrimary else SiyaTheme.colors.onSurfaceVariant
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .background(color = buttonColor, shape = RoundedCornerShape(24.dp))
                            .clickable(enabled = confirmEnabled, onClick = { onConfirm(input) }),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_check_circle_24),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = textColor
                        )
                    }
                }
            }
        }
    }

}

/**
 * Renders one pill-shaped chip. The selected flag switches to container colors, and showClose
 * appends a 16dp close icon tinted like the text.
 */
@Composable
fun TagItem(
    name: String,
    selected: Boolean = false,
    onClick: () -> Unit,
    showClose: Boolean = false
) {
    val backgroundColor = if (selected) SiyaTheme.colors.primaryContainer else SiyaTheme.colors.surfaceVariant
    val contentColor = if (selected) SiyaTheme.colors.onPrimaryContainer else SiyaTheme.colors.onSurfaceVariant

    Row(
        modifier = Modifier
            .background(color = backgroundColor, shape = RoundedCornerShape(20.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SiyaText(
            text = name,
            config = SiyaTextConfig(
                style = SiyaTheme.typography.bodyMedium,
                color = contentColor
            )
        )
        if (showClose) {
            Spacer(modifier = Modifier.width(4.dp))
            Icon(
                painter = painterResource(R.drawable.ic_close_white_small_24),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = contentColor
            )
        }
    }
}

@Composable
fun TagSelectScreen(
    selectedTags: List<TagWithType>,
    recommendTags: List<RecommendTagDto>,
    onTagsSelected: (List<TagWithType>) -> Unit,
    onNavigateBack: () -> Unit,
) {
    // The key is selectedTags. While an equal list keeps arriving, local edits survive
    // recomposition. When the caller passes a different list, the edits are dropped and replaced
    // by a fresh copy.
    val topTags = remember(selectedTags) { mutableStateListOf<TagWithType>().apply { addAll(selectedTags) } }
    // This copy is keyed the same way and never changed here. The indices reported by
    // BottomTagSection refer to this list.
    val recommend = remember(recommendTags) { mutableStateListOf<RecommendTagDto>().apply { addAll(recommendTags) } }
    // showInput and inputTag are reset together on every path that closes the dialog.
    var showInput by remember { mutableStateOf(false) }
    var inputTag by remember { mutableStateOf("") }

    Scaffold(
        topBar = {
            SiyaCenterAlignedTopAppBar(
                title = ComposableSingletonsTagSelectScreenKt.titleText,
                navigationIcon = {
                    SiyaIconButton(
                        icon = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = stringIntl(R.string.button_back),
                        onClick = onNavigateBack
                    )
                },
                actions = {
                    TextButton(onClick = { onTagsSelected(topTags) }, content = ComposableSingletonsTagSelectScreenKt.saveButtonText)
                },
                config = SiyaTopAppBarConfig(
                    backgroundColor = SiyaTheme.colors.background
                )
            )
        },
        containerColor = SiyaTheme.colors.background
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            TopTagSection(
                topTags = topTags,
                onTagClick = { index -> topTags.removeAt(index) },
                onCreate = { showInput = true }
            )
            BottomTagSection(
                selectedTags = topTags,
                recommend = recommend,
                onRecommendTagClick = { index ->
                    val tag = recommend[index]
                    val tagType = TagWithType(
                        type = TagType.RECOMMEND,
                        value = tag.id,
                        displayName = tag.name
                    )
                    if (topTags.none { it.type == TagType.RECOMMEND && it.value == tag.id }) {
                        topTags.add(tagType)
                    }
                }
            )
        }
        if (showInput) {
            CreateDialog(
                paddingValues = paddingValues,
                input = inputTag,
                onValueChanged = { inputTag = it },
                onDismiss = {
                    showInput = false
                    inputTag = ""
                },
                onConfirm = { value ->
                    if (value.isNotBlank()) {
                        val tagType = TagWithType(
                            type = TagType.CUSTOM,
                            value = value,
                            displayName = value
                        )
                        // Duplicates are matched on type CUSTOM and the exact text,
                        // case-sensitive. So "Travel" and "travel" are both kept, and so is a
                        // custom tag equal to a recommended id.
                        if (topTags.none { it.type == TagType.CUSTOM && it.value == value }) {
                            topTags.add(tagType)
                        }
                    }
                    showInput = false
                    inputTag = ""
                }
            )
        }
    }
}
