/*
 * Logs a failure from the agent category subscription as an error and leaves state unchanged.
 */
package com.landalix.features.chat.ui.detail

/**
 * 订阅智能体分类失败日志。
 */
private class ObserveAgentCategoriesErrorHandler(private val viewModel: ChatDetailViewModel) {
    suspend operator fun invoke(cause: Throwable) {
        viewModel.logger.e("观察分类失败", *arrayOf(cause))
    }
}
