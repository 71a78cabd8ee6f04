/*
 * Stateless Function0 that returns whatever the agent info card's emptyAction helper returns, so
 * all instances behave the same.
 */
package com.landalix.features.agent.ui.detail;

import kotlin.jvm.functions.Function0;

public final class DefaultValueLambda implements Function0 {
  public DefaultValueLambda() {
  }

  @Override
  public final Object invoke() {
    return AgentDetailScreenKt$AgentInfoCard$1$1$1.emptyAction$lambda$0();
  }
}
