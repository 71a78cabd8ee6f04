/*
 * Binds a NavController and an id so that a call with no arguments passes the controller to one of
 * fifteen callbacks on the AgentCreateNavigationKt and AgentNavigationGraphKt classes. The id is
 * set once in the constructor and read only by the switch in invoke. As a result, a given instance
 * makes the same call every time.
 */
package com.landalix.features.agent.ui.navigation;

import kotlin.jvm.functions.Function0;
import nav.NavController;

/**
 * Shared no-argument navigation lambda; {@code id} selects the call.
 */
public final class AgentNavigationThunk implements Function0 {
  /**
   * Passed unchanged to whichever callback id selects; this class does not read it in any other
   * way.
   */
  public final NavController navigator;
  @Override
  public final Object invoke() {
    int id = this.id;
    NavController navigator = this.navigator;
    // Ids 0 to 13 each map to their own case. Any other value, including negative numbers and 14
    // or above, runs the default branch. For example, id 20 calls ignoreSubResultPopBack instead
    // of throwing.
    switch (id) {
      case 0:
        return AgentCreateNavigationKt$agentFormNavigation$1.ignoreFormAction(navigator);
      case 1:
        return AgentCreateNavigationKt$agentFormNavigation$1.ignoreTagSelectNav(navigator);
      case 2:
        return AgentCreateNavigationKt$agentFormNavigation$3.ignoreTagSelectNav(navigator);
      case 3:
        return AgentCreateNavigationKt$agentFormNavigation$3.ignoreFormAction(navigator);
      case 4:
        return AgentCreateNavigationKt$agentFormNavigation$4.ignoreFormAction(navigator);
      case 5:
        return AgentNavigationGraphKt$agentNavigationGraph$5$1.navigateToCreate(navigator);
      case 6:
        return AgentNavigationGraphKt$agentNavigationGraph$5$1.navigateToSearchSelf(navigator);
      case 7:
        return AgentNavigationGraphKt$agentNavigationGraph$5$2.ignoreListPopBack(navigator);
      case 8:
        return AgentNavigationGraphKt$agentNavigationGraph$5$4.ignoreDetailPopBack(navigator);
      case 9:
        return AgentNavigationGraphKt$agentNavigationGraph$5$4.ignoreDetailStarDiamond(navigator);
      case 10:
        return AgentNavigationGraphKt$agentNavigationGraph$5$4.ignoreDetailIntimacy(navigator);
      case 11:
        return AgentNavigationGraphKt$agentNavigationGraph$5$4.ignoreDetailEdit(navigator);
      case 12:
        return AgentNavigationGraphKt$agentNavigationGraph$5$5.ignoreEditPopBack(navigator);
      case 13:
        return AgentNavigationGraphKt$agentNavigationGraph$5$6.ignoreMediaPopBack(navigator);
      default:
        return AgentNavigationGraphKt$agentNavigationGraph$5$7.ignoreSubResultPopBack(navigator);
    }
  }
  public final int id;
  /**
   * The controller comes first and the id second, the same order as the
   * AgentNavigationRouteHandler constructor.
   */
  public AgentNavigationThunk(NavController navController, int i) {
    this.id=i;
    this.navigator=navController;
  }
}
