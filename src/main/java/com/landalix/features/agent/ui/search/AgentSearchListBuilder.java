package com.landalix.features.agent.ui.search;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function1;

import java.util.List;

/**
 * Shared lazy-list content lambda; {@code id} selects the builder.
 */
public final class AgentSearchListBuilder implements Function1 {
  @Override
  public final Object invoke(Object obj) {
    int id = this.id;
    LazyListScope scope = (LazyListScope) obj;
    switch (id) {
      case 0:
        return AgentSearchScreenKt$AgentSearchScreen$3.searchContentItems((AgentSearchViewModel) this.first, (State) this.second, scope);
      default:
        return AgentSearchScreenKt.agentListItems((List) this.first, (Function1) this.second, scope);
    }
  }
  public final int id;
  public final Object first;
  public final Object second;
  /**
   * first and second are untyped. For id 0 they must be the view model and a State. For any other
   * id they must be a List and a Function1. A mismatch throws ClassCastException only when
   * invoke runs.
   */
  public AgentSearchListBuilder(int i, Object first, Object second) {
    this.id=i;
    this.first=first;
    this.second=second;
  }
}
