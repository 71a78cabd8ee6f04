/*
 * Renders a tag picker with three parts: the tags picked so far at the top, a scrolling list of
 * recommended tags below it, and a dialog anchored to the bottom for typing a new tag.
 * TagSelectScreen holds all the mutable state: the working selection, the recommendation list,
 * whether the dialog is shown and the typed text. The section composables get read-only lists and
 * only report taps by index or event. Edits stay local until the done button hands the working
 * list to onTagsSelected. The back icon calls onNavigateBack and reports no selection.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.landalix.features.agent.ui.tag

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

/**
 * Starts the working selection as a copy of selectedTags. Tapping a top chip removes it; tapping a
 * recommendation or confirming typed text appends it. Both add paths skip strings already present.
 */
@Composable
fun TagSelectScreen(
    selectedTags: List<String>,
    allTags: List<String>,
    onTagsSelected: (List<String>) -> Unit,
    onNavigateBack: () -> Unit
) {
    // The copy keeps removals out of the caller's list. remember compares the key with equals, so
    // the working list is rebuilt, discarding local edits, only when selectedTags differs in
    // content.
    val topTags = remember(selectedTags) { mutableStateListOf<String>().apply { addAll(selectedTags) } }
    // Keyed on allTags in the same way; here the list is only read, by index and by iteration.
    val recommend = remember(allTags) { mutableStateListOf<String>().apply { addAll(allTags) } }

    // These two are not keyed, so they survive recomposition. Every close path resets inputTag to
    // an empty string, so reopening the dialog starts blank.
    var showInput by remember { mutableStateOf(false) }
    var inputTag by remember { mutableStateOf("") }

    Scaffold(
        topBar = {
            SiyaCenterAlignedTopAppBar(
                title = { SiyaText(text = "標籤與聚焦") },
                navigationIcon = {
                    SiyaIconButton(
                        icon = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = stringIntl(R.string.button_back),
                        onClick = onNavigateBack
                    )
                },
                actions = {
                    TextButton(onClick = { onTagsSelected(topTags) }) {
                        // The done action passes topTags itself, a SnapshotStateList, not a
                        // snapshot copy of its current contents.
                        SiyaText(text = "完成")
                    }
                },
                config = SiyaTopAppBarConfig(SiyaTheme.colors.background)
            )
        },
        containerColor = SiyaTheme.colors.background
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues)
        ) {
            // Top Tag Area
            TopTagSection(
                topTags = topTags,
                onTagClick = { index -> topTags.removeAt(index) },
                onCreateClick = { showInput = true }
            )

            // Recommend Tag Area
            BottomTagSection(
                selectedTags = topTags,
                recommend = recommend,
                onRecommendTagClick = { index ->
                    if (!topTags.contains(recommend[index])) {
                        // Recommendations only ever add. If the selection is [A], tapping
                        // recommended A changes nothing; A can be removed only from the top area.
                        topTags.add(recommend[index])
                    }
                }
            )
        }

        // Input Overlay
        if (showInput) {
            // Drawn after the Column inside the scaffold content, so it shows over both sections
            // while showInput is true.
            CreateDialog(
                paddingValues = paddingValues,
                input = inputTag,
                onValueChanged = { inputTag = it },
                onDismiss = { showInput = false; inputTag = "" },
                onConfirm = {
                    if (it.isNotBlank() && !topTags.contains(it)) {
                        // Blank or duplicate text is dropped without notice, but the dialog still
                        // closes and the field is cleared, just as on a successful add.
                        topTags.add(it)
                    }
                    showInput = false
                    inputTag = ""
                }
            )
        }
    }
}

/**
 * Weight 1 here against 1.2 in BottomTagSection gives this area about 1/2.2, roughly 45%, of the
 * column height; the recommendations get the rest.
 */
@Composable
private fun ColumnScope.TopTagSection(
    topTags: List<String>,
    onTagClick: (Int) -> Unit,
    onCreateClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .weight(1f)
            .fillMaxWidth()
            .padding(16.dp)
    ) {
        // With no tags selected, the chip row and its spacer are left out, so the create button
        // sits at the top of the area.
        if (topTags.isNotEmpty()) {
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // The index is the chip's position when it was composed; the parent removes by
                // that index. For example, tapping the second chip of [A, B, C] leaves [A, C].
                topTags.forEachIndexed { index, text ->
                    TagItem(
                        name = text,
                        selected = true,
                        onClick = { onTagClick(index) },
                        closable = true
                    )
                }
            }
            Spacer(modifier = Modifier.height(12.dp))
        }
        // Shown whether or not any tags are selected, and placed below any chips.
        CreateButton(onCreateClick)
    }
}

/**
 * The section scrolls on its own, inside its weighted share, so a long recommendation list does
 * not push the top area away.
 */
@Composable
private fun ColumnScope.BottomTagSection(
    selectedTags: List<String>,
    recommend: List<String>,
    onRecommendTagClick: (Int) -> Unit
) {
    Column(
        modifier = Modifier
            .weight(1.2f)
            .fillMaxWidth()
            .background(SiyaTheme.colors.surfaceVariant)
            .verticalScroll(rememberScrollState())
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)) {
            SiyaText(
                text = stringIntl(R.string.agent_recommend),
                config = SiyaTextConfig(
                    SiyaTheme.typography.titleSmall,
                    SiyaTheme.colors.onSurfaceVariant
                )
            )
            Spacer(modifier = Modifier.height(12.dp))
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // A chip is highlighted when an equal string is in the working selection.
                // Recommended chips have no close icon; tapping a highlighted one hits the
                // duplicate check and does nothing.
                recommend.forEachIndexed { index, text ->
                    TagItem(
                        name = text,
                        selected = selectedTags.contains(text),
                        onClick = { onRecommendTagClick(index) }
                    )
                }
            }
        }
    }
}

/**
 * Holds no state of its own: the text comes from input and every keystroke goes back through
 * onValueChanged. paddingValues is accepted but not used in the body.
 */
@Composable
private fun CreateDialog(
    paddingValues: PaddingValues,
    input: String,
    onValueChanged: (String) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: (String) -> Unit
) {
    // Turning off the platform default width lets the full-size Box below span the whole window
    // width, not the dialog's usual narrower width.
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false)
    ) {
        // Taps that no child consumes reach this clickable and dismiss the dialog, so it acts as a
        // scrim around the input row.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clickable(onClick = onDismiss),
            contentAlignment = Alignment.BottomCenter
        ) {
            // imePadding raises the input row above the on-screen keyboard; BottomCenter alignment
            // keeps it at the bottom edge otherwise.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .imePadding()
                    .padding(horizontal = 16.dp, vertical = 24.dp),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    SiyaTextField(
                        value = input,
                        onValueChange = onValueChanged,
                        config = SiyaTextFieldConfig(
                            placeholder = stringIntl(R.string.agent_input_tag_placeholder),
                            singleLine = true,
                            minHeight = 50.dp
                        ),
                        modifier = Modifier.weight(1f)
                    )
                    Spacer(modifier = Modifier.width(8.dp))
                    // Uses isNotEmpty, so text made only of spaces enables the button; the
                    // caller's isNotBlank check then rejects it on confirm.
                    val checkEnabled = input.isNotEmpty()
                    Box(
                        modifier = Modifier
                            .size(48.dp)
                            .background(
                                color = if (checkEnabled) SiyaTheme.colors.primary else SiyaTheme.colors.surfaceVariant,
                                shape = RoundedCornerShape(24.dp)
                            )
                            .clickable(enabled = checkEnabled) {
                                // Sends the current text unchanged; trimming and duplicate checks
                                // are left to the caller.
                                onConfirm(input)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_check_circle_24),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = if (checkEnabled) SiyaTheme.colors.onPrimary else SiyaTheme.colors.onSurfaceVariant
                        )
                    }
                }
            }
        }
    }
}

/**
 * A pill-shaped create button styled like an unselected TagItem, with a leading add icon.
 */
@Composable
private fun CreateButton(onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .background(SiyaTheme.colors.surfaceVariant, RoundedCornerShape(20.dp))
            .clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_add_small_16),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = SiyaTheme.colors.onSurfaceVariant
        )
        Spacer(modifier = Modifier.width(4.dp))
        SiyaText(
            text = stringIntl(R.string.create_text),
            config = SiyaTextConfig(
                SiyaTheme.typography.bodyMedium,
                SiyaTheme.colors.onSurfaceVariant
            )
        )
    }
}

/**
 * The chip's background and text colour come from selected, and the whole chip is one click
 * target. closable only adds an icon.
 */
@Composable
fun TagItem(name: String, selected: Boolean = false, onClick: () -> Unit, closable: Boolean = false) {
    Row(
        modifier = Modifier
            .background(
                color = if (selected) SiyaTheme.colors.primaryContainer else SiyaTheme.colors.surfaceVariant,
                shape = RoundedCornerShape(20.dp)
            )
            .clickable { onClick() }
            .padding(horizontal = 12.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        SiyaText(
            text = name,
            config = SiyaTextConfig(
                SiyaTheme.typography.bodyMedium,
                if (selected) SiyaTheme.colors.onPrimaryContainer else SiyaTheme.colors.onSurfaceVariant
            )
        )
        if (closable) {
            Spacer(modifier = Modifier.width(4.dp))
            // The close icon has no click handler of its own; a tap anywhere on the chip, icon
            // included, fires onClick.
            Icon(
                painter = painterResource(R.drawable.ic_close_white_small_24),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = if (selected) SiyaTheme.colors.onPrimaryContainer else SiyaTheme.colors.onSurfaceVariant
            )
        }
    }
}
