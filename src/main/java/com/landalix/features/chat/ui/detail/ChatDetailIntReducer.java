/*
 * Captures an int and returns a state-update function: kind 0 hands it to applyRollbackIndex and
 * any other kind to withRecordingLevel, each along with the current ChatDetailState.
 */
package com.landalix.features.chat.ui.detail;

import kotlin.jvm.functions.Function1;

public final class ChatDetailIntReducer implements Function1 {
  public final int kind;
  public final int value;

  public ChatDetailIntReducer(int value, int kind) {
    this.kind = kind;
    this.value = value;
  }

  @Override
  public Object invoke(Object state) {
    // Only 0 is singled out; every other code, negative ones included, behaves like 1.
    switch (kind) {
      case 0:
        return ChatDetailViewModel$confirmRollbackDelete$1.applyRollbackIndex(value, (ChatDetailState) state);
      case 1:
      default:
        return ChatDetailViewModel$observeRecordingState$1$1.withRecordingLevel(value, (ChatDetailState) state);
    }
  }
}
