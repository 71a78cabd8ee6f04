/*
 * Renders a settings page where the user views, adds, edits and deletes chat instructions kept in
 * ChatInstructionsViewModel state. ChatInstructionsScreen loads the instructions for a contextId,
 * listens for one-shot UI events, and draws a scaffold. Its add action and its delete confirmation
 * dialog both call into the view model. ChatInstructionsContent lays out an info card, then either
 * an empty card or one InstructionItem per instruction. It keeps the index of the row being edited
 * as one nullable value, so at most one row is in edit mode. Each InstructionItem keeps its own
 * draft text and passes it up through onUpdate when editing ends.
 */
package com.landalix.features.chat.ui.settings

import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.hilt.navigation.compose.hiltViewModel
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.res.R
import com.landalix.core.ui.components.appbar.SiyaSmallTopAppBar
import com.landalix.core.ui.components.appbar.SiyaTopAppBarConfig
import com.landalix.core.ui.components.card.SiyaCard
import com.landalix.core.ui.components.card.SiyaCardConfig
import com.landalix.core.ui.components.dialog.DialogButton
import com.landalix.core.ui.components.dialog.SiyaAlertDialog
import com.landalix.core.ui.components.dialog.SiyaDialogConfig
import com.landalix.core.ui.components.iconbutton.SiyaIconButton
import com.landalix.core.ui.components.scaffold.SiyaScaffold
import com.landalix.core.ui.components.text.SiyaText
import com.landalix.core.ui.components.text.SiyaTextConfig
import com.landalix.core.ui.components.textfield.SiyaTextField
import com.landalix.core.ui.components.textfield.SiyaTextFieldConfig
import com.landalix.core.ui.components.textfield.TextFieldStyle
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.chat.domain.entity.ChatInstruction
import dagger.hilt.android.EntryPointAccessors

/**
 * 聊天指令管理页
 */
@Composable
fun ChatInstructionsScreen(
    contextId: String, onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ChatInstructionsViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    // The logger comes from a Hilt entry point on the application context. remember keeps the
    // lookup from repeating on every recomposition.
    val logger: Logger = remember {
        EntryPointAccessors.fromApplication(
            context.applicationContext,
            ChatInstructionsScreenEntryPoint::class.java
        ).logger()
    }
    // Lifecycle-aware collection stops while the screen is below STARTED. Every read of state
    // below recomposes when the view model emits new settings.
    val state by viewModel.state.collectAsStateWithLifecycle()
    val focusManager = LocalFocusManager.current

    // 加载指令
    LaunchedEffect(contextId) {
        // Keyed on contextId, so a new contextId cancels the running load and starts another one.
        viewModel.loadInstructions(contextId)
    }

    // 监听 UI 事件
    LaunchedEffect(viewModel.uiEvent) {
        // The collection lives as long as this composition. A NavigateBack event from the view
        // model leaves the page the same way the toolbar arrow does.
        viewModel.uiEvent.collect { event ->
            when (event) {
                is ChatInstructionsUiEvent.NavigateBack -> onNavigateBack()
            }
        }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        SiyaScaffold(
            topBar = {
                SiyaSmallTopAppBar(
                    title = stringIntl(R.string.chat_instructions_title),
                    navigationIcon = Icons.AutoMirrored.Filled.ArrowBack,
                    onNavigationClick = onNavigateBack,
                    actions = {
                        if (state.settings.instructions.size < state.settings.maxCount) {
                            // The add button shows only while the count is below maxCount. For
                            // example, with maxCount 5 and 5 instructions it is hidden, so the
                            // list cannot grow past the limit from this screen.
                            SiyaIconButton(
                                painterResource(R.drawable.ic_add),
                                stringIntl(R.string.common_add),
                                {
                                    // Focus is cleared and the list saved before a blank entry is
                                    // appended, so the save runs on the list without the new
                                    // entry. The blank entry then puts itself into edit mode
                                    // through InstructionItem's LaunchedEffect.
                                    focusManager.clearFocus()
                                    viewModel.saveInstructions()
                                    viewModel.addInstruction("")
                                }
                            )
                        }
                    },
                    config = SiyaTopAppBarConfig()
                )
            },
            content = {
                ChatInstructionsContent(
                    instructions = state.settings.instructions,
                    maxInstructionCount = state.settings.maxCount,
                    maxInstructionLength = state.settings.maxLength,
                    onDeleteInstruction = { index ->
                        viewModel.showDeleteDialog(index)
                    },
                    onUpdateInstruction = { index, content ->
                        viewModel.updateInstruction(index, content)
                    },
                    modifier = modifier,
                )
            }
        )
    }

    // 删除确认对话框
    if (state.showDeleteDialog) {
        // Confirm passes the index stored in state when the dialog was opened. It calls only
        // deleteInstruction, so whether the dialog closes after a delete depends on the view model
        // clearing showDeleteDialog.
        SiyaAlertDialog(
            onDismissRequest = { viewModel.hideDeleteDialog() },
            title = stringIntl(R.string.chat_delete_instruction),
            text = stringIntl(R.string.chat_confirm_delete_instruction),
            confirmButton = DialogButton(
                text = stringIntl(R.string.common_delete),
                onClick = {
                    viewModel.deleteInstruction(state.deleteInstructionIndex)
                },
            ),
            dismissButton = DialogButton(
                text = stringIntl(R.string.common_cancel),
                onClick = { viewModel.hideDeleteDialog() },
            ),
            config = SiyaDialogConfig()
        )
    }
}

/**
 * 聊天指令内容（实际内容，不包含页面框架）
 */
@Composable
private fun ChatInstructionsContent(
    instructions: List<ChatInstruction>,
    maxInstructionCount: Int,
    maxInstructionLength: Int,
    onUpdateInstruction: (Int, String) -> Unit,
    onDeleteInstruction: (Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // 跟踪当前正在编辑的项索引
    var editingIndex by remember { mutableStateOf<Int?>(null) }

    // Tapping empty list space clears editingIndex, with no ripple. That makes the edited row
    // leave its isEditing branch, so the row's DisposableEffect disposes and saves the draft. Row
    // keys combine the index and instruction.hashCode(), so a changed instruction gets a new key.
    // Its item is then rebuilt with freshly remembered draft text.
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = {
                    // 清除编辑状态
                    editingIndex = null
                }
            ),
        contentPadding = PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // 说明卡片
        item {
            // The info card is always the first item, whether or not the list is empty.
            InstructionsInfoCard(
                currentCount = instructions.size,
                maxInstructionCount = maxInstructionCount,
                maxInstructionLength = maxInstructionLength
            )
        }

        // 空状态提示
        if (instructions.isEmpty()) {
            // Shown in place of the rows only when the list has no instructions.
            item {
                EmptyInstructionsCard()
            }
        } else {
            // 指令列表
            itemsIndexed(
                items = instructions,
                key = { index, instruction -> "${index}_${instruction.hashCode()}" }
            ) { index, instruction ->
                InstructionItem(
                    instruction = instruction,
                    index = index,
                    maxInstructionLength = maxInstructionLength,
                    isEditing = editingIndex == index,
                    onStartEdit = { editingIndex = index },
                    onEndEdit = { if (editingIndex == index) editingIndex = null },
                    onUpdate = { content -> onUpdateInstruction(index, content) },
                    onDelete = {
                        editingIndex = null
                        onDeleteInstruction(index)
                    }
                )
            }
        }
    }
}

/**
 * 指令管理说明卡片
 */
@Composable
private fun InstructionsInfoCard(
    currentCount: Int,
    maxInstructionCount: Int,
    maxInstructionLength: Int,
    modifier: Modifier = Modifier,
) {
    SiyaCard(
        modifier = modifier.fillMaxWidth(),
        config = SiyaCardConfig(style = ComponentStyle.Elevated)
    ) {
        Column(
            modifier = Modifier.padding(12.dp)
        ) {
            SiyaText(
                text = stringIntl(R.string.chat_instruction_description),
                config = SiyaTextConfig(
                    style = SiyaTheme.typography.titleMedium,
                    color = SiyaTheme.colors.onPrimary,
                    fontWeight = FontWeight.Bold
                )
            )

            Spacer(modifier = Modifier.height(8.dp))

            // The maximum is passed before the current count, so the format arguments of
            // chat_instruction_count_tip must follow that order.
            SiyaText(
                text = stringIntl(
                    R.string.chat_instruction_count_tip,
                    maxInstructionCount, currentCount
                ),
                config = SiyaTextConfig(
                    style = SiyaTheme.typography.bodyMedium,
                    color = SiyaTheme.colors.onPrimary
                )
            )

            // Only the limit is passed here. The per-row counters show each instruction's own
            // length.
            SiyaText(
                text = stringIntl(
                    R.string.chat_instruction_length_tip,
                    maxInstructionLength
                ),
                config = SiyaTextConfig(
                    style = SiyaTheme.typography.bodyMedium,
                    color = SiyaTheme.colors.onPrimary
                )
            )

            SiyaText(
                text = stringIntl(R.string.chat_instruction_effect_tip),
                config = SiyaTextConfig(
                    style = SiyaTheme.typography.bodyMedium,
                    color = SiyaTheme.colors.onPrimary
                )
            )
        }
    }
}

/**
 * 空状态提示
 */
@Composable
private fun EmptyInstructionsCard(modifier: Modifier = Modifier) {
    // Uses the same elevated, full-width card style as the info card, with no content inside it.
    SiyaCard(
        modifier = modifier.fillMaxWidth(),
        config = SiyaCardConfig(style = ComponentStyle.Elevated)
    ) {
    }
}

/**
 * 单条指令项
 */
@Composable
private fun InstructionItem(
    instruction: ChatInstruction,
    index: Int,
    maxInstructionLength: Int,
    isEditing: Boolean,
    onStartEdit: () -> Unit,
    onEndEdit: () -> Unit,
    onUpdate: (String) -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier
) {
    // 编辑状态下的内容
    var editContent by remember { mutableStateOf(instruction.content) }

    // 同步外部变化到编辑状态
    LaunchedEffect(instruction.content) {
        // The draft is overwritten only when not editing, so a change from outside does not wipe
        // text the user is typing.
        if (!isEditing) {
            editContent = instruction.content
        }
        // An empty instruction, such as the blank one from the add button, switches its row into
        // edit mode as soon as it appears. The effect runs on first composition and whenever the
        // content changes.
        if (instruction.content.isEmpty()) {
            onStartEdit()
        }
    }

    // Clicks are disabled while editing, so tapping the card cannot reset the draft. When not
    // editing, a click starts editing and seeds the draft with the stored content.
    SiyaCard(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                enabled = !isEditing,
                onClick = {
                    onStartEdit()
                    editContent = instruction.content
                }
            ),
        config = SiyaCardConfig(style = ComponentStyle.Elevated)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // 指令内容区域
            Column(modifier = Modifier.weight(1f)) {
                // While editing, the row shows the text field and a live counter and hides the
                // delete button.
                if (isEditing) {
                    SiyaTextField(
                        value =editContent,
                        onValueChange = { newValue ->
                            if (newValue.length <= maxInstructionLength) {
                                // Input that would go over the limit is dropped whole, not cut.
                                // For example, with a limit of 100 and 98 characters, pasting 5
                                // more gives 103, so the field stays at the old 98-character text.
                                editContent = newValue
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        config = SiyaTextFieldConfig(
                            singleLine = false,
                            placeholder = stringIntl(R.string.chat_input_instruction),
                            maxLines = 5,
                            maxLength = maxInstructionLength,
                            style = TextFieldStyle.Default
                        )
                    )

                    // 输入时显示字符计数
                    SiyaText(
                        text = "${editContent.length}/$maxInstructionLength",
                        modifier = Modifier.padding(top = 2.dp),
                        config = SiyaTextConfig(
                            style = SiyaTheme.typography.bodySmall,
                            color = SiyaTheme.colors.onSurfaceVariant
                        )
                    )
                } else {
                    // 非编辑状态显示为文本
                    SiyaText(
                        text = instruction.content,
                        config = SiyaTextConfig(
                            style = SiyaTheme.typography.bodyMedium,
                            color = SiyaTheme.colors.onSurface
                        )
                    )
                    // 非编辑状态显示字符计数
                    SiyaText(
                        text = "${instruction.content.length}/$maxInstructionLength",
                        modifier = Modifier.padding(top = 2.dp),
                        config = SiyaTextConfig(
                            style = SiyaTheme.typography.bodySmall,
                            color = SiyaTheme.colors.onSurfaceVariant
                        )
                    )
                }
            }

            // 删除图标按钮（只在非编辑状态显示）
            if (!isEditing) {
                // Shown only outside edit mode. The onDelete passed in clears editingIndex before
                // asking the parent to open the confirmation dialog.
                SiyaIconButton(
                    painterResource(R.drawable.ic_delete),
                    stringIntl(R.string.common_delete),
                    onDelete
                )
            }
        }
    }

    // 保存更改并结束编辑状态
    fun saveEdit() {
        // Whitespace is trimmed before comparing. For example, a draft of "  hi " against a stored
        // "hi" trims to "hi", so onUpdate is not called, but editing still ends.
        val trimmedContent = editContent.trim()
        // onUpdate is called only on a real change, so closing the editor without changes sends
        // nothing to the view model.
        if (trimmedContent != instruction.content) {
            onUpdate(trimmedContent)
        }
        // 结束编辑状态
        onEndEdit()
    }

    // These handlers exist only while this row is editing. They leave composition as soon as
    // isEditing turns false.
    if (isEditing) {
        // While editing, a back press saves and closes the editor instead of leaving the page.
        BackHandler {
            saveEdit()
        }
        // Keyed on Unit, so the effect starts once when edit mode begins. onDispose runs when the
        // branch or the item leaves composition, for example on an outside tap, editing another
        // row, or leaving the page. editContent is read through state at call time, so the latest
        // text is saved.
        DisposableEffect(Unit) {
            onDispose {
                saveEdit()
            }
        }
    }
}
