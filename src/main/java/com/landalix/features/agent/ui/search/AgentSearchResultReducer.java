/*
 * Captures one value and combines it with an incoming AgentSearchState. Id 0 treats the value as a
 * Result.Success search outcome, and any other id treats it as a history List.
 */
package com.landalix.features.agent.ui.search;

import com.landalix.core.common.api.result.Result;
import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Shared state-update lambda capturing a result or list; {@code id} selects the call.
 */
public final class AgentSearchResultReducer implements Function1 {
  @Override
  public final Object invoke(Object obj) {
    int id = this.id;
    // The value is cast only inside the chosen branch, so a capture that does not match the id
    // surfaces as ClassCastException on invoke.
    Object value = this.value;
    switch (id) {
      case 0:
        return AgentSearchViewModel$performSearch$1.applySearchResult((Result.Success) value, (AgentSearchState) obj);
      default:
        return AgentSearchViewModel.withHistory((List) value, (AgentSearchState) obj);
    }
  }
  public final int id;
  public final Object value;
  public AgentSearchResultReducer(Object value, int i) {
    this.id=i;
    this.value=value;
  }
}
