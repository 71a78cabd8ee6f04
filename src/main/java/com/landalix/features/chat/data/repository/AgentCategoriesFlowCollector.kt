/*
 * Adapts a flow of agent category lists to a collector that expects wrapped results.
 */
package com.landalix.features.chat.data.repository

import com.landalix.core.common.api.result.Result
import com.landalix.features.shared.domain.models.entity.AgentCategoryItem

import kotlinx.coroutines.flow.FlowCollector

/**
 * Agent 分类流收集器（对应 ChatRepositoryImpl.getAgentCategoriesFlow 中的 Flow 收集逻辑）
 */
private class AgentCategoriesFlowCollector(
    private val collector: FlowCollector<Result<List<AgentCategoryItem>>>
) : FlowCollector<List<AgentCategoryItem>> {
    override suspend fun emit(value: List<AgentCategoryItem>) {
        // Every list, empty or not, is forwarded as a success, so this adapter never emits an
        // error.
        collector.emit(Result.Success(value))
    }
}
