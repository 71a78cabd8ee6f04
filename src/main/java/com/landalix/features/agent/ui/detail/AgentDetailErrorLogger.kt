/*
 * Logs the error through Timber at debug level, then dispatches ClearError.
 */
package com.landalix.features.agent.ui.detail

import timber.log.Timber

fun showErrorAndClear(
    error: String,
    viewModel: AgentDetailViewModel,
) {
    Timber.d("显示错误提示: $error")
    viewModel.onEvent(AgentDetailEvent.ClearError)
}
