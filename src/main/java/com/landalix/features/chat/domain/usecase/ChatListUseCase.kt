/*
 * Returns one page of chat contexts as a Flow by passing the page number unchanged to
 * ChatRepository, which alone decides what is emitted and when.
 */
package com.landalix.features.chat.domain.usecase

import com.landalix.features.chat.domain.entity.ChatContext
import com.landalix.features.chat.domain.repository.ChatRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

/**
 * 获取对话上下文列表用例
 * 负责处理获取联系人列表的业务逻辑
 */
class ChatListUseCase @Inject constructor(
    private val chatRepository: ChatRepository
) {
    /**
     * 获取对话上下文列表
     * @param pageNum 页码
     * @return 联系人列表的Flow
     */
    fun getContextList(pageNum: Int): Flow<List<ChatContext>> {
        return chatRepository.getChatContexts(pageNum)
    }
}
