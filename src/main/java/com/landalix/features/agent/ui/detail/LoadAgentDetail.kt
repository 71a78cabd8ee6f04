/*
 * Loads an agent's detail into the view model state by collecting the repository flow for one id
 * and turning each emitted Result into a copy of AgentDetailState. The user avatar is written
 * first. After that, every Success replaces the detail, while Error and Loading change state only
 * when no detail is held yet, so cached data stays on screen during a later refresh or failure.
 * The private helpers at the end are pure copy functions handed to updateState, and each changes
 * only the fields it names.
 */
package com.landalix.features.agent.ui.detail

import com.landalix.core.common.api.result.Result
import com.landalix.features.agent.domain.entity.AgentDetail
import kotlin.coroutines.cancellation.CancellationException

/**
 * 加载Agent详情
 *
 * 使用collect持续收集Flow，支持缓存优先策略
 */
internal suspend fun AgentDetailViewModel.loadAgentDetailWork(agentId: String) {
    // Any exception thrown while collecting ends the collection; all but cancellation are
    // reported through withLoadError. Failures that arrive as Result.Error do not end it.
    try {
        logger.d("====== 开始加载Agent详情 ======")
        logger.d("加载参数:")
        logger.d("  - agentId: $agentId")
        logger.d("================================")

        // 设置用户头像
        val userAvatar = userCenter.userAvatar
        // withUserAvatar also sets error to null, so an error left by an earlier load is cleared
        // before the first result of this load arrives.
        updateState { withUserAvatar(userAvatar, this) }

        logger.d("====== 开始收集Agent详情Flow ======")
        logger.d("  - 使用缓存优先+后台更新策略")
        logger.d("===================================")

        // collect suspends until the flow completes, so this call does not return while the
        // repository keeps emitting; emissions are handled one at a time, in order.
        repository.getAgentDetailFlow(agentId).collect { result ->
            when (result) {
                is Result.Success -> {
                    val detail = result.data
                    logger.d("====== Agent详情更新成功 ======")
                    logger.d("返回数据:")
                    logger.d("  - agentId: ${detail.agent.id}")
                    logger.d("  - agentName: ${detail.agent.name}")
                    logger.d("  - avatarUrl: ${detail.agent.avatarUrl}")
                    logger.d("  - description: ${detail.agent.description?.take(100)}...")
                    logger.d("  - isOwner: ${detail.isOwner}")
                    logger.d("  - visibility: ${detail.agent.visibility}")
                    logger.d("  - gender: ${detail.agent.gender}")
                    logger.d("  - tags: ${detail.agent.tags.joinToString()}")
                    logger.d("  - popularity: ${detail.agent.popularity}")
                    logger.d("  - isDiamondStar: ${detail.agent.isDiamondStar}")
                    logger.d("角色书信息:")
                    logger.d("  - 角色书条目数: ${detail.characterBookEntries.size}")
                    logger.d("  - 最大创建数: ${detail.maxCharacterBookCreationCount}")
                    logger.d("  - 剩余创建数: ${detail.remainingCharacterBookCreationCount}")
                    detail.characterBookEntries.take(3).forEach { entry ->
                        logger.d("  - [${entry.id}] ${entry.title} (${entry.visibility})")
                    }
                    detail.userIntimacy?.let {
                        logger.d("亲密度信息:")
                        logger.d("  - intimacyScore: ${it.intimacyScore}")
                        logger.d("  - isLocked: ${it.isLocked}")
                        logger.d("  - currentLevel: ${it.currentIntimacy?.levelName}")
                    }
                    logger.d("================================")
                    // Each later success overwrites the detail shown before it, for example a
                    // cached copy followed by a fresh one from the background update.
                    updateState { toDetailState(detail, this) }
                }

                is Result.Error -> {
                    val errorMessage = result.exception.message ?: "加载Agent详情失败"
                    logger.e("====== Agent详情加载失败 ======")
                    logger.e("错误类型: ${result.exception::class.java.simpleName}")
                    logger.e("错误消息: $errorMessage")
                    logger.e("错误堆栈:", result.exception)
                    logger.e("================================")

                    // 如果已有数据，继续显示已有数据
                    if (currentState.agentDetail == null) {
                        updateState { toErrorState(errorMessage, this) }
                    }
                }

                is Result.Loading -> {
                    logger.d("====== Agent详情加载中 ======")
                    // 如果没有数据，显示loading
                    if (currentState.agentDetail == null) {
                        updateState { toLoadingState(this) }
                    }
                }
            }
        }
    } catch (e: CancellationException) {
        // CancellationException is itself an Exception, so this catch must come first; rethrowing
        // it lets cancellation propagate instead of showing as a load error.
        throw e
    } catch (e: Exception) {
        logger.e("loadAgentDetail异常: ${e.message}", e)
        updateState { withLoadError(e, this) }
    }
}


private fun withUserAvatar(url: String?, state: AgentDetailState): AgentDetailState = 
    state.copy(userAvatar = url, error = null)

private fun withLoadError(e: Exception, state: AgentDetailState): AgentDetailState = 
    state.copy(isLoading = false, error = e.message ?: "加载失败")

/**
 * isLocked is true only when userIntimacy exists and its isLocked is true; a null userIntimacy
 * gives false, so a later success can also clear the lock flag.
 */
private fun toDetailState(detail: AgentDetail, state: AgentDetailState): AgentDetailState = 
    state.copy(
        agentDetail = detail,
        isLoading = false,
        error = null,
        
        isLocked = detail.userIntimacy?.isLocked == true
    )

private fun toLoadingState(state: AgentDetailState): AgentDetailState = 
    state.copy(isLoading = true)

/**
 * agentDetail is kept as it is, and when this runs from the Error branch it is still null.
 */
private fun toErrorState(message: String, state: AgentDetailState): AgentDetailState = 
    state.copy(error = message, isLoading = false)
