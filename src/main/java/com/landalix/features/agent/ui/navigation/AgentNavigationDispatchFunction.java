/*
 * Routes one untyped argument to one of four navigation helpers, chosen by the id fixed at
 * construction. Ids 1 and 2 take a String, and the other ids configure a NavArgumentBuilder.
 */
package com.landalix.features.agent.ui.navigation;

import kotlin.jvm.functions.Function1;
import nav.NavArgumentBuilder;

/**
 * Shared one-argument lambda; {@code id} selects the call.
 */
public final class AgentNavigationDispatchFunction implements Function1 {
  @Override
  public final Object invoke(Object obj) {
    // The cast depends on id, so an argument of the wrong type throws ClassCastException when
    // invoke runs.
    switch (this.id) {
      case 0:
        return AgentCreateNavigationKt.setStringArgumentType((NavArgumentBuilder) obj);
      case 1:
        return AgentNavigationGraphKt.ignoreStringArg((String) obj);
      case 2:
        return AgentNavigationGraphKt.ignoreSecondString((String) obj);
      default:
        return AgentNavigationGraphKt.configureAgentIdArgument((NavArgumentBuilder) obj);
    }
  }
  public final int id;
  public AgentNavigationDispatchFunction(int i) {
    this.id=i;
  }
}
