/*
 * Wraps one AgentDetail and a kind code into a Function1 that takes the current AgentDetailState
 * and returns the state built by one of four view-model helpers, with kind fixed at construction
 * choosing which helper runs.
 */
package com.landalix.features.agent.ui.detail;

import com.landalix.features.agent.domain.entity.AgentDetail;

import kotlin.jvm.functions.Function1;

public final class AgentDetailReducer implements Function1 {
  public final int kind;

  public final AgentDetail detail;

  /**
   * Kind 0 goes to the add-entry helper, 1 to the delete helper and 2 to the load helper; any
   * other value, not only 3, falls through to the update helper.
   */
  public AgentDetailReducer(AgentDetail agentDetail, int kind) {
    this.kind = kind;
    this.detail = agentDetail;
  }

  @Override
  public final Object invoke(Object value) {
    int kind = this.kind;
    AgentDetail agentDetail = this.detail;
    // Any argument that is not an AgentDetailState fails here with ClassCastException.
    AgentDetailState agentDetailState = (AgentDetailState) value;
    switch (kind) {
      case 0:
        return AgentDetailViewModel$addCharacterBookEntry$1.withAgentDetail$lambda$2(agentDetail, agentDetailState);
      case 1:
        return AgentDetailViewModel$deleteCharacterBookEntry$1.withAgentDetail$lambda$3(agentDetail, agentDetailState);
      case 2:
        return AgentDetailViewModel$loadAgentDetail$1$2.toDetailState$lambda$0(agentDetail, agentDetailState);
      default:
        return AgentDetailViewModel$updateCharacterBookEntry$1.withDetail$lambda$1(agentDetail, agentDetailState);
    }
  }
}
