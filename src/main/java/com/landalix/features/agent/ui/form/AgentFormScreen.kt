/*
 * Renders the create/edit form for an agent in Compose, driven entirely by AgentFormViewModel's
 * state flow and its event methods. AgentFormScreen collects the state, asks the view model to
 * initialize for the given mode, routes one-shot effects (saved, navigate back, toast) to its
 * callbacks, and wraps AgentFormContent in a Scaffold whose cancel button and back gesture ask for
 * confirmation while there are unsaved changes. AgentFormContent never changes state itself: every
 * edit becomes an AgentFormEvent or a view model call, and only the local expand flag decides
 * whether the advanced sections are composed. Dialogs are not owned by the sections that open
 * them; a section raises a flag in uiState and AgentFormDialogs composes the matching dialog,
 * which closes by clearing that flag again. Errors in the state are copied into a local toast
 * message and then cleared in the view model, while two effects log native heap usage for the life
 * of the screen.
 */
package com.landalix.features.agent.ui.form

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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DatePicker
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
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.landalix.core.common.api.logging.GlobalLogger
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.res.R
import com.landalix.core.ui.components.button.SiyaButton
import com.landalix.core.ui.components.button.SiyaButtonConfig
import com.landalix.core.ui.components.dialog.SiyaDialog
import com.landalix.core.ui.components.surface.SiyaSurface
import com.landalix.core.ui.components.toast.ShowToast
import com.landalix.core.ui.foundation.ComponentSize
import com.landalix.core.ui.foundation.ComponentStyle
import com.landalix.core.ui.i18n.stringIntl
import com.landalix.core.ui.theme.SiyaTheme
import com.landalix.features.agent.ui.form.dialogs.AIModelSelectDialog
import com.landalix.features.agent.ui.form.dialogs.ConstellationPickerDialog
import com.landalix.features.agent.ui.form.dialogs.MbtiTestDialog
import com.landalix.features.agent.ui.form.dialogs.VisibilityChangedDialog
import com.landalix.features.agent.ui.form.sections.AdvancedSettingsSection
import com.landalix.features.agent.ui.form.sections.AvatarUploadSection
import com.landalix.features.agent.ui.form.sections.BasicInfoSection
import com.landalix.features.agent.ui.form.sections.ModelConfigurationContent
import com.landalix.features.agent.ui.form.sections.PersonalitySection
import com.landalix.features.agent.ui.form.sections.ConversationExamplesSection
import com.landalix.features.agent.ui.form.sections.IntroductionSection
import com.landalix.features.agent.ui.form.sections.PublicInfo
import com.landalix.features.agent.ui.form.sections.TagSection
import com.landalix.features.shared.domain.models.Agent
import com.landalix.features.shared.domain.models.CreatorVisibility
import com.landalix.features.shared.domain.models.Visibility
import com.landalix.features.shared.domain.services.UserCenter
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.datetime.LocalDate

/**
 * Shows a centered spinner while the state reports loading, otherwise a scrollable column of form
 * sections fed from the state. The basic sections are always composed; introduction, tags, public
 * info, examples, visibility and model settings appear only while the local advanced panel is
 * expanded.
 */
@Composable
private fun AgentFormContent(
    state: AgentFormState,
    model: AgentFormViewModel,
    center: UserCenter,
    onNavigateToTagEdit: () -> Unit,
    modifier: Modifier = Modifier
) {
    val logger: Logger = GlobalLogger.get()
    // Held in the composable rather than in the view model, and saveable, so it survives
    // recreation; it starts collapsed, and collapsing hides fields without clearing their values
    // in the state.
    var isExpanded by rememberSaveable { mutableStateOf(false) }
    // Only the personality callback and the expand toggle update this, and it is read only by the
    // log below, so other edits do not move it.
    var lastInteractionTime by remember { mutableStateOf(System.currentTimeMillis()) }
    // Incremented by the effect below, so it counts restarts of that effect (a new state not equal
    // to the previous key), not every recomposition of this function.
    var recompositionCount by remember { mutableStateOf(0) }


    // LaunchedEffect compares its key with equals, so this block reruns only when a state unequal
    // to the last one arrives; the previous run is cancelled first.
    LaunchedEffect(state) {
        recompositionCount++
        val currentTime = System.currentTimeMillis()
        // For example, with lastInteractionTime at 1_000 and the effect running at 1_250, the log
        // reports 250ms.
        val timeSinceLastInteraction = currentTime - lastInteractionTime

        logger.d(
            "[AgentFormContent] Recomposition #$recompositionCount, " +
                    "Time since last: ${timeSinceLastInteraction}ms, " +
                    "isLoading: ${state.operationState.isLoading()}, " +
                    "isSaving: ${state.operationState.isSaving()}, " +
                    "isExpanded: $isExpanded"
        )
    }


    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // While loading, the whole form is replaced, so none of the section composables or their
        // remembered values exist during this time.
        if (state.operationState.isLoading()) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(48.dp),
                    color = SiyaTheme.colors.primary,
                    strokeWidth = 4.dp
                )
            }
        } else {

            // Remembered inside the else branch, so a loading phase drops it from composition and
            // the form scrolls back to the top when it reappears.
            val scrollState = rememberScrollState()


            // verticalScroll is applied before padding, so the 16dp padding lies inside the
            // scrolled content and scrolls with it.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // 头像区容器（居中）
                AvatarUploadSection(
                    avatarUrl = state.basicInfo.avatarUrl,
                    uploading = state.operationState.isUploading(),
                    onAvatarSelected = { file -> model.onEvent(AgentFormEvent.SelectAvatarFile(file)) },
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                )

                // 基础信息 容器（使用标准BasicInfoSection）
                logger.d("[AgentFormContent] Rendering BasicInfoSection")
                // Unlike the other sections, this one gets the whole state and the view model and
                // sends its own events.
                BasicInfoSection(state = state, model = model)

                // 性格设定 容器（左对齐）
                logger.d("[AgentFormContent] Rendering PersonalitySection")
                // The interaction time is stamped before the event is sent, so the next
                // state-driven log measures from this keystroke.
                PersonalitySection(
                    personality = state.personalityInfo.personality,
                    onPersonalityChanged = {
                        logger.d("[AgentFormContent] Personality input changed, length: ${it.length}")
                        lastInteractionTime = System.currentTimeMillis()
                        model.onEvent(AgentFormEvent.UpdatePersonality(it))
                    }
                )

                // 高级设置 容器（默认收起）
                logger.d("[AgentFormContent] Rendering AdvancedSettingsSection, expanded: $isExpanded")
                // The expand toggle changes only local state; birthday, MBTI and constellation
                // clicks instead send Show events that raise flags read by AgentFormDialogs, while
                // occupation is edited inline.
                AdvancedSettingsSection(
                    expanded = isExpanded,
                    onExpandedChange = {
                        logger.d("[AgentFormContent] Advanced settings toggled: $it")
                        lastInteractionTime = System.currentTimeMillis()
                        isExpanded = it
                    },
                    birthday = state.personalityInfo.birthday,
                    occupation = state.personalityInfo.occupation,
                    mbti = state.personalityInfo.mbti,
                    sunConstellation = state.personalityInfo.sunConstellation,
                    moonConstellation = state.personalityInfo.moonConstellation,
                    risingConstellation = state.personalityInfo.risingConstellation,
                    onBirthdayClick = { model.onEvent(AgentFormEvent.ShowDatePicker) },
                    onOccupationChanged = { model.onEvent(AgentFormEvent.UpdateOccupation(it)) },
                    onMbtiClick = { model.onEvent(AgentFormEvent.ShowMbtiDialog) },
                    onConstellationClick = { model.onEvent(AgentFormEvent.ShowConstellationDialog(it)) }
                )


                // Everything below is composed only while expanded; the values shown still live in
                // the state when the panel is collapsed.
                if (isExpanded) {


                    IntroductionSection(
                        description = state.basicInfo.description,
                        onDescriptionChanged = { model.onEvent(AgentFormEvent.UpdateDescription(it)) })
                    // Tag editing leaves this screen through the navigation callback instead of an
                    // event; the tags come back through state.categoryInfo.selectedTags.
                    TagSection(
                        tags = state.categoryInfo.selectedTags,
                        onTagEdit = { onNavigateToTagEdit() },
                        modifier = Modifier.fillMaxWidth()
                    )
                    // Scenario and greeting are separate fields of interactionInfo, each with its
                    // own update event.
                    PublicInfo(
                        scenario = state.interactionInfo.scenario,
                        onScenarioChanged = { model.onEvent(AgentFormEvent.UpdateScenario(it)) },
                        greeting = state.interactionInfo.greeting,
                        onGreetingChanged = { model.onEvent(AgentFormEvent.UpdateGreeting(it)) }
                    )

                    // Examples are updated and removed by list index, so the indices passed back
                    // must refer to the list as it is in the current state. The avatar provider is
                    // a lambda read at call time, so it sees the state captured by this
                    // composition.
                    ConversationExamplesSection(
                        examples = state.interactionInfo.conversationExamples,
                        onAdd = { model.onEvent(AgentFormEvent.AddConversationExample(it)) },
                        onUpdate = { index, example ->
                            model.onEvent(AgentFormEvent.UpdateConversationExample(index, example))
                        },
                        onRemove = { model.onEvent(AgentFormEvent.RemoveConversationExample(it)) },
                        // 优先使用当前表单头像，为空时回退到原始智能体头像
                        avatarUrlProvider = {
                            state.basicInfo.avatarUrl?.takeIf { it.isNotEmpty() }
                                ?: state.originalAgent?.avatarUrl
                        },
                        userCenter = center
                    )
                    // Groups the two visibility buttons; each button shows the current value as
                    // its label and opens its picker dialog.
                    SiyaSurface(
                        modifier = Modifier
                    ) {
                        // 可见性设置：点击打开对应的选择对话框
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // The when covers all three Visibility values, including HIDDEN, even
                            // though the picker dialog offers only two. The click goes through
                            // updateAgentVisibilityDialog rather than an event.
                            SiyaButton(
                                text = when (state.visibilityInfo.visibility) {
                                    Visibility.PUBLIC -> stringIntl(R.string.visibility_public)
                                    Visibility.PRIVATE -> stringIntl(R.string.visibility_private)
                                    Visibility.HIDDEN -> stringIntl(R.string.visibility_hidden)
                                },
                                onClick = { model.updateAgentVisibilityDialog(true) },
                                config = SiyaButtonConfig(
                                    size = ComponentSize.Medium,
                                    style = ComponentStyle.Text
                                )
                            )
                            // Label follows the current creator visibility; the click raises the
                            // creator visibility dialog flag through the view model.
                            SiyaButton(
                                text = when (state.visibilityInfo.creatorVisibility) {
                                    CreatorVisibility.SHOW -> stringIntl(R.string.creator_visibility_show)
                                    CreatorVisibility.HIDE -> stringIntl(R.string.creator_visibility_hide)
                                },
                                onClick = { model.updateCreatorVisibilityDialog(true) },
                                config = SiyaButtonConfig(
                                    size = ComponentSize.Medium,
                                    style = ComponentStyle.Text
                                )
                            )
                        }
                    }
                    // Tapping the model raises the model dialog flag; temperature changes are sent
                    // as events straight from the slider callback.
                    ModelConfigurationContent(
                        model = state.configInfo.selectAIModel,
                        onModelClick = { model.updateAIModelDialog(true) },
                        temperature = state.configInfo.temperature,
                        onTemperatureChanged = { model.onEvent(AgentFormEvent.UpdateTemperature(it)) }
                    )
                }

                // Adds 16dp below the last section on top of the column's own 16dp padding, so the
                // last field is not flush with the bottom edge.
                Spacer(Modifier.height(16.dp))
            }
        }
    }


}

/**
 * Composes each dialog whose flag is set in uiState. The flags are checked independently, so if
 * several are true at once, several dialogs are composed together. Every dialog closes by clearing
 * its own flag, through a Hide event or an update...Dialog(false) call.
 */
@Composable
private fun AgentFormDialogs(
    state: AgentFormState,
    model: AgentFormViewModel,
    innerPadding: PaddingValues
) {
    val logger: Logger = GlobalLogger.get()
    val uiState = state.uiState


    // Returns without composing anything when no flag is set; the caller runs the same check
    // before calling this function.
    if (!uiState.showMbtiDialog && !uiState.showAgentVisibilityDialog &&
        !uiState.showCreatorVisibilityDialog && !uiState.showModelDialog &&
        !uiState.showDatePicker && !uiState.showConstellationDialog &&
        !uiState.showExitConfirmDialog
    ) {
        return
    }


    // The exit confirmation flag is not included in this log line, although it is one of the seven
    // flags checked above.
    logger.d(
        "[AgentFormDialogs] Rendering dialogs - " +
                "MBTI: ${uiState.showMbtiDialog}, " +
                "AgentVis: ${uiState.showAgentVisibilityDialog}, " +
                "CreatorVis: ${uiState.showCreatorVisibilityDialog}, " +
                "Model: ${uiState.showModelDialog}, " +
                "Date: ${uiState.showDatePicker}, " +
                "Constellation: ${uiState.showConstellationDialog}"
    )

    val context = LocalContext.current

    // 只显示当前需要的对话框
    if (uiState.showMbtiDialog) {
        // The MBTI dialog keeps no progress of its own: the step and answers come from uiState,
        // and every button sends an event, so the view model moves the test forward.
        logger.d("[AgentFormDialogs] Showing MBTI dialog, step: ${uiState.currentMbtiStep}")
        MbtiTestDialog(
            values = innerPadding,
            name = state.basicInfo.name,
            currentStep = uiState.currentMbtiStep,
            answers = uiState.mbtiAnswers,
            onAnswer = { index, answer -> model.onEvent(AgentFormEvent.AnswerMbtiQuestion(index, answer)) },
            onNext = { model.onEvent(AgentFormEvent.NextMbtiQuestion) },
            onPrevious = { model.onEvent(AgentFormEvent.PreviousMbtiQuestion) },
            onComplete = { model.onEvent(AgentFormEvent.CompleteMbtiTest) },
            onDismiss = { model.onEvent(AgentFormEvent.HideMbtiDialog) }
        )
    }

    // Only PUBLIC and PRIVATE are offered here; HIDDEN can be shown on the form button but cannot
    // be chosen in this dialog.
    if (uiState.showAgentVisibilityDialog) {

        // options and labels are parallel lists: the index the dialog reports is used directly on
        // options, so both lists must keep the same order.
        val options = listOf(Visibility.PUBLIC, Visibility.PRIVATE)
        val labels = listOf(
            stringIntl(R.string.visibility_public),
            stringIntl(R.string.visibility_private)
        )
        // When the current value is HIDDEN, its label is not in labels, so the indexOf below
        // returns -1.
        val selectedLabel = when (state.visibilityInfo.visibility) {
            Visibility.PUBLIC -> stringIntl(R.string.visibility_public)
            Visibility.PRIVATE -> stringIntl(R.string.visibility_private)
            Visibility.HIDDEN -> stringIntl(R.string.visibility_hidden)
        }
        // On selection the dialog flag is cleared before the update event is sent; dismissing only
        // clears the flag.
        VisibilityChangedDialog(
            options = labels,
            selectedIndex = labels.indexOf(selectedLabel),
            onDismiss = { model.updateAgentVisibilityDialog(false) },
            onSelect = { index ->
                model.updateAgentVisibilityDialog(false)
                model.onEvent(AgentFormEvent.UpdateVisibility(options[index]))
            }
        )
    }

    // Lets the user choose whether the creator is shown or hidden; the selection is mapped back to
    // the enum by index.
    if (uiState.showCreatorVisibilityDialog) {
        val labels = listOf(
            stringIntl(R.string.creator_visibility_show),
            stringIntl(R.string.creator_visibility_hide)
        )
        val selectedLabel = when (state.visibilityInfo.creatorVisibility) {
            CreatorVisibility.SHOW -> stringIntl(R.string.creator_visibility_show)
            CreatorVisibility.HIDE -> stringIntl(R.string.creator_visibility_hide)
        }
        // The chosen index is looked up in CreatorVisibility.entries, so labels must be listed in
        // the enum's declaration order; index 0 maps to the first entry, index 1 to the second.
        VisibilityChangedDialog(
            options = labels,
            selectedIndex = labels.indexOf(selectedLabel),
            onDismiss = { model.updateCreatorVisibilityDialog(false) },
            onSelect = { index ->
                model.updateCreatorVisibilityDialog(false)
                model.onEvent(
                    AgentFormEvent.UpdateCreatorVisibility(CreatorVisibility.entries.toTypedArray()[index])
                )
            }
        )
    }

    // Lists state.configInfo.availableAIModels with the current choice marked; a pick closes the
    // dialog, then updateSelectedModel stores it.
    if (uiState.showModelDialog) {
        AIModelSelectDialog(
            onDismiss = { model.updateAIModelDialog(false) },
            models = state.configInfo.availableAIModels,
            selected = state.configInfo.selectAIModel,
            onSelect = {
                model.updateAIModelDialog(false)
                model.updateSelectedModel(it)
            }
        )
    }

    // Confirm sends UpdateBirthday then HideDatePicker; SiyaDatePickerDialog then calls onDismiss
    // as well, which sends HideDatePicker a second time.
    if (uiState.showDatePicker) {
        SiyaDatePickerDialog(
            date = state.personalityInfo.birthday,
            onDismiss = { model.onEvent(AgentFormEvent.HideDatePicker) },
            onConfirm = { date ->
                model.onEvent(AgentFormEvent.UpdateBirthday(date))
                model.onEvent(AgentFormEvent.HideDatePicker)
            }
        )
    }

    // The picker appears only when a constellation type is set and the flag is true; either one
    // alone composes nothing.
    uiState.constellationDialogType?.let { type ->
        if (uiState.showConstellationDialog) {
            // Reads the value for the type being edited, so the picker opens on the current sun,
            // moon or rising sign.
            val constellation = when (type) {
                ConstellationType.SUN -> state.personalityInfo.sunConstellation
                ConstellationType.MOON -> state.personalityInfo.moonConstellation
                ConstellationType.RISING -> state.personalityInfo.risingConstellation
            }
            // On confirm, the update event is chosen from the same type that opened the dialog,
            // and the dialog is hidden after the update is sent.
            ConstellationPickerDialog(
                type = type,
                constellation = constellation,
                onDismiss = { model.onEvent(AgentFormEvent.HideConstellationDialog) },
                onConfirm = { selected ->
                    val event = when (type) {
                        ConstellationType.SUN -> AgentFormEvent.UpdateSunConstellation(selected)
                        ConstellationType.MOON -> AgentFormEvent.UpdateMoonConstellation(selected)
                        ConstellationType.RISING -> AgentFormEvent.UpdateRisingConstellation(selected)
                    }
                    model.onEvent(event)
                    model.onEvent(AgentFormEvent.HideConstellationDialog)
                }
            )
        }
    }

    // Raised by the cancel button or by the back gesture while there are unsaved changes;
    // confirming sends ConfirmExit and leaves it to the view model to emit NavigateBack.
    if (uiState.showExitConfirmDialog) {
        ExitConfirmDialog(
            onDismiss = { model.onEvent(AgentFormEvent.HideExitConfirmDialog) },
            onConfirm = { model.onEvent(AgentFormEvent.ConfirmExit) }
        )
    }
}

/**
 * Entry point for the agent form. It reads all of its data from viewModel.state, sends user
 * actions back as events, and reports results to the caller through onAgentSaved, onNavigateBack
 * and onNavigateToTagEdit.
 */
@Composable
fun AgentFormScreen(
    mode: AgentFormMode,
    onNavigateBack: () -> Unit,
    onNavigateToTagEdit: () -> Unit,
    onAgentSaved: ((Agent) -> Unit)? = null,
    viewModel: AgentFormViewModel = viewModel(),
    userCenter: UserCenter
) {
    val logger: Logger = GlobalLogger.get()

    // 生命周期跟踪
    DisposableEffect(Unit) {
        logger.d("[AgentFormScreen] Screen entered, mode: $mode")
        // Records native heap usage when the screen enters composition, converted to megabytes by
        // integer division; 15_728_640 bytes, for example, logs as 15MB.
        val initialMemory = Debug.getNativeHeapAllocatedSize()
        logger.d("[AgentFormScreen] Initial memory: ${initialMemory / 1024 / 1024}MB")
        onDispose {
            val finalMemory = Debug.getNativeHeapAllocatedSize()
            // The difference is taken in bytes and then truncated, so a change under 1MB in either
            // direction logs as 0MB, and a shrinking heap logs a negative value.
            logger.d("[AgentFormScreen] Screen disposed, memory change: ${(finalMemory - initialMemory) / 1024 / 1024}MB")
        }
    }

    // Keyed on Unit, so it runs once for as long as the screen stays in composition; leaving
    // composition cancels the coroutine, which ends at the next delay or isActive check.
    LaunchedEffect(Unit) {
        var checkCount = 0
        while (isActive) {
            // One sample every 5 seconds; checkCount numbers the samples starting from 1.
            delay(5000)
            checkCount++
            val allocated = Debug.getNativeHeapAllocatedSize()
            val free = Debug.getNativeHeapFreeSize()
            logger.d("[AgentFormScreen] Memory check #$checkCount - Allocated: ${allocated / 1024 / 1024}MB, Free: ${free / 1024 / 1024}MB")
        }
    }

    // Each new state value from the view model recomposes this function and everything below it.
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    // Toast状态管理
    var toastMessage by remember { mutableStateOf<String?>(null) }

    // 监听错误变化，显示Toast后清除错误
    val error = state.operationState.error
    // Keyed on the error text: a new non-null error is copied into the toast and then cleared in
    // the view model. The cleared null restarts this effect, which then does nothing, so the same
    // message can show again later after it has been cleared.
    LaunchedEffect(error) {
        logger.d(
            "[AgentFormScreen] State updated - Loading: ${state.operationState.isLoading()}, " +
                    "Saving: ${state.operationState.isSaving()}, " +
                    "Uploading: ${state.operationState.isUploading()}, " +
                    "Error: ${state.operationState.error?.take(50)}"
        )
        val error = state.operationState.error
        if (error != null) {
            toastMessage = error
            viewModel.onEvent(AgentFormEvent.ClearError)
        }
    }

    // Runs once when the screen enters composition; the mode parameter is not a key, so a new mode
    // passed later is not re-sent.
    LaunchedEffect(Unit) {
        logger.d("[AgentFormScreen] Initializing mode: $mode")
        viewModel.initializeMode(mode)
    }

    // Collects one-shot effects for as long as this view model instance is used; Saved is ignored
    // when no onAgentSaved callback is given, and other effect types are dropped.
    LaunchedEffect(viewModel) {
        viewModel.effect.collect { effect ->
            logger.d("[AgentFormScreen] Effect received: $effect")
            when (effect) {
                is AgentFormEffect.Saved -> onAgentSaved?.invoke(effect.agent)
                is AgentFormEffect.NavigateBack -> onNavigateBack()
                is AgentFormEffect.ShowToast -> toastMessage = effect.message
                else -> {}
            }
        }
    }


    // Read only by the cancel button's log line.
    val isEdit = state.mode is AgentFormMode.Edit

    // 有未保存的修改时拦截返回手势
    BackHandler(enabled = state.hasChanges) {
        // Runs only while hasChanges is true; otherwise BackHandler is disabled and the back
        // gesture falls through to the next handler without a prompt.
        logger.d("[AgentFormScreen] Back gesture intercepted, showing exit confirm dialog")
        viewModel.onEvent(AgentFormEvent.ShowExitConfirmDialog)
    }

    // Status bar padding is applied before IME padding, so the form shrinks above the keyboard.
    // The container color's alpha of 0 makes the Scaffold background fully transparent.
    Scaffold(
        modifier = Modifier
            .statusBarsPadding()
            .imePadding(), // 键盘弹出时自动调整
        topBar = {
            // 标题栏：返回按钮
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Follows the same rule as the back gesture: with unsaved changes it raises the
                // exit prompt, and without them it navigates back at once.
                SiyaButton(
                    text = stringIntl(R.string.common_cancel),
                    onClick = {
                        logger.d("[AgentFormScreen] Back clicked, isEdit: $isEdit, hasChanges: ${state.hasChanges}")
                        if (state.hasChanges) {
                            viewModel.onEvent(AgentFormEvent.ShowExitConfirmDialog)
                        } else {
                            onNavigateBack()
                        }
                    },
                    config = SiyaButtonConfig(
                        size = ComponentSize.Medium,
                        style = ComponentStyle.Text
                    )
                )
            }
        },
        bottomBar = {
        },
        containerColor = SiyaTheme.colors.background.copy(alpha = 0f),
    ) { innerPadding ->
        AgentFormContent(
            state = state,
            model = viewModel,
            center = userCenter,
            onNavigateToTagEdit = onNavigateToTagEdit,
            modifier = Modifier.padding(innerPadding)
        )
    }

    // 对话框只在条件满足时组合
    if (state.uiState.showMbtiDialog ||
        state.uiState.showAgentVisibilityDialog ||
        state.uiState.showCreatorVisibilityDialog ||
        state.uiState.showModelDialog ||
        state.uiState.showDatePicker ||
        state.uiState.showConstellationDialog ||
        state.uiState.showExitConfirmDialog
    ) {
        logger.d("[AgentFormScreen] Showing dialogs container")
        // Composed after the Scaffold with empty padding, so the dialogs are not inset by the top
        // bar.
        AgentFormDialogs(
            state = state,
            model = viewModel,
            innerPadding = PaddingValues()
        )
    }

    // Toast显示
    ShowToast(
        message = toastMessage,
        onDismiss = { toastMessage = null }
    )

}



/**
 * Asks before discarding unsaved changes. Cancel and a dismiss request both call onDismiss; only
 * the confirm button calls onConfirm.
 */
@Composable
private fun ExitConfirmDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    com.landalix.core.ui.components.dialog.SiyaDialog(
        onDismissRequest = onDismiss
    ) {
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
            // Buttons are aligned to the end with an 8dp gap, cancel first and confirm last.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End
            ) {
                SiyaButton(
                    text = stringIntl(R.string.common_cancel),
                    onClick = onDismiss,
                    config = SiyaButtonConfig(
                        size = ComponentSize.Medium,
                        style = ComponentStyle.Text
                    )
                )
                Spacer(Modifier.size(8.dp))
                SiyaButton(
                    text = stringIntl(R.string.common_confirm),
                    onClick = onConfirm,
                    config = SiyaButtonConfig(
                        size = ComponentSize.Medium,
                        style = ComponentStyle.Default
                    )
                )
            }
        }
    }
}

/**
 * Shows a Material DatePicker and converts between LocalDate and the picker's UTC midnight
 * milliseconds. It calls onConfirm only when a date is selected and calls onDismiss after every
 * confirm tap.
 */
@Composable
private fun SiyaDatePickerDialog(
    date: LocalDate?,
    onDismiss: () -> Unit,
    onConfirm: (LocalDate) -> Unit
) {
    // Epoch days times the milliseconds in a day; 2000-01-01 is epoch day 10957, which gives
    // 946_684_800_000. A null birthday opens the picker with nothing selected.
    val initialMillis = date?.toEpochDays()?.times(86_400_000L)
    // The initial selection is read only when the state is first remembered. The dialog leaves
    // composition when its flag is cleared, so every reopening starts from the current birthday.
    val state = rememberDatePickerState(initialSelectedDateMillis = initialMillis)
    com.landalix.core.ui.components.dialog.SiyaDialog(onDismissRequest = onDismiss) {
        DatePicker(state = state)
        // The picker's selections fall on UTC midnight, so the division back to epoch days is
        // exact. With no selection, onConfirm is skipped but onDismiss still closes the dialog.
        com.landalix.core.ui.components.button.SiyaButton(
            text = stringIntl(R.string.common_confirm),
            onClick = {
                state.selectedDateMillis?.let { millis ->
                    onConfirm(LocalDate.fromEpochDays((millis / 86_400_000L).toInt()))
                }
                onDismiss()
            }
        )
    }
}
