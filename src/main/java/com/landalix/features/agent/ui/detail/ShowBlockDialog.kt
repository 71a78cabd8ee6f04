/*
 * Opens the block dialog only for a logged-in user: it reads the first auth-state value and, if
 * not logged in, sends a navigate-to-auth effect and returns without changing state.
 */
package com.landalix.features.agent.ui.detail

import kotlinx.coroutines.flow.first

/**
 * 显示屏蔽弹窗
 */
internal suspend fun AgentDetailViewModel.showBlockDialogWork(){
    val isLoggedIn = authRepository.observeAuthState().first()
    if (!isLoggedIn) {
        logger.d("用户未登录，导航到登录页面")
        sendEffect(AgentDetailEffect.NavigateToAuth)
        return
    }

    updateState { withBlockDialogShown(this) }
}


private fun withBlockDialogShown(state: AgentDetailState): AgentDetailState =
    state.copy(showBlockDialog = true)
