/*
 * Calls one of two callbacks that take no argument and capture nothing, chosen by the id set at
 * construction, and returns the callback's result.
 */
package com.landalix.features.agent.ui.navigation;

import kotlin.jvm.functions.Function0;

/**
 * Shared no-argument lambda; {@code id} selects the call.
 */
public final class AgentNavigationSupplier implements Function0 {
  @Override
  public final Object invoke() {
    switch (this.id) {
      case 0:
        return AgentNavigationGraphKt$agentNavigationGraph$5$5.ignoreMediaOnBack();
      // Every id other than 0 falls through to ignoreAction.
      default:
        return AgentNavigationGraphKt.ignoreAction();
    }
  }
  public final int id;
  public AgentNavigationSupplier(int i) {
    this.id=i;
  }
}
