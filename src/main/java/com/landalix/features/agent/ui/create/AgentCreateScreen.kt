/*
 * Builds the Compose screen for creating or editing an agent. AgentCreateScreen collects the
 * ViewModel's state and starts initialization for the given mode. It then lays out a Scaffold
 * whose title bar, scrolling form and save bar all read that state. Every edit in the form and
 * dialogs goes back as an AgentCreateEvent or a direct ViewModel call, so the ViewModel's state
 * flow stays the single source the UI re-renders from. Dialog visibility also lives in
 * state.uiState: AgentCreateDialogs draws whichever flags are set, and each dialog closes by
 * sending a hide event or a false update. The date picker converts between LocalDate and the
 * picker's UTC millisecond values, while debug logs and periodic native-heap readings run
 * alongside.
 */
package com.landalix.features.agent.ui.create

import android.os.Debug
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.landalix.core.common.api.logging.GlobalLogger
import com.landalix.core.res.R
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.components.dialog.SiyaDialog
import com.landalix.core.ui.components.surface.SiyaSurface
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.core.ui.toast.ToastManager
import com.landalix.features.agent.ui.create.dialogs.AIModelSelectDialog
import com.landalix.features.agent.ui.create.dialogs.ConstellationPickerDialog
import com.landalix.features.agent.ui.create.dialogs.MbtiTestDialog
import com.landalix.features.agent.ui.create.dialogs.VisibilityChangedDialog
import com.landalix.features.agent.ui.create.sections.AdvancedSettingsSection
import com.landalix.features.agent.ui.create.sections.AvatarUploadSection
import com.landalix.features.agent.ui.create.sections.BasicInfoSection
import com.landalix.features.agent.ui.create.sections.ModelConfigurationContent
import com.landalix.features.agent.ui.create.sections.PersonalitySection
import com.landalix.features.agent.ui.create.sections.ConversationExamplesSection
import com.landalix.features.agent.ui.create.sections.IntroductionSection
import com.landalix.features.agent.ui.create.sections.PublicInfo
import com.landalix.features.agent.ui.create.sections.TagSection
import com.landalix.features.shared.domain.models.Agent
import com.landalix.features.shared.domain.models.CreatorVisibility
import com.landalix.features.shared.domain.models.Visibility
import com.landalix.features.shared.domain.services.UserCenter
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.datetime.LocalDate

/**
 * 主内容
 */
@Composable
internal fun AgentCreateContent(
    state: AgentCreateState,
    model: AgentCreateViewModel,
    center: UserCenter,
    onNavigateToTagEdit: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Renders either a full-screen spinner or the scrolling form, depending on
    // state.operationState.isLoading. Each form field reads its value from state and forwards
    // changes to the ViewModel, so what is typed shows up only after the new state arrives back
    // through the parameter.
    val logger = GlobalLogger.get()
    
    // 使用 rememberSaveable，确保状态在配置变更时持久化
    val isExpanded = rememberSaveable { mutableStateOf(false) }
    // Plain remember, unlike isExpanded, so this timestamp is reset to the current time whenever
    // the composition is rebuilt, for example after a configuration change. It is updated only by
    // personality edits and the advanced-settings toggle.
    val lastInteractionTime = remember { mutableStateOf(System.currentTimeMillis()) }
    // Counts distinct state values rather than every recomposition, because it is only incremented
    // inside the LaunchedEffect keyed on state.
    val recompositionCount = remember { mutableStateOf(0) }
    
    // 记录重组
    LaunchedEffect(state) {
        // This block reruns only when a new state object arrives, since the effect is keyed on
        // state. A parent recomposition with an equal state does not bump the counter.
        recompositionCount.value++
        val timeSinceLastInteraction = System.currentTimeMillis() - lastInteractionTime.value
        // Logs the elapsed time since the last tracked interaction. For example, if the user
        // toggled settings at 10 000 ms and a new state arrives at 10 250 ms, this reports 250ms.
        logger.d("[AgentCreateContent] Recomposition #${recompositionCount.value}, Time since last: ${timeSinceLastInteraction}ms, isLoading: ${state.operationState.isLoading}, isSaving: ${state.operationState.isSaving}, isExpanded: ${isExpanded.value}")
    }
    
    // TopStart alignment keeps the form anchored to the top-left of the padded area handed down by
    // the Scaffold.
    Box(
        modifier = modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // While loading, the whole form is replaced by the spinner, so no field can send events
        // until loading ends.
        if (state.operationState.isLoading) {
            // 显示加载指示器
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // Fixed 48dp indicator centred in the inner full-size Box.
                CircularProgressIndicator(
                    modifier = Modifier.size(48.dp),
                    color = SiyaTheme.colors.primary,
                    strokeWidth = 4.dp
                )
            }
        } else {
            // The scroll state is remembered inside the non-loading branch. It leaves composition
            // whenever the spinner is shown, so the form reopens scrolled to the top after each
            // load.
            val scroll = rememberScrollState()
            // spacedBy(16.dp) puts the gaps between sections, and padding(16.dp) after
            // verticalScroll pads the scrolling content itself rather than the viewport.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scroll)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // 头像上传
                AvatarUploadSection(
                    avatar = state.basicInfo.avatarUrl,
                    isClickable = !state.operationState.isUploading,
                    onSelectAvatar = { path ->
                        model.onEvent(AgentCreateEvent.SelectAvatarFile(File(path)))
                    },
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )

                // 基本信息
                logger.d("[AgentCreateContent] Rendering BasicInfoSection")
                // BasicInfoSection receives the whole state and ViewModel rather than single
                // values and callbacks, so its own reads and events are decided inside that
                // section.
                BasicInfoSection(
                    state = state,
                    viewModel = model
                )

                // 性格描述
                logger.d("[AgentCreateContent] Rendering PersonalitySection")
                // Each keystroke updates lastInteractionTime before sending UpdatePersonality, so
                // the next state-change log measures from this edit.
                PersonalitySection(
                    personality = state.personalityInfo.personality,
                    onValueChanged = { 
                        logger.d("[AgentCreateContent] Personality input changed, length: ${it.length}")
                        lastInteractionTime.value = System.currentTimeMillis()
                        model.onEvent(AgentCreateEvent.UpdatePersonality(it)) 
                    }
                )

                // 折叠按钮
                logger.d("[AgentCreateContent] Rendering AdvancedSettingsSection, expanded: ${isExpanded.value}")
                // Expansion is purely local UI state saved with rememberSaveable and never sent to
                // the ViewModel. The birthday, MBTI and constellation taps only send Show events,
                // and the dialogs themselves are drawn by AgentCreateDialogs when the matching
                // uiState flag turns on.
                AdvancedSettingsSection(
                    expanded = isExpanded.value,
                    onExpandedChange = { 
                        logger.d("[AgentCreateContent] Advanced settings toggled: $it")
                        lastInteractionTime.value = System.currentTimeMillis()
                        isExpanded.value = it
                    },
                    birthday = state.personalityInfo.birthday,
                    occupation = state.personalityInfo.occupation,
                    mbti = state.personalityInfo.mbti,
                    sunConstellation = state.personalityInfo.sunConstellation,
                    moonConstellation = state.personalityInfo.moonConstellation,
                    risingConstellation = state.personalityInfo.risingConstellation,
                    onBirthdayClick = { model.onEvent(AgentCreateEvent.ShowDatePicker) },
                    onOccupationChanged = { model.onEvent(AgentCreateEvent.UpdateOccupation(it)) },
                    onMbtiClick = { model.onEvent(AgentCreateEvent.ShowMbtiDialog) },
                    onShowConstellationDialog = { model.onEvent(AgentCreateEvent.ShowConstellationDialog(it)) }
                )
                // 展开内容
                if (isExpanded.value) {
                    // 简介
                    IntroductionSection(
                        description = state.basicInfo.description,
                        onDescriptionChanged = { model.onEvent(AgentCreateEvent.UpdateDescription(it)) }
                    )

                    // 标签选择 - 显示标签管理卡片
                    TagSection(
                        selectedTags = state.categoryInfo.selectedTags,
                        onClick = { onNavigateToTagEdit() },
                        modifier = Modifier.fillMaxWidth()
                    )

                    // Scenario and greeting are passed here under the names scenes and greeting,
                    // and each change goes back as its own event.
                    PublicInfo(
                        scenes = state.interactionInfo.scenario,
                        onScenesChanged = { model.onEvent(AgentCreateEvent.UpdateScenario(it)) },
                        greeting = state.interactionInfo.greeting,
                        onGreetingChanged = { model.onEvent(AgentCreateEvent.UpdateGreeting(it)) }
                    )

                    // 对话示例
                    ConversationExamplesSection(
                        examples = state.interactionInfo.conversationExamples,
                        onAddExample = { model.onEvent(AgentCreateEvent.AddConversationExample(it)) },
                        onUpdateExample = { index, example -> model.onEvent(AgentCreateEvent.UpdateConversationExample(index, example)) },
                        onRemoveExample = { model.onEvent(AgentCreateEvent.RemoveConversationExample(it)) },
                        onAgentAvatar = {
                            // 优先使用当前头像，为空时回退到原 Agent 的头像
                            state.basicInfo.avatarUrl?.takeIf { it.isNotEmpty() }
                                ?: state.originalAgent?.avatarUrl
                        },
                        userCenter = center
                    )

                    // 公开状态
                    SiyaSurface {
                        // Visibility controls are drawn by AgentCreateContentColumn, which gets
                        // the full state and ViewModel. The choice dialogs they open are drawn by
                        // AgentCreateDialogs from uiState flags.
                        AgentCreateContentColumn(state = state, viewModel = model)
                    }

                    // 配置信息
                    ModelConfigurationContent(
                        selectedAIModel = state.configInfo.selectAIModel,
                        onModelClick = { model.updateAIModelDialog(true) },
                        displayTemperature = state.configInfo.temperature,
                        onCreativityChanged = { model.onEvent(AgentCreateEvent.UpdateTemperature(it)) },
                        thinkingType = state.configInfo.thinkingType,
                        onThinkingTypeChanged = { model.onEvent(AgentCreateEvent.UpdateThinkingType(it)) }
                    )


                }

                // Extra space after the last section, on top of the column's 16dp padding, so the
                // final field is not flush with the bottom bar.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * Draws every dialog whose flag is set in state.uiState, and several can be shown in the same
 * composition. Each dialog reports choices as events or ViewModel calls and closes by clearing its
 * flag through the ViewModel. The values padding is passed only to the MBTI dialog.
 */
@Composable
private fun AgentCreateDialogs(
    state: AgentCreateState,
    model: AgentCreateViewModel,
    values: PaddingValues
) {
    // 预先提取 uiState，避免在多个地方重复调用
    val uiState = state.uiState
    
    // 优化：只有当有对话框需要显示时才渲染
    val hasVisibleDialog = uiState.showMbtiDialog ||
            uiState.showAgentVisibilityDialog ||
            uiState.showCreatorVisibilityDialog ||
            uiState.showModelDialog ||
            uiState.showDatePicker ||
            uiState.showConstellationDialog ||
            uiState.showExitConfirmDialog
    
    // Skips all dialog work, including the logger lookup and log line, when no flag is set.
    // AgentCreateScreen also checks the same seven flags before calling here.
    if (hasVisibleDialog) {
        val logger = GlobalLogger.get()
        // The exit-confirm flag counts toward hasVisibleDialog but is not included in this log
        // line.
        logger.d("[AgentCreateDialogs] Rendering dialogs - MBTI: ${uiState.showMbtiDialog}, AgentVis: ${uiState.showAgentVisibilityDialog}, CreatorVis: ${uiState.showCreatorVisibilityDialog}, Model: ${uiState.showModelDialog}, Date: ${uiState.showDatePicker}, Constellation: ${uiState.showConstellationDialog}")
        val context = LocalContext.current
        
        // 对话框 - 按需渲染
        if (uiState.showMbtiDialog) {
            // The current MBTI step and collected answers come from uiState, so the ViewModel owns
            // the test's progress and the dialog only moves it through events.
            logger.d("[AgentCreateDialogs] Showing MBTI dialog, step: ${uiState.currentMbtiStep}")
            MbtiTestDialog(

                paddingValues = values,
                agentName = state.basicInfo.name,
                currentStep = uiState.currentMbtiStep,
                answers = uiState.mbtiAnswers,
                onAnswerSelected = { index, answer ->
                    model.onEvent(AgentCreateEvent.AnswerMbtiQuestion(index, answer))
                },
                onNextStep = { model.onEvent(AgentCreateEvent.NextMbtiQuestion) },
                onPreviousStep = { model.onEvent(AgentCreateEvent.PreviousMbtiQuestion) },
                onComplete = { model.onEvent(AgentCreateEvent.CompleteMbtiTest) },
                onDismissRequest = { model.onEvent(AgentCreateEvent.HideMbtiDialog) }
            )
        }
    
        // Only PUBLIC and PRIVATE are offered. The click handler maps the chosen row index
        // straight into options, so options and optionLabels must stay in the same order.
        if (uiState.showAgentVisibilityDialog) {
            val options = listOf(Visibility.PUBLIC, Visibility.PRIVATE)
            val optionLabels = listOf(
                stringIntl(R.string.visibility_public),
                stringIntl(R.string.visibility_private)
            )
            // For a HIDDEN agent, the hidden label is not among the two options, so indexOf gives
            // -1 as selectedIndex. The selection is matched by comparing label strings, not enum
            // values.
            val currentLabel = when (state.visibilityInfo.visibility) {
                Visibility.PUBLIC -> stringIntl(R.string.visibility_public)
                Visibility.PRIVATE -> stringIntl(R.string.visibility_private)
                Visibility.HIDDEN -> stringIntl(R.string.visibility_hidden)
            }
            // A click first closes the dialog and then sends UpdateVisibility with the enum at the
            // same index as the tapped label.
            VisibilityChangedDialog(
                items = optionLabels,
                selectedIndex = optionLabels.indexOf(currentLabel),
                onDismissRequest = { model.updateAgentVisibilityDialog(false) },
                onClick = { index ->
                    model.updateAgentVisibilityDialog(false)
                    model.onEvent(
                        AgentCreateEvent.UpdateVisibility(
                            options[index]
                        )
                    )
                }
            )
        }
    
        // Options come from CreatorVisibility.entries while the labels are listed by hand. Index i
        // only maps correctly if the enum declares SHOW before HIDE.
        if (uiState.showCreatorVisibilityDialog) {
            val options = CreatorVisibility.entries
            val optionLabels = listOf(
                stringIntl(R.string.creator_visibility_show),
                stringIntl(R.string.creator_visibility_hide)
            )
            val creatorVisibility = state.visibilityInfo.creatorVisibility
            // The when is exhaustive over SHOW and HIDE, so currentLabel always matches one of the
            // two labels here.
            val currentLabel = when (creatorVisibility) {
                CreatorVisibility.SHOW -> stringIntl(R.string.creator_visibility_show)
                CreatorVisibility.HIDE -> stringIntl(R.string.creator_visibility_hide)
            }
            // Same close-then-update order as the agent visibility dialog, but sending
            // UpdateCreatorVisibility.
            VisibilityChangedDialog(
                items = optionLabels,
                selectedIndex = optionLabels.indexOf(currentLabel),
                onDismissRequest = { model.updateCreatorVisibilityDialog(false) },
                onClick = { index ->
                    model.updateCreatorVisibilityDialog(false)
                    model.onEvent(
                        AgentCreateEvent.UpdateCreatorVisibility(
                            options[index]
                        )
                    )
                }
            )
        }
    
        // Picking a model closes the dialog and then calls updateSelectedModel directly rather
        // than going through onEvent, matching how the form opens this dialog with
        // updateAIModelDialog(true).
        if (uiState.showModelDialog) {
            AIModelSelectDialog(
                onDismissRequest = { model.updateAIModelDialog(false) },
                aiModels = state.configInfo.availableAIModels,
                model = state.configInfo.selectAIModel,
                onModelClick = {
                    model.updateAIModelDialog(false)
                    model.updateSelectedModel(it)
                }
            )
        }
    
        // Confirming sends UpdateBirthday before HideDatePicker, so the new date is in state by
        // the time the dialog's flag clears.
        if (uiState.showDatePicker) {
            SiyaDatePickerDialog(
                birthday = state.personalityInfo.birthday,
                onDismiss = { model.onEvent(AgentCreateEvent.HideDatePicker) },
                onConfirm = {
                    model.onEvent(AgentCreateEvent.UpdateBirthday(it))
                    model.onEvent(AgentCreateEvent.HideDatePicker)
                }
            )
        }
    
        // Needs both a non-null constellationDialogType and showConstellationDialog. If the flag
        // is set while the type is null, nothing is drawn.
        uiState.constellationDialogType?.let { type ->
            if (uiState.showConstellationDialog) {
                // The preselected value follows the dialog type. For example, type MOON shows the
                // current moonConstellation.
                val currentConstellation = when (type) {
                    ConstellationType.SUN -> state.personalityInfo.sunConstellation
                    ConstellationType.MOON -> state.personalityInfo.moonConstellation
                    ConstellationType.RISING -> state.personalityInfo.risingConstellation
                }
    
                ConstellationPickerDialog(
                    type = type,
                    constellation = currentConstellation,
                    onDismiss = { model.onEvent(AgentCreateEvent.HideConstellationDialog) },
                    onConstellationSelected = { constellation ->
                        val event = when (type) {
                            // The selection event matches the dialog type, so a pick in a RISING
                            // dialog sends UpdateRisingConstellation. HideConstellationDialog is
                            // sent after it.
                            ConstellationType.SUN -> AgentCreateEvent.UpdateSunConstellation(
                                constellation
                            )
    
                            ConstellationType.MOON -> AgentCreateEvent.UpdateMoonConstellation(
                                constellation
                            )
    
                            ConstellationType.RISING -> AgentCreateEvent.UpdateRisingConstellation(
                                constellation
                            )
                        }
                        model.onEvent(event)
                        model.onEvent(AgentCreateEvent.HideConstellationDialog)
                    }
                )
            }
        }
    
        // Reached from the back gesture through ShowExitConfirmDialog. Confirm sends ConfirmExit,
        // and what happens next is left to the ViewModel and its effects.
        if (uiState.showExitConfirmDialog) {
            ExitConfirmDialog(
                onDismiss = { model.onEvent(AgentCreateEvent.HideExitConfirmDialog) },
                onConfirm = { model.onEvent(AgentCreateEvent.ConfirmExit) },
            )
        }
    }
}

/**
 * Agent 创建屏幕
 */
@Composable
fun AgentCreateScreen(
    mode: AgentCreateMode,
    onNavigateBack: () -> Unit,
    onNavigateToTagEdit: () -> Unit,
    onAgentSaved: ((String) -> Unit)? = null,
    viewModel: AgentCreateViewModel = hiltViewModel(),
    userCenter: UserCenter,
) {
    // Entry point for both create and edit. State comes from the injected ViewModel; mode,
    // navigation callbacks and userCenter come from the caller.
    val logger = GlobalLogger.get()
    
    // 添加进入屏幕的日志
    DisposableEffect(Unit) {
        // DisposableEffect(Unit) runs once when the screen enters composition, and its onDispose
        // runs when it leaves.
        logger.d("[AgentCreateScreen] Screen entered, mode: $mode")
        // Sampled once at entry, so the dispose log below reports this entry reading, not the heap
        // size at exit.
        val memory = Debug.getNativeHeapAllocatedSize()
        // Integer division truncates. For example, 52 953 088 bytes gives 52 953 088 / 1024 / 1024
        // = 50MB.
        logger.d("[AgentCreateScreen] Initial memory: ${memory / 1024 / 1024}MB")
        
        onDispose {
            logger.d("[AgentCreateScreen] Screen disposed, initial memory: ${memory / 1024 / 1024}MB")
        }
    }
    
    // 添加内存监控
    LaunchedEffect(Unit) {
        // The loop ends when the effect's coroutine is cancelled, which happens when the screen
        // leaves composition. Until then it logs one reading every 5 seconds, and checkCount
        // numbers them.
        var checkCount = 0
        while (isActive) {
            delay(5000)
            checkCount++
            val memory = Debug.getNativeHeapAllocatedSize()
            val freeMemory = Debug.getNativeHeapFreeSize()
            logger.d("[AgentCreateScreen] Memory check #$checkCount - Allocated: ${memory / 1024 / 1024}MB, Free: ${freeMemory / 1024 / 1024}MB")
        }
    }
    
    // The State holder itself is kept and handed to the title bar and save bar, while the form and
    // dialogs get the unwrapped value through the delegate below.
    val stateHolder = viewModel.state.collectAsState()
    val state by stateHolder
    val context = LocalContext.current
    // Extracted so it can key the error effect: the effect restarts only when the error text
    // changes.
    val error = state.operationState.error
    
    // 监听错误状态变化
    LaunchedEffect(error) {
        // Logs only the first 50 characters of the error, through take(50).
        logger.d("[AgentCreateScreen] State updated - Loading: ${state.operationState.isLoading}, Saving: ${state.operationState.isSaving}, Uploading: ${state.operationState.isUploading}, Error: ${state.operationState.error?.take(50)}")
        
        // 处理错误 - 使用 ToastManager
        state.operationState.error?.let { errorMsg ->
            ToastManager.error(message = errorMsg)
            // Sent right after the toast, so the error is shown once instead of lingering in
            // state.
            viewModel.onEvent(AgentCreateEvent.ClearError)
        }
    }

    // 初始化
    LaunchedEffect(Unit) {
        // Keyed on Unit, so initialization runs when the screen enters composition. A later change
        // to the mode parameter does not start it again.
        logger.d("[AgentCreateScreen] Initializing mode: $mode")
        viewModel.initializeMode(mode)
    }

    // 订阅副作用事件
    LaunchedEffect(viewModel) {
        // A saved agent's id goes to onAgentSaved; with no callback the save is only logged.
        viewModel.effect.collect(AgentCreateEffectCollector(logger, onAgentSaved, onNavigateBack))
    }

    // 主界面
    val operationMode = state.mode
    // Edit mode is read from state.mode, the mode the ViewModel holds, not from the mode
    // parameter. The bars therefore follow what the ViewModel has stored.
    val isEditMode = operationMode is AgentCreateMode.Edit
    // With no changes, BackHandler is disabled and the system back press goes to the next handler
    // without any confirmation.
    val hasChanges = state.hasChanges

    // 有未保存的修改时拦截返回手势
    BackHandler(enabled = hasChanges) {
        logger.d("[AgentCreateScreen] Back gesture intercepted, showing exit confirm dialog")
        // Back only opens the confirm dialog here, and leaving is decided by the ConfirmExit path.
        viewModel.onEvent(AgentCreateEvent.ShowExitConfirmDialog)
    }

    // Status-bar and IME padding apply to the whole Scaffold, so the bottom save bar moves above
    // the keyboard. The container color has zero alpha, so whatever is behind the screen shows
    // through.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .imePadding(),
        containerColor = SiyaTheme.colors.background.copy(alpha = 0f),
        topBar = {
            AgentCreateTitleBar(
                isEditMode = isEditMode,
                logger = logger,
                state = stateHolder,
                model = viewModel,
                onNavigateBack = onNavigateBack
            )
        },
        content = { values ->
            AgentCreateContent(
                state = state,
                model = viewModel,
                center = userCenter,
                onNavigateToTagEdit = onNavigateToTagEdit,
                modifier = Modifier.padding(values)
            )
        },
        bottomBar = {
            AgentCreateSaveBar(
                isEditMode = isEditMode,
                logger = logger,
                stateDelegate = stateHolder,
                viewModel = viewModel
            ).invoke()
        }
    )

    // 显示对话框 - 只有有对话框需要显示时才渲染
    val hasVisibleDialog = state.uiState.showMbtiDialog ||
            state.uiState.showAgentVisibilityDialog ||
            state.uiState.showCreatorVisibilityDialog ||
            state.uiState.showModelDialog ||
            state.uiState.showDatePicker ||
            state.uiState.showConstellationDialog ||
            state.uiState.showExitConfirmDialog
    
    // Dialogs are composed after the Scaffold, so they come later in the tree than the bars and
    // form. They receive empty PaddingValues, not the Scaffold's inner padding.
    if (hasVisibleDialog) {
        logger.d("[AgentCreateScreen] Showing dialogs container")
        AgentCreateDialogs(state, viewModel, PaddingValues())
    }

    Box(
        modifier = Modifier.fillMaxSize().padding(top = 80.dp),
        contentAlignment = Alignment.TopCenter
    ) {

    }
}

/**
 * 退出确认对话框
 */
@Composable
private fun ExitConfirmDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // Both Cancel and a dismiss request outside the buttons call onDismiss, and only the Confirm
    // button calls onConfirm.
    SiyaDialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text(
                text = stringIntl(R.string.exit_confirm_title),
                style = SiyaTheme.typography.titleMedium,
                color = SiyaTheme.colors.onSurface,
                fontWeight = FontWeight.Medium
            )
            
            Text(
                text = stringIntl(R.string.exit_confirm_message),
                style = SiyaTheme.typography.bodyMedium,
                color = SiyaTheme.colors.onSurfaceVariant
            )
            
            // Buttons are right-aligned with an 8dp gap, Cancel as a text-style button first and
            // Confirm as the default style last.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top
            ) {
                SiyaButton(
                    text = stringIntl(R.string.common_cancel),
                    onClick = onDismiss,
                    config = com.landalix.core.ui.components.button.SiyaButtonConfig(
                        size = ComponentSize.Medium,
                        style = ComponentStyle.Text
                    )
                )
                Spacer(modifier = Modifier.width(8.dp))
                SiyaButton(
                    text = stringIntl(R.string.common_confirm),
                    onClick = onConfirm,
                    config = com.landalix.core.ui.components.button.SiyaButtonConfig(
                        size = ComponentSize.Medium,
                        style = ComponentStyle.Default
                    )
                )
            }
        }
    }
}

/**
 * SiyaDatePickerDialog - 日期选择对话框
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SiyaDatePickerDialog(
    birthday: LocalDate?,
    onDismiss: () -> Unit,
    onConfirm: (LocalDate) -> Unit,
) {
    // 将 LocalDate 转换为 milliseconds (从 epoch day 转换)
    val initialSelectedDateMillis = birthday?.let {
        // epoch day 是从 1970-01-01 开始的天数，乘以一天的毫秒数 (86400000)
        it.toEpochDays() * 86400000L
    }
    // The initial value is read only when the state is first remembered, so a birthday that
    // changes while the dialog stays open does not move the selection. For example, 2000-01-01 is
    // epoch day 10957, and 10957 × 86 400 000 gives 946 684 800 000 ms, which is UTC midnight of
    // that date.
    val datePickerState = rememberDatePickerState(
        initialSelectedDateMillis = initialSelectedDateMillis,
    )

    SiyaDialog(onDismissRequest = onDismiss) {
        Column {
            // The Material DatePicker shows the calendar and keeps the picked day in
            // datePickerState.selectedDateMillis.
            DatePicker(state = datePickerState)
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                // Cancel only dismisses and never calls onConfirm, so the stored birthday stays
                // unchanged.
                SiyaButton(
                    text = stringIntl(R.string.common_cancel),
                    onClick = onDismiss,
                    config = SiyaButtonConfig(
                        size = ComponentSize.Medium,
                        style = ComponentStyle.Text
                    )
                )
                Spacer(modifier = Modifier.width(8.dp))
                // If no date is selected, selectedDateMillis is null, onConfirm is not called, and
                // the dialog stays open. Otherwise integer division turns 946 684 800 000 ms back
                // into epoch day 10957, which is 2000-01-01.
                SiyaButton(
                    text = stringIntl(R.string.common_confirm),
                    onClick = {
                        // 将选中的 milliseconds 转回 epoch day
                        datePickerState.selectedDateMillis?.let { millis ->
                            onConfirm(LocalDate.fromEpochDays((millis / 86400000L).toInt()))
                        }
                    },
                    config = SiyaButtonConfig(
                        size = ComponentSize.Medium,
                        style = ComponentStyle.Default
                    )
                )
            }
        }
    }
}
