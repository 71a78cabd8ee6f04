/*
 * Searches chat messages by handing the criteria object to ChatRepository from a suspend invoke
 * operator, so callers call the use case like a function inside a coroutine.
 */
package com.landalix.features.chat.domain.usecase

import com.landalix.core.common.api.result.Result
import com.landalix.features.chat.domain.entity.ChatSearchCriteria
import com.landalix.features.chat.domain.entity.ChatSearchResult
import com.landalix.features.chat.domain.repository.ChatRepository
import javax.inject.Inject

/**
 * 搜索聊天消息用例
 * 负责搜索聊天消息内容
 */
class SearchChatMessagesUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) {
    /**
     * 执行聊天消息搜索
     * @param criteria 搜索条件
     * @return 搜索结果
     */
    suspend operator fun invoke(criteria: ChatSearchCriteria): Result<List<ChatSearchResult>> {
        // The repository's Result is returned as is, and the criteria are not checked here.
        return chatRepository.searchChatMessages(criteria)
    }
}
