/*
 * Captures an object and an int and returns a state-update function: kind 0 treats the object as a
 * StreamResult for addRateLimitedMessage, and any other code treats it as an IntimacyInfo for
 * stateWithIntimacy. Both helpers also receive the int and the current ChatDetailState.
 */
package com.landalix.features.chat.ui.detail;

import com.landalix.features.chat.domain.entity.IntimacyInfo;

import kotlin.jvm.functions.Function1;

public final class ChatDetailStreamReducer implements Function1 {
  public final int kind;
  public final Object source;
  public final int value;

  public ChatDetailStreamReducer(Object source, int value, int kind) {
    this.kind = kind;
    this.source = source;
    this.value = value;
  }

  @Override
  public Object invoke(Object state) {
    switch (kind) {
      case 0:
        return ChatDetailViewModel$handleStreamResult$12.addRateLimitedMessage((StreamResult) source, value, (ChatDetailState) state);
      case 1:
      default:
        return ChatDetailViewModel.stateWithIntimacy((IntimacyInfo) source, value, (ChatDetailState) state);
    }
  }
}
