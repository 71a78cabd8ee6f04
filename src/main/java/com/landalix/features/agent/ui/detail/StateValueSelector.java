/*
 * Function0 that reads one Compose State through one of three screen helpers: kind 0 uses the
 * loading check, 1 the error check and any other value the agent name delegate.
 */
package com.landalix.features.agent.ui.detail;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class StateValueSelector implements Function0 {
  public final int kind;

  public final State state;

  /**
   * Construction only stores the state; it is read when invoke runs.
   */
  public StateValueSelector(int kind, State state) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    int kind = this.kind;
    State $isReferrerChannel = this.state;
    switch (kind) {
      case 0:
        return AgentDetailScreenKt.isAgentLoading($isReferrerChannel);
      case 1:
        return AgentDetailScreenKt.hasAgentError($isReferrerChannel);
      default:
        return AgentDetailScreenKt.agentName$delegate($isReferrerChannel);
    }
  }
}
