/*
 * Maps one argument through a function that captures nothing, picked by id. Most of these
 * functions transform AgentSearchState: marking, clearing or failing a load-more, ending a search,
 * clearing results, errors or history, and resetting.
 */
package com.landalix.features.agent.ui.search;

import kotlin.jvm.functions.Function1;

/**
 * Shared state-update lambda without captures; {@code id} selects the call.
 */
public final class AgentSearchStateMapper implements Function1 {
  @Override
  public final Object invoke(Object obj) {
    switch (this.id) {
      case 0:
        return AgentSearchViewModel$loadMoreResults$1.markLoadingMore((AgentSearchState) obj);
      case 1:
        return AgentSearchViewModel$loadMoreResults$1.clearLoadingMore((AgentSearchState) obj);
      case 2:
        return AgentSearchViewModel$loadMoreResults$1.markLoadMoreFailed((AgentSearchState) obj);
      case 3:
        return AgentSearchViewModel$performSearch$1.clearSearching((AgentSearchState) obj);
      // Id 4 is the only branch that takes a String instead of an AgentSearchState. It turns a
      // history entry into its list key through historyItemKey.
      case 4:
        return AgentSearchScreenKt.historyItemKey((String) obj);
      case 5:
        return AgentSearchViewModel.clearResults((AgentSearchState) obj);
      case 6:
        return AgentSearchViewModel.resetSearch((AgentSearchState) obj);
      case 7:
        return AgentSearchViewModel.clearError((AgentSearchState) obj);
      // Id 8, any id above it and any negative id all end up clearing history.
      default:
        return AgentSearchViewModel.clearHistory((AgentSearchState) obj);
    }
  }
  public final int id;
  public AgentSearchStateMapper(int i) {
    this.id=i;
  }
}
