/*
 * Forwards a paged agent request to MyAgentsRepository and hands back the repository's Result
 * unchanged, with no mapping or caching.
 */
package com.landalix.features.user.domain.usecase

import com.landalix.core.common.api.result.Result
import com.landalix.features.shared.domain.models.Agent
import com.landalix.features.user.domain.repository.MyAgentsRepository
import javax.inject.Inject

class GetMyAgentsUseCase @Inject constructor(
    private val myAgentsRepository: MyAgentsRepository
) {
    /**
     * Calling with no arguments asks for page 1 with 20 agents; the page values are passed on
     * without any range check.
     */
    suspend operator fun invoke(pageNum: Int = 1, pageSize: Int = 20): Result<List<Agent>> {
        return myAgentsRepository.getMyAgents(pageNum, pageSize)
    }
}
