/*
 * Wraps repository message search and keyword highlighting for the chat detail screen.
 * searchMessages returns an empty success for blank keywords. Otherwise it builds a
 * ChatSearchCriteria, calls the repository and maps each ChatSearchResult to its message.
 * Repository errors, a Loading result and thrown exceptions all become Result.Error.
 * highlightSearchKeyword works on its own, wrapping literal matches of the keyword in 【】 brackets
 * for display.
 */
package com.landalix.features.chat.ui.detail.managers

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.features.chat.domain.entity.ChatMessage
import com.landalix.features.chat.domain.entity.ChatSearchCriteria
import com.landalix.features.chat.domain.entity.ChatSearchResult
import com.landalix.features.chat.domain.repository.ChatRepository
import java.util.regex.Pattern
import javax.inject.Inject

/**
 * 搜索管理器
 * 负责处理聊天消息搜索相关的业务逻辑
 */
class ChatSearchManager @Inject constructor(
    private val chatRepository: ChatRepository,
    private val logger: Logger
) {

    /**
     * 格式化搜索关键词（用于 UI 展示）
     */
    fun highlightSearchKeyword(text: String, keyword: String): String {
        if (keyword.isBlank()) return text

        // 使用正则表达式高亮关键词
        return try {
            // Quoting makes the keyword match literally, so "a.b" matches only "a.b" and never
            // "axb". Matching stays case-sensitive.
            val escapedKeyword = Pattern.quote(keyword)
            val regex = escapedKeyword.toRegex()
            // Every match is wrapped. For example, text "hello world" with keyword "o" becomes
            // "hell【o】 w【o】rld".
            regex.replace(text) { match ->
                "【${match.value}】"
            }
        } catch (e: Exception) {
            logger.e("Failed to highlight keyword", *arrayOf<Any>(e))
            text
        }
    }

    /**
     * 搜索消息
     * @param contextId 上下文 ID
     * @param keyword 搜索关键词
     * @return 搜索结果列表
     */
    suspend fun searchMessages(
        contextId: String,
        keyword: String
    ): Result<List<ChatMessage>> {
        if (keyword.isBlank()) {
            return Result.Success(emptyList())
        }

        return try {
            logger.d("Searching messages with keyword: $keyword in context: $contextId")

            val searchCriteria = ChatSearchCriteria(
                contextId = contextId,
                keyword = keyword
            )

            // The repository result decides the outcome, and each of the three Result cases is
            // mapped to a final success or error.
            when (val result: Result<List<ChatSearchResult>> = chatRepository.searchChatMessages(searchCriteria)) {
                is Result.Success -> {
                    logger.d("Found ${result.data.size} messages matching keyword: $keyword")
                    // 将 ChatSearchResult 转换为 ChatMessage
                    val messages = result.data.map { it.message }
                    Result.Success(messages)
                }

                is Result.Error -> {
                    logger.e("Failed to search messages", result.exception)
                    Result.Error(result.exception)
                }

                is Result.Loading -> {
                    logger.d("Search is loading")
                    // Loading is not a final answer, so callers receive it as an error rather than
                    // a partial result.
                    Result.Error(SiyaException.UnknownException("Unexpected loading state"))
                }
            }
        } catch (e: Exception) {
            logger.e("Unexpected error during message search", e)
            // Any exception thrown while searching is converted with SiyaException.fromThrowable,
            // so the method returns a Result instead of throwing.
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    /**
     * 获取搜索建议
     * @param contextId 上下文 ID
     * @param partialKeyword 部分关键词
     * @return 搜索建议列表
     */
    @Suppress("UNUSED_PARAMETER")
    suspend fun getSearchSuggestions(contextId: String?, partialKeyword: String?): List<String> {
        return emptyList()
    }

    /**
     * 验证搜索关键词
     * @param keyword 搜索关键词
     * @return 验证结果
     */
    fun validateSearchKeyword(keyword: String): Boolean {
        // Returns true only when the keyword has at least one non-whitespace character.
        return keyword.isNotBlank() && keyword.length >= 1
    }
}
