/*
 * Searches the current chat's messages for the event's keyword and, on success, stores the keyword
 * and results in state with the results panel shown.
 */
package com.landalix.features.chat.ui.detail

import com.landalix.core.common.api.result.Result

/** 搜索消息 */
private class SearchMessagesCoroutine(
        private val viewModel: ChatDetailViewModel,
        private val event: ChatDetailEvent.SearchMessages
) {
    suspend fun run() {
        // Returns without any state change when there is no chat detail or no context id.
        val chatDetail = viewModel.currentState.chatDetailInfo ?: return
        val id = chatDetail.contextId ?: return
        val result = viewModel.messageManager.searchMessages(id, event.keyword)
        when (result) {
            is Result.Success -> {
                viewModel.updateState {
                    it.copy(
                        showSearchResults = true,
                        searchKeyword = event.keyword,
                        searchResults = result.data
                    )
                }
            }


            is Result.Error -> {
                // A failure is only logged, so the earlier search state is left as it was; Loading
                // is ignored.
                viewModel.logger.e("搜索失败", result.exception)
            }
            is Result.Loading -> {}
        }
    }
}
