/*
 * Binds an AgentSearchViewModel and an id so that a call with no arguments runs one of five screen
 * actions against that view model. The actions are back, retry, clearing the query, submitting the
 * search and loading more.
 */
package com.landalix.features.agent.ui.search;

import kotlin.jvm.functions.Function0;

/**
 * Shared no-argument lambda bound to the view model; {@code id} selects the call.
 */
public final class AgentSearchViewModelAction implements Function0 {
  @Override
  public final Object invoke() {
    int id = this.id;
    AgentSearchViewModel viewModel = this.viewModel;
    switch (id) {
      case 0:
        return AgentSearchScreenKt$AgentSearchScreen$3.onBackClick(viewModel);
      case 1:
        return AgentSearchScreenKt$AgentSearchScreen$3.onRetryClick(viewModel);
      case 2:
        return AgentSearchScreenKt$AgentSearchScreen$3$1$1$1$1.clearQuery(viewModel);
      case 3:
        return AgentSearchScreenKt$AgentSearchScreen$3$1$1$1$2.submitSearch(viewModel);
      // Id 4 and any id outside 0 to 3 trigger loadMore.
      default:
        return AgentSearchScreenKt$AgentSearchScreen$3$1$4$2.loadMore(viewModel);
    }
  }
  public final int id;
  public final AgentSearchViewModel viewModel;
  public AgentSearchViewModelAction(AgentSearchViewModel agentSearchViewModel, int i) {
    this.id=i;
    this.viewModel=agentSearchViewModel;
  }
}
