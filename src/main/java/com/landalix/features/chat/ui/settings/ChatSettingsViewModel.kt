/*
 * Backs the chat settings screen. It loads one chat's detail and the list of AI models from
 * ChatRepository into ChatSettingsState. It turns each ChatSettingsEvent into a state change, a
 * repository call or a one-shot ChatSettingsEffect. loadChatSettings must run first, because it is
 * the only place that stores currentContextId, and the navigation, initialize and save paths all
 * need that id. Settings changes follow one path: copy the current ChatDetailSettings, write the
 * copy into state at once, then send it with updateChatSettings. Background images go from the URI
 * to a temporary file through FileManager, then through FileUploadService, and then into a
 * settings save, with progress and errors kept in state.
 */
package com.landalix.features.chat.ui.settings

import android.content.Context
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.mvi.BaseViewModel
import com.landalix.core.common.api.result.Result
import com.landalix.core.res.AppResources
import com.landalix.core.storage.api.FileBizType
import com.landalix.core.storage.api.FileCategory
import com.landalix.core.storage.api.FileManager
import com.landalix.core.storage.api.FileUploadService
import com.landalix.core.ui.toast.ToastManager
import com.landalix.features.chat.domain.entity.ChatDetailSettings
import com.landalix.features.chat.domain.repository.ChatRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject

/**
 * Chat Settings ViewModel
 * 
 * 管理聊天设置页面的状态和逻辑
 */
@HiltViewModel
class ChatSettingsViewModel @Inject constructor(
    private val chatRepository: ChatRepository,
    private val fileUploadService: FileUploadService,
    @ApplicationContext private val context: Context,
    private val logger: Logger,
    private val i18n: I18nProvider,
    private val fileManager: FileManager
) : BaseViewModel<ChatSettingsState, ChatSettingsEvent, ChatSettingsEffect>(
    initialState = ChatSettingsState()
) {

    // 缓存当前聊天ID
    private var currentContextId: String? = null

    /**
     * Single entry point for UI events, where each event maps to exactly one private handler.
     * blockAgent is not in this list and is called directly on the view model.
     */
    override fun onEvent(event: ChatSettingsEvent) {
        when (event) {
            is ChatSettingsEvent.LoadChatSettings -> loadChatSettings(event.contextId)
            is ChatSettingsEvent.UpdatePinned -> updatePinned(event.isPinned)
            is ChatSettingsEvent.UpdateRespondSettingId -> updateRespondSettingId(event.respondSettingId)
            is ChatSettingsEvent.UpdateFullScreen -> updateFullScreen(event.isFullScreen)
            is ChatSettingsEvent.UpdatePointDeductionPrompt -> updatePointDeductionPrompt(event.isPointDeductionPrompt)
            is ChatSettingsEvent.UpdateSavingMode -> updateSavingMode(event.isSavingMode)
            is ChatSettingsEvent.UpdateNaturalChat -> updateNaturalChat(event.isNaturalChat)
            is ChatSettingsEvent.UpdateModelName -> updateModelName(event.modelName)
            is ChatSettingsEvent.UpdateTemperature -> updateTemperature(event.temperature)
            is ChatSettingsEvent.UpdateTopP -> updateTopP(event.topP)
            is ChatSettingsEvent.UpdateFrequencyPenalty -> updateFrequencyPenalty(event.frequencyPenalty)
            is ChatSettingsEvent.UpdateThinkingType -> updateThinkingType(event.thinkingType)
            is ChatSettingsEvent.NavigateToSearchMessages -> navigateToSearchMessages()
            is ChatSettingsEvent.NavigateToChatInstructions -> navigateToChatInstructions()
            is ChatSettingsEvent.NavigateToBondSettings -> navigateToBondSettings()
            is ChatSettingsEvent.NavigateToThemeSettings -> navigateToThemeSettings()
            is ChatSettingsEvent.NavigateToBackgroundSettings -> navigateToBackgroundSettings()
            is ChatSettingsEvent.UploadBackgroundImage -> uploadBackgroundImage(event.imageUri)
            is ChatSettingsEvent.ResetBackgroundImage -> resetBackgroundImage()
            is ChatSettingsEvent.InitializeChat -> initializeChat()
            is ChatSettingsEvent.ReportAndBlockAgent -> reportAndBlockAgent()
            is ChatSettingsEvent.ClearError -> clearError()
        }
    }
    
    /**
     * 清除错误状态
     */
    private fun clearError() {
        // Only error is reset here, while the loading flags, the detail and the model list keep
        // their values.
        updateState { let { it.copy(error = null) }}
    }

    /**
     * 初始化聊天
     */
    private fun initializeChat() {
        // The id is read once, so the confirm callback below acts on the chat that was cached when
        // the dialog opened, even if another chat is loaded before the user confirms.
        val chatId = currentContextId
        if (chatId == null) {
            // With no earlier successful loadChatSettings there is no id, so the screen shows an
            // error instead of the dialog.
            updateState { let { it.copy(error = "无法获取聊天ID") }}
            return
        }
        
        // Initialization does not start here: the effect asks the UI for confirmation, and only
        // the onConfirm callback runs performInitializeChat.
        sendEffect(ChatSettingsEffect.ShowConfirmDialog(
            title = i18n.getString(AppResources.string.chat_initialize_dialog_title),
            message = i18n.getString(AppResources.string.chat_initialize_dialog_message),
            onConfirm = { performInitializeChat(chatId) }
        ))
    }

    private fun loadChatSettings(contextId: String) {
        // A blank id is rejected before caching, so a valid currentContextId from an earlier call
        // stays in place.
        if (contextId.isBlank()) {
            updateState { let { it.copy(isLoading = false, error = "无效的聊天ID") }}
            return
        }
        
        // 缓存contextId
        currentContextId = contextId
        
        // This starts two independent coroutines. This one keeps collecting the detail flow for as
        // long as viewModelScope lives, and the second makes a single model-list request. Each
        // call to loadChatSettings launches both again.
        viewModelScope.launch {
            // Loading 状态由 Flow 的 Loading 状态管理

            // Collect chat detail flow
            chatRepository.getChatDetailFlow(contextId).collect { result ->
                when (result) {
                    is Result.Success -> {
                        logger.d("Chat detail loaded: ${result.data}")
                        // Success always replaces the detail, ends loading and clears any earlier
                        // error, so every later emission refreshes the screen.
                        updateState { let {
                            it.copy(
                                isLoading = false,
                                chatDetailInfo = result.data,
                                error = null
                            )
                        }}
                    }
                    is Result.Error -> {
                        logger.e("Failed to load chat detail", result.exception)
                        // 只有当没有缓存数据时才设置错误状态
                        val currentData = currentState.chatDetailInfo
                        // When a detail is already shown, a failed refresh is only logged. The
                        // screen keeps the last good data and gets no error message.
                        if (currentData == null) {
                            updateState { let {
                                it.copy(
                                    isLoading = false,
                                    error = result.exception.message ?: "加载聊天设置失败"
                                )
                            }}
                        }
                    }
                    is Result.Loading -> {
                        // 只有当没有缓存数据时才显示 loading
                        val currentData = currentState.chatDetailInfo
                        // Loading follows the same rule: the spinner appears only on the first
                        // load, never over data already on screen.
                        if (currentData == null) {
                            updateState { let {
                                it.copy(isLoading = true)
                            }}
                        }
                    }
                }
            }
        }

        // Load AI models
        viewModelScope.launch {
            // A model-list failure is only logged, and availableModels keeps whatever value it had
            // before.
            when (val result = chatRepository.getAiModels()) {
                is Result.Success -> {
                    logger.d("AI models loaded: ${result.data.size} models")
                    updateState { let {
                        it.copy(availableModels = result.data)
                    }}
                }
                is Result.Error -> {
                    logger.e("Failed to load AI models", result.exception)
                }
                is Result.Loading -> {}
            }
        }
    }

    private fun performInitializeChat(chatId: String) {
        launchSafe {
            // isLoading is set and any old error cleared before the call, and both outcomes below
            // set isLoading back to false.
            updateState { let { it.copy(isLoading = true, error = null) }}
            
            when (val result = chatRepository.initializeChat(chatId)) {
                is Result.Success -> {
                    updateState { let { it.copy(isLoading = false) }}
                    ToastManager.success(i18n.getString(AppResources.string.chat_initialized))
                }
                is Result.Error -> {
                    // The exception's own message is preferred, and the localized fallback is used
                    // only when that message is null.
                    updateState { let { 
                        it.copy(
                            isLoading = false, 
                            error = result.exception.message ?: i18n.getString(AppResources.string.chat_initialize_failed)
                        ) 
                    }}
                }
                is Result.Loading -> {}
            }
        }
    }

    private fun navigateToBackgroundSettings() {
        // Unlike the other navigation handlers, this one does not read currentContextId, so it
        // works before any chat is loaded.
        sendEffect(ChatSettingsEffect.NavigateToBackgroundSettings(""))
    }
    
    private fun navigateToBondSettings() {
        // Until a chat id is cached, this handler and the three below send no effect and report no
        // error, so the tap does nothing.
        currentContextId?.let {
            sendEffect(ChatSettingsEffect.NavigateToBondSettings(it))
        }
    }
    
    private fun navigateToChatInstructions() {
        currentContextId?.let {
            sendEffect(ChatSettingsEffect.NavigateToChatInstructions(it))
        }
    }

    private fun navigateToSearchMessages() {
        currentContextId?.let {
            sendEffect(ChatSettingsEffect.NavigateToSearchMessages(it))
        }
    }
    
    private fun navigateToThemeSettings() {
        currentContextId?.let {
            sendEffect(ChatSettingsEffect.NavigateToThemeSettings(it))
        }
    }
    
    private fun reportAndBlockAgent() {
        // The agent id comes from the loaded detail, not from currentContextId, so this succeeds
        // only after a Success emission has filled chatDetailInfo.
        val agentId = currentState.chatDetailInfo?.agent?.agentId
        if (agentId != null) {
            // This only opens the report dialog. The actual blocking happens later in blockAgent.
            sendEffect(ChatSettingsEffect.ShowReportDialog(agentId))
        } else {
            updateState { let { it.copy(error = i18n.getString(AppResources.string.chat_settings_agent_not_found)) }}
        }
    }
    
    /**
     * 重置背景图
     * 设置 chatBackgroundImgUrl 为空字符串并调用保存接口
     */
    private fun resetBackgroundImage() {
        viewModelScope.launch {
            // The detail is read from state.value inside the coroutine, at the moment the reset
            // runs.
            val currentState = state.value
            val currentDetail = currentState.chatDetailInfo
            
            if (currentDetail == null) {
                // With no detail there are no settings to copy, so nothing is changed or sent.
                logger.e("❌ 聊天详情信息未加载")
                updateState { let { it.copy(error = i18n.getString(AppResources.string.chat_settings_info_not_loaded)) }}
                return@launch
            }
            
            // 创建新的设置，背景图设为空字符串
            val newSettings = currentDetail.settings.copy(
                chatBackgroundImgUrl = ""
            )
            
            // 更新 ViewModel 状态
            updateState { let {
                // Local state changes before the contextId check and before the server call.
                // Neither failure branch below puts the old URL back.
                it.copy(chatDetailInfo = currentDetail.copy(settings = newSettings))
            }}
            
            // 获取当前聊天ID
            val contextId = currentContextId
            // This check runs after the local update, so a missing id leaves the reset visible on
            // screen while nothing is saved.
            if (contextId == null) {
                logger.e("❌ 无法获取contextId")
                updateState { let { it.copy(error = i18n.getString(AppResources.string.chat_settings_context_id_error)) }}
                return@launch
            }
            
            // 调用API保存设置
            logger.d("📤 调用API重置背景图设置: chatBackgroundImgUrl = ''")
            // The same newSettings object written to state is sent, so screen and server agree
            // when the call succeeds.
            when (val result = chatRepository.updateChatSettings(contextId, newSettings)) {
                is Result.Success -> {
                    logger.d("✅ 背景图重置成功")
                    ToastManager.success(i18n.getString(AppResources.string.chat_settings_background_reset_success))
                }
                is Result.Error -> {
                    logger.e("❌ 背景图重置失败", result.exception)
                    updateState { let { 
                        it.copy(error = i18n.getString(AppResources.string.chat_settings_background_reset_failed))
                    }}
                }
                is Result.Loading -> {}
            }
        }
    }

    /**
     * 保存聊天设置到服务器
     */
    private fun saveSettingsToServer(settings: ChatDetailSettings) {
        // Without a cached id the save is skipped silently, and the local change made by
        // updateSettings stays.
        val contextId = currentContextId ?: return
        
        // 记录涉及的字段变化（仅调试用）
        logger.d(
            "enablePin=${settings.enablePin}, " +
            "respondSettingId=${settings.respondSettingId}, " +
            "enableSavingMode=${settings.enableSavingMode}, " +
            "chatInstructions=${settings.chatInstructions}, " +
            "bondsSettings=${settings.bondsSettings}"
        )
        
        // The caller has already updated state, so success needs no follow-up. Failure only sets
        // error and does not roll the state back.
        launchSafe {
            // 调用API保存设置
            when (val result = chatRepository.updateChatSettings(contextId, settings)) {
                is Result.Success -> {
                    // 保存成功，本地状态已更新，无需额外操作
                }
                is Result.Error -> {
                    logger.e("❌ 设置保存失败: ${result.exception.message}")
                    // The message is built from the exception's message text alone, with no
                    // localized fallback, unlike the other error paths.
                    updateState { let { it.copy(error = "保存失败: ${result.exception.message}") }}
                }
                is Result.Loading -> {}
            }
        }
    }
    
    /**
     * 更新设置的通用方法，减少重复代码
     */
    private fun updateSettings(
        update: (ChatDetailSettings) -> ChatDetailSettings
    ) {
        // Nothing happens until a detail has loaded, so changes made before the first Success are
        // neither stored nor sent.
        val currentDetail = currentState.chatDetailInfo ?: return
        // For example, updatePinned(true) passes { it.copy(enablePin = true) }, so newSettings
        // equals the old settings with only enablePin changed.
        val newSettings = update(currentDetail.settings)
        
        // State is written before the save, so the UI shows the change at once. Each save sends
        // the whole settings object, not just the changed field.
        updateState { let {
            it.copy(chatDetailInfo = currentDetail.copy(settings = newSettings))
        }}
        // Every quick setter below ends here, so each toggle or model change makes its own
        // updateChatSettings call.
        saveSettingsToServer(newSettings)
    }
    
    // 快捷设置更新方法 - 使用 updateSettings 辅助方法简化
    private fun updatePinned(isPinned: Boolean) = updateSettings { it.copy(enablePin = isPinned) }
    /**
     * Each of these setters copies a single field and runs the copy through updateSettings.
     */
    private fun updateRespondSettingId(respondSettingId: Long) = updateSettings { it.copy(respondSettingId = respondSettingId) }
    private fun updateFullScreen(isFullScreen: Boolean) = updateSettings { it.copy(enableFullScreen = isFullScreen) }
    private fun updatePointDeductionPrompt(isPointDeductionPrompt: Boolean) = updateSettings { it.copy(enablePointDeductionTips = isPointDeductionPrompt) }
    private fun updateSavingMode(isSavingMode: Boolean) = updateSettings { it.copy(enableSavingMode = isSavingMode) }
    private fun updateNaturalChat(isNaturalChat: Boolean) = updateSettings { it.copy(enableNaturalChat = isNaturalChat) }
    
    // ModelSettings 更新方法 - 使用链式调用减少嵌套
    private fun updateModelName(modelId: String) = updateSettings { 
        // Because of the safe call, a null modelSettings stays null, and updateSettings still
        // saves the otherwise unchanged settings.
        it.copy(modelSettings = it.modelSettings?.copy(id = modelId)) 
    }
    /**
     * Temperature, topP and frequencyPenalty are kept as String values and stored exactly as
     * given, with no parsing or range check in this class.
     */
    private fun updateTemperature(temperature: String) = updateSettings { 
        it.copy(modelSettings = it.modelSettings?.copy(temperature = temperature)) 
    }
    private fun updateTopP(topP: String) = updateSettings { 
        it.copy(modelSettings = it.modelSettings?.copy(topP = topP)) 
    }
    private fun updateFrequencyPenalty(frequencyPenalty: String) = updateSettings { 
        it.copy(modelSettings = it.modelSettings?.copy(frequencyPenalty = frequencyPenalty)) 
    }
    /**
     * thinkingType is stored as the Int passed in, with no check on its value here.
     */
    private fun updateThinkingType(thinkingType: Int) = updateSettings { 
        it.copy(modelSettings = it.modelSettings?.copy(thinkingType = thinkingType)) 
    }

    /**
     * 上传背景图片
     * 1. 将URI转换为File
     * 2. 上传文件到服务器
     * 3. 更新本地状态（使用返回的URL）并调用API保存到服务器
     * 4. 删除临时文件
     */
    private fun uploadBackgroundImage(imageUri: Uri) {
        // Upload starts with isUploadingBackground set, progress at zero and the old error
        // cleared. Every branch below, including the catch, sets the flag back to false and
        // progress to 0f.
        launchSafe {
            // 更新上传状态 - 开始上传
            updateState { let { it.copy(isUploadingBackground = true, backgroundUploadProgress = 0f, error = null) }}
            
            // file is declared outside the try so that the catch can delete a temporary file
            // created before the failure.
            var file: File? = null
            // Upload progress from the callback is divided by 100 to get a fraction; for example,
            // 45 becomes 0.45f in backgroundUploadProgress.
            try {
                // 1. 将URI转换为File
                file = uriToFile(imageUri)
                
                // 2. 上传文件到服务器
                val uploadResult = fileUploadService.uploadFile(
                    file = file,
                    bizType = FileBizType.CHAT,
                    progressCallback = { progress ->
                        updateState { let { it.copy(backgroundUploadProgress = progress / 100f) }}
                    }
                )
                
                // Success needs both the flag and at least one URL, so a successful result with an
                // empty list takes the failure branch. Only the first URL is used.
                if (uploadResult.success && uploadResult.fileUrls.isNotEmpty()) {
                    val uploadedUrl = uploadResult.fileUrls.first()
                    // State is read again after the upload finishes, so a detail that arrived
                    // during the upload is the one that gets updated.
                    val currentState = state.value
                    val currentDetail = currentState.chatDetailInfo
                    
                    if (currentDetail != null) {
                        // 更新settings中的背景图URL
                        val newSettings = currentDetail.settings.copy(
                            chatBackgroundImgUrl = uploadedUrl
                        )
                        
                        // 3. 更新本地状态
                        updateState { let {
                            // The new URL is placed in local state before the save. If the save
                            // fails, the URL is not restored.
                            it.copy(chatDetailInfo = currentDetail.copy(settings = newSettings))
                        }}
                        
                        // 调用API保存背景图设置
                        val contextId = currentContextId
                        // A missing id skips the save but keeps the new URL in local state, and
                        // the branch below reports the error.
                        if (contextId != null) {
                            logger.d("📤 调用API保存背景图设置")
                            when (val result = chatRepository.updateChatSettings(contextId, newSettings)) {
                                is Result.Success -> {
                                    // The upload flags are cleared only after the settings save
                                    // returns, so the progress UI stays up during that call.
                                    updateState { let { it.copy(isUploadingBackground = false, backgroundUploadProgress = 0f) }}
                                    ToastManager.success(i18n.getString(AppResources.string.chat_settings_background_success))
                                }
                                is Result.Error -> {
                                    logger.e("❌ 背景图设置保存失败", result.exception)
                                    updateState { let {
                                        it.copy(
                                            isUploadingBackground = false,
                                            backgroundUploadProgress = 0f,
                                            error = i18n.getString(AppResources.string.chat_settings_background_save_failed)
                                        )
                                    }}
                                }
                                is Result.Loading -> {}
                            }
                        } else {
                            updateState { let {
                                it.copy(
                                    isUploadingBackground = false,
                                    backgroundUploadProgress = 0f,
                                    error = i18n.getString(AppResources.string.chat_settings_context_id_error)
                                )
                            }}
                        }
                    } else {
                        updateState { let {
                            it.copy(
                                isUploadingBackground = false,
                                backgroundUploadProgress = 0f,
                                error = i18n.getString(AppResources.string.chat_settings_info_not_loaded)
                            )
                        }}
                    }
                } else {
                    // The service's message is placed inside the localized failure text, with a
                    // fixed fallback when that message is null.
                    updateState { let {
                        it.copy(
                            isUploadingBackground = false,
                            backgroundUploadProgress = 0f,
                            error = i18n.getString(AppResources.string.chat_settings_background_upload_failed, uploadResult.message ?: "Unknown error")
                        )
                    }}
                }
                
                // 4. 删除临时文件
                file.delete()
            } catch (e: Exception) {
                // Any exception, whether from the URI conversion, the upload or the save, lands
                // here. The temporary file is deleted if it was created, and on the non-exception
                // paths it is deleted at the end of the try.
                logger.e("❌ 背景图片上传异常", e)
                file?.delete()
                updateState { let {
                    it.copy(
                        isUploadingBackground = false,
                        backgroundUploadProgress = 0f,
                        error = i18n.getString(AppResources.string.chat_settings_background_upload_error, e.message ?: "Unknown error")
                    )
                }}
            }
        }
    }

    /**
     * 将Uri转换为File
     */
    private suspend fun uriToFile(uri: Uri): File {
        // openInputStream can return null for a URI the resolver cannot open. That case becomes an
        // IllegalArgumentException, which the catch in uploadBackgroundImage handles.
        val inputStream = context.contentResolver.openInputStream(uri)
            ?: throw IllegalArgumentException("无法打开图片文件")
        
        // The name is built from the current time in milliseconds and always ends in .jpg,
        // whatever the real image format, giving background_<millis>.jpg.
        val fileName = "background_${System.currentTimeMillis()}.jpg"
        
        // The file is saved in the TEMP category, and uploadBackgroundImage deletes it after the
        // upload.
        val savedPath = fileManager.saveFile(
            inputStream = inputStream,
            fileName = fileName,
            category = FileCategory.TEMP
        )
        
        // saveFile returns a path and getFile resolves it to a File. A null result becomes an
        // IllegalStateException, which also ends in the upload's catch.
        return fileManager.getFile(savedPath) ?: throw IllegalStateException("保存文件失败")
    }

    /**
     * Block an agent
     */
    fun blockAgent(agentId: String, reason: String) {
        // blockAgent is public, unlike the other handlers, so it is called directly instead of
        // through onEvent. It shows isLoading and clears any old error while the request runs.
        launchSafe {
            updateState { let { it.copy(isLoading = true, error = null) }}
            
            when (val result = chatRepository.blockAgent(agentId, reason)) {
                is Result.Success -> {
                    updateState { let { it.copy(isLoading = false) }}
                    ToastManager.success(i18n.getString(AppResources.string.chat_settings_agent_blocked))
                }
                is Result.Error -> {
                    // The exception's own message is preferred, and the localized block-failed
                    // text is used only when that message is null.
                    updateState { let {
                        it.copy(
                            isLoading = false,
                            error = result.exception.message ?: i18n.getString(AppResources.string.chat_settings_block_failed)
                        )
                    }}
                }
                is Result.Loading -> {}
            }
        }
    }
}
