/*
 * Holds only a kind code and maps a ChatDetailState to a new one: kind 0 uses
 * stateExitMultiSelect, and every other code uses stateWithDeletePendingCleared.
 */
package com.landalix.features.chat.ui.detail;

import kotlin.jvm.functions.Function1;

public final class ChatDetailStateMapper implements Function1 {
  public final int kind;

  public ChatDetailStateMapper(int kind) {
    this.kind = kind;
  }

  @Override
  public Object invoke(Object state) {
    switch (kind) {
      case 0:
        return ChatDetailViewModel.stateExitMultiSelect((ChatDetailState) state);
      case 1:
      default:
        return ChatDetailViewModel.stateWithDeletePendingCleared((ChatDetailState) state);
    }
  }
}
