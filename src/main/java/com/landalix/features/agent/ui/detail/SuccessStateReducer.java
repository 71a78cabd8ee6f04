/*
 * Turns one Result.Success into a state update: kind 0 applies it through the character books
 * helper and any other kind through the basic info helper, each receiving the current
 * AgentDetailState.
 */
package com.landalix.features.agent.ui.detail;

import com.landalix.core.common.api.result.Result;

import kotlin.jvm.functions.Function1;

public final class SuccessStateReducer implements Function1 {
  public final int kind;

  public final Result.Success success;

  /**
   * The same Success value can back either kind; kind alone decides which helper applies it.
   */
  public SuccessStateReducer(Result.Success success, int kind) {
    this.kind = kind;
    this.success = success;
  }

  @Override
  public final Object invoke(Object value) {
    int kind = this.kind;
    Result.Success success = this.success;
    AgentDetailState agentDetailState = (AgentDetailState) value;
    switch (kind) {
      case 0:
        return AgentDetailViewModel.withCharacterBooks$lambda$2(success, agentDetailState);
      default:
        return AgentDetailViewModel.withBasicInfo$lambda$1(success, agentDetailState);
    }
  }
}
