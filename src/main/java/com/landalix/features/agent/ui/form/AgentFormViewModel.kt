/*
 * Runs the agent create/edit form. Each UI event enters onEvent, which hands it to a small helper
 * that rewrites one slice of the immutable form state (basic, personality, interaction, category,
 * visibility, config, UI or operation) through updateState. initializeMode must be called first:
 * it records the mode, picks CreateAgentStrategy or EditAgentStrategy as formStrategy, and
 * dispatches LoadInitialData. Loading fetches categories, models and tags (plus the agent when
 * editing), then either applies the default category's settings or fills the form from the agent.
 * Agent-code edits schedule a debounced server check whose outcome the strategies read at save
 * time, and saveAgent builds an Agent, validates it, persists it through the strategy and emits
 * NavigateBack on success.
 */
package com.landalix.features.agent.ui.form

import androidx.lifecycle.viewModelScope
import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.logging.GlobalLogger
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.mvi.BaseViewModel
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.common.api.utils.ConstellationUtils
import com.landalix.core.res.R
import com.landalix.core.storage.api.FileBizType
import com.landalix.core.storage.api.FileUploadService
import com.landalix.features.agent.domain.usecase.AgentCreateUseCase
import com.landalix.features.shared.domain.models.AIModel
import com.landalix.features.shared.domain.models.Agent
import com.landalix.features.shared.domain.models.ModelSettings
import com.landalix.features.shared.domain.models.entity.AgentCategoryItem
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject

/**
 * Agent 表单 ViewModel
 *
 * 职责：
 * - 管理 UI 状态
 * - 处理表单事件
 * - 协调策略
 * - 调用 UseCase 执行业务逻辑
 */
@HiltViewModel
class AgentFormViewModel @Inject constructor(
    private val agentCreateUseCase: AgentCreateUseCase,
    private val fileUploadService: FileUploadService,
    val i18n: I18nProvider
) : BaseViewModel<AgentFormState, AgentFormEvent, AgentFormEffect>(
    initialState = AgentFormState()
) {

    // 日志实例
    val logger: Logger = GlobalLogger.get()

    // 事件处理耗时记录
    private val eventProcessingTimes = mutableMapOf<String, Long>()

    // 当前策略
    private lateinit var formStrategy: AgentFormStrategy
    /**
     * Guards initializeMode so that only the first call sets the mode, assigns formStrategy and
     * dispatches LoadInitialData. formStrategy is lateinit and only assigned there, so handling
     * LoadInitialData or SaveAgent before initializeMode would throw
     * UninitializedPropertyAccessException.
     */
    private var isInitialized = false // 标记是否已初始化

    // Job 管理
    private var checkAgentCodeJob: Job? = null

    /**
     * Runs synchronously for every event. Handlers either rewrite state at once or start a
     * coroutine (upload, save, code check), so the measured duration covers only the synchronous
     * part and not the network work those handlers start.
     */
    override fun onEvent(event: AgentFormEvent) {
        val startTime = System.currentTimeMillis()
        // simpleName is null for anonymous classes, so "Unknown" becomes the key for both the log
        // and eventProcessingTimes in that case.
        val eventName = event::class.simpleName ?: "Unknown"
        logger.d("[onEvent] Processing event: $eventName")
        when (event) {
            // ==================== 初始化事件 ====================
            is AgentFormEvent.LoadInitialData -> loadInitialData()

            // ==================== 基本信息事件 ====================
            is AgentFormEvent.UpdateName -> {
                // Only the first 20 characters are logged, which keeps long names out of the log
                // line; the full value is still stored.
                logger.d("[onEvent] UpdateName: ${event.name.take(20)}")
                // Every data helper (updateBasicInfo, updatePersonalityInfo,
                // updateInteractionInfo, updateCategoryInfo, updateVisibilityInfo,
                // updateConfigInfo) already sets hasChanges to true. markAsChanged then writes the
                // same flag again as a separate state update.
                updateBasicInfo { it.copy(name = event.name) }
                markAsChanged()
            }

            is AgentFormEvent.UpdateGender -> {
                logger.d("[onEvent] UpdateGender: ${event.gender}")
                updateBasicInfo { it.copy(gender = event.gender) }
                markAsChanged()
            }

            is AgentFormEvent.UpdateCustomGender -> {
                updateBasicInfo { it.copy(customGender = event.customGender) }
                markAsChanged()
            }

            is AgentFormEvent.UpdateAgentCode -> {
                logger.d("[onEvent] UpdateAgentCode: ${event.code}")
                // The code goes through handleAgentCodeUpdate rather than straight into
                // updateBasicInfo, because a new code must also reset its validated flag and
                // schedule the debounced availability check.
                handleAgentCodeUpdate(event.code)
                markAsChanged()
            }

            is AgentFormEvent.UpdateCustomRole -> {
                logger.d("[onEvent] UpdateCustomRole: ${event.customRole?.take(20)}")
                updateBasicInfo { it.copy(customRole = event.customRole) }
                markAsChanged()
            }

            is AgentFormEvent.UpdateCoreSetting -> {
                updateBasicInfo { it.copy(coreSetting = event.setting) }
                markAsChanged()
            }

            is AgentFormEvent.UpdateDescription -> {
                logger.d("[onEvent] UpdateDescription: length=${event.description.length}")
                updateBasicInfo { it.copy(description = event.description) }
                markAsChanged()
            }

            is AgentFormEvent.SelectAvatarFile -> {
                logger.d("[onEvent] SelectAvatarFile: ${event.file?.name}")
                // Stores the chosen file and starts its upload at once. avatarUrl only changes
                // when uploadAvatar reports success, so until then the saved agent keeps the
                // previous URL.
                handleAvatarSelection(event.file)
                markAsChanged()
            }

            is AgentFormEvent.RemoveAvatar -> {
                // Clears both the uploaded URL and the local file. buildAgentFromState then sends
                // a null avatarUrl.
                updateBasicInfo { it.copy(avatarUrl = null, avatarFile = null) }
                markAsChanged()
            }

            // ==================== 性格信息事件 ====================
            is AgentFormEvent.UpdatePersonality -> {
                logger.d("[onEvent] UpdatePersonality: length=${event.personality.length}")
                updatePersonalityInfo { it.copy(personality = event.personality) }
                markAsChanged()
            }

            is AgentFormEvent.UpdateBirthday -> {
                updatePersonalityInfo { it.copy(birthday = event.birthday) }
                markAsChanged()
            }

            is AgentFormEvent.UpdateOccupation -> {
                logger.d("[onEvent] UpdateOccupation: ${event.occupation}")
                updatePersonalityInfo { it.copy(occupation = event.occupation) }
                markAsChanged()
            }

            is AgentFormEvent.UpdateMbti -> {
                updatePersonalityInfo { it.copy(mbti = event.mbti) }
                markAsChanged()
            }

            is AgentFormEvent.UpdateSunConstellation -> {
                // Constellations are held as ConstellationState. buildAgentFromState turns them
                // back into an index, writing -1 when none is set, and fillFormWithAgent reads
                // indices below zero as unset.
                updatePersonalityInfo { it.copy(sunConstellation = event.constellation) }
                markAsChanged()
            }

            is AgentFormEvent.UpdateMoonConstellation -> {
                updatePersonalityInfo { it.copy(moonConstellation = event.constellation) }
                markAsChanged()
            }

            is AgentFormEvent.UpdateRisingConstellation -> {
                updatePersonalityInfo { it.copy(risingConstellation = event.constellation) }
                markAsChanged()
            }

            // ==================== 交互信息事件 ====================
            is AgentFormEvent.UpdateScenario -> {
                logger.d("[onEvent] UpdateScenario: length=${event.scenario.length}")
                updateInteractionInfo { it.copy(scenario = event.scenario) }
                markAsChanged()
            }

            is AgentFormEvent.UpdateGreeting -> {
                logger.d("[onEvent] UpdateGreeting: length=${event.greeting.length}")
                updateInteractionInfo { it.copy(greeting = event.greeting) }
                markAsChanged()
            }

            is AgentFormEvent.AddConversationExample -> {
                logger.d("[onEvent] AddConversationExample")
                // Appends at the end of the list without any duplicate check, so the same example
                // can be added twice.
                addConversationExample(event.example)
                markAsChanged()
            }

            is AgentFormEvent.UpdateConversationExample -> {
                // An index outside the current list leaves the examples untouched, but the form is
                // still flagged as changed.
                updateConversationExample(event.index, event.example)
                markAsChanged()
            }

            is AgentFormEvent.RemoveConversationExample -> {
                removeConversationExample(event.index)
                markAsChanged()
            }

            // ==================== 分类和标签事件 ====================
            is AgentFormEvent.SelectCategory -> {
                // Choosing a category also replaces the selected model and temperature with that
                // category's defaults, when it has any. A model picked earlier by the user is
                // therefore overwritten.
                handleCategorySelection(event.category)
                markAsChanged()
            }

            is AgentFormEvent.UpdateSelectedTags -> {
                // The whole tag list is replaced by the event's list rather than merged with the
                // current one.
                updateCategoryInfo { it.copy(selectedTags = event.tags) }
                markAsChanged()
            }

            // ==================== 可见性事件 ====================
            is AgentFormEvent.UpdateVisibility -> {
                updateVisibilityInfo { it.copy(visibility = event.visibility) }
                markAsChanged()
            }

            is AgentFormEvent.UpdateCreatorVisibility -> {
                updateVisibilityInfo { it.copy(creatorVisibility = event.visibility) }
                markAsChanged()
            }

            // ==================== 模型配置事件 ====================
            is AgentFormEvent.UpdateTemperature -> {
                updateConfigInfo { it.copy(temperature = event.temperature) }
                markAsChanged()
            }

            // ==================== 对话框事件 ====================
            is AgentFormEvent.ShowDatePicker -> {
                // Dialog flags live in uiState and go through updateUiState, which does not touch
                // hasChanges. Opening or closing dialogs therefore never causes the exit
                // confirmation to appear.
                updateUiState { it.copy(showDatePicker = true) }
            }

            is AgentFormEvent.HideDatePicker -> {
                updateUiState { it.copy(showDatePicker = false) }
            }

            is AgentFormEvent.ShowConstellationDialog -> {
                updateUiState {
                    it.copy(
                        showConstellationDialog = true,
                        constellationType = event.type
                    )
                }
            }

            is AgentFormEvent.HideConstellationDialog -> {
                // constellationType is cleared together with the flag, so the next
                // ShowConstellationDialog must supply its type again.
                updateUiState {
                    it.copy(
                        showConstellationDialog = false,
                        constellationType = null
                    )
                }
            }

            is AgentFormEvent.ShowMbtiDialog -> {
                updateUiState { it.copy(showMbtiDialog = true) }
            }

            is AgentFormEvent.HideMbtiDialog -> {
                updateUiState { it.copy(showMbtiDialog = false) }
            }

            is AgentFormEvent.AnswerMbtiQuestion -> answerMbtiQuestion(event.questionIndex, event.answer)
            is AgentFormEvent.NextMbtiQuestion -> nextMbtiQuestion()
            is AgentFormEvent.PreviousMbtiQuestion -> previousMbtiQuestion()
            is AgentFormEvent.CompleteMbtiTest -> completeMbtiTest()

            is AgentFormEvent.ShowMcpDialog -> {
                updateUiState { it.copy(showMcpDialog = true) }
            }

            is AgentFormEvent.HideMcpDialog -> {
                updateUiState { it.copy(showMcpDialog = false) }
            }

            is AgentFormEvent.ToggleMcpServer -> toggleMcpServer(event.server)

            is AgentFormEvent.ShowToolsDialog -> {
                updateUiState { it.copy(showToolsDialog = true) }
            }

            is AgentFormEvent.HideToolsDialog -> {
                updateUiState { it.copy(showToolsDialog = false) }
            }

            is AgentFormEvent.ToggleTool -> toggleTool(event.tool)

            // ==================== 业务操作事件 ====================
            is AgentFormEvent.SaveAgent -> {
                logger.d("[onEvent] SaveAgent triggered")
                // saveAgent returns at once and does its work in a coroutine. Navigation back
                // happens later through an effect, and only if the save succeeds.
                saveAgent()
            }

            is AgentFormEvent.Cancel -> {
                logger.d("[onEvent] Cancel triggered")
                // Shows the confirmation only when hasChanges is set. fillFormWithAgent and a
                // successful save clear it, so a freshly loaded edit form exits directly. In
                // create mode, applying the default category during load goes through
                // updateConfigInfo, so hasChanges is already true before the user types anything.
                if (state.value.hasChanges) {
                    updateUiState { it.copy(showExitConfirmDialog = true) }
                } else {
                    sendEffect(AgentFormEffect.NavigateBack)
                }
            }

            is AgentFormEvent.ClearError -> {
                logger.d("[onEvent] ClearError triggered")
                // Clears only the general error message; field messages in validationErrors stay
                // as they are.
                updateOperationState { it.copy(errorMessage = null) }
            }

            is AgentFormEvent.ShowExitConfirmDialog -> {
                updateUiState { it.copy(showExitConfirmDialog = true) }
            }

            is AgentFormEvent.HideExitConfirmDialog -> {
                updateUiState { it.copy(showExitConfirmDialog = false) }
            }

            is AgentFormEvent.ConfirmExit -> {
                // Leaves without saving even when hasChanges is true. The dialog flag is reset
                // first so the state does not keep it open.
                updateUiState { it.copy(showExitConfirmDialog = false) }
                sendEffect(AgentFormEffect.NavigateBack)
            }
        }

        val endTime = System.currentTimeMillis()
        val duration = endTime - startTime
        // Slow handlers (over 100 ms, measured on the wall clock) get an extra log line. No other
        // action is taken.
        if (duration > 100) {
            logger.d("[onEvent] WARNING: Event $eventName took ${duration}ms to process")
        }
        // The map keeps only the latest duration per event class name. For example, two UpdateName
        // events taking 3 ms and then 120 ms leave UpdateName mapped to 120.
        eventProcessingTimes[eventName] = duration
    }

    /**
     *  添加对话示例
     */
    private fun addConversationExample(example: ConversationExample) {
        // List plus builds a new list, so the previous state's list is never mutated in place.
        updateInteractionInfo { interaction ->
            interaction.copy(
                conversationExamples = interaction.conversationExamples + example
            )
        }
    }

    /**
     *  回答 MBTI 问题
     */
    private fun answerMbtiQuestion(questionIndex: Int, answer: String) {
        // Indices outside the current answer list are ignored rather than growing it.
        // completeMbtiTest resets the list to four empty strings, so after a finished test indices
        // 0 through 3 are accepted.
        updateUiState { state ->
            val newAnswers = state.mbtiAnswers.toMutableList()
            if (questionIndex in newAnswers.indices) {
                newAnswers[questionIndex] = answer
            }
            state.copy(mbtiAnswers = newAnswers)
        }
    }

    /**
     * 应用分类的默认模型设置
     *
     * 直接使用本地缓存的分类数据，不触发接口调用
     */
    private fun applyDefaultModelSettings(category: AgentCategoryItem) {
        // Reads model settings from the category object already in memory; no network call is made
        // here.
        logger.d("[applyDefaultModelSettings] Category: ${category.name}, ModelSettings: ${category.defaultModelSettings}")


        // A category whose defaultModelSettings is null leaves the model and temperature as they
        // are; the run branch only logs.
        category.defaultModelSettings?.let { modelSettings ->
            logger.d(
                "[applyDefaultModelSettings] Applying settings - Model ID: ${modelSettings.id}, " +
                        "Temperature: ${modelSettings.temperature}, " +
                        "Current mode: ${if (currentState.originalAgent == null) "Create" else "Edit"}"
            )

            // Runs after loadInitialData has stored availableAIModels, so the search below sees
            // the fetched list. Because it goes through updateConfigInfo, it also sets hasChanges.
            updateConfigInfo { config ->
                // 根据 modelSettings.id 查找对应的模型
                val matchedModel = modelSettings.id?.let { modelId ->
                    config.availableAIModels.find { it.id == modelId }.also {
                        logger.d("[applyDefaultModelSettings] Searching for model ID: $modelId, Found: ${it?.modelName}")
                    }
                }

                logger.d(
                    "[applyDefaultModelSettings] Final model selection: ${matchedModel?.modelName ?: "keeping current: ${config.selectAIModel?.modelName}"}, " +
                            "Temperature: ${modelSettings.temperature}"
                )

                // 未找到时回退到第一个可用模型，再回退到当前模型
                val selectedModel = matchedModel ?: config.availableAIModels.firstOrNull() ?: config.selectAIModel

                // Example: with default id "b" and models [a, c], there is no match, so
                // selectAIModel becomes a. With an empty model list, the previous selection stays.
                // Temperature comes from the category in every case here, even when the model
                // falls back.
                config.copy(
                    selectAIModel = selectedModel,
                    temperature = modelSettings.temperature
                )
            }

            logger.d("[applyDefaultModelSettings] After update - Selected model: ${currentState.configInfo.selectAIModel?.modelName}, Temperature: ${currentState.configInfo.temperature}")
        } ?: run {
            logger.d("[applyDefaultModelSettings] No default model settings for category: ${category.name}, keeping current settings")
        }
    }

    /**
     * 从当前状态构建 Agent 实体
     */
    private fun buildAgentFromState(): Agent {
        // Maps the form back to the domain model. Text fields that are "" become null through
        // takeIf isNotEmpty, so the form's empty defaults are not sent as values, while a value of
        // only spaces is kept. Fields the form never edits (isDiamondStar, popularity, creatorId)
        // are copied from originalAgent, or defaulted when creating. modelSettings carries only
        // the model id and temperature.
        return with(currentState) {
            Agent(
                id = originalAgent?.id ?: "",
                name = basicInfo.name,
                agentCode = basicInfo.agentCode,
                avatarUrl = basicInfo.avatarUrl,
                gender = basicInfo.gender,
                customGender = basicInfo.customGender.takeIf { it.isNotEmpty() },
                customRole = basicInfo.customRole.takeIf { it.isNotEmpty() },
                coreSetting = basicInfo.coreSetting.takeIf { it.isNotEmpty() },
                personality = personalityInfo.personality.takeIf { it.isNotEmpty() },
                description = basicInfo.description.takeIf { it.isNotEmpty() },
                birthday = personalityInfo.birthday,
                occupation = personalityInfo.occupation.takeIf { it.isNotEmpty() },
                mbti = personalityInfo.mbti.takeIf { it.isNotEmpty() },
                scenario = interactionInfo.scenario.takeIf { it.isNotEmpty() },
                greeting = interactionInfo.greeting.takeIf { it.isNotEmpty() },
                fixedConstraints = null,
                conversationExamples = interactionInfo.conversationExamples.map {
                    // The form's ConversationExample and the shared domain ConversationExample are
                    // different types with the same two fields, hence the fully qualified name
                    // here.
                    com.landalix.features.shared.domain.models.ConversationExample(
                        userInput = it.userInput,
                        agentReply = it.agentReply
                    )
                },
                isDiamondStar = originalAgent?.isDiamondStar ?: false,
                popularity = originalAgent?.popularity ?: 0L,
                visibility = visibilityInfo.visibility,
                creatorVisibility = visibilityInfo.creatorVisibility,
                creatorId = originalAgent?.creatorId ?: "", // 从原有Agent获取
                agentCategoryItem = categoryInfo.selectedCategory,
                modelSettings = ModelSettings(
                    id = configInfo.selectAIModel?.id,  // 只传递模型 ID
                    temperature = configInfo.temperature
                ),
                tags = categoryInfo.selectedTags,
                willCallOtherAgent = configInfo.selectedMcpServers,
                enabledTools = configInfo.selectedTools,
                // 星座相关字段
                sunConstellation = personalityInfo.sunConstellation?.index ?: -1,
                moonConstellation = personalityInfo.moonConstellation?.index ?: -1,
                risingConstellation = personalityInfo.risingConstellation?.index ?: -1
            )
        }
    }

    /**
     * 完成 MBTI 测试
     */
    private fun completeMbtiTest() {
        // The answers are joined in order. For example, ["E","N","F","P"] gives "ENFP", while an
        // unanswered slot adds nothing, so ["I","","T","J"] gives "ITJ". The result replaces any
        // mbti text typed before.
        val answers = currentState.uiState.mbtiAnswers
        // 简化处理：直接将答案拼接
        val mbti = answers.joinToString("")
        updatePersonalityInfo { it.copy(mbti = mbti) }
        // Resets the step and answers so that the next opening of the dialog starts a fresh test.
        updateUiState {
            it.copy(
                showMbtiDialog = false,
                currentMbtiStep = 0,
                mbtiAnswers = listOf("", "", "", "")
            )
        }
    }

    /**
     * 填充表单
     */
    private fun fillFormWithAgent(agent: Agent) {
        // Rebuilds the basic, personality, interaction and visibility sections from the agent.
        // Nullable strings become "" to fit the form's non-null fields, and buildAgentFromState
        // turns those "" values back into null on save.
        logger.d("[fillFormWithAgent] Filling form with agent: ${agent.name}, category: ${agent.agentCategoryItem?.name}, modelSettings: ${agent.modelSettings}")
        // categoryInfo and configInfo are copied from the current state, so the categories, tags
        // and model list stored by loadInitialData survive. basicInfo is built fresh, so any
        // avatarFile chosen earlier is dropped. hasChanges is set false, so a loaded agent counts
        // as unchanged.
        updateState { state ->
            state.copy(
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
                    sunConstellation = if (agent.sunConstellation >= 0) {
                        // An index the lookup cannot resolve also leaves the field null. On the
                        // next save that field is then written back as -1.
                        ConstellationUtils.getConstellationByIndex(agent.sunConstellation)?.let { config ->
                            ConstellationState(config, "", agent.sunConstellation)
                        }
                    } else null,
                    moonConstellation = if (agent.moonConstellation >= 0) {
                        ConstellationUtils.getConstellationByIndex(agent.moonConstellation)?.let { config ->
                            ConstellationState(config, "", agent.moonConstellation)
                        }
                    } else null,
                    risingConstellation = if (agent.risingConstellation >= 0) {
                        ConstellationUtils.getConstellationByIndex(agent.risingConstellation)?.let { config ->
                            ConstellationState(config, "", agent.risingConstellation)
                        }
                    } else null
                ),
                interactionInfo = AgentInteractionInfo(
                    scenario = agent.scenario ?: "",
                    greeting = agent.greeting ?: "",
                    conversationExamples = agent.conversationExamples?.map {
                        // A null example list from the agent becomes an empty list, so the form
                        // never holds null examples.
                        ConversationExample(
                            userInput = it.userInput,
                            agentReply = it.agentReply
                        )
                    } ?: emptyList()
                ),
                categoryInfo = state.categoryInfo.copy(
                    selectedCategory = agent.agentCategoryItem,
                    selectedTags = agent.tags ?: emptyList()
                ),
                visibilityInfo = AgentVisibilityInfo(
                    visibility = agent.visibility,
                    creatorVisibility = agent.creatorVisibility
                ),
                configInfo = state.configInfo.copy(
                    selectAIModel = agent.modelSettings?.id?.let { modelId ->
                        state.configInfo.availableAIModels.find { it.id == modelId }
                    } ?: state.configInfo.selectAIModel,
                    temperature = agent.modelSettings?.temperature ?: 0.6f
                ),
                hasChanges = false
            )
        }
        // The model is now the agent's own model when its id is found in availableAIModels;
        // otherwise it stays the first model chosen during load. Temperature is 0.6 when the agent
        // has no modelSettings.
        logger.d("[fillFormWithAgent] Final config - Model: ${currentState.configInfo.selectAIModel?.modelName}, Temperature: ${currentState.configInfo.temperature}")
    }

    /**
     * 处理智能体编号编辑
     */
    private fun handleAgentCodeUpdate(code: String) {
        // 避免重复处理相同的值
        if (currentState.basicInfo.agentCode == code) {
            // Returning here also leaves any pending check for this same code running, since the
            // job is only cancelled further down.
            logger.d("[handleAgentCodeUpdate] Code unchanged, skipping")
            return
        }

        logger.d("[handleAgentCodeUpdate] Updating code: $code")
        // The new code is stored and marked unvalidated before any check runs. A save attempted
        // before the check finishes therefore fails the strategies' isAgentCodeValidated test.
        updateBasicInfo { it.copy(agentCode = code) }
        updateOperationState { it.copy(isAgentCodeValidated = false) }

        // 取消之前的延迟验证Job
        checkAgentCodeJob?.cancel()

        // 在编辑模式下，如果编号与原编号相同，跳过验证
        val originalCode = currentState.originalAgent?.agentCode
        // In edit mode, going back to the original code restores validity without a server call
        // and removes only the agentCode error. The pending check was cancelled just above, so no
        // late result can overwrite this.
        if (currentState.mode is AgentFormMode.Edit && code == originalCode) {
            logger.d("[handleAgentCodeUpdate] Code matches original in edit mode, skipping validation")
            updateOperationState {
                it.copy(
                    isAgentCodeValidated = true,
                    validationErrors = it.validationErrors - "agentCode"
                )
            }
            return
        }

        // 只在Create模式或编号与原编号不同时进行验证
        logger.d("[handleAgentCodeUpdate] Scheduling code validation after 500ms")
        // Debounce: each new code cancels the previous job, so only a code left unchanged for 500
        // ms reaches validateAgentCode. For example, typing "a", "ab" and "abc" within 500 ms runs
        // a single check, for "abc".
        checkAgentCodeJob = viewModelScope.launch {
            delay(500) // 防抖：延迟执行
            logger.d("[handleAgentCodeUpdate] Starting code validation for: $code")
            validateAgentCode(code)
        }
    }

    /**
     * 处理头像选择
     */
    private fun handleAvatarSelection(file: File) {
        // The file is stored first and the upload starts right after. The URL used for saving is
        // only filled in by uploadAvatar on success.
        updateBasicInfo { it.copy(avatarFile = file) }
        uploadAvatar(file)
    }

    /**
     * 处理分类选择
     */
    private fun handleCategorySelection(category: AgentCategoryItem) {
        logger.d("[handleCategorySelection] Selected category: ${category.name}, id: ${category.id}, defaultModelSettings: ${category.defaultModelSettings}")
        // The category is stored before its defaults are applied, so both updates land in the
        // state one after the other.
        updateCategoryInfo { it.copy(selectedCategory = category) }
        // 应用分类的默认模型设置
        applyDefaultModelSettings(category)
    }

    /**
     * 初始化模式
     */
    fun initializeMode(mode: AgentFormMode) {
        // 防止重复初始化
        if (isInitialized) {
            logger.d("[initializeMode] Already initialized, skipping")
            return
        }

        // The flag is set before any other work, so a call made while this one is still running
        // also returns early.
        isInitialized = true // 标记为已初始化
        logger.d("[initializeMode] Initializing with mode: $mode")

        updateState { it.copy(mode = mode) }

        // Both strategies are inner classes. They read the view model's live currentState, i18n
        // and use case rather than a snapshot taken here.
        formStrategy = when (mode) {
            is AgentFormMode.Create -> {
                logger.d("[initializeMode] Using CreateAgentStrategy")
                CreateAgentStrategy()
            }

            is AgentFormMode.Edit -> {
                logger.d("[initializeMode] Using EditAgentStrategy for agent: ${mode.agentId}")
                EditAgentStrategy(mode.agentId)
            }
        }


        // 初始化后立即加载数据
        onEvent(AgentFormEvent.LoadInitialData)
    }

    /**
     * 加载初始数据
     */
    private fun loadInitialData() {
        logger.d("[loadInitialData] ========== Starting Initial Data Load ===========")
        logger.d("[loadInitialData] Mode: ${currentState.mode}")

        // Depends on formStrategy, which is only assigned in initializeMode.
        logger.d("[loadInitialData] Strategy: ${formStrategy::class.simpleName}")

        // onStart turns isLoading on; the success and error callbacks both turn it off again.
        executeAsync(
            task = {
                logger.d("[loadInitialData] Calling formStrategy.loadInitialData()")
                val startTime = System.currentTimeMillis()
                val result = formStrategy.loadInitialData()
                val elapsedTime = System.currentTimeMillis() - startTime
                logger.d("[loadInitialData] Data loaded in ${elapsedTime}ms")
                result
            },
            onSuccess = { data ->
                logger.d("[loadInitialData] ========== Initial Data Loaded Successfully ===========")
                logger.d("[loadInitialData] Categories Count: ${data.categories.size}")
                data.categories.forEachIndexed { index, category ->
                    logger.d("[loadInitialData] Category[$index]: id=${category.id}, name=${category.name}, modelSettings=${category.defaultModelSettings}")
                }

                logger.d("[loadInitialData] AI Models Count: ${data.aiModels.size}")
                data.aiModels.forEachIndexed { index, model ->
                    logger.d("[loadInitialData] AIModel[$index]: id=${model.id}, name=${model.modelName}")
                }

                logger.d("[loadInitialData] Tags Count: ${data.tags.size}")
                if (data.tags.isNotEmpty()) {
                    logger.d("[loadInitialData] Tags: ${data.tags.take(10).joinToString(", ")}...")
                }

                if (data.agent != null) {
                    // A non-null agent means edit data. fillFormWithAgent runs last, after the
                    // model list and categories are stored, so it can resolve the agent's model id
                    // against that list.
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

                updateState { state ->
                    state.copy(
                        originalAgent = data.agent,
                        categoryInfo = state.categoryInfo.copy(
                            selectedCategory = if (data.agent == null) {
                                // Create 模式默认选中"Crush"分类
                                data.categories.find { it.id == "1932632198205145088" }
                            } else {
                                // Edit 模式保留当前选中，等待填充数据时处理
                                state.categoryInfo.selectedCategory
                            },
                            categories = data.categories,
                            tags = data.tags
                        ),
                        configInfo = state.configInfo.copy(
                            selectAIModel = data.aiModels.firstOrNull(), // 默认第一个有效 model
                            availableAIModels = data.aiModels
                        ),
                        operationState = state.operationState.copy(
                            isLoading = false
                        )
                    )
                }

                // 如果是 Create 模式，应用默认分类的 modelSettings
                if (data.agent == null) {
                    // Same category id as the default selection just stored, so in create mode the
                    // selected category and the applied model settings come from one category. If
                    // it is absent, selectedCategory stays null and the first model remains
                    // selected.
                    val defaultCategory = data.categories.find { it.id == "1932632198205145088" }
                    logger.d("[loadInitialData] Create Mode - Searching for default Crush category")
                    logger.d("[loadInitialData] Default category found: ${defaultCategory != null}")
                    if (defaultCategory != null) {
                        logger.d("[loadInitialData] Applying default settings from category: ${defaultCategory.name}")
                        logger.d("[loadInitialData]   - Category ModelSettings: ${defaultCategory.defaultModelSettings}")
                        // Called after the state update above on purpose:
                        // applyDefaultModelSettings searches availableAIModels, which is only
                        // filled by that update.
                        applyDefaultModelSettings(defaultCategory)
                    } else {
                        logger.d("[loadInitialData] No default category found, using first available model")
                    }
                }

                // 如果是编辑模式，填充数据
                data.agent?.let { agent ->
                    fillFormWithAgent(agent)
                }
            },
            onError = { error ->
                logger.e("[loadInitialData] ========== Failed to Load Initial Data ===========")
                logger.e("[loadInitialData] Error: ${error.message}")
                logger.e("[loadInitialData] Exception type: ${error::class.simpleName}")
                error.printStackTrace()
                updateOperationState { state ->
                    state.copy(isLoading = false, errorMessage = error.message ?: "加载失败")
                }
            },
            onStart = {
                logger.d("[loadInitialData] Setting loading state to true")
                updateOperationState { it.copy(isLoading = true) }
            }
        )
    }

    /**
     * 标记为已修改
     */
    private fun markAsChanged() {
        // Only sets the flag; nothing here compares the state with originalAgent, so retyping the
        // original value still counts as a change.
        updateState { it.copy(hasChanges = true) }
    }

    /**
     *  下一题
     */
    private fun nextMbtiQuestion() {
        // Keeps the step within 0..3. From step 3 the call returns the same state, for example 2
        // goes to 3 and 3 stays at 3.
        updateUiState { state ->
            if (state.currentMbtiStep < 3) {
                state.copy(currentMbtiStep = state.currentMbtiStep + 1)
            } else {
                state
            }
        }
    }

    /**
     *  上一题
     */
    private fun previousMbtiQuestion() {
        // Mirror of nextMbtiQuestion: step 0 stays at 0, and any higher step goes down by one.
        updateUiState { state ->
            if (state.currentMbtiStep > 0) {
                state.copy(currentMbtiStep = state.currentMbtiStep - 1)
            } else {
                state
            }
        }
    }

    /**
     *  移除对话示例
     */
    private fun removeConversationExample(index: Int) {
        // Keeps every element whose position differs from index. An out-of-range or negative index
        // therefore returns an equal copy of the list.
        updateInteractionInfo { interaction ->
            interaction.copy(
                conversationExamples = interaction.conversationExamples.filterIndexed { i, _ -> i != index }
            )
        }
    }

    /**
     * 重置变化标志
     */
    fun resetChangedFlag() {
        // Public so that code outside the event path can clear the flag. saveAgent also calls it
        // after a successful save.
        updateState { it.copy(hasChanges = false) }
    }

    /**
     * 保存智能体
     */
    private fun saveAgent() {
        // 防止重复提交
        if (currentState.operationState.isSaving) {
            // The guard reads isSaving, which the coroutine below sets to true as its first step.
            logger.d("[saveAgent] Save already in progress, ignoring duplicate call")
            return
        }

        logger.d("[saveAgent] ========== Starting Save Process ===========")
        logger.d("[saveAgent] Mode: ${currentState.mode}")

        val startTime = System.currentTimeMillis()

        viewModelScope.launch {
            try {
                updateOperationState { it.copy(isSaving = true, errorMessage = null) }
                // Categories, models and tags are passed through only because AgentFormData needs
                // them; validation and saving work on the agent built from the current state.
                val data = AgentFormData(
                    agent = buildAgentFromState(),
                    categories = currentState.categoryInfo.categories,
                    aiModels = currentState.configInfo.availableAIModels,
                    tags = currentState.categoryInfo.tags
                )

                // 保存前校验
                val validation = formStrategy.validateBeforeSave(data)
                // The strategy's map replaces validationErrors entirely. An earlier agentCode
                // message from validateAgentCode disappears unless the strategy reports agentCode
                // again.
                if (!validation.isValid) {
                    updateOperationState {
                        it.copy(isSaving = false, validationErrors = validation.errors)
                    }
                    return@launch
                }

                // Both strategies return Success with the agent id, Error, or the use case's
                // Loading result. Loading goes to the else branch, which only stops the saving
                // state.
                when (val result = formStrategy.save(data)) {
                    is Result.Success -> {
                        logger.d("[saveAgent] Agent saved in ${System.currentTimeMillis() - startTime}ms")
                        updateOperationState { it.copy(isSaving = false) }
                        // hasChanges is cleared before navigating, so the saved data does not
                        // trigger the exit confirmation.
                        resetChangedFlag()
                        sendEffect(AgentFormEffect.NavigateBack)
                    }

                    is Result.Error -> {
                        updateOperationState {
                            it.copy(isSaving = false, errorMessage = result.exception.message)
                        }
                    }

                    else -> {
                        updateOperationState { it.copy(isSaving = false) }
                    }
                }
            } catch (e: Exception) {
                // Catches anything thrown while building, validating or saving, including
                // exceptions raised inside the use case. The form then shows the message, or a
                // fixed fallback text when the message is null.
                logger.e("[saveAgent] ========== Failed to Save Agent ===========")
                logger.e("[saveAgent] Error: ${e.message}")
                logger.e("[saveAgent] Exception type: ${e::class.simpleName}")
                e.printStackTrace()

                updateOperationState {
                    it.copy(
                        isSaving = false,
                        errorMessage = e.message ?: "保存失败"
                    )
                }
            }
        }
    }

    /**
     * 切换 MCP Server
     */
    private fun toggleMcpServer(server: String) {
        // Membership decides the direction, so toggling twice restores the original selection and
        // this path never adds the same server twice.
        updateConfigInfo { info ->
            info.copy(
                selectedMcpServers = if (info.selectedMcpServers.contains(server)) {
                    info.selectedMcpServers - server
                } else {
                    info.selectedMcpServers + server
                }
            )
        }

    }

    /**
     * 切换工具
     */
    private fun toggleTool(tool: String) {
        // Same toggle rule as toggleMcpServer, applied to the enabled tool names.
        updateConfigInfo { info ->
            info.copy(
                selectedTools = if (info.selectedTools.contains(tool)) {
                    info.selectedTools - tool
                } else {
                    info.selectedTools + tool
                }
            )
        }

    }

    // ==================== UI状态管理方法 ====================

    fun updateAIModelDialog(show: Boolean) {
        // These public helpers change dialog flags directly, without going through onEvent, so
        // they are not timed or logged there.
        updateUiState { it.copy(showAIModelDialog = show) }
    }

    fun updateAgentVisibilityDialog(show: Boolean) {
        updateUiState { it.copy(showAgentVisibilityDialog = show) }
    }

    fun updateCreatorVisibilityDialog(show: Boolean) {
        updateUiState { it.copy(showCreatorVisibilityDialog = show) }
    }

    // ==================== 辅助方法：AI模型管理 ====================

    fun updateSelectedModel(model: AIModel) {
        // Also marks the form as changed, through updateConfigInfo. Unlike a category change, it
        // leaves the temperature as it is.
        updateConfigInfo {
            it.copy(selectAIModel = model)
        }
    }

    /**
     * All form-data helpers follow this pattern: transform one section and set hasChanges.
     * updateUiState and updateOperationState only transform their section and leave hasChanges
     * alone.
     */
    private fun updateBasicInfo(update: (AgentBasicInfo) -> AgentBasicInfo) {
        updateState {
            it.copy(
                basicInfo = update(it.basicInfo),
                hasChanges = true
            )
        }
    }

    private fun updateCategoryInfo(update: (AgentCategoryInfo) -> AgentCategoryInfo) {
        updateState {
            it.copy(
                categoryInfo = update(it.categoryInfo),
                hasChanges = true
            )
        }
    }

    private fun updateConfigInfo(update: (AgentConfigInfo) -> AgentConfigInfo) {
        updateState {
            it.copy(
                configInfo = update(it.configInfo),
                hasChanges = true
            )
        }
    }

    /**
     * An index outside the list leaves it unchanged. The mutable copy keeps the earlier state's
     * list unmodified.
     */
    private fun updateConversationExample(index: Int, example: ConversationExample) {
        updateInteractionInfo { interaction ->
            val newExamples = interaction.conversationExamples.toMutableList()
            if (index in newExamples.indices) {
                newExamples[index] = example
            }
            interaction.copy(conversationExamples = newExamples)
        }
    }

    private fun updateInteractionInfo(update: (AgentInteractionInfo) -> AgentInteractionInfo) {
        updateState {
            it.copy(
                interactionInfo = update(it.interactionInfo),
                hasChanges = true
            )
        }
    }

    // ==================== 辅助方法：便捷更新 ====================

    fun updateOperationState(update: (AgentOperationState) -> AgentOperationState) {
        // Loading, saving, validation and error fields live here and never affect hasChanges. The
        // function is public, so callers outside the event path can change them too.
        updateState {
            it.copy(
                operationState = update(it.operationState)
            )
        }
    }

    private fun updatePersonalityInfo(update: (AgentPersonalityInfo) -> AgentPersonalityInfo) {
        updateState {
            it.copy(
                personalityInfo = update(it.personalityInfo),
                hasChanges = true
            )
        }
    }

    /**
     * UI-only flags (dialogs, MBTI step and answers) change here without marking the form as
     * edited.
     */
    private fun updateUiState(update: (AgentUiState) -> AgentUiState) {
        updateState {
            it.copy(
                uiState = update(it.uiState)
            )
        }
    }

    private fun updateVisibilityInfo(update: (AgentVisibilityInfo) -> AgentVisibilityInfo) {
        updateState {
            it.copy(
                visibilityInfo = update(it.visibilityInfo),
                hasChanges = true
            )
        }
    }

    // ==================== 辅助方法：文件上传 ====================

    private fun uploadAvatar(file: File) {
        // On success with result.success false, the URL stays as it was and no error is shown;
        // only isUploading is cleared. A thrown failure sets the localized upload error instead.
        executeAsync(
            task = {
                fileUploadService.uploadFile(file, FileBizType.AGENT_AVATAR)
            },
            onSuccess = { result ->
                if (result.success) {
                    // An empty fileUrls list stores "" rather than null. buildAgentFromState
                    // passes avatarUrl through without an emptiness check, so "" is what gets
                    // saved.
                    updateBasicInfo { it.copy(avatarUrl = result.fileUrls.firstOrNull() ?: "") }
                }
                updateOperationState { it.copy(isUploading = false) }
            },
            onError = {
                updateOperationState { state ->
                    state.copy(
                        isUploading = false,
                        errorMessage = i18n.getString(R.string.user_avatar_upload_failed)
                    )
                }
            },
            onStart = {
                updateOperationState { it.copy(isUploading = true) }
            }
        )
    }

    // ==================== 辅助方法：验证 ====================

    /**
     * 验证智能体编号
     */
    private suspend fun validateAgentCode(code: String) {
        logger.d("[validateAgentCode] Validating code: $code")

        // A blank code is rejected locally with no use case call, and the agentCode error is added
        // to the map.
        if (code.isBlank()) {
            logger.d("[validateAgentCode] Code is blank")
            updateOperationState { state ->
                state.copy(
                    isAgentCodeValidated = false,
                    validationErrors = state.validationErrors + (
                            "agentCode" to i18n.getString(R.string.agent_code_cannot_empty)
                            )
                )
            }
            return
        }

        // isValidating is set just before the use case call; each branch below that writes state
        // also clears it.
        updateOperationState { it.copy(isValidating = true) }

        val result = agentCreateUseCase.validateAgentCode(code)

        // Success(true) marks the code usable and removes its error, while Success(false) records
        // the already-used message. Error records a generic validation failure. Any other result
        // leaves the operation state as it is, including isValidating.
        when (result) {
            is Result.Success -> {
                updateOperationState { state ->
                    if (result.data) {
                        state.copy(
                            isValidating = false,
                            isAgentCodeValidated = true,
                            validationErrors = state.validationErrors - "agentCode"
                        )
                    } else {
                        state.copy(
                            isValidating = false,
                            isAgentCodeValidated = false,
                            validationErrors = state.validationErrors + (
                                    "agentCode" to i18n.getString(R.string.agent_code_already_used)
                                    )
                        )
                    }
                }
            }

            is Result.Error -> {
                updateOperationState { state ->
                    state.copy(
                        isValidating = false,
                        isAgentCodeValidated = false,
                        validationErrors = state.validationErrors + (
                                "agentCode" to i18n.getString(R.string.agent_code_validation_failed)
                                )
                    )
                }
            }

            else -> {}
        }
    }

    // ==================== 策略实现 ====================

    /**
     * 创建 Agent 策略
     */
    inner class CreateAgentStrategy : AgentFormStrategy {
        /**
         * The title and button text are string resource ids, resolved by the caller.
         */
        override fun getTitle(): Int = R.string.agent_create_text

        override fun getButtonText(): Int = R.string.button_create

        override fun canModifyField(fieldName: String): Boolean = true

        /**
         * The three fetches run one after another. A failed fetch becomes an empty list, so the
         * create form still opens, without categories, models or tags. The returned data has no
         * agent, which is what makes loadInitialData follow its create path.
         */
        override suspend fun loadInitialData(): AgentFormData {
            logger.d("[CreateAgentStrategy] ========== Loading Data for Create Mode ===========")

            logger.d("[CreateAgentStrategy] Fetching categories...")
            val categoriesResult = agentCreateUseCase.getAgentCategories()
            logger.d("[CreateAgentStrategy] Categories result: ${categoriesResult::class.simpleName}")

            logger.d("[CreateAgentStrategy] Fetching AI models...")
            val modelsResult = agentCreateUseCase.getAIModels()
            logger.d("[CreateAgentStrategy] Models result: ${modelsResult::class.simpleName}")

            logger.d("[CreateAgentStrategy] Fetching recommend tags...")
            val tagsResult = agentCreateUseCase.getRecommendTags()
            logger.d("[CreateAgentStrategy] Tags result: ${tagsResult::class.simpleName}")

            val categories =
                if (categoriesResult is Result.Success) categoriesResult.data else emptyList()
            val aiModels =
                if (modelsResult is Result.Success) modelsResult.data else emptyList()

            val tags = if (tagsResult is Result.Success) tagsResult.data else emptyList()

            return AgentFormData(
                categories = categories,
                aiModels = aiModels,
                tags = tags
            )
        }

        /**
         * Example: with a blank code, "agentCode" first gets the required message.
         * handleAgentCodeUpdate and validateAgentCode keep isAgentCodeValidated false for a blank
         * code, so the not-validated message then overwrites it under the same key.
         */
        override suspend fun validateBeforeSave(data: AgentFormData): ValidationResult {
            val errors = mutableMapOf<String, String>()

            val agent = data.agent
            if (agent == null) {
                return ValidationResult(false, mapOf("agent" to i18n.getString(R.string.data_error)))
            }

            // 验证名称
            if (agent.name.isBlank()) {
                errors["name"] = i18n.getString(R.string.agent_name_required)
            }

            // 验证编号
            if (agent.agentCode.isBlank()) {
                errors["agentCode"] = i18n.getString(R.string.agent_code_required)
            }

            // 检查编号验证状态
            if (!currentState.operationState.isAgentCodeValidated) {
                errors["agentCode"] = i18n.getString(R.string.agent_code_not_validated)
            }

            // 验证分类
            if (currentState.categoryInfo.selectedCategory == null) {
                errors["category"] = i18n.getString(R.string.agent_category_required)
            }

            return ValidationResult(errors.isEmpty(), errors)
        }

        /**
         * Returns the new agent's id. A create that succeeds but returns an empty id is turned
         * into a validation error, so saveAgent does not navigate away.
         */
        override suspend fun save(data: AgentFormData): Result<String> {
            val agent = data.agent ?: return Result.Error(
                SiyaException.BusinessException.ValidationError(
                    i18n.getString(R.string.data_error)
                )
            )
            val result = agentCreateUseCase.createAgent(agent)

            return when (result) {
                is Result.Success -> {
                    val createdAgentId = result.data.id
                    if (createdAgentId.isNotEmpty()) {
                        logger.d("[CreateAgentStrategy] Agent created with ID: $createdAgentId")
                        Result.Success(createdAgentId)
                    } else {
                        logger.e("[CreateAgentStrategy] Agent created but ID is empty!")
                        Result.Error(
                            SiyaException.BusinessException.ValidationError(
                                "创建成功但未获取到Agent ID"
                            )
                        )
                    }
                }
                is Result.Error -> Result.Error(result.exception)
                is Result.Loading -> result
            }
        }
    }

    /**
     * 编辑 Agent 策略
     */
    inner class EditAgentStrategy(private val agentId: String) : AgentFormStrategy {
        override fun getTitle(): Int = R.string.agent_edit_text

        override fun getButtonText(): Int = R.string.button_save

        /**
         * Example: an original agent with code "" keeps agentCode editable, while one with code
         * "x7" locks it. gender is editable only when the original gender is null, and every other
         * field is always editable.
         */
        override fun canModifyField(fieldName: String): Boolean {
            return when (fieldName) {
                "agentCode" -> currentState.originalAgent?.agentCode?.isBlank() ?: true
                "gender" -> currentState.originalAgent?.gender == null
                else -> true
            }
        }

        /**
         * A failed agent fetch is rethrown so that loadInitialData reports the error; failures of
         * the other three calls are swallowed.
         */
        override suspend fun loadInitialData(): AgentFormData {
            logger.d("[EditAgentStrategy] ========== Loading Data for Edit Mode ===========")
            logger.d("[EditAgentStrategy] Agent ID: $agentId")

            logger.d("[EditAgentStrategy] Fetching agent for edit...")
            val agentResult = agentCreateUseCase.getAgentForEdit(agentId)
            logger.d("[EditAgentStrategy] Agent result: ${agentResult::class.simpleName}")
            if (agentResult is Result.Error) {
                throw agentResult.exception
            }

            logger.d("[EditAgentStrategy] Fetching categories...")
            val categoriesResult = agentCreateUseCase.getAgentCategories()
            logger.d("[EditAgentStrategy] Categories result: ${categoriesResult::class.simpleName}")

            logger.d("[EditAgentStrategy] Fetching AI models...")
            val modelsResult = agentCreateUseCase.getAIModels()
            logger.d("[EditAgentStrategy] Models result: ${modelsResult::class.simpleName}")

            logger.d("[EditAgentStrategy] Fetching recommend tags...")
            val tagsResult = agentCreateUseCase.getRecommendTags()
            logger.d("[EditAgentStrategy] Tags result: ${tagsResult::class.simpleName}")

            // After the rethrow, agentResult can only be Success or Loading. Loading gives a null
            // agent, which loadInitialData then handles like create data: it selects the default
            // category and fills nothing.
            val agent = if (agentResult is Result.Success) agentResult.data else null
            val categories =
                if (categoriesResult is Result.Success) categoriesResult.data else emptyList()
            val aiModels =
                if (modelsResult is Result.Success) modelsResult.data else emptyList()
            val tags = if (tagsResult is Result.Success) tagsResult.data else emptyList()

            return AgentFormData(
                agent = agent,
                categories = categories,
                aiModels = aiModels,
                tags = tags
            )
        }

        /**
         * The code is only checked when it differs from the original. A blank new code still fails
         * here, because handleAgentCodeUpdate and validateAgentCode leave isAgentCodeValidated
         * false for it.
         */
        override suspend fun validateBeforeSave(data: AgentFormData): ValidationResult {
            val errors = mutableMapOf<String, String>()

            val agent = data.agent
            if (agent == null) {
                return ValidationResult(false, mapOf("agent" to i18n.getString(R.string.data_error)))
            }

            // 基础验证
            if (agent.name.isBlank()) {
                errors["name"] = i18n.getString(R.string.agent_name_required)
            }

            // 编辑模式下如果修改了 agentCode 需要验证
            if (agent.agentCode != currentState.originalAgent?.agentCode &&
                !currentState.operationState.isAgentCodeValidated
            ) {
                errors["agentCode"] = i18n.getString(R.string.agent_code_not_validated)
            }

            // Like the code check, this reads the live form state rather than the agent inside
            // data.
            if (currentState.categoryInfo.selectedCategory == null) {
                errors["category"] = i18n.getString(R.string.agent_category_required)
            }

            return ValidationResult(errors.isEmpty(), errors)
        }

        override suspend fun save(data: AgentFormData): Result<String> {
            val agent = data.agent ?: return Result.Error(
                SiyaException.BusinessException.ValidationError(
                    i18n.getString(R.string.data_error)
                )
            )

            // The id is forced to the strategy's agentId, whatever id the built agent carries; a
            // successful update therefore reports agentId rather than a value from the server.
            val result =
                agentCreateUseCase.updateAgent(agent.copy(id = agentId))

            return when (result) {
                is Result.Success -> Result.Success(agentId)
                is Result.Error -> Result.Error(result.exception)
                is Result.Loading -> result
            }
        }
    }

}
