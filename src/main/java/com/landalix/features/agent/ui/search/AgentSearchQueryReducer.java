/*
 * Captures a query string and applies it according to id. Ids 0 to 2 use it in an AgentSearchState
 * update from AgentSearchViewModel$performSearch$1 or AgentSearchViewModel, and any other id uses
 * it in a string comparison through matchesQuery.
 */
package com.landalix.features.agent.ui.search;

import kotlin.jvm.functions.Function1;

/**
 * Shared lambda capturing a string; {@code id} selects the call.
 */
public final class AgentSearchQueryReducer implements Function1 {
  @Override
  public final Object invoke(Object obj) {
    int id = this.id;
    String query = this.query;
    switch (id) {
      case 0:
        return AgentSearchViewModel$performSearch$1.startSearching(query, (AgentSearchState) obj);
      case 1:
        return AgentSearchViewModel$performSearch$1.setSearchError(query, (AgentSearchState) obj);
      case 2:
        return AgentSearchViewModel.withQuery(query, (AgentSearchState) obj);
      // Unlike ids 0 to 2, this branch expects a String argument, not an AgentSearchState.
      default:
        return AgentSearchViewModel.matchesQuery(query, (String) obj);
    }
  }
  public final int id;
  public final String query;
  public AgentSearchQueryReducer(String str, int i) {
    this.id=i;
    this.query=str;
  }
}
