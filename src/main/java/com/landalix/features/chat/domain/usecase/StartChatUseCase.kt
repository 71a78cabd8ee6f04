/*
 * Starts a chat with an agent. It checks that the agent ID is numeric, then asks ChatRepository to
 * create the chat context together with its sessions. It logs the outcome and narrows the
 * repository result to Success or Error, so a Loading value never reaches the caller.
 */
package com.landalix.features.chat.domain.usecase

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.features.chat.domain.repository.ChatRepository
import com.landalix.features.chat.domain.repository.CreateChatContextResult
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * 开始聊天并同时建立会话用例
 * 负责处理同时建立聊天通道和智能体对话会话的业务逻辑
 *
 * 这个用例通过调用单个仓库方法完成：
 * 1. 建立聊天通道（创建上下文）
 * 2. 建立智能体对话会话（返回会话信息）
 */
class StartChatUseCase @Inject constructor(
    private val chatRepository: ChatRepository,
    private val logger: Logger
) {
    /**
     * 开始聊天并同时建立会话
     * @param agentId 智能体记录ID
     * @return 创建对话上下文和会话的结果，包含contextId和sessionInfos
     */
    suspend fun startChat(agentId: String): Result<CreateChatContextResult> {
        logger.d("StartChatUseCase.invoke: agentId=$agentId")

        return try {
            // 1. 输入验证
            logger.d("尝试将agentId转换为Long")
            // Only checks that the ID parses as a Long: "42" passes, while "abc" or "12a" returns
            // a ValidationError at once and the repository is never called.
            val agentIdLong = agentId.toLongOrNull()
            if (agentIdLong == null) {
                logger.e("无效的Agent ID: $agentId")
                return Result.Error(SiyaException.BusinessException.ValidationError("无效的Agent ID: $agentId"))
            }
            logger.d("agentId转换成功: $agentIdLong")

            // 2. 调用仓库方法创建聊天上下文和会话
            logger.d("调用chatRepository.createChatContextAndSession")
            // The original String is passed on, not the parsed Long; the parse above only decides
            // whether this call happens.
            val result = chatRepository.createChatContextAndSession(agentId)
            logger.d("createChatContextAndSession调用完成，result类型: ${result::class.simpleName}")

            // The when covers Success, Error and Loading, so each repository outcome maps to a
            // returned value; Success and Error are rebuilt with the same data or exception.
            when (result) {
                is Result.Success -> {
                    val contextResult = result.data
                    logger.d("成功创建聊天上下文和会话 - contextId: ${contextResult.contextId}")
                    logger.d("会话信息: ${contextResult.sessionInfos}")
                    logger.d("isNewContext: ${contextResult.isNewContext}, isContainsNewSession: ${contextResult.isContainsNewSession}")
                    Result.Success(contextResult)
                }
                is Result.Error -> {
                    logger.e(result.exception, "创建聊天上下文和会话失败")
                    Result.Error(result.exception)
                }
                is Result.Loading -> {
                    // 理论上不应该返回Loading状态
                    logger.w("createChatContextAndSession返回Loading状态，这不应该发生")
                    // An unexpected Loading is turned into a ValidationError so the caller only
                    // ever has to handle two outcomes.
                    Result.Error(SiyaException.BusinessException.ValidationError("请求处理中"))
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates; this catch must stay before the
            // Exception catch, because CancellationException is an Exception and would otherwise
            // be swallowed into an Error.
            throw e
        } catch (e: Exception) {
            logger.e(e, "StartChatWithSessionUseCase执行异常")
            // Exceptions other than cancellation thrown by the repository or the logger become an
            // Error result instead of propagating to the caller.
            Result.Error(SiyaException.fromThrowable(e))
        }
    }
}
