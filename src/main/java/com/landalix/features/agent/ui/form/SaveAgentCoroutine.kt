/*
 * Runs one save attempt for the agent form in a fixed order. It sets isSaving and waits until no
 * avatar upload is running. It builds the agent from the current state and validates it through
 * formStrategy, then calls formStrategy.save on the IO dispatcher. A validation failure, an Error
 * result or a thrown exception each clear isSaving and fill errorMessage. A Success clears
 * isSaving, resets the changed flag and emits AgentSaved with the returned data.
 */
package com.landalix.features.agent.ui.form

import com.landalix.core.common.api.result.Result
import com.landalix.core.res.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Coroutine body for [AgentFormViewModel.saveAgent].
 *
 * Handles state updates, validation, agent building, strategy delegation,
 * effect dispatching, and exception/error state recovery.
 */
internal suspend fun AgentFormViewModel.saveAgentCoroutine(saveStartTime: Long) {
    try {
        logger.d("[saveAgent] Setting isSaving=true")
        updateOperationState { copy(isSaving = true) }

        delay(100)
        // 等待头像上传结束，使保存时带上上传得到的头像地址
        while (currentState.operationState.isUploading) {
            // This polls every 100 ms with no time limit, so the save stays suspended for as long
            // as isUploading remains true.
            delay(100)
        }

        logger.d("[saveAgent] Building agent from state")
        // The agent is built only after the wait, so it reflects the state left by the finished
        // upload.
        val agent = buildAgentFromState()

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
        // Only the first 100 characters are logged, and "..." is appended even when the text is
        // shorter.
        logger.d("[saveAgent]   - Personality: ${agent.personality?.take(100)}...")
        logger.d("[saveAgent]   - Description: ${agent.description?.take(100)}...")
        logger.d("[saveAgent]   - Greeting: ${agent.greeting?.take(100)}...")
        // A null list is logged as 0.
        logger.d("[saveAgent]   - ConversationExamples: ${agent.conversationExamples?.size ?: 0}")

        logger.d("[saveAgent] Validating agent before save...")
        // Validation runs before any network call, so invalid data never reaches
        // formStrategy.save.
        val validationResult = formStrategy.validateBeforeSave(AgentFormData(agent))
        if (!validationResult.isValid) {
            logger.d("[saveAgent] Validation failed: ${validationResult.errors}")
            // The full error map is kept in validationErrors, and its values are joined one per
            // line for errorMessage. For example, two errors produce a two-line message.
            updateOperationState { 
                copy(
                    isSaving = false, 
                    validationErrors = validationResult.errors,
                    errorMessage = validationResult.errors.values.joinToString("\n")
                ) 
            }
            // Returning here sends no effect and leaves isSaving false.
            return
        }

        logger.d("[saveAgent] Calling save API...")
        val callStartTime = System.currentTimeMillis()
        // Only the save call runs on IO. Execution resumes on the caller's context, so the state
        // updates below happen there.
        val result = withContext(Dispatchers.IO) {
            formStrategy.save(AgentFormData(agent))
        }
        // This measures only the save call, while the total below counts from saveStartTime, which
        // the caller supplies.
        val apiDuration = System.currentTimeMillis() - callStartTime
        logger.d("[saveAgent] API call completed in ${apiDuration}ms")

        when (result) {
            is Result.Success -> {
                logger.d("[saveAgent] ========== Save Successful ===========")
                logger.d("[saveAgent] Agent saved with ID: ${result.data}")
                logger.d("[saveAgent] Total save time: ${System.currentTimeMillis() - saveStartTime}ms")
                updateOperationState { copy(isSaving = false) }
                resetChangedFlag()
                sendEffect(AgentFormEffect.AgentSaved(result.data))
            }
            is Result.Error -> {
                logger.e("[saveAgent] ========== Save Failed ===========")
                logger.e("[saveAgent] Error: ${result.exception.message}")
                logger.e("[saveAgent] Exception type: ${result.exception::class.simpleName}")
                updateOperationState {
                    copy(
                        isSaving = false,
                        errorMessage = result.exception.message ?: i18n.getString(R.string.user_save_failed)
                    )
                }
            }
            is Result.Loading -> {}
        }
    } catch (e: Exception) {
        // This catches any Exception from building, validation or saving, including a
        // CancellationException raised while suspended in delay or withContext.
        logger.e("[saveAgent] ========== Save Exception ===========")
        logger.e("[saveAgent] Exception: ${e.message}")
        logger.e("[saveAgent] Exception type: ${e::class.simpleName}")
        e.printStackTrace()
        // This uses the same message fallback as the Error branch.
        updateOperationState {
            copy(
                isSaving = false,
                errorMessage = e.message ?: i18n.getString(R.string.user_save_failed)
            )
        }
    }
}
