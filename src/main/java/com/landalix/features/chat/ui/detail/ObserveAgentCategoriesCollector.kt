/*
 * Writes each emitted list of agent categories straight into view-model state, replacing the
 * previous list, so an empty emission clears it.
 */
package com.landalix.features.chat.ui.detail

import com.landalix.features.shared.domain.models.entity.AgentCategoryItem
import kotlinx.coroutines.flow.FlowCollector

/**
 * 订阅智能体分类并刷新 UI。
 */
private class ObserveAgentCategoriesCollector(private val viewModel: ChatDetailViewModel) : FlowCollector<List<AgentCategoryItem>> {
    override suspend fun emit(value: List<AgentCategoryItem>) {
        viewModel.updateState { copy(agentCategories = value) }
    }
}
