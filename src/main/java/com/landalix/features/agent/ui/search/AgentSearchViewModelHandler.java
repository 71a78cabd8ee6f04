/*
 * Binds an AgentSearchViewModel and an id so that a call with one argument passes that argument to
 * a view-model callback. The argument is an Agent to open, a query string to change or search for,
 * or a new AgentSearchState.
 */
package com.landalix.features.agent.ui.search;

import com.landalix.features.shared.domain.models.Agent;
import kotlin.jvm.functions.Function1;

/**
 * Shared one-argument lambda bound to the view model; {@code id} selects the call.
 */
public final class AgentSearchViewModelHandler implements Function1 {
  @Override
  public final Object invoke(Object obj) {
    int id = this.id;
    AgentSearchViewModel viewModel = this.viewModel;
    switch (id) {
      case 0:
        return AgentSearchScreenKt$AgentSearchScreen$3.openAgent(viewModel, (Agent) obj);
      case 1:
        return AgentSearchScreenKt$AgentSearchScreen$3$1$1$1$1.changeQuery(viewModel, (String) obj);
      case 2:
        return AgentSearchScreenKt$AgentSearchScreen$3$1$1$1$2.searchFor(viewModel, (String) obj);
      // Id 3 and every id not listed route here, so for those ids the argument must be an
      // AgentSearchState, or ClassCastException follows.
      default:
        return AgentSearchViewModel.onStateChanged(viewModel, (AgentSearchState) obj);
    }
  }
  public final int id;
  public final AgentSearchViewModel viewModel;
  public AgentSearchViewModelHandler(AgentSearchViewModel agentSearchViewModel, int i) {
    this.id=i;
    this.viewModel=agentSearchViewModel;
  }
}
