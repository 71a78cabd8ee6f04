package com.landalix.features.agent.ui.create

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.result.Result
import com.landalix.core.res.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 创建角色 ViewModel
 *
 * 表单的验证与保存通过 formStrategy 完成，直接使用领域模型操作
 */
class AgentCreateViewModel(
    private val logger: Logger,
) : BaseFormViewModel<AgentCreateState, AgentCreateIntent, AgentCreateAction, AgentCreateEffect, AgentCreateData>(
    initialState = AgentCreateState(),
    logger = logger
) {

    /**
     * 保存角色
     */
    private suspend fun saveAgent(saveStartTime: Long) {
        try {
            logger.d("[saveAgent] Setting isSaving=true")
            // isSaving is raised before any work, so every exit below (validation failure,
            // success, error, exception) must clear it again.
            updateOperationState { it.copy(isSaving = true) }

            // 短暂延迟后再构建角色
            delay(100)

            // 从当前状态构建 Agent 领域模型
            logger.d("[saveAgent] Building agent from state")
            val agent = buildAgentFromState()

            // 记录待保存角色的各字段
            logger.d("[saveAgent] Agent to save:")
            logger.d("[saveAgent]   - ID: ${agent.id}")
            logger.d("[saveAgent]   - Name: ${agent.name}")
            logger.d("[saveAgent]   - Code: ${agent.agentCode}")
            logger.d("[saveAgent]   - Avatar: ${agent.avatarUrl}")
            logger.d("[saveAgent]   - Gender: ${agent.gender}")
            logger.d("[saveAgent]   - CustomGender: ${agent.customGender}")
            logger.d("[saveAgent]   - Category: ${agent.agentCategoryItem?.name}")
            logger.d("[saveAgent]   - Tags: ${agent.tags?.joinToString(", ")}")
            logger.d("[saveAgent]   - ModelSettings: ${agent.modelSettings}")
            logger.d("[saveAgent]   - Visibility: ${agent.visibility}")
            logger.d("[saveAgent]   - CreatorVisibility: ${agent.creatorVisibility}")
            logger.d("[saveAgent]   - Personality: ${agent.personality?.take(100)}...")
            logger.d("[saveAgent]   - Description: ${agent.description?.take(100)}...")
            logger.d("[saveAgent]   - Greeting: ${agent.greeting?.take(100)}...")
            // A null example list is logged as 0.
            logger.d("[saveAgent]   - ConversationExamples: ${agent.conversationExamples?.size ?: 0}")

            // 使用 formStrategy 验证（直接用领域模型）
            logger.d("[saveAgent] Validating agent before save...")
            // Validation checks the same built agent that is saved, so the checked and the saved
            // data cannot differ.
            val validationResult = formStrategy.validateBeforeSave(AgentCreateData(agent))
            if (!validationResult.isValid) {
                logger.d("[saveAgent] Validation failed: ${validationResult.errors}")
                // Errors are kept twice: joined one per line for the general message, and as a map
                // in fieldErrors.
                updateOperationState {
                    it.copy(
                        isSaving = false,
                        errorMessage = validationResult.errors.values.joinToString("\n"),
                        fieldErrors = validationResult.errors
                    )
                }
                // Returning here skips the API call. isSaving has already been cleared above.
                return
            }

            // 调用 API 保存（直接用领域模型）
            logger.d("[saveAgent] Calling save API...")
            val beforeSaveTime = System.currentTimeMillis()
            // The save runs on the IO dispatcher. This coroutine suspends until it returns, so the
            // timing and the result handling below see the finished call.
            val result = withContext(Dispatchers.IO) {
                formStrategy.save(AgentCreateData(agent))
            }
            // Measures only the save call. The total logged on success counts from saveStartTime,
            // e.g. start 1000, now 1350 gives 350ms.
            val saveApiTime = System.currentTimeMillis() - beforeSaveTime
            logger.d("[saveAgent] API call completed in ${saveApiTime}ms")

            when (result) {
                is Result.Success -> {
                    logger.d("[saveAgent] ========== Save Successful ===========")
                    logger.d("[saveAgent] Agent saved with ID: ${result.data}")
                    logger.d("[saveAgent] Total save time: ${System.currentTimeMillis() - saveStartTime}ms")

                    updateOperationState { it.copy(isSaving = false) }

                    // 保存成功后重置变化标记
                    resetChangedFlag()
                    // The effect is sent last, after isSaving is cleared and the changed flag is
                    // reset, so state is settled when it is handled.
                    sendEffect(AgentCreateEffect.AgentSaved(result.data))
                }

                is Result.Error -> {
                    logger.e("[saveAgent] ========== Save Failed ===========")
                    logger.e("[saveAgent] Error: ${result.exception.message}")
                    logger.e("[saveAgent] Exception type: ${result.exception::class.simpleName}")

                    // A null exception message falls back to the localized save-failed text.
                    updateOperationState {
                        it.copy(
                            isSaving = false,
                            errorMessage = result.exception.message ?: i18n.getString(R.string.user_save_failed)
                        )
                    }
                }

                is Result.Loading -> {
                    // Loading 不处理
                }
            }
        } catch (e: Exception) {
            logger.e("[saveAgent] ========== Save Exception ===========")
            logger.e("[saveAgent] Exception: ${e.message}")
            logger.e("[saveAgent] Exception type: ${e::class.simpleName}")
            e.printStackTrace()

            updateOperationState {
                it.copy(
                    isSaving = false,
                    errorMessage = e.message ?: i18n.getString(R.string.user_save_failed)
                )
            }
        }
    }

}
