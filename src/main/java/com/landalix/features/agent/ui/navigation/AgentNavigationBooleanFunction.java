/*
 * Adapts a three-argument Kotlin function to AgentNavigationGraphKt.ignoreChangeWithFlag, casting
 * its arguments to two Strings and a Boolean.
 */
package com.landalix.features.agent.ui.navigation;

import kotlin.jvm.functions.Function3;

public final class AgentNavigationBooleanFunction implements Function3 {
  @Override
  public final Object invoke(Object obj, Object obj2, Object obj3) {
    return AgentNavigationGraphKt.ignoreChangeWithFlag((String) obj, (String) obj2, (Boolean) obj3);
  }
}
