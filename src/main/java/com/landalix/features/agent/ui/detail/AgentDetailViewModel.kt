/*
 * Drives the agent detail screen. onEvent maps each AgentDetailEvent to a handler. Each handler
 * either changes screen state at once through updateState, or launches a coroutine in
 * viewModelScope that calls the matching *Work suspend function. Main screen state comes from the
 * base class and is read through currentState. The star/diamond panel keeps a separate StateFlow
 * plus a SharedFlow of one-shot effects. Most actions need a loaded agentDetail, and they quietly
 * return or show a toast when it is null, so LoadAgentDetail has to run first.
 */
package com.landalix.features.agent.ui.detail

import androidx.lifecycle.viewModelScope
import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.mvi.BaseViewModel
import com.landalix.core.common.api.result.Result
import com.landalix.core.res.R
import com.landalix.core.ui.toast.ToastManager
import com.landalix.features.agent.data.repository.AgentDetailRepository
import com.landalix.features.agent.domain.entity.AgentUpdateType
import com.landalix.features.agent.domain.entity.CharacterBookEntry
import com.landalix.features.auth.domain.repository.AuthRepository
import com.landalix.features.chat.domain.repository.ChatRepository
import com.landalix.features.shared.domain.models.Visibility
import com.landalix.features.shared.domain.services.AgentBlockService
import com.landalix.features.shared.domain.services.UserCenter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Agent详情页面ViewModel
 * 使用MVI模式管理状态和处理事件
 * 职责：核心数据管理 + 事件分发 + 状态管理
 */
@HiltViewModel
class AgentDetailViewModel @Inject constructor(
    internal val repository: AgentDetailRepository,
    internal val agentBlockService: AgentBlockService,
    internal val authRepository: AuthRepository,
    internal val chatRepository: ChatRepository,
    internal val userCenter: UserCenter,
    internal val logger: Logger,
    internal val i18n: I18nProvider,
) : BaseViewModel<AgentDetailState, AgentDetailEvent, AgentDetailEffect>(AgentDetailState()) {

    // 记录最后更新的类型
    private var lastUpdateType: AgentUpdateType? = null

    // Star状态管理
    private val _starState = MutableStateFlow(StarDiamondState())
    /**
     * Separate from the base-class state. Only applyForJoin, tryApply, agentCreditsHomePage and
     * hideAgentVisibleConfirmDialog change it, always through _starState.update.
     */
    val starState: StateFlow<StarDiamondState> = _starState.asStateFlow()

    // 一次性效果流
    private val _starEffect = MutableSharedFlow<StarEffect>()
    /**
     * Built with no replay and no buffer. With no collector, an emitted StarEffect is dropped.
     * With collectors, emit suspends until each one has received it.
     */
    val starEffect: SharedFlow<StarEffect> = _starEffect.asSharedFlow()

    /**
     * 处理用户事件
     * 根据事件类型分发到不同的业务处理流程
     */
    override fun onEvent(event: AgentDetailEvent) {
        // Logs the whole event, including payloads such as entries and ids.
        logger.d("onEvent: $event")

        // StartChat and NewChat share startChat and differ only by forceNew. Entry navigation
        // events only change editingEntry and send no navigation effect.
        when (event) {
            is AgentDetailEvent.LoadAgentDetail -> loadAgentDetail(event.agentId)

            is AgentDetailEvent.StartChat -> startChat()

            is AgentDetailEvent.NewChat -> startChat(true)

            is AgentDetailEvent.EditAgent -> editAgent()

            is AgentDetailEvent.ShowBlockDialog -> showBlockDialog()

            is AgentDetailEvent.HideBlockDialog -> hideBlockDialog()

            is AgentDetailEvent.BlockAgent -> blockAgent()

            is AgentDetailEvent.NavigateAddEntry -> navigateToAddEntry()

            is AgentDetailEvent.NavigateEditEntry -> navigateToEditEntry(event.entry)

            is AgentDetailEvent.AddCharacterBookEntry -> addCharacterBookEntry(event.entry)

            is AgentDetailEvent.UpdateCharacterBookEntry -> updateCharacterBookEntry(event.entry)

            is AgentDetailEvent.DeleteCharacterBookEntry -> deleteCharacterBookEntry(event.entryId)

            is AgentDetailEvent.ClearError -> clearError()
        }
    }

    /**
     * 加载Agent详情
     */
    internal fun loadAgentDetail(id: String) {
        // Each call starts a new coroutine, and earlier loads are not cancelled.
        // refreshAfterUpdate also calls this for a FULL update.
        viewModelScope.launch {
            loadAgentDetailWork(id)
        }
    }

    /**
     * 开始聊天
     */
    private fun startChat(forceNew: Boolean = false) {
        logger.d("startChat: forceNew=$forceNew")

        // 防止短时间内多次点击导致的重复请求
        if (currentState.isStartingChat) {
            // currentState is read synchronously before launching, so a tap is ignored only when
            // the state already shows isStartingChat as true.
            logger.d("正在启动聊天，忽略重复点击")
            return
        }

        viewModelScope.launch {
            // forceNew is false for StartChat and true for NewChat.
            startChatWork(forceNew)
        }
    }


    /**
     * 编辑Agent
     * 导航到编辑Agent页面
     */
    private fun editAgent() {
        logger.d("editAgent")

        viewModelScope.launch {
            // 获取Agent详情
            val agentDetail = currentState.agentDetail
            // If the detail or its agent is not loaded yet, nothing happens and no error is shown.
            if (agentDetail != null) {
                val agent = agentDetail.agent

                if (agent != null) {
                    logger.d("导航到编辑Agent页面，agentId=${agent.id}")

                    // 导航到编辑页面
                    sendEffect(AgentDetailEffect.NavigateToEditAgent(agent.id))
                }
            }
        }
    }

    /**
     * 显示屏蔽确认对话框
     */
    private fun showBlockDialog() {
        logger.d("showBlockDialog")

        viewModelScope.launch {
            showBlockDialogWork()
        }
    }

    /**
     * 隐藏屏蔽确认对话框
     */
    private fun hideBlockDialog() {
        logger.d("hideBlockDialog")

        // Runs synchronously, with no coroutine, so the dialog flag clears right away.
        updateState { val state = this;
            state.copy(showBlockDialog = false)
        }
    }

    /**
     * 执行屏蔽Agent
     */
    private fun blockAgent() {
        val agent = currentState.agentDetail?.agent
        val agentId = agent?.id

        logger.d("blockAgent: agentId=$agentId")

        // agentId is null when the detail or its agent is missing. In that case no block request
        // is made.
        if (agentId != null) {
            viewModelScope.launch {
                blockAgentWork(agentId)
            }
        } else {
            // The toast runs inside a coroutine, and its text is resolved through i18n.
            logger.w("屏蔽失败：agentId为空")

            viewModelScope.launch {
                ToastManager.error(i18n.getString(R.string.agent_info_error))
            }
        }
    }

    /**
     * 导航到添加Entry页面
     */
    private fun navigateToAddEntry() {
        // 清除编辑状态
        updateState { val state = this;
            // Clearing editingEntry makes the entry form open empty, in add mode.
            state.copy(editingEntry = null)
        }
    }

    /**
     * 导航到编辑Entry页面
     */
    private fun navigateToEditEntry(entry: CharacterBookEntry) {
        // 设置编辑状态
        updateState { val state = this;
            // The selected entry is kept in state so the form can be prefilled. Updates then go
            // through UpdateCharacterBookEntry.
            state.copy(editingEntry = entry)
        }
    }

    /**
     * 添加Character Book Entry
     */
    private fun addCharacterBookEntry(entry: CharacterBookEntry) {
        viewModelScope.launch {
            addCharacterBookEntryWork(entry)
        }
    }

    /**
     * 更新Character Book Entry
     */
    private fun updateCharacterBookEntry(entry: CharacterBookEntry) {
        viewModelScope.launch {
            updateCharacterBookEntryWork(entry)
        }
    }

    /**
     * 删除Character Book Entry
     */
    private fun deleteCharacterBookEntry(entryId: String) {
        viewModelScope.launch {
            deleteCharacterBookEntryWork(entryId)
        }
    }

    /**
     * 清除错误状态
     */
    private fun clearError() {
        // Only error is reset; all other fields stay as they are.
        updateState { val state = this; state.copy(error = null) }
    }

    /**
     * 刷新Agent数据（详情刷新）
     * 
     * 用于：Agent更新后刷新数据
     * 支持三层块更新优化：
     * - AgentUpdateType.FULL：全量更新所有块
     * - AgentUpdateType.BASIC_INFO：只更新BasicInfo块
     * - AgentUpdateType.PERSONALITY：只更新Personality块
     * - AgentUpdateType.INTERACTION：只更新Interaction块
     * - AgentUpdateType.INTIMACY：只更新锁状态
     */
    fun refreshAfterUpdate(updateType: AgentUpdateType) {
        // 设置最后更新类型
        lastUpdateType = updateType
        
        // lastUpdateType is recorded even when no agent is loaded yet. In that case the method
        // stops here.
        val agentId = currentState.agentDetail?.agent?.id ?: return
        
        // 根据类型调用不同的更新方法
        when (updateType) {
            // FULL reloads the whole detail through the same path as LoadAgentDetail.
            AgentUpdateType.FULL -> {
                // 全量更新所有块
                loadAgentDetail(agentId)
            }
            // These three types share refreshBasicInfo, which replaces only the agent part of
            // agentDetail.
            AgentUpdateType.BASIC_INFO, 
            AgentUpdateType.PERSONALITY, 
            AgentUpdateType.INTERACTION -> {
                // 更新基础信息、性格或交互设置块（共享更新方法）
                viewModelScope.launch {
                    refreshBasicInfo(agentId)
                }
            }
            // Only characterBookEntries is replaced; the agent and other fields are kept.
            AgentUpdateType.CHARACTER_BOOK -> {
                // 只更新角色书
                viewModelScope.launch {
                    refreshCharacterBooks(agentId)
                }
            }
            // No server call is made here. The lock flag is simply flipped locally.
            AgentUpdateType.INTIMACY -> {
                // 只切换锁定状态
                updateState { val state = this;
                    // Each call inverts the current value, so false becomes true, and a second
                    // INTIMACY update brings it back to false.
                    state.copy(
                        isLocked = !state.isLocked
                    )
                }
            }
        }
    }
    
    /**
     * 只更新基础信息
     * 职责：只更新基础信息，不影响其他字段
     */
    private suspend fun refreshBasicInfo(agentId: String) {
        // Fetches the full detail but copies only agent from it. A failed result is ignored with
        // no error state. If agentDetail has become null, the safe call leaves it null.
        val result = repository.getAgentDetail(agentId)
        if (result is Result.Success) {
            updateState { val state = this;
                state.copy(
                    agentDetail = state.agentDetail?.copy(
                        agent = result.data.agent
                    )
                )
            }
        }
    }
    
    /**
     * 只更新角色书
     * 职责：只更新角色书数据
     */
    private suspend fun refreshCharacterBooks(agentId: String) {
        // Same fetch as refreshBasicInfo, but only characterBookEntries is taken. On failure the
        // current entries are kept.
        val result = repository.getAgentDetail(agentId)
        if (result is Result.Success) {
            updateState { val state = this;
                state.copy(
                    agentDetail = state.agentDetail?.copy(
                        characterBookEntries = result.data.characterBookEntries
                    )
                )
            }
        }
    }

    // ============ 亲密度锁/解锁相关方法 ============

    /**
     * 锁定亲密度
     */
    fun lockIntimacy(intimacyId: String) {
        // Needs lastContext from the loaded detail; without it the call does nothing.
        val ctx = currentState.agentDetail?.lastContext ?: return

        viewModelScope.launch {
            lockIntimacyWork(ctx, intimacyId)
        }
    }

    /**
     * 申请钻石
     */
    fun applyForJoin() {
        // Returns without setting isApplying when no agent is loaded.
        val agentId = currentState.agentDetail?.agent?.id ?: return
        viewModelScope.launch {
            // isApplying is set before the request, and both result branches clear it again.
            _starState.update { it.copy(isApplying = true) }
            when (val result = repository.applyForDiamond(agentId)) {
                is Result.Success -> {
                    // The string status becomes the numeric joinState: "PENDING" gives 1,
                    // "APPROVED" gives 2, and any other value gives 0.
                    val status = when (result.data.status) {
                        "PENDING" -> 1
                        "APPROVED" -> 2
                        else -> 0
                    }
                    _starState.update { it.copy(isApplying = false, joinState = status) }
                    // Emitted after the state update, so collectors see joinState already set.
                    // This call can suspend until collectors receive it.
                    _starEffect.emit(StarEffect.ApplySuccess)

                }

                else -> {
                    _starState.update { it.copy(isApplying = false) }
                    // Any non-Success result, including errors, lands here. The message is a fixed
                    // English string, not from i18n.
                    ToastManager.error("apply fail")
                }
            }
        }
    }

    /**
     * Gatekeeper for applyForJoin. A non-public agent first gets a confirmation dialog.
     */
    fun tryApply() {
        val agent = currentState.agentDetail?.agent
        // A missing agent also fails this check, so it opens the dialog instead of applying.
        if (agent?.visibility != Visibility.PUBLIC) {
            // 显示确认弹框
            _starState.update { it.copy(showAgentVisibleConfirmDialog = true) }
            return
        }
        // 如果已经是 PUBLIC，继续后续逻辑（例如真正申请）
        applyForJoin()
    }

    /**
     * 获取钻石信息
     */
    fun agentCreditsHomePage() {
        // The value read here is the agent id, not the agent itself. Nothing happens without a
        // loaded agent.
        val agent = currentState.agentDetail?.agent?.id ?: return

        viewModelScope.launch {
            when (val result = repository.agentCredits(agent)) {
                is Result.Success -> {
                    // joinState takes the server's numeric status directly, so it uses the same
                    // scale as the mapping in applyForJoin.
                    _starState.update {
                        it.copy(
                            joinState = result.data.status,
                            earnedCredits = result.data.earnedCredits,
                            awardCreditsLimit = result.data.awardCreditsLimit,
                            pendingCredits = result.data.pendingCredits,
                            nonJoinedCreditsLimit = result.data.nonJoinedCreditsLimit,
                            canJoin = result.data.canJoin == 1
                        )
                    }

                }

                else -> {
                    // Any non-Success result shows this fixed English message, and starState is
                    // left unchanged.
                    ToastManager.error("network error")
                }
            }
        }
    }

    fun unlockIntimacy() {
        val ctx = currentState.agentDetail?.lastContext ?: return
        // Unlocking is skipped unless state currently shows isLocked as true.
        if (!currentState.isLocked) return

        viewModelScope.launch {
            unlockIntimacyWork(ctx)
        }
    }

    fun updateLockLevelDialog(show: Boolean) {
        // Uses the receiver form directly, so copy applies to the current state.
        updateState { copy(showLockLevelDialog = show) }
    }

    fun hideAgentVisibleConfirmDialog() {
        // Only closes the dialog. Applying again goes back through tryApply or applyForJoin.
        _starState.update { it.copy(showAgentVisibleConfirmDialog = false) }
    }
}
