/*
 * Captures a String and returns a state-update function: kind 0 passes it to removeMessageById,
 * kind 1 to stateWithAgentCategory, and any other code to stateWithInitialCategory, each along
 * with the current ChatDetailState.
 */
package com.landalix.features.chat.ui.detail;

import kotlin.jvm.functions.Function1;

public final class ChatDetailStringReducer implements Function1 {
  public final int kind;
  public final String text;

  public ChatDetailStringReducer(String text, int kind) {
    this.kind = kind;
    this.text = text;
  }

  @Override
  public Object invoke(Object state) {
    switch (kind) {
      case 0:
        return ChatDetailViewModel$deleteMessage$1.removeMessageById(text, (ChatDetailState) state);
      case 1:
        return ChatDetailViewModel.stateWithAgentCategory(text, (ChatDetailState) state);
      case 2:
      default:
        return ChatDetailViewModel.stateWithInitialCategory(text, (ChatDetailState) state);
    }
  }
}
