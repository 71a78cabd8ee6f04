/*
 * Loads the user's agent list into screen state and sends one-off navigation requests.
 * loadMyAgents fetches one page from the repository and maps each record to the record DTO. It
 * then reads the remaining creation quota from UserCenter and writes both into state; failures
 * become an error message. The navigation methods emit into a shared flow that the screen
 * collects. onCreateAgentClick chooses its event from the quota stored by the last successful
 * load, or from the initial state's value if no load has succeeded.
 */
package com.landalix.features.user.ui.myagents

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.mvi.SimpleViewModel
import com.landalix.features.shared.domain.services.UserCenter
import com.landalix.features.user.domain.repository.MyAgentsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 我的角色页面 ViewModel
 * 
 * 业务功能：
 * - 加载用户的角色列表
 * - 管理加载状态和错误状态
 * - 处理导航事件（通过 SharedFlow）
 */
@HiltViewModel
class MyAgentsViewModel @Inject constructor(
    private val myAgentsRepository: MyAgentsRepository,
    private val userCenter: UserCenter,
    private val logger: Logger
) : SimpleViewModel<MyAgentsState>(MyAgentsState()) {
    
    // 导航事件流（一次性事件，不需要保留状态）
    private val _navigationEvent = MutableSharedFlow<NavigationEvent>()
    /**
     * With no replay or buffer, an event emitted while nothing is collecting is dropped rather
     * than kept for a later collector.
     */
    val navigationEvent: SharedFlow<NavigationEvent> = _navigationEvent.asSharedFlow()
    
    /**
     * 加载我的角色列表
     */
    fun loadMyAgents() {
        launch {
            // Success, Error and a thrown exception each reset this flag in their own branch
            // below.
            updateState { copy(isLoading = true) }
            
            try {
                // Only the first page of at most 100 records is requested, so any agents beyond
                // that are not loaded here.
                val result = myAgentsRepository.getMyAgents(pageNum = 1, pageSize = 100)
                
                // 使用 Result 类型处理响应
                when (result) {
                    is com.landalix.core.common.api.result.Result.Success -> {
                        // A null avatar URL becomes an empty string, and visibility is stored as
                        // its underlying value.
                        val agents = result.data.map { myAgentInfo ->
                            com.landalix.features.user.data.dto.MyAgentRecordDto(
                                id = myAgentInfo.id,
                                agentCode = myAgentInfo.agentCode,
                                name = myAgentInfo.name,
                                avatar = myAgentInfo.avatarUrl ?: "",
                                popularity = myAgentInfo.popularity.toInt(),
                                isDiamondStar = myAgentInfo.isDiamondStar,
                                visibility = myAgentInfo.visibility.value
                            )
                        }
                        
                        // The quota comes from UserCenter, not from the repository result, and is
                        // read only when the fetch succeeds.
                        val userCreationCount = userCenter.remainingAgentCreationCount
                        
                        // createdAgentCount is the size of the mapped list, so it is capped by the
                        // page size of 100.
                        updateState { 
                            copy(
                                agents = agents,
                                remainingAgentCount = userCreationCount,
                                createdAgentCount = agents.size,  // 总角色数
                                isLoading = false,
                                error = null
                            )
                        }
                        
                        logger.d("成功加载${agents.size}个角色")
                    }
                    is com.landalix.core.common.api.result.Result.Error -> {
                        updateState {
                            copy(
                                isLoading = false,
                                error = result.exception.message
                            )
                        }
                        logger.e("加载角色列表失败: ${result.exception.message}")
                    }
                    is com.landalix.core.common.api.result.Result.Loading -> {
                        // 忽略 Loading 状态
                    }
                }
            } catch (e: Exception) {
                // Covers exceptions thrown by the fetch or the mapping, leaving state in the same
                // shape as the Error branch.
                updateState { 
                    copy(
                        isLoading = false,
                        error = e.message
                    )
                }
                logger.e("加载角色列表异常", e)
            }
        }
    }
    
    /**
     * 导航到角色详情页
     */
    fun navigateToAgentDetail(agentId: String) {
        launch {
            // emit is a suspending call, so it runs in a coroutine started by launch.
            _navigationEvent.emit(NavigationEvent.ToAgentDetail(agentId))
        }
    }
    
    /**
     * 点击创建角色按钮
     */
    fun onCreateAgentClick() {
        val state = currentState
        
        // For example, a quota of 2 sends ToCreateAgent, while 0 or any negative value sends
        // ShowQuotaExceededDialog.
        if (state.remainingAgentCount > 0) {
            // 有配额，导航到创建页面
            launch {
                _navigationEvent.emit(NavigationEvent.ToCreateAgent)
            }
        } else {
            // 无配额，显示提示对话框
            launch {
                _navigationEvent.emit(NavigationEvent.ShowQuotaExceededDialog)
            }
        }
    }
}
