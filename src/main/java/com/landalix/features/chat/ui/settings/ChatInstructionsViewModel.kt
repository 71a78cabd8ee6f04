/*
 * Holds the editable list of chat instructions for one context and moves it between the screen and
 * ChatRepository. loadInstructions fetches the settings and stores the contextId, which
 * saveInstructions later sends back with the current settings, so loading is expected to come
 * first. Adding, updating and deleting change only the in-memory state until a save. The limits
 * maxCount and maxLength come from the loaded settings; breaking either shows a warning toast and
 * leaves the state unchanged. The delete dialog keeps a visibility flag and a pending index, which
 * are set together and reset together to false and -1.
 */
package com.landalix.features.chat.ui.settings

import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.mvi.SimpleViewModel
import com.landalix.core.common.api.result.Result
import com.landalix.core.res.R
import com.landalix.core.ui.toast.ToastManager
import com.landalix.features.chat.domain.entity.ChatInstruction
import com.landalix.features.chat.domain.repository.ChatRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 自定义指令设置页面的ViewModel
 */
@HiltViewModel
class ChatInstructionsViewModel @Inject constructor(
    private val chatRepository: ChatRepository,
    private val logger: Logger,
    private val i18n: I18nProvider
) : SimpleViewModel<ChatInstructionsState>(ChatInstructionsState()) {

    // 自定义事件处理
    private val _uiEvent = MutableSharedFlow<ChatInstructionsUiEvent>()

    /**
     * UI一次性事件流
     */
    val uiEvent: SharedFlow<ChatInstructionsUiEvent> = _uiEvent.asSharedFlow()

    /**
     * 加载指令数据
     * @param contextId 上下文ID
     */
    fun loadInstructions(contextId: String) {
        launch {
            // The contextId is recorded before the request so that a later save targets the same
            // context, and any earlier error is cleared.
            updateState { copy(isLoading = true, contextId = contextId, error = null) }
            val result = chatRepository.getChatInstructions(contextId)
            when (result) {
                is Result.Success -> {
                    updateState { copy(isLoading = false, settings = result.data, error = null) }
                }
                is Result.Error -> {
                    // The exception message is shown when present; otherwise the localized
                    // sync-failure text is used. In both cases the previously held settings are
                    // kept.
                    updateState {
                        copy(
                            isLoading = false,
                            error = result.exception.message ?: i18n.getString(R.string.chat_sync_failed)
                        )
                    }
                }
                is Result.Loading -> {
                }
            }
        }
    }

    /**
     * 添加指令
     */
    fun addInstruction(content: String) {
        // 检查指令数量是否超过最大限制
        if (currentState.settings.instructions.size >= currentState.settings.maxCount) {
            // The format arguments are the limit, then the current count. With maxCount 5 and five
            // instructions, the warning names 5 and 5 and nothing is added.
            val message = i18n.getString(R.string.chat_instruction_count_tip, currentState.settings.maxCount, currentState.settings.instructions.size)
            ToastManager.warning(message)
            return
        }

        // The order is 1-based and set from the current size. With 2 instructions, the new one
        // gets order 3.
        val newInstruction = ChatInstruction(
            content = "",
            order = currentState.settings.instructions.size + 1
        )
        // A new list is built rather than mutating the old one, so the state copy holds a distinct
        // list.
        val updatedInstructions = currentState.settings.instructions + newInstruction
        updateState { copy(settings = settings.copy(instructions = updatedInstructions)) }
    }

    /**
     * 更新指令内容
     */
    fun updateInstruction(index: Int, content: String) {
        val trimmedContent = content.trim()

        // An out-of-range index is ignored silently, with no toast and no state change.
        if (index < 0 || index >= currentState.settings.instructions.size) {
            return
        }

        // 如果原指令和新内容都为空，直接删除该项
        if (currentState.settings.instructions[index].content.isEmpty() && trimmedContent.isEmpty()) {
            // A blank edit of an already empty entry removes it. Take three entries where index 1
            // is empty and the input is "  ": the trimmed text is empty, the entry is dropped, and
            // the remaining two are renumbered to orders 1 and 2.
            val updatedInstructions = currentState.settings.instructions.filterIndexed { i, _ -> i != index }
                .mapIndexed { i, chatInstruction ->
                    chatInstruction.copy(order = i + 1)
                }
            updateState { copy(settings = settings.copy(instructions = updatedInstructions)) }
            return
        }

        // 验证指令内容是否超过最大长度
        if (trimmedContent.isNotEmpty() && trimmedContent.length > currentState.settings.maxLength) {
            val message = i18n.getString(R.string.chat_instruction_length_tip, currentState.settings.maxLength)
            ToastManager.warning(message)
            return
        }

        // Only the content at the index changes, and every order value is kept as it was.
        val updatedInstructions = currentState.settings.instructions.mapIndexed { i, instruction ->
            if (i == index) {
                instruction.copy(content = trimmedContent)
            } else {
                instruction
            }
        }
        updateState { copy(settings = settings.copy(instructions = updatedInstructions)) }
    }

    /**
     * 删除指令
     */
    fun deleteInstruction(instructionIndex: Int) {
        // An out-of-range index removes nothing, but the list is still renumbered. The dialog is
        // closed either way and deleteInstructionIndex goes back to -1.
        val updatedInstructions = currentState.settings.instructions.filterIndexed { i, _ -> i != instructionIndex }
            .mapIndexed { i, instruction ->
                instruction.copy(order = i + 1)
            }
        updateState {
            copy(
                settings = settings.copy(instructions = updatedInstructions),
                showDeleteDialog = false,
                deleteInstructionIndex = -1
            )
        }
    }

    /**
     * 保存指令
     */
    fun saveInstructions() {
        launch {
            updateState { copy(isSaving = true) }

            // This sends whatever settings are in state at this moment, including entries whose
            // content is still empty.
            val result = chatRepository.saveChatInstructions(
                currentState.contextId,
                currentState.settings
            )

            when (result) {
                is Result.Success -> {
                    // isSaving is cleared in both the success and error branches before the toast
                    // appears.
                    updateState { copy(isSaving = false) }
                    val successMsg = i18n.getString(R.string.chat_save_instruction_success)
                    ToastManager.success(successMsg)
                }
                is Result.Error -> {
                    updateState { copy(isSaving = false) }
                    val saveFailedMsg = i18n.getString(R.string.save_failed)
                    ToastManager.error("$saveFailedMsg: ${result.exception.message}")
                }
                // 跳过加载状态，只处理成功和错误
                is Result.Loading -> {
                }
            }
        }
    }

    /**
     * 显示删除确认弹窗
     */
    fun showDeleteDialog(instructionIndex: Int) {
        // The index is stored next to the flag so the screen can tell which entry the confirmation
        // refers to. deleteInstruction and hideDeleteDialog both put it back to -1.
        updateState { copy(showDeleteDialog = true, deleteInstructionIndex = instructionIndex) }
    }

    /**
     * 隐藏删除确认弹窗
     */
    fun hideDeleteDialog() {
        updateState { copy(showDeleteDialog = false, deleteInstructionIndex = -1) }
    }

    /**
     * 清除错误信息
     */
    fun clearError() {
        // Only the error text is reset, and the loaded settings are left untouched.
        updateState { copy(error = null) }
    }
}
