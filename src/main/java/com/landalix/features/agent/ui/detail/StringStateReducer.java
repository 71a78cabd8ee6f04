/*
 * Applies one captured String to an AgentDetailState. Kinds 0 and 1 pass it to the block flow's
 * error and message helpers, 2 to the load flow's user avatar helper, and any other kind to the
 * load flow's error-state helper.
 */
package com.landalix.features.agent.ui.detail;

import kotlin.jvm.functions.Function1;

public final class StringStateReducer implements Function1 {
  public final int kind;

  public final String text;

  /**
   * Takes text before kind, as the other payload reducers in this package do.
   */
  public StringStateReducer(String text, int kind) {
    this.kind = kind;
    this.text = text;
  }

  @Override
  public final Object invoke(Object value) {
    int kind = this.kind;
    String text = this.text;
    AgentDetailState agentDetailState = (AgentDetailState) value;
    switch (kind) {
      case 0:
        return AgentDetailViewModel$blockAgent$1.withBlockErrorMessage$lambda$19(text, agentDetailState);
      case 1:
        return AgentDetailViewModel$blockAgent$1.withBlockMessage$lambda$31(text, agentDetailState);
      case 2:
        return AgentDetailViewModel$loadAgentDetail$1.withUserAvatar$lambda$0(text, agentDetailState);
      default:
        return AgentDetailViewModel$loadAgentDetail$1$2.toErrorState$lambda$2(text, agentDetailState);
    }
  }
}
