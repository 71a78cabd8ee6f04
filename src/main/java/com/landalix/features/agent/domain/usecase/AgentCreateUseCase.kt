package com.landalix.features.agent.domain.usecase

import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.common.api.utils.ValidationUtils
import com.landalix.features.agent.data.dto.RecommendTagDto
import com.landalix.features.agent.data.repository.AgentCreateRepository
import com.landalix.features.agent.domain.models.TagWithType
import com.landalix.features.shared.domain.models.AIModel
import com.landalix.features.shared.domain.models.Agent
import com.landalix.features.shared.domain.models.entity.AgentCategoryItem
import com.landalix.features.shared.domain.repository.AIModelRepository
import com.landalix.features.shared.domain.repository.AgentCategoryRepository

import javax.inject.Inject
import javax.inject.Singleton

/**
 * UseCase for creating and editing AI Agents.
 *
 * Validates the agent code format locally and delegates the remaining work
 * to the repositories, returning [Result] values.
 */
@Singleton
class AgentCreateUseCase @Inject constructor(
    private val agentCreateRepository: AgentCreateRepository,
    private val agentCategoryRepository: AgentCategoryRepository,
    private val aiModelRepository: AIModelRepository,
    private val i18n: I18nProvider
) {
    /**
     * Get list of available AI models for model selection.
     *
     * @return List of available AI model items
     */
    suspend fun getAIModels(): Result<List<AIModel>> {
        // Repository results, errors included, are returned unchanged.
        return aiModelRepository.getAIModels()
    }

    /**
     * Get list of available agent categories.
     *
     * @return List of agent category items
     */
    suspend fun getAgentCategories(): Result<List<AgentCategoryItem>> {
        return agentCategoryRepository.getCategories()
    }

    /**
     * Validate agent code format.
     *
     * @param agentCode The agent code to validate
     * @return Result indicating whether the code is valid
     */
    fun validateAgentCodeFormat(agentCode: String): Result<Boolean> {
        // The check runs locally with no repository call. A null resource id means no rule failed.
        val errorResId = ValidationUtils.getAgentCodeValidationErrorResId(agentCode)
        return if (errorResId != null) {
            // The message is looked up through i18n on each call, so it matches the locale active
            // at that moment.
            Result.Error(
                SiyaException.BusinessException.ValidationError(
                    i18n.getString(errorResId)
                )
            )
        } else {
            // Success always carries true. An invalid code only ever comes back as Result.Error.
            Result.Success(true)
        }
    }

    /**
     * Validate agent code through the repository.
     *
     * @param agentCode The agent code to validate
     * @return Result indicating whether the code is valid
     */
    suspend fun validateAgentCode(agentCode: String): Result<Boolean> {
        // This defers to the repository and does not apply the local format rules above.
        return agentCreateRepository.validateAgentCode(agentCode)
    }

    /**
     * Create a new AI agent.
     *
     * @param agent Agent configuration
     * @param tagsWithType List of tags with type information
     * @return Result containing the created agent or error
     */
    suspend fun createAgent(
        agent: Agent,
        tagsWithType: List<TagWithType>
    ): Result<Agent> {
        // No format check runs here. Callers wanting one must call validateAgentCodeFormat first.
        return agentCreateRepository.createAgent(agent, tagsWithType)
    }

    /**
     * Get agent data for editing.
     *
     * @param agentId The agent ID to load
     * @return Result containing the agent for editing
     */
    suspend fun getAgentForEdit(agentId: String): Result<Agent> {
        return agentCreateRepository.getAgentForEdit(agentId)
    }

    /**
     * Update an existing AI agent.
     *
     * @param agent Updated agent configuration
     * @param tagsWithType List of tags with type information
     * @return Result containing the updated agent or error
     */
    suspend fun updateAgent(
        agent: Agent,
        tagsWithType: List<TagWithType>
    ): Result<Agent> {
        // The target id is read from agent.id, so the agent must already carry the id of the
        // record being updated.
        return agentCreateRepository.updateAgent(agent.id, agent, tagsWithType)
    }

    /**
     * Get recommend tags.
     *
     * @return Result containing list of available recommend tags
     */
    suspend fun getRecommendTags(): Result<List<RecommendTagDto>> {
        return agentCreateRepository.getRecommendTags()
    }
}
