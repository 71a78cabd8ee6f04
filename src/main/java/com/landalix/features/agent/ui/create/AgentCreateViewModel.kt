/*
 * Drives the form for creating or editing an agent. UI events arrive at onEvent, which rewrites
 * one slice of the immutable AgentCreateState (basic, personality, interaction, category, config,
 * visibility, operation or UI state) through copy-based updaters. initializeMode has to run first:
 * it records the mode, picks CreateAgentStrategy or EditAgentStrategy as formStrategy and fires
 * LoadInitialData, which fills the option lists and, in Edit mode, the form itself. Field edits
 * set hasChanges, and that flag decides whether Cancel asks for confirmation. Saving waits for any
 * avatar upload, builds an Agent from the state, lets the strategy validate and save it, and
 * reports success through an AgentSaved effect.
 */
package com.landalix.features.agent.ui.create

import androidx.lifecycle.viewModelScope
import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.logging.GlobalLogger
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.mvi.BaseViewModel
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.common.api.utils.ConstellationUtils
import com.landalix.core.common.api.utils.ValidationUtils
import com.landalix.core.res.R
import com.landalix.core.storage.api.FileBizType
import com.landalix.core.storage.api.FileUploadService
import com.landalix.features.agent.domain.models.TagType
import com.landalix.features.agent.domain.models.TagWithType
import com.landalix.features.agent.domain.usecase.AgentCreateUseCase
import com.landalix.features.shared.domain.models.AIModel
import com.landalix.features.shared.domain.models.Agent
import com.landalix.features.shared.domain.models.ModelSettings
import com.landalix.features.shared.domain.models.ThinkingType
import com.landalix.features.shared.domain.models.entity.AgentCategoryItem
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Agent 创建/编辑页面的 ViewModel
 *
 * 表单数据按信息卡片（基础信息、性格、交互、分类、配置、可见性）分别管理，
 * 创建与编辑的差异由 [AgentCreateStrategy] 的实现负责。
 */
@HiltViewModel
class AgentCreateViewModel @Inject constructor(
    private val agentCreateUseCase: AgentCreateUseCase,
    private val fileUploadService: FileUploadService,
    val i18n: I18nProvider,
) : BaseViewModel<AgentCreateState, AgentCreateEvent, AgentCreateEffect>(
    initialState = AgentCreateState()
) {
    val logger: Logger = GlobalLogger.get()

    // 事件处理时间追踪
    private val eventProcessingTimes = mutableMapOf<String, Long>()

    /**
     * 处理来自UI的事件
     */
    override fun onEvent(event: AgentCreateEvent) {
        // The timing covers only the synchronous part of handling. Work started with
        // viewModelScope.launch or executeAsync keeps running after this method returns, so its
        // time is not counted.
        val startTime = System.currentTimeMillis()
        // simpleName is null for anonymous classes, so those events are logged and timed under the
        // "Unknown" name.
        val eventName = event::class.simpleName ?: "Unknown"

        logger.d("[onEvent] Processing event: $eventName")

        // Form-field events go through a card updater and then markAsChanged. Dialog,
        // MBTI-navigation and error events change only uiState or operationState, so they leave
        // hasChanges as it is.
        when (event) {
            // 数据加载
            is AgentCreateEvent.LoadInitialData -> loadInitialData()

            // 基础信息更新
            is AgentCreateEvent.UpdateName -> {
                // Only the first 20 characters of the name go into the log, so very long input
                // does not flood it.
                logger.d("[onEvent] UpdateName: ${event.name.take(20)}")
                updateBasicInfo { basicInfo -> basicInfo.copy(name = event.name) }
                markAsChanged()
            }

            is AgentCreateEvent.UpdateGender -> {
                logger.d("[onEvent] UpdateGender: ${event.gender}")
                updateBasicInfo { basicInfo ->
                    basicInfo.copy(gender = event.gender)
                }
                markAsChanged()
            }

            is AgentCreateEvent.UpdateCustomGender -> {
                updateBasicInfo { basicInfo ->
                    basicInfo.copy(customGender = event.customGender)
                }
                markAsChanged()
            }

            is AgentCreateEvent.UpdateAgentCode -> {
                logger.d("[onEvent] UpdateAgentCode: ${event.code}")
                // markAsChanged runs even when handleAgentCodeUpdate returns early for an
                // unchanged code, so resending the same code still marks the form as changed.
                handleAgentCodeUpdate(event.code)
                markAsChanged()
            }

            is AgentCreateEvent.UpdateCustomRole -> {
                logger.d("[onEvent] UpdateCustomRole: ${event.customRole?.take(20)}")
                updateBasicInfo { basicInfo ->
                    basicInfo.copy(customRole = event.customRole)
                }
                markAsChanged()
            }

            is AgentCreateEvent.UpdateCoreSetting -> {
                updateBasicInfo { basicInfo ->
                    basicInfo.copy(coreSetting = event.setting)
                }
                markAsChanged()
            }

            is AgentCreateEvent.UpdateDescription -> {
                logger.d("[onEvent] UpdateDescription: length=${event.description.length}")
                updateBasicInfo { basicInfo ->
                    basicInfo.copy(description = event.description)
                }
                markAsChanged()
            }

            // 头像管理
            is AgentCreateEvent.SelectAvatarFile -> {
                logger.d("[onEvent] SelectAvatarFile: ${event.file?.name}")
                // The local file is stored first and the upload starts at once; the resulting URL
                // arrives later through uploadAvatar's success callback.
                handleAvatarSelection(event.file)
                markAsChanged()
            }

            is AgentCreateEvent.RemoveAvatar -> {
                // Both the uploaded URL and the local file are cleared, so buildAgentFromState
                // sends a null avatarUrl for this agent.
                updateBasicInfo { basicInfo ->
                    basicInfo.copy(
                        avatarUrl = null,
                        avatarFile = null
                    )
                }
                markAsChanged()
            }

            // 性格信息更新
            is AgentCreateEvent.UpdatePersonality -> {
                logger.d("[onEvent] UpdatePersonality: length=${event.personality.length}")
                updatePersonalityInfo { personalityInfo ->
                    personalityInfo.copy(personality = event.personality)
                }
                markAsChanged()
            }

            is AgentCreateEvent.UpdateBirthday -> {
                updatePersonalityInfo { personalityInfo ->
                    personalityInfo.copy(birthday = event.birthday)
                }
                markAsChanged()
            }

            is AgentCreateEvent.UpdateOccupation -> {
                logger.d("[onEvent] UpdateOccupation: ${event.occupation}")
                updatePersonalityInfo { personalityInfo ->
                    personalityInfo.copy(occupation = event.occupation)
                }
                markAsChanged()
            }

            is AgentCreateEvent.UpdateMbti -> {
                updatePersonalityInfo { personalityInfo ->
                    personalityInfo.copy(mbti = event.mbti)
                }
                markAsChanged()
            }

            is AgentCreateEvent.UpdateSunConstellation -> {
                updatePersonalityInfo { personalityInfo ->
                    personalityInfo.copy(sunConstellation = event.constellation)
                }
                markAsChanged()
            }

            is AgentCreateEvent.UpdateMoonConstellation -> {
                updatePersonalityInfo { personalityInfo ->
                    personalityInfo.copy(moonConstellation = event.constellation)
                }
                markAsChanged()
            }

            is AgentCreateEvent.UpdateRisingConstellation -> {
                updatePersonalityInfo { personalityInfo ->
                    personalityInfo.copy(risingConstellation = event.constellation)
                }
                markAsChanged()
            }

            // 交互信息更新
            is AgentCreateEvent.UpdateScenario -> {
                logger.d("[onEvent] UpdateScenario: length=${event.scenario.length}")
                updateInteractionInfo { interactionInfo ->
                    interactionInfo.copy(scenario = event.scenario)
                }
                markAsChanged()
            }

            is AgentCreateEvent.UpdateGreeting -> {
                logger.d("[onEvent] UpdateGreeting: length=${event.greeting.length}")
                updateInteractionInfo { interactionInfo ->
                    interactionInfo.copy(greeting = event.greeting)
                }
                markAsChanged()
            }

            is AgentCreateEvent.AddConversationExample -> {
                logger.d("[onEvent] AddConversationExample")
                // New examples are appended at the end of the list, so existing indices used by
                // UpdateConversationExample stay valid.
                addConversationExample(event.example)
                markAsChanged()
            }

            is AgentCreateEvent.UpdateConversationExample -> {
                // The index is the position in interactionInfo.conversationExamples; an index
                // outside the list leaves it unchanged.
                updateConversationExample(event.index, event.example)
                markAsChanged()
            }

            is AgentCreateEvent.RemoveConversationExample -> {
                // Removing shifts every later example down by one, so the UI has to re-read
                // indices after a removal.
                removeConversationExample(event.index)
                markAsChanged()
            }

            // 标签和分类管理
            is AgentCreateEvent.SelectCategory -> {
                // Choosing a category also overwrites the selected model and temperature with that
                // category's defaults, replacing any earlier manual choice.
                handleCategorySelection(event.category)
                markAsChanged()
            }

            is AgentCreateEvent.UpdateSelectedTags -> {
                // The tag list is replaced as a whole, so the event must carry the full new
                // selection and not just the added or removed tag.
                updateCategoryInfo { categoryInfo ->
                    categoryInfo.copy(selectedTags = event.tags)
                }
                markAsChanged()
            }

            // 可见性管理
            is AgentCreateEvent.UpdateVisibility -> {
                updateVisibilityInfo { visInfo ->
                    visInfo.copy(visibility = event.visibility)
                }
                markAsChanged()
            }

            is AgentCreateEvent.UpdateCreatorVisibility -> {
                updateVisibilityInfo { visInfo ->
                    visInfo.copy(creatorVisibility = event.visibility)
                }
                markAsChanged()
            }

            // 配置管理
            is AgentCreateEvent.UpdateTemperature -> {
                updateConfigInfo { configInfo ->
                    configInfo.copy(temperature = event.temperature)
                }
                markAsChanged()
            }

            is AgentCreateEvent.UpdateThinkingType -> {
                updateConfigInfo { configInfo ->
                    configInfo.copy(thinkingType = event.thinkingType)
                }
                markAsChanged()
            }

            // 对话框管理
            is AgentCreateEvent.ShowDatePicker -> {
                // Showing or hiding dialogs only touches uiState, so opening and closing a picker
                // without picking anything does not count as a change.
                updateUiState { it.copy(showDatePicker = true) }
            }

            is AgentCreateEvent.HideDatePicker -> {
                updateUiState { it.copy(showDatePicker = false) }
            }

            is AgentCreateEvent.ShowConstellationDialog -> {
                // The dialog type is stored together with the visibility flag;
                // HideConstellationDialog resets it to null, so it is only meaningful while the
                // dialog is open.
                updateUiState {
                    it.copy(
                        showConstellationDialog = true,
                        constellationDialogType = event.type
                    )
                }
            }

            is AgentCreateEvent.HideConstellationDialog -> {
                updateUiState {
                    it.copy(
                        showConstellationDialog = false,
                        constellationDialogType = null
                    )
                }
            }

            is AgentCreateEvent.ShowMbtiDialog -> {
                updateUiState { it.copy(showMbtiDialog = true) }
            }

            is AgentCreateEvent.HideMbtiDialog -> {
                updateUiState { it.copy(showMbtiDialog = false) }
            }

            is AgentCreateEvent.AnswerMbtiQuestion -> {
                // MBTI answers live in uiState and do not reach personalityInfo until
                // CompleteMbtiTest joins them.
                answerMbtiQuestion(event.questionIndex, event.answer)
            }

            is AgentCreateEvent.NextMbtiQuestion -> {
                nextMbtiQuestion()
            }

            is AgentCreateEvent.PreviousMbtiQuestion -> {
                previousMbtiQuestion()
            }

            is AgentCreateEvent.CompleteMbtiTest -> {
                completeMbtiTest()
            }

            is AgentCreateEvent.ShowMcpDialog -> {
                updateUiState { it.copy(showMcpDialog = true) }
            }

            is AgentCreateEvent.HideMcpDialog -> {
                updateUiState { it.copy(showMcpDialog = false) }
            }

            is AgentCreateEvent.ToggleMcpServer -> {
                toggleMcpServer(event.server)
            }

            is AgentCreateEvent.ShowToolsDialog -> {
                updateUiState { it.copy(showToolsDialog = true) }
            }

            is AgentCreateEvent.HideToolsDialog -> {
                updateUiState { it.copy(showToolsDialog = false) }
            }

            is AgentCreateEvent.ToggleTool -> {
                toggleTool(event.tool)
            }

            // 保存和取消
            is AgentCreateEvent.SaveAgent -> {
                logger.d("[onEvent] SaveAgent triggered")
                saveAgent()
            }

            is AgentCreateEvent.Cancel -> {
                logger.d("[onEvent] Cancel triggered")
                // With unsaved edits the exit dialog opens and navigation waits for ConfirmExit;
                // otherwise the screen closes at once.
                if (state.value.hasChanges) {
                    // 显示退出确认对话框
                    updateUiState { it.copy(showExitConfirmDialog = true) }
                } else {
                    sendEffect(AgentCreateEffect.NavigateBack)
                }
            }

            is AgentCreateEvent.ClearError -> {
                logger.d("[onEvent] ClearError triggered")
                // Only the general error message is cleared; the per-field validationErrors map
                // stays until validation or a code check changes it.
                updateOperationState { it.copy(error = null) }
            }
            is AgentCreateEvent.ShowExitConfirmDialog -> {
                updateUiState { it.copy(showExitConfirmDialog = true) }
            }
            is AgentCreateEvent.HideExitConfirmDialog -> {
                updateUiState { it.copy(showExitConfirmDialog = false) }
            }
            // 退出确认对话框操作
            is AgentCreateEvent.ConfirmExit -> {
                // The dialog flag is cleared before navigating, so a retained ViewModel does not
                // show the dialog again on return.
                updateUiState { it.copy(showExitConfirmDialog = false) }
                sendEffect(AgentCreateEffect.NavigateBack)
            }
        }

        // 记录事件处理时间
        val processingTime = System.currentTimeMillis() - startTime
        // Events whose synchronous handling takes longer than 100 ms get a warning line; for
        // example, one that takes 140 ms is logged, and one that takes 90 ms is only recorded.
        if (processingTime > 100) {
            logger.d("[onEvent] WARNING: Event $eventName took ${processingTime}ms to process")
        }
        // The map keeps only the latest duration for each event type, because each new measurement
        // overwrites the previous one under the same name.
        eventProcessingTimes[eventName] = processingTime
    }

    // ═════════════════════════════ 信息卡片更新方法 ════════════════════════════════════

    private fun updateBasicInfo(update: (AgentBasicInfo) -> AgentBasicInfo) {
        // Every card updater sets hasChanges in the same state copy as the card change, so the
        // form is marked dirty even when the calling path skips markAsChanged (for example
        // updateConversationExample or applyDefaultModelSettings).
        updateState {
            copy(
                basicInfo = update(basicInfo),
                hasChanges = true
            )
        }
    }

    private fun updatePersonalityInfo(update: (AgentPersonalityInfo) -> AgentPersonalityInfo) {
        updateState {
            copy(
                personalityInfo = update(personalityInfo),
                hasChanges = true
            )
        }
    }

    private fun updateInteractionInfo(update: (AgentInteractionInfo) -> AgentInteractionInfo) {
        updateState {
            copy(
                interactionInfo = update(interactionInfo),
                hasChanges = true
            )
        }
    }

    private fun updateCategoryInfo(update: (AgentCategoryInfo) -> AgentCategoryInfo) {
        updateState {
            copy(
                categoryInfo = update(categoryInfo),
                hasChanges = true
            )
        }
    }

    private fun updateConfigInfo(update: (AgentConfigInfo) -> AgentConfigInfo) {
        updateState {
            copy(
                configInfo = update(configInfo),
                hasChanges = true
            )
        }
    }

    private fun updateVisibilityInfo(update: (AgentVisibilityInfo) -> AgentVisibilityInfo) {
        updateState {
            copy(
                visibilityInfo = update(visibilityInfo),
                hasChanges = true
            )
        }
    }

    /**
     * Unlike the card updaters this leaves hasChanges alone, because loading, saving and
     * code-check flags are not user edits. It is public, so code outside this class can also
     * change operationState.
     */
    fun updateOperationState(update: (AgentOperationState) -> AgentOperationState) {
        updateState { copy(operationState = update(operationState)) }
    }

    /**
     * UI flags such as dialog visibility and MBTI progress change through here without touching
     * hasChanges.
     */
    private fun updateUiState(update: (AgentUiState) -> AgentUiState) {
        updateState {
            copy(uiState = update(uiState))
        }
    }

    /**
     * Sets hasChanges without touching any card. fillFormWithAgent and resetChangedFlag are the
     * only places here that set the flag back to false.
     */
    private fun markAsChanged() {
        updateState { copy(hasChanges = true) }
    }

    // ═════════════════════════════ 特定字段更新 ════════════════════════════════════

    private fun updateConversationExample(index: Int, example: ConversationExample) {
        // Example: with three examples, index 1 replaces the middle one, while index 5 or -1 keeps
        // the list unchanged. The state is still rewritten either way, so hasChanges becomes true.
        updateInteractionInfo { info ->
            val newList = info.conversationExamples.toMutableList()
            if (index in newList.indices) {
                newList[index] = example
            }
            info.copy(conversationExamples = newList)
        }
    }

    private fun addConversationExample(example: ConversationExample) {
        // The list is rebuilt with the new item appended and not mutated in place, so the state
        // keeps its immutable copy-on-write form.
        updateInteractionInfo { info ->
            info.copy(conversationExamples = info.conversationExamples + example)
        }
    }

    /**
     * filterIndexed drops only the matching position. For a list [a, b, c], index 1 gives [a, c],
     * and an out-of-range index leaves all three.
     */
    private fun removeConversationExample(index: Int) {
        updateInteractionInfo { info ->
            info.copy(
                conversationExamples = info.conversationExamples.filterIndexed { i, _ -> i != index }
            )
        }
    }

    /**
     * Only positions that already exist in mbtiAnswers can be set; the list length is not changed
     * here. The reset in completeMbtiTest restores four empty slots.
     */
    private fun answerMbtiQuestion(questionIndex: Int, answer: String) {
        updateUiState { uiState ->
            val newAnswers = uiState.mbtiAnswers.toMutableList()
            if (questionIndex in newAnswers.indices) {
                newAnswers[questionIndex] = answer
            }
            uiState.copy(mbtiAnswers = newAnswers)
        }
    }

    /**
     * The step moves forward to at most 3; at step 3 the state is returned unchanged, so the step
     * range is 0 to 3, matching the four answer slots.
     */
    private fun nextMbtiQuestion() {
        updateUiState { uiState ->
            if (uiState.currentMbtiStep < 3) {
                uiState.copy(currentMbtiStep = uiState.currentMbtiStep + 1)
            } else {
                uiState
            }
        }
    }

    /**
     * The step never drops below 0; pressing back on the first question keeps step 0.
     */
    private fun previousMbtiQuestion() {
        updateUiState { uiState ->
            if (uiState.currentMbtiStep > 0) {
                uiState.copy(currentMbtiStep = uiState.currentMbtiStep - 1)
            } else {
                uiState
            }
        }
    }

    private fun completeMbtiTest() {
        // The answers are joined with no separator; for example the answers "I", "N", "T", "J"
        // give "INTJ". Empty slots simply add nothing, so unanswered questions shorten the result.
        val mbtiResult = currentState.uiState.mbtiAnswers.joinToString("")
        // 更新 mbti 字段
        updatePersonalityInfo { info ->
            info.copy(mbti = mbtiResult)
        }
        // 关闭对话框并重置答题进度
        updateUiState { uiState ->
            uiState.copy(
                showMbtiDialog = false,
                currentMbtiStep = 0,
                mbtiAnswers = listOf("", "", "", "")
            )
        }
    }

    /**
     * Membership toggles: with ["a", "b"], toggling "b" gives ["a"] and toggling "c" gives ["a",
     * "b", "c"].
     */
    private fun toggleMcpServer(server: String) {
        updateConfigInfo { configInfo ->
            val newList = if (configInfo.selectedMcpServers.contains(server)) {
                configInfo.selectedMcpServers - server
            } else {
                configInfo.selectedMcpServers + server
            }
            configInfo.copy(selectedMcpServers = newList)
        }
    }

    private fun toggleTool(tool: String) {
        updateConfigInfo { configInfo ->
            val newList = if (configInfo.selectedTools.contains(tool)) {
                configInfo.selectedTools - tool
            } else {
                configInfo.selectedTools + tool
            }
            configInfo.copy(selectedTools = newList)
        }
    }

    /**
     * A new code is stored right away, but it counts as validated only after the debounced check
     * in validateAgentCode succeeds, or at once when Edit mode returns to the original code. The
     * early return for an unchanged code avoids cancelling and restarting a pending check for
     * identical input.
     */
    private fun handleAgentCodeUpdate(code: String) {
        // 重复保护
        if (currentState.basicInfo.agentCode == code) {
            logger.d("[handleAgentCodeUpdate] Code unchanged, skipping")
            return
        }

        logger.d("[handleAgentCodeUpdate] Updating code: $code")

        updateBasicInfo { basicInfo ->
            basicInfo.copy(agentCode = code)
        }
        // Validation is reset before anything else, so a save made during the debounce window
        // fails the not-validated check in validateBeforeSave.
        updateOperationState { it.copy(isAgentCodeValidated = false) }

        // Cancelling the pending job means only the last code typed within 500 ms reaches
        // validateAgentCode; for example, typing "ab" then "abc" 200 ms apart checks only "abc".
        checkAgentCodeJob?.cancel()

        val originalAgent = currentState.originalAgent
        val originalAgentCode = originalAgent?.agentCode

        // Going back to the agent's original code in Edit mode needs no server check, so it is
        // marked validated at once and its stale field error is dropped.
        if (currentState.mode is AgentCreateMode.Edit && code == originalAgentCode) {
            logger.d("[handleAgentCodeUpdate] Code matches original in edit mode, skipping validation")
            updateOperationState {
                it.copy(
                    isAgentCodeValidated = true,
                    validationErrors = it.validationErrors - "agentCode"
                )
            }
            return
        }

        // 防抖：500ms 后再进行校验
        logger.d("[handleAgentCodeUpdate] Scheduling code validation after 500ms")
        // The job is kept in checkAgentCodeJob so that the next code change can cancel it before
        // the delay ends.
        checkAgentCodeJob = viewModelScope.launch {
            delay(500)
            logger.d("[handleAgentCodeUpdate] Starting code validation for: $code")
            validateAgentCode(code)
        }
    }

    private fun handleAvatarSelection(file: File) {
        updateBasicInfo { basicInfo ->
            basicInfo.copy(avatarFile = file)
        }
        // avatarFile is stored before the upload starts, so state holds the local file while the
        // upload runs.
        uploadAvatar(file)
    }

    /**
     * isUploading is set true while the upload runs and back to false on success or failure. If
     * the service returns success = false, the avatar URL stays unchanged and no error message is
     * set. If success = true but the URL list is empty, avatarUrl becomes "", which
     * buildAgentFromState turns into null.
     */
    private fun uploadAvatar(file: File) {
        executeAsync(
            operation = {
                fileUploadService.uploadFile(file, FileBizType.AVATAR)
            },
            onSuccess = { uploadResult ->
                if (uploadResult.success) {
                    updateBasicInfo { basicInfo ->
                        basicInfo.copy(avatarUrl = uploadResult.fileUrls.firstOrNull() ?: "")
                    }
                }
                updateOperationState {
                    it.copy(isUploading = false)
                }
            },
            onError = {
                updateOperationState { state ->
                    state.copy(
                        isUploading = false,
                        error = i18n.getString(R.string.user_avatar_upload_failed)
                    )
                }
            },
            onLoading = {
                updateOperationState {
                    // saveAgent polls this flag, so a save started during an upload waits until
                    // this operation finishes.
                    it.copy(isUploading = true)
                }
            }
        )
    }

    /**
     * The category goes through updateCategoryInfo first, and then its default model settings go
     * into configInfo, so a later manual model choice must come after the category choice to
     * survive.
     */
    private fun handleCategorySelection(category: AgentCategoryItem) {
        logger.d("[handleCategorySelection] Selected category: ${category.name}, id: ${category.id}, defaultModelSettings: ${category.defaultModelSettings}")
        // Update selected category
        updateCategoryInfo { it.copy(selectedCategory = category) }
        // Apply default model settings from category
        applyDefaultModelSettings(category)
    }

    // ═════════════════════════════ 数据加载方法 ════════════════════════════════════

    private fun loadInitialData() {
        // Runs formStrategy.loadInitialData, so initializeMode must have set formStrategy before
        // this. On success, the lists are stored first and then either the Create defaults or the
        // Edit agent data are applied on top.
        logger.d("[loadInitialData] ========== Starting Initial Data Load ===========")
        logger.d("[loadInitialData] Mode: ${currentState.mode}")
        logger.d("[loadInitialData] Strategy: ${formStrategy::class.simpleName}")

        executeAsync(
            operation = {
                logger.d("[loadInitialData] Calling formStrategy.loadInitialData()")
                val startTime = System.currentTimeMillis()
                val data = formStrategy.loadInitialData()
                val loadTime = System.currentTimeMillis() - startTime
                logger.d("[loadInitialData] Data loaded in ${loadTime}ms")
                data
            },
            onSuccess = { data ->
                logger.d("[loadInitialData] ========== Initial Data Loaded Successfully ===========")
                logger.d("[loadInitialData] Categories Count: ${data.categories.size}")
                data.categories.forEachIndexed { index, category ->
                    logger.d("[loadInitialData] Category[$index]: id=${category.id}, name=${category.name}, modelSettings=${category.defaultModelSettings}")
                }
                logger.d("[loadInitialData] AI Models Count: ${data.aiModels.size}")
                data.aiModels.forEachIndexed { index, aiModel ->
                    logger.d("[loadInitialData] AIModel[$index]: id=${aiModel.id}, name=${aiModel.modelName}")
                }
                logger.d("[loadInitialData] Tags Count: ${data.tags.size}")
                if (data.tags.isNotEmpty()) {
                    // Only the first ten tags are written out, so large tag lists stay short in
                    // the log.
                    logger.d("[loadInitialData] Tags: ${data.tags.take(10).joinToString(", ")}...")
                }
                if (data.agent != null) {
                    logger.d("[loadInitialData] Agent Data (Edit Mode):")
                    logger.d("[loadInitialData]   - ID: ${data.agent.id}")
                    logger.d("[loadInitialData]   - Name: ${data.agent.name}")
                    logger.d("[loadInitialData]   - Code: ${data.agent.agentCode}")
                    logger.d("[loadInitialData]   - Avatar: ${data.agent.avatarUrl}")
                    logger.d("[loadInitialData]   - Gender: ${data.agent.gender}")
                    logger.d("[loadInitialData]   - Category: ${data.agent.agentCategoryItem?.name}")
                    logger.d("[loadInitialData]   - ModelSettings: ${data.agent.modelSettings}")
                    logger.d("[loadInitialData]   - Visibility: ${data.agent.visibility}")
                    logger.d("[loadInitialData]   - CreatorVisibility: ${data.agent.creatorVisibility}")
                }

                updateState {
                    // The category with the hard-coded id is preferred; if it is missing, the
                    // first category is used, and with an empty list defaultCategory is null.
                    val defaultCategory = data.categories
                        .find { it.id == "1932632198205145088" }
                        ?: data.categories.firstOrNull()
                    // originalAgent is stored here before fillFormWithAgent runs, because
                    // handleAgentCodeUpdate, buildAgentFromState and the Edit strategy's checks
                    // all read it from the state.
                    copy(
                        originalAgent = data.agent,
                        categoryInfo = categoryInfo.copy(
                            availableCategories = data.categories,
                            availableTags = data.tags,
                            // Only set default category if there's no agent data (Create mode)
                            // In Edit mode, the agent's original category will be set by fillFormWithAgent
                            selectedCategory = if (data.agent == null) defaultCategory else categoryInfo.selectedCategory
                        ),
                        configInfo = configInfo.copy(
                            availableAIModels = data.aiModels,
                            // In Create mode, the model will be set by applyDefaultModelSettings()
                            // based on category selection.
                            // In Edit mode, fillFormWithAgent() will set correct values.
                            selectAIModel = data.aiModels.firstOrNull()
                        ),
                        operationState = operationState.copy(isLoading = false)
                    )
                }

                // Apply default settings for Create mode
                if (data.agent == null) {
                    logger.d("[loadInitialData] Create Mode - Setting default category")
                    // This repeats the same lookup as inside the state update above, so both
                    // places always pick the same category.
                    val defaultCategory = data.categories
                        .find { it.id == "1932632198205145088" }
                        ?: data.categories.firstOrNull()

                    logger.d("[loadInitialData] Default category: ${defaultCategory?.name}")

                    if (defaultCategory != null) {
                        logger.d("[loadInitialData] Applying default settings from category: ${defaultCategory.name}")
                        logger.d("[loadInitialData]   - Category ModelSettings: ${defaultCategory.defaultModelSettings}")
                        // applyDefaultModelSettings goes through updateConfigInfo, so in Create
                        // mode hasChanges is already true right after loading.
                        applyDefaultModelSettings(defaultCategory)
                    } else {
                        logger.d("[loadInitialData] No categories available, using first AI model")
                        // With no categories, the first model and a temperature of 0.6 are used;
                        // with no models either, selectAIModel stays null and validation reports
                        // the missing model on save.
                        updateConfigInfo {
                            it.copy(
                                selectAIModel = it.availableAIModels.firstOrNull(),
                                temperature = 0.6f
                            )
                        }
                    }
                }

                // Fill form for Edit mode
                data.agent?.let { agent ->
                    fillFormWithAgent(agent)
                }
            },
            onError = { exception ->
                logger.e("[loadInitialData] ========== Failed to Load Initial Data ===========")
                logger.e("[loadInitialData] Error: ${exception.message}")
                logger.e("[loadInitialData] Exception type: ${exception::class.simpleName}")
                exception.printStackTrace()
                updateOperationState {
                    // The exception message is shown as is, and the fixed fallback text is used
                    // only when it has no message.
                    it.copy(
                        isLoading = false,
                        error = exception.message ?: "加载失败"
                    )
                }
            },
            onLoading = {
                logger.d("[loadInitialData] Setting loading state to true")
                updateOperationState {
                    it.copy(isLoading = true)
                }
            }
        )
    }

    // ═════════════════════════════ 保存方法 ════════════════════════════════════

    private fun saveAgent() {
        // 防止重复触发
        if (currentState.operationState.isSaving) {
            // The flag is set inside the launched coroutine, so this check covers taps that arrive
            // after a running save has begun.
            logger.d("[saveAgent] Save already in progress, ignoring duplicate call")
            return
        }

        logger.d("[saveAgent] ========== Starting Save Process ===========")
        logger.d("[saveAgent] Mode: ${currentState.mode}")

        val startTime = System.currentTimeMillis()

        // The save runs in viewModelScope, so leaving the screen cancels it; that cancellation is
        // rethrown in the catch blocks below.
        viewModelScope.launch {
            saveAgent(startTime)
        }
    }

    /**
     * 保存角色
     */
    private suspend fun saveAgent(saveStartTime: Long) {
        // Every path out of this block clears isSaving, except Result.Loading and cancellation.
        try {
            logger.d("[saveAgent] Setting isSaving=true")
            // isSaving is set first so that the guard in the outer saveAgent turns away repeated
            // taps while this coroutine waits and saves.
            updateOperationState { it.copy(isSaving = true) }

            // 短暂延迟后再构建角色
            delay(100)
            // 等待头像上传结束，使保存时带上上传得到的头像地址
            while (currentState.operationState.isUploading) {
                // Polling every 100 ms until the upload finishes means the Agent is built with the
                // uploaded avatarUrl and not the previous one.
                delay(100)
            }

            // 从当前状态构建 Agent 领域模型
            logger.d("[saveAgent] Building agent from state")
            // The Agent is built only after the wait, so edits made while the upload was running
            // are included.
            val agent = buildAgentFromState()

            // 记录待保存角色的各字段
            logger.d("[saveAgent] Agent to save:")
            logger.d("[saveAgent]   - ID: ${agent.id}")
            logger.d("[saveAgent]   - Name: ${agent.name}")
            logger.d("[saveAgent]   - Code: ${agent.agentCode}")
            logger.d("[saveAgent]   - Avatar: ${agent.avatarUrl}")
            logger.d("[saveAgent]   - Gender: ${agent.gender}")
            logger.d("[saveAgent]   - CustomGender: ${agent.customGender}")
            logger.d("[saveAgent]   - Category: ${agent.agentCategoryItem?.name}")
            logger.d("[saveAgent]   - Tags: ${agent.tags?.joinToString(", ")}")
            logger.d("[saveAgent]   - ModelSettings: ${agent.modelSettings}")
            logger.d("[saveAgent]   - Visibility: ${agent.visibility}")
            logger.d("[saveAgent]   - CreatorVisibility: ${agent.creatorVisibility}")
            logger.d("[saveAgent]   - Personality: ${agent.personality?.take(100)}...")
            logger.d("[saveAgent]   - Description: ${agent.description?.take(100)}...")
            logger.d("[saveAgent]   - Greeting: ${agent.greeting?.take(100)}...")
            logger.d("[saveAgent]   - ConversationExamples: ${agent.conversationExamples?.size ?: 0}")

            // 使用 formStrategy 验证（直接用领域模型）
            logger.d("[saveAgent] Validating agent before save...")
            // The strategy checks the built Agent together with the current operationState, so the
            // agent code result from validateAgentCode affects whether saving goes ahead.
            val validationResult = formStrategy.validateBeforeSave(AgentCreateData(agent))
            if (!validationResult.isValid) {
                logger.d("[saveAgent] Validation failed: ${validationResult.errors}")
                // Errors are kept twice: joined one per line for the general message, and as a map
                // in validationErrors.
                updateOperationState {
                    it.copy(
                        isSaving = false,
                        error = validationResult.errors.values.joinToString("\n"),
                        validationErrors = validationResult.errors
                    )
                }
                return
            }

            // 调用 API 保存（直接用领域模型）
            logger.d("[saveAgent] Calling save API...")
            val beforeSaveTime = System.currentTimeMillis()
            // The strategy's save runs on the IO dispatcher; state reads inside it, such as
            // selectedTags, see the state as it is during the call.
            val result = withContext(Dispatchers.IO) {
                formStrategy.save(AgentCreateData(agent))
            }
            val saveApiTime = System.currentTimeMillis() - beforeSaveTime
            logger.d("[saveAgent] API call completed in ${saveApiTime}ms")

            when (result) {
                is Result.Success -> {
                    logger.d("[saveAgent] ========== Save Successful ===========")
                    logger.d("[saveAgent] Agent saved with ID: ${result.data}")
                    logger.d("[saveAgent] Total save time: ${System.currentTimeMillis() - saveStartTime}ms")

                    // isSaving is cleared and hasChanges reset before the effect is sent, so a
                    // Cancel handled after the AgentSaved effect navigates back without the exit
                    // dialog.
                    updateOperationState { it.copy(isSaving = false) }

                    // 保存成功后重置变化标记
                    resetChangedFlag()
                    sendEffect(AgentCreateEffect.AgentSaved(result.data))
                }

                is Result.Error -> {
                    logger.e("[saveAgent] ========== Save Failed ===========")
                    logger.e("[saveAgent] Error: ${result.exception.message}")
                    logger.e("[saveAgent] Exception type: ${result.exception::class.simpleName}")

                    // The server's message has priority; the localized save-failed text is used
                    // only when the exception has no message.
                    updateOperationState {
                        it.copy(
                            isSaving = false,
                            error = result.exception.message ?: i18n.getString(R.string.user_save_failed)
                        )
                    }
                }

                is Result.Loading -> {
                    // Loading 不处理
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that it is not caught by the generic handler below and
            // shown as a save error.
            throw e
        } catch (e: Exception) {
            logger.e("[saveAgent] ========== Save Exception ===========")
            logger.e("[saveAgent] Exception: ${e.message}")
            logger.e("[saveAgent] Exception type: ${e::class.simpleName}")
            e.printStackTrace()

            // Any other exception ends the save the same way as Result.Error, with isSaving
            // cleared and a message shown.
            updateOperationState {
                it.copy(
                    isSaving = false,
                    error = e.message ?: i18n.getString(R.string.user_save_failed)
                )
            }
        }
    }

    /**
     * 从当前状态构建Agent对象
     */
    private fun buildAgentFromState(): Agent {
        val state = currentState
        // A new agent has no original, so its id is "". The Edit strategy's save overwrites the id
        // with its agentId anyway.
        val originalId = state.originalAgent?.id ?: ""

        // Empty strings become null and missing constellations become -1. Tags use displayName, or
        // value when displayName is null. An empty personality is replaced by DEFAULT_DESCRIPTION,
        // so validateBeforeSave sees that text and not an empty string. creatorId, isDiamondStar
        // and popularity are carried over from originalAgent, or take "", false and 0 when there
        // is none.
        return Agent(
            id = originalId,
            name = state.basicInfo.name,
            gender = state.basicInfo.gender,
            customGender = state.basicInfo.customGender.ifEmpty { null },
            agentCode = state.basicInfo.agentCode,
            avatarUrl = state.basicInfo.avatarUrl?.takeIf { it.isNotEmpty() },
            null,
            customRole = state.basicInfo.customRole.ifEmpty { null },
            coreSetting = state.basicInfo.coreSetting.ifEmpty { null },
            personality = state.personalityInfo.personality.ifEmpty { DEFAULT_DESCRIPTION },
            mcpServers = state.configInfo.selectedMcpServers,
            tools = state.configInfo.selectedTools,
            creatorId = state.originalAgent?.creatorId ?: "",
            tags = state.categoryInfo.selectedTags.map { it.displayName ?: it.value },
            isDiamondStar = state.originalAgent?.isDiamondStar ?: false,
            popularity = state.originalAgent?.popularity ?: 0L,
            description = state.basicInfo.description.ifEmpty { null },
            birthday = state.personalityInfo.birthday,
            occupation = state.personalityInfo.occupation.ifEmpty { null },
            mbti = state.personalityInfo.mbti.ifEmpty { null },
            sunConstellation = state.personalityInfo.sunConstellation?.index ?: -1,
            moonConstellation = state.personalityInfo.moonConstellation?.index ?: -1,
            risingConstellation = state.personalityInfo.risingConstellation?.index ?: -1,
            scenario = state.interactionInfo.scenario.ifEmpty { null },
            greeting = state.interactionInfo.greeting.ifEmpty { null },
            dialogueExample = null,
            conversationExamples = state.interactionInfo.conversationExamples.map {
                // The fully qualified name is needed because the UI-layer ConversationExample in
                // this package has the same simple name as the domain class.
                com.landalix.features.shared.domain.models.ConversationExample(
                    userInput = it.userInput,
                    agentReply = it.agentReply
                )
            },
            visibility = state.visibilityInfo.visibility,
            creatorVisibility = state.visibilityInfo.creatorVisibility,
            agentCategoryItem = state.categoryInfo.selectedCategory,
            modelSettings = ModelSettings(
                id = state.configInfo.selectAIModel?.id,
                temperature = state.configInfo.temperature,
                thinkingType = state.configInfo.thinkingType
            )
        )
    }

    /**
     * 将Agent数据填充到各个卡片中（Edit模式使用）
     */
    private fun fillFormWithAgent(agent: Agent) {
        // This is the reverse of buildAgentFromState: nulls become empty strings, and a
        // constellation index below 0, or one that ConstellationUtils cannot map, becomes null.
        // hasChanges is set to false so that filling the form does not count as an edit.
        logger.d("[fillFormWithAgent] Filling form with agent: ${agent.name}, category: ${agent.agentCategoryItem?.name}, modelSettings: ${agent.modelSettings}")

        updateState {
            // categoryInfo and configInfo are copied and not rebuilt, so the option lists loaded
            // just before are kept; the other cards are built fresh from the agent.
            copy(
                basicInfo = AgentBasicInfo(
                    name = agent.name,
                    gender = agent.gender,
                    customGender = agent.customGender ?: "",
                    agentCode = agent.agentCode,
                    avatarUrl = agent.avatarUrl,
                    customRole = agent.customRole ?: "",
                    coreSetting = agent.coreSetting ?: "",
                    description = agent.description ?: ""
                ),
                personalityInfo = AgentPersonalityInfo(
                    personality = agent.personality ?: "",
                    birthday = agent.birthday,
                    occupation = agent.occupation ?: "",
                    mbti = agent.mbti ?: "",
                    sunConstellation = if (agent.sunConstellation >= 0)
                        ConstellationUtils.getConstellationByIndex(agent.sunConstellation)?.let { constellation ->
                            ConstellationState(name = constellation, desc = "", index = agent.sunConstellation)
                        }
                    else null,
                    moonConstellation = if (agent.moonConstellation >= 0)
                        ConstellationUtils.getConstellationByIndex(agent.moonConstellation)?.let { constellation ->
                            ConstellationState(name = constellation, desc = "", index = agent.moonConstellation)
                        }
                    else null,
                    risingConstellation = if (agent.risingConstellation >= 0)
                        ConstellationUtils.getConstellationByIndex(agent.risingConstellation)?.let { constellation ->
                            ConstellationState(name = constellation, desc = "", index = agent.risingConstellation)
                        }
                    else null
                ),
                interactionInfo = AgentInteractionInfo(
                    scenario = agent.scenario ?: "",
                    greeting = agent.greeting ?: "",
                    conversationExamples = agent.conversationExamples?.map {
                        // Converts the domain examples back into the UI type; a null list on the
                        // agent becomes an empty list.
                        ConversationExample(
                            userInput = it.userInput,
                            agentReply = it.agentReply
                        )
                    } ?: emptyList()
                ),
                categoryInfo = categoryInfo.copy(
                    selectedCategory = agent.agentCategoryItem,
                    selectedTags = agent.tags?.map { tag ->
                        TagWithType(
                            type = TagType.CUSTOM,
                            displayName = tag,
                            value = tag
                        )
                    } ?: emptyList()
                ),
                visibilityInfo = AgentVisibilityInfo(
                    visibility = agent.visibility,
                    creatorVisibility = agent.creatorVisibility
                ),
                configInfo = configInfo.copy(
                    selectAIModel = agent.modelSettings?.id?.let { id ->
                        configInfo.availableAIModels.find { it.id == id }
                    } ?: configInfo.availableAIModels.firstOrNull() ?: configInfo.selectAIModel,
                    temperature = agent.modelSettings?.temperature ?: 0.6f,
                    selectedMcpServers = agent.mcpServers ?: emptyList(),
                    selectedTools = agent.tools ?: emptyList(),
                    // 确保thinkingType正确设置
                    thinkingType = agent.modelSettings.thinkingType.let { thinkingType ->
                        // 如果是需要思考模式的模型，确保thinkingType不是OFF
                        if (agent.modelSettings.id == "1972824355465330688" ||
                            agent.modelSettings.id == "1977564564950089728") {
                            // For the two listed model ids, a stored OFF thinking type is loaded
                            // as DYNAMIC; any other model, or any other stored type, is kept as
                            // saved. The same rule is applied in updateSelectedModel.
                            if (thinkingType == ThinkingType.OFF) {
                                logger.d("[fillFormWithAgent] Model ${agent.modelSettings.id} requires thinking mode, auto-setting to DYNAMIC")
                                ThinkingType.DYNAMIC
                            } else thinkingType
                        } else thinkingType
                    }
                ),
                hasChanges = false
            )
        }

        // The model is chosen from the stored model id if it is in availableAIModels, otherwise
        // the first available model, otherwise the current selection; the temperature falls back
        // to 0.6 when the agent has no model settings.
        logger.d("[fillFormWithAgent] Final config - Model: ${currentState.configInfo.selectAIModel?.modelName}, Temperature: ${currentState.configInfo.temperature}")
    }

    /**
     * ViewModel初始化（在Composable中调用一次）
     */
    fun initializeMode(mode: AgentCreateMode) {
        // 防止重复初始化
        if (isInitialized) {
            // Repeated calls, for example on recomposition, return here, so the mode and strategy
            // cannot change after the first call.
            logger.d("[initializeMode] Already initialized, skipping")
            return
        }
        // The flag is set before the strategy is built and data loading starts, so a second call
        // during that work is also ignored.
        isInitialized = true

        logger.d("[initializeMode] Initializing with mode: $mode")
        // The mode is stored before loading, because handleAgentCodeUpdate reads it to decide
        // whether an Edit-mode code matches the original.
        updateState { copy(mode = mode) }

        // 选择对应的策略
        formStrategy = when (mode) {
            is AgentCreateMode.Create -> {
                logger.d("[initializeMode] Using CreateAgentStrategy")
                CreateAgentStrategy()
            }

            is AgentCreateMode.Edit -> {
                logger.d("[initializeMode] Using EditAgentStrategy for agent: ${mode.agentId}")
                // Edit mode passes the agent id to its strategy, which uses it both for fetching
                // the agent and as the id of the saved update.
                EditAgentStrategy(mode.agentId)
            }
        }

        // 触发数据加载事件
        onEvent(AgentCreateEvent.LoadInitialData)
    }

    /**
     * This and the next two setters change a dialog flag only, so opening or closing these dialogs
     * never marks the form as changed.
     */
    fun updateAIModelDialog(show: Boolean) {
        updateUiState { it.copy(showModelDialog = show) }
    }

    fun updateAgentVisibilityDialog(show: Boolean) {
        updateUiState { it.copy(showAgentVisibilityDialog = show) }
    }

    fun updateCreatorVisibilityDialog(show: Boolean) {
        updateUiState { it.copy(showCreatorVisibilityDialog = show) }
    }

    /**
     * Picking a model keeps the current thinking type unless the model is one of the two listed
     * ids and the type is OFF, in which case DYNAMIC is used. For example, OFF with one of those
     * models becomes DYNAMIC, while STATIC-style choices pass through unchanged.
     */
    fun updateSelectedModel(model: AIModel) {
        updateConfigInfo { configInfo ->
            // 检查是否需要自动设置思考模式
            // 某些模型必须使用思考模式，不能设置为OFF
            val autoThinkingType = when {
                // 这些模型必须使用动态思考模式，如果当前是OFF则自动设置
                model.id == "1972824355465330688" || model.id == "1977564564950089728" -> {
                    if (configInfo.thinkingType == ThinkingType.OFF) {
                        logger.d("[updateSelectedModel] Model ${model.modelName} requires thinking mode, auto-setting to DYNAMIC")
                        ThinkingType.DYNAMIC
                    } else configInfo.thinkingType
                }
                // 其他模型保持当前设置
                else -> configInfo.thinkingType
            }

            configInfo.copy(
                selectAIModel = model,
                thinkingType = autoThinkingType
            )
        }
        markAsChanged()
    }

    /**
     * Called after a successful save so that Cancel goes straight back without asking about edits
     * that are already saved.
     */
    fun resetChangedFlag() {
        updateState { copy(hasChanges = false) }
    }

    // ═════════════════════════════ 策略实现 ════════════════════════════════════════

    inner class EditAgentStrategy(
        private val agentId: String
    ) : AgentCreateStrategy {
        /**
         * A loaded agent's non-blank agentCode and non-null gender are read-only; every other
         * field, and these two when the original lacks them, can be changed.
         */
        override fun canModifyField(fieldName: String): Boolean {
            // Edit 模式下，agentCode 从后台获取且有值时不可修改
            if (fieldName == "agentCode") {
                val originalAgentCode = currentState.originalAgent?.agentCode
                if (!originalAgentCode.isNullOrBlank()) {
                    return false // agentCode 有值，不可修改
                }
            }
            // Edit 模式下，gender 从后台获取且有值时不可修改
            if (fieldName == "gender") {
                val originalGender = currentState.originalAgent?.gender
                if (originalGender != null) {
                    return false // gender 有值，不可修改
                }
            }
            return true // 其他字段可以修改
        }

        /**
         * String resource ids for the screen title and the save button in Edit mode.
         */
        override val title = R.string.agent_edit_text

        override val buttonText = R.string.button_save

        /**
         * Only a Result.Success gives an agent; a Loading result leaves it null, and the later
         * checks then report the data error at save time.
         */
        override suspend fun loadInitialData(): AgentCreateData {
            logger.d("[EditAgentStrategy] ========== Loading Data for Edit Mode ===========")
            logger.d("[EditAgentStrategy] Agent ID: $agentId")

            // Edit模式：依次加载Agent数据和其他选项
            logger.d("[EditAgentStrategy] Fetching agent for edit...")
            // The four calls run one after another. A failed agent fetch is rethrown so that
            // loading reports the error; failures of the other three calls are swallowed.
            val agentResult = agentCreateUseCase.getAgentForEdit(agentId)
            logger.d("[EditAgentStrategy] Agent result: ${agentResult::class.simpleName}")
            if (agentResult is Result.Error) {
                throw agentResult.exception
            }

            logger.d("[EditAgentStrategy] Fetching categories...")
            val categoriesResult = agentCreateUseCase.getAgentCategories()
            logger.d("[EditAgentStrategy] Categories result: ${categoriesResult::class.simpleName}")

            logger.d("[EditAgentStrategy] Fetching AI models...")
            val aiModelsResult = agentCreateUseCase.getAIModels()
            logger.d("[EditAgentStrategy] Models result: ${aiModelsResult::class.simpleName}")

            logger.d("[EditAgentStrategy] Fetching recommend tags...")
            val tagsResult = agentCreateUseCase.getRecommendTags()
            logger.d("[EditAgentStrategy] Tags result: ${tagsResult::class.simpleName}")

            // 提取成功数据
            val agent = (agentResult as? Result.Success)?.data
            // Failed or non-success option lists fall back to empty lists, so the screen still
            // opens with empty pickers.
            val categories = (categoriesResult as? Result.Success)?.data ?: emptyList()
            val aiModels = (aiModelsResult as? Result.Success)?.data ?: emptyList()
            val tags =
                (tagsResult as? Result.Success)?.data ?: emptyList()

            return AgentCreateData(
                agent = agent,
                categories = categories,
                aiModels = aiModels,
                tags = tags
            )
        }

        /**
         * Tags are passed from the current state and not taken from the Agent, because the Agent
         * carries only the tag strings while the use case takes the TagWithType list.
         */
        override suspend fun save(data: AgentCreateData): Result<String> {
            val agent = data.agent ?: return Result.Error(
                SiyaException.BusinessException.ValidationError(i18n.getString(R.string.data_error))
            )

            // 从state中获取选中的标签
            val selectedTags = currentState.categoryInfo.selectedTags

            // The id from initializeMode replaces whatever id the built Agent carried.
            val agentToSave = agent.copy(
                id = agentId
            )

            // On success the strategy's own agentId is returned, so the AgentSaved effect carries
            // the id of the edited agent.
            return when (val result = agentCreateUseCase.updateAgent(agentToSave, selectedTags)) {
                is Result.Success -> Result.Success(agentId)
                is Result.Error -> result
                is Result.Loading -> result
            }
        }

        /**
         * Only the name, a changed agent code, the category, the personality and the model id are
         * checked; all failures are gathered into one map keyed by field name.
         */
        override suspend fun validateBeforeSave(data: AgentCreateData): ValidationResult {
            val errors = mutableMapOf<String, String>()
            val agent = data.agent

            if (agent == null) {
                val errorMessage = i18n.getString(R.string.data_error)
                return ValidationResult(false, mapOf("agent" to errorMessage))
            }

            if (agent.name.isBlank()) {
                errors["name"] = i18n.getString(R.string.agent_name_required)
            }

            // Edit模式：如果agentCode有变化，需要校验
            val originalAgentCode = currentState.originalAgent?.agentCode
            // The code check runs only when the code differs from the original; for example,
            // keeping the original code passes even if isAgentCodeValidated is false.
            if (agent.agentCode != originalAgentCode) {
                if (!currentState.operationState.isAgentCodeValidated) {
                    errors["agentCode"] = i18n.getString(R.string.agent_code_not_validated)
                }
            }

            if (agent.agentCategoryItem == null) {
                errors["category"] = i18n.getString(R.string.agent_category_required)
            }

            if (agent.personality.isNullOrBlank()) {
                // This message and the model message below are fixed text, while the other
                // messages come from string resources.
                errors["personality"] = "性格描述不能为空"
            }

            if (agent.modelSettings.id.isNullOrBlank()) {
                errors["model"] = "请选择AI模型"
            }

            return ValidationResult(isValid = errors.isEmpty(), errors = errors)
        }
    }

    /**
     * Create mode lets every field change, loads only the option lists, and requires a validated
     * agent code on save.
     */
    inner class CreateAgentStrategy : AgentCreateStrategy {
        override fun canModifyField(fieldName: String): Boolean {
            // Create 模式下，所有字段都可以修改
            return true
        }

        override val title = R.string.agent_create_text

        override val buttonText = R.string.button_create

        /**
         * The three calls run one after another, and a failure of any of them only empties that
         * list; no agent is loaded here.
         */
        override suspend fun loadInitialData(): AgentCreateData {
            logger.d("[CreateAgentStrategy] ========== Loading Data for Create Mode ===========")

            // Create模式：加载分类、模型和标签数据
            logger.d("[CreateAgentStrategy] Fetching categories...")
            val categoriesResult = agentCreateUseCase.getAgentCategories()
            logger.d("[CreateAgentStrategy] Categories result: ${categoriesResult::class.simpleName}")

            logger.d("[CreateAgentStrategy] Fetching AI models...")
            val aiModelsResult = agentCreateUseCase.getAIModels()
            logger.d("[CreateAgentStrategy] Models result: ${aiModelsResult::class.simpleName}")

            logger.d("[CreateAgentStrategy] Fetching recommend tags...")
            val tagsResult = agentCreateUseCase.getRecommendTags()
            logger.d("[CreateAgentStrategy] Tags result: ${tagsResult::class.simpleName}")

            // 提取成功数据
            val categories = (categoriesResult as? Result.Success)?.data ?: emptyList()
            val aiModels = (aiModelsResult as? Result.Success)?.data ?: emptyList()
            val tags =
                (tagsResult as? Result.Success)?.data ?: emptyList()

            return AgentCreateData(
                categories = categories,
                aiModels = aiModels,
                tags = tags
            )
        }

        /**
         * The created id comes from the Agent returned by createAgent, not from the Agent that was
         * sent.
         */
        override suspend fun save(data: AgentCreateData): Result<String> {
            val agent = data.agent ?: return Result.Error(
                SiyaException.BusinessException.ValidationError(i18n.getString(R.string.data_error))
            )

            // 从state中获取选中的标签
            val selectedTags = currentState.categoryInfo.selectedTags

            return when (val result = agentCreateUseCase.createAgent(agent, selectedTags)) {
                is Result.Success -> {
                    val createdAgentId = result.data.id
                    // A success without an id is turned into an error, so AgentSaved is only sent
                    // with a non-empty id.
                    if (createdAgentId.isNotEmpty()) {
                        logger.d("[CreateAgentStrategy] Agent created with ID: $createdAgentId")
                        Result.Success(createdAgentId)
                    } else {
                        logger.e("[CreateAgentStrategy] Agent created but ID is empty!")
                        Result.Error(
                            SiyaException.BusinessException.ValidationError("创建成功但未获取到Agent ID")
                        )
                    }
                }

                is Result.Error -> result
                is Result.Loading -> result
            }
        }

        /**
         * Unlike the Edit check, the code must be both non-blank and validated, whatever the
         * original state.
         */
        override suspend fun validateBeforeSave(data: AgentCreateData): ValidationResult {
            val errors = mutableMapOf<String, String>()
            val agent = data.agent

            if (agent == null) {
                val errorMessage = i18n.getString(R.string.data_error)
                return ValidationResult(false, mapOf("agent" to errorMessage))
            }

            if (agent.name.isBlank()) {
                errors["name"] = i18n.getString(R.string.agent_name_required)
            }

            if (agent.agentCode.isBlank()) {
                errors["agentCode"] = i18n.getString(R.string.agent_code_required)
            }

            // 校验是否校验过
            if (!currentState.operationState.isAgentCodeValidated) {
                // Both checks write the same key, so when the code is blank and not validated, the
                // not-validated message replaces the required message.
                errors["agentCode"] = i18n.getString(R.string.agent_code_not_validated)
            }

            if (agent.agentCategoryItem == null) {
                errors["category"] = i18n.getString(R.string.agent_category_required)
            }

            if (agent.personality.isNullOrBlank()) {
                errors["personality"] = "性格描述不能为空"
            }

            if (agent.modelSettings.id.isNullOrBlank()) {
                errors["model"] = "请选择AI模型"
            }

            return ValidationResult(isValid = errors.isEmpty(), errors = errors)
        }
    }

    /**
     * Local format rules run first. A local failure records the error and skips the server call,
     * leaving isCheckingAgentCode false.
     */
    private suspend fun validateAgentCode(code: String) {
        logger.d("[validateAgentCode] Validating code: $code")

        // 先做本地格式校验
        ValidationUtils.getAgentCodeValidationErrorResId(code)?.let { resId ->
            val error = i18n.getString(resId)
            logger.d("[validateAgentCode] Local validation failed: $error")
            updateOperationState {
                it.copy(
                    isCheckingAgentCode = false,
                    isAgentCodeValidated = false,
                    validationErrors = it.validationErrors + ("agentCode" to error)
                )
            }
            return
        }

        logger.d("[validateAgentCode] Local validation passed, checking with server")
        // The checking flag is set only once the local rules pass, so the UI shows progress only
        // while the server call is running.
        updateOperationState {
            it.copy(
                isCheckingAgentCode = true
            )
        }

        // A successful call stores the returned availability as isAgentCodeValidated and drops any
        // agentCode error; a failed call keeps the code unvalidated and stores an error message.
        when (val result = agentCreateUseCase.validateAgentCode(code)) {
            is Result.Success -> {
                val isAvailable = result.data
                logger.d("[validateAgentCode] Server validation successful, isAvailable: $isAvailable")
                updateOperationState {
                    it.copy(
                        isCheckingAgentCode = false,
                        isAgentCodeValidated = isAvailable,
                        validationErrors = it.validationErrors - "agentCode"
                    )
                }
            }

            is Result.Error -> {
                logger.e("[validateAgentCode] Server validation failed: ${result.exception.message}")
                // The use case's message is shown when there is one; otherwise the localized
                // validation-failed text is used.
                val errorMsg = result.exception.message
                    ?: i18n.getString(R.string.agent_code_validation_failed)
                updateOperationState {
                    it.copy(
                        isCheckingAgentCode = false,
                        isAgentCodeValidated = false,
                        validationErrors = it.validationErrors + ("agentCode" to errorMsg)
                    )
                }
            }

            is Result.Loading -> {
            }
        }
    }

    /**
     * Set once by initializeMode; any use before that, including LoadInitialData or SaveAgent,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var formStrategy: AgentCreateStrategy

    /**
     * Holds the pending debounced code check so that the next code change can cancel it.
     */
    private var checkAgentCodeJob: Job? = null
    /**
     * The category's model id is looked up in availableAIModels, and the first model is used when
     * the category has no settings or its id is not in the list. The temperature defaults to 0.6.
     * Because this goes through updateConfigInfo, each call also sets hasChanges.
     */
    private fun applyDefaultModelSettings(category: AgentCategoryItem) {
        logger.d("[applyDefaultModelSettings] Category: ${category.name}, ModelSettings: ${category.defaultModelSettings}")
        updateConfigInfo { configInfo ->
            // 找到默认模型
            val defaultModel = category.defaultModelSettings?.let { settings ->
                settings.id?.let { id ->
                    configInfo.availableAIModels.find { it.id == id }
                }
            } ?: configInfo.availableAIModels.firstOrNull()

            // 0.6 matches the fallback used by loadInitialData and fillFormWithAgent, so every
            // path without category settings ends at the same temperature.
            val defaultTemperature = category.defaultModelSettings?.temperature ?: 0.6f

            logger.d("[applyDefaultModelSettings] Applying - Model: ${defaultModel?.modelName}, Temperature: $defaultTemperature")

            configInfo.copy(
                selectAIModel = defaultModel,
                temperature = defaultTemperature
            )
        }
        logger.d("[applyDefaultModelSettings] After update - Selected model: ${currentState.configInfo.selectAIModel?.modelName}, Temperature: ${currentState.configInfo.temperature}")
    }

    /**
     * Guards initializeMode so the mode, strategy and initial load are set up only once per
     * ViewModel instance.
     */
    private var isInitialized = false

    companion object {
        /**
         * Used by buildAgentFromState in place of an empty personality.
         */
        private const val DEFAULT_DESCRIPTION = "默认性格"
    }
}
