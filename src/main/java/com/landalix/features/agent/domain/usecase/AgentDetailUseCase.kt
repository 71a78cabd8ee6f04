package com.landalix.features.agent.domain.usecase

import com.landalix.core.common.api.result.Result
import com.landalix.features.agent.data.dto.CreditsAuditRecordDto
import com.landalix.features.agent.data.dto.CreditsInfoDto
import com.landalix.features.agent.data.dto.IntimacyDto
import com.landalix.features.agent.data.repository.AgentDetailRepository
import com.landalix.features.agent.domain.entity.AgentDetail
import com.landalix.features.agent.domain.entity.CharacterBookEntry
import com.landalix.features.shared.domain.services.AgentBlockService
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow

/**
 * Agent详情用例
 */
@Singleton
class AgentDetailUseCase
    /**
     * Pass-through layer. Every call returns the repository's or block service's Result unchanged
     * and adds no error mapping, retry or caching of its own.
     */
    @Inject
    constructor(
        private val agentDetailRepository: AgentDetailRepository,
        private val agentBlockService: AgentBlockService,
    ) {
        /**
         * 获取Agent详情
         */
        suspend fun getAgentDetail(agentId: String): Result<AgentDetail> {
            return agentDetailRepository.getAgentDetail(agentId)
        }

        /**
         * 获取Agent详情流（用于观察数据变化）
         */
        fun getAgentDetailFlow(agentId: String): Flow<Result<AgentDetail>> {
            // Unlike getAgentDetail, this returns the repository's flow as is, so it can emit more
            // than once as the detail changes.
            return agentDetailRepository.getAgentDetailFlow(agentId)
        }

        /**
         * 获取Agent积分信息
         * @param agentId Agent ID
         */
        suspend fun getAgentCredits(agentId: String): Result<CreditsInfoDto> {
            return agentDetailRepository.agentCredits(agentId)
        }

        /**
         * 获取Agent亲密度信息
         * @param agentId Agent ID
         */
        suspend fun getIntimacyInfo(agentId: String): Result<IntimacyDto> {
            return agentDetailRepository.getIntimacyInfo(agentId)
        }

        /**
         * 获取Agent Character Book（角色书）
         * @param agentId Agent ID
         */
        suspend fun getCharacterBook(agentId: String): Result<List<CharacterBookEntry>> {
            return agentDetailRepository.getCharacterBook(agentId)
        }

        /**
         * 添加 Character Book 条目
         * @param agentId Agent ID
         * @param entry Character Book 条目
         */
        suspend fun addCharacterBookEntry(
            agentId: String,
            entry: CharacterBookEntry,
        ): Result<Unit> {
            return agentDetailRepository.createCharacterBookEntry(agentId, entry)
        }

        /**
         * 更新 Character Book 条目
         * @param agentId Agent ID
         * @param entry Character Book 条目
         */
        suspend fun updateCharacterBookEntry(
            agentId: String,
            entry: CharacterBookEntry,
        ): Result<Unit> {
            return agentDetailRepository.updateCharacterBookEntry(agentId, entry)
        }

        /**
         * 删除 Character Book 条目
         * @param agentId Agent ID
         * @param entryId 条目 ID
         */
        suspend fun deleteCharacterBookEntry(
            agentId: String,
            entryId: String,
        ): Result<Unit> {
            return agentDetailRepository.deleteCharacterBookEntry(agentId, entryId)
        }

        /**
         * 申请钻石星认证
         * @param agentId Agent ID
         * @return Result<CreditsAuditRecordDto> 积分审核记录
         */
        suspend fun applyForDiamondStar(agentId: String): Result<CreditsAuditRecordDto> {
            return agentDetailRepository.applyForDiamond(agentId)
        }

        /**
         * 切换亲密度锁定状态
         * @param contextId 对话ID
         * @param agentId Agent ID
         * @param intimacyId 亲密度档位ID
         * @param isLocked 是否锁定
         */
        suspend fun toggleIntimacyLock(
            contextId: String,
            agentId: String,
            intimacyId: String,
            isLocked: Boolean,
        ): Result<Unit> {
            // contextId comes before agentId here, as the repository expects. Swapping the two
            // String arguments would still compile.
            return agentDetailRepository.toggleIntimacyLock(contextId, agentId, intimacyId, isLocked)
        }

        /**
         * 拉黑Agent（屏蔽Agent）
         * @param agentId Agent ID
         * @param reason 拉黑原因（可选）
         */
        suspend fun blockAgent(
            agentId: String,
            reason: String? = null,
        ): Result<Unit> {
            // The block service takes a Long ID. An empty, non-numeric or out-of-Long-range
            // agentId becomes 0L, for example "abc" is sent as 0.
            return agentBlockService.blockAgent(agentId.toLongOrNull() ?: 0L, reason)
        }
    }
