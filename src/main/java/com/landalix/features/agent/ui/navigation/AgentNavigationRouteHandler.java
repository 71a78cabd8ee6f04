/*
 * Forwards a String argument to one of five navigation callbacks, together with the NavController
 * captured at construction, and id picks the callback.
 */
package com.landalix.features.agent.ui.navigation;

import kotlin.jvm.functions.Function1;
import nav.NavController;

/**
 * Shared navigation lambda taking a string argument; {@code id} selects the call.
 */
public final class AgentNavigationRouteHandler implements Function1 {
  /**
   * Set once in the constructor and handed unchanged to whichever callback id selects.
   */
  public final NavController navigator;
  @Override
  public final Object invoke(Object obj) {
    int id = this.id;
    NavController navigator = this.navigator;
    // The cast runs before the switch, so a non-String argument fails with ClassCastException for
    // every id before any callback is reached.
    String value = (String) obj;
    switch (id) {
      case 0:
        return AgentCreateNavigationKt$agentFormNavigation$1.ignoreAgentDetail(navigator, value);
      case 1:
        return AgentCreateNavigationKt$agentFormNavigation$3.ignoreTagSelectResult(navigator, value);
      case 2:
        return AgentNavigationGraphKt$agentNavigationGraph$5$1.noOpWithNewAgent(navigator, value);
      case 3:
        return AgentNavigationGraphKt$agentNavigationGraph$5$2.noOpWithDeletedId(navigator, value);
      // Any id outside 0 to 3, negative ones included, lands here.
      default:
        return AgentNavigationGraphKt$agentNavigationGraph$5$4.navigateToEditAgent(navigator, value);
    }
  }
  public final int id;
  public AgentNavigationRouteHandler(NavController navController, int i) {
    this.id=i;
    this.navigator=navController;
  }
}
