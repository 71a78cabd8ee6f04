/*
 * Fetches the detail of one chat context by passing its ID to ChatRepository from a suspend invoke
 * operator, so callers use the use case like a function inside a coroutine.
 */
package com.landalix.features.chat.domain.usecase

import com.landalix.core.common.api.result.Result
import com.landalix.features.chat.domain.entity.ChatDetailInfo
import com.landalix.features.chat.domain.repository.ChatRepository
import javax.inject.Inject

/**
 * 获取聊天详情用例
 * 
 * 负责获取指定聊天上下文的详细信息。
 * 该用例直接委托给ChatRepository来执行实际的数据获取操作。
 */
class GetChatDetailUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) {
    /**
     * 获取聊天上下文的详情信息
     * 
     * @param contextId 聊天上下文ID，用于标识要获取详情的对话
     * @return 返回包含聊天详情信息的Result对象
     */
    suspend operator fun invoke(contextId: String): Result<ChatDetailInfo> {
        // The repository's Result, Error included, comes back untouched and contextId is not
        // checked here.
        return chatRepository.getChatDetail(contextId)
    }
}
