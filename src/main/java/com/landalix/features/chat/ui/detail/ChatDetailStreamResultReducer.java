/*
 * Binds one StreamResult to a kind code and returns a state-update function; invoke hands the
 * result and the current ChatDetailState to one of nine helpers and returns the new state. Kind 0
 * comes from the handleStreamResult$12 helper class, while codes 1 to 8 use static
 * ChatDetailViewModel methods.
 */
package com.landalix.features.chat.ui.detail;

import kotlin.jvm.functions.Function1;

public final class ChatDetailStreamResultReducer implements Function1 {
  public final int kind;
  /**
   * Fixed at construction and passed unchanged to every invoke; the reducer keeps no other
   * per-call data.
   */
  public final StreamResult result;

  public ChatDetailStreamResultReducer(StreamResult result, int kind) {
    this.kind = kind;
    this.result = result;
  }

  @Override
  public Object invoke(Object state) {
    // Codes above 7, and negative ones, all go to stateWithAssistantMessage.
    switch (kind) {
      case 0:
        return ChatDetailViewModel$handleStreamResult$12.removeRateLimitedMessage(result, (ChatDetailState) state);
      case 1:
        return ChatDetailViewModel.stateWithUpdatedMessage(result, (ChatDetailState) state);
      case 2:
        return ChatDetailViewModel.stateWithMessageMetadata(result, (ChatDetailState) state);
      case 3:
        return ChatDetailViewModel.stateWithUserMessageStatus(result, (ChatDetailState) state);
      case 4:
        return ChatDetailViewModel.stateWithTypingRemoved(result, (ChatDetailState) state);
      case 5:
        return ChatDetailViewModel.stateWithFailedRetryOption(result, (ChatDetailState) state);
      case 6:
        return ChatDetailViewModel.stateWithRetryCountdown(result, (ChatDetailState) state);
      case 7:
        return ChatDetailViewModel.stateWithUserMessage(result, (ChatDetailState) state);
      case 8:
      default:
        return ChatDetailViewModel.stateWithAssistantMessage(result, (ChatDetailState) state);
    }
  }
}
