/*
 * Carries one Exception into a state-update Function1 that receives the current AgentDetailState.
 * Kind 0 applies the exception through the add-entry flow's exception helper, 1 through the load
 * flow's error helper, and any other value through the update-entry flow's helper.
 */
package com.landalix.features.agent.ui.detail;

import kotlin.jvm.functions.Function1;

public final class ExceptionStateReducer implements Function1 {
  public final int kind;

  public final Exception error;

  public ExceptionStateReducer(Exception error, int kind) {
    this.kind = kind;
    this.error = error;
  }

  @Override
  public final Object invoke(Object value) {
    int kind = this.kind;
    Exception error = this.error;
    AgentDetailState agentDetailState = (AgentDetailState) value;
    switch (kind) {
      case 0:
        return AgentDetailViewModel$addCharacterBookEntry$1.withException$lambda$6(error, agentDetailState);
      case 1:
        return AgentDetailViewModel$loadAgentDetail$1.withLoadError$lambda$2(error, agentDetailState);
      default:
        return AgentDetailViewModel$updateCharacterBookEntry$1.withExceptionError$lambda$6(error, agentDetailState);
    }
  }
}
