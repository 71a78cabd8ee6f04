/*
 * Collects the agent detail screen's effect flow. Each emitted effect is logged, then mapped to
 * one of four navigation callbacks passed in at construction. Effects of any other type are logged
 * and otherwise ignored.
 */
package com.landalix.features.agent.ui.detail

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** Handles the one-off navigation effects of the agent detail screen. */
internal class EffectCollector(
  private val onNavigateToChat: (String, String, Boolean) -> Unit,
  private val onNavigateToEdit: (String) -> Unit,
  private val onNavigateBack: () -> Unit,
  private val onNavigateToAuth: () -> Unit,
) : FlowCollector<AgentDetailEffect> {
  override suspend fun emit(effect: AgentDetailEffect) {
    Timber.d("AgentDetailScreen effect: $effect")
    when (effect) {
      is AgentDetailEffect.NavigateToChat -> {
        // These three copies feed only the log line below; the callback reads the effect's fields
        // directly.
        val contextId = effect.contextId
        val agentCategoryId = effect.agentCategoryId
        val isNewContext = effect.isNewContext
        Timber.d("\u5bfc\u822a\u5230\u804a\u5929\u9875\u9762\uff0ccontextId=$contextId, agentCategoryId=$agentCategoryId, isNewContext=$isNewContext")
        // A null agentCategoryId is passed on as an empty string, because the callback takes a
        // non-null String.
        onNavigateToChat(effect.contextId, effect.agentCategoryId ?: "", effect.isNewContext)
      }
      is AgentDetailEffect.NavigateToEditAgent -> {
        Timber.d("\u5bfc\u822a\u5230\u7f16\u8f91Agent\u9875\u9762\uff0cagentId=${effect.agentId}")
        onNavigateToEdit(effect.agentId)
      }
      is AgentDetailEffect.NavigateBack -> {
        Timber.d("\u5bfc\u822a\u56de\u4e0a\u4e00\u9875")
        onNavigateBack()
      }
      is AgentDetailEffect.NavigateToAuth -> {
        Timber.d("\u5bfc\u822a\u5230\u767b\u5f55\u9875\u9762")
        onNavigateToAuth()
      }
      else -> {}
    }
  }
}
