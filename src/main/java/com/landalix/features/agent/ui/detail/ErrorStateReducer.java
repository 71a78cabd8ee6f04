/*
 * Function1 that maps an AgentDetailState to a new state using one stored payload. Kinds 0 and 1
 * treat the payload as a Result.Error for the add and update entry flows. Any other kind treats it
 * as the CharacterBookEntry being edited.
 */
package com.landalix.features.agent.ui.detail;

import com.landalix.core.common.api.result.Result;
import com.landalix.features.agent.domain.entity.CharacterBookEntry;

import kotlin.jvm.functions.Function1;

public final class ErrorStateReducer implements Function1 {
  public final int kind;

  public final Object payload;

  /**
   * The payload's runtime type must match the kind; a mismatch shows up only at the cast inside
   * invoke.
   */
  public ErrorStateReducer(Object payload, int kind) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final Object invoke(Object value) {
    int kind = this.kind;
    Object payload = this.payload;
    switch (kind) {
      case 0:
        return AgentDetailViewModel$addCharacterBookEntry$1.withResultError$lambda$5((Result.Error) payload, (AgentDetailState) value);
      case 1:
        return AgentDetailViewModel$updateCharacterBookEntry$1.withResultError$lambda$5((Result.Error) payload, (AgentDetailState) value);
      default:
        return AgentDetailViewModel.withEditingEntry$lambda$37((CharacterBookEntry) payload, (AgentDetailState) value);
    }
  }
}
