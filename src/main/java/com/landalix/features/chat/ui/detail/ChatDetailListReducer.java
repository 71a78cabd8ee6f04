/*
 * Captures a List and returns a state-update function: invoke passes that list and the incoming
 * ChatDetailState to one of six helpers picked by kind and returns the helper's result as the new
 * state.
 */
package com.landalix.features.chat.ui.detail;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ChatDetailListReducer implements Function1 {
  public final int kind;
  public final List list;

  public ChatDetailListReducer(List list, int kind) {
    this.kind = kind;
    // The constructor stores the reference it was given, so the same list object reaches the
    // helper on every invoke.
    this.list = list;
  }

  @Override
  public Object invoke(Object state) {
    // Codes 0 and 1 both use deleteSelectedMessages$1 helpers; codes above 4 all reach
    // stateWithAgentCategories.
    switch (kind) {
      case 0:
        return ChatDetailViewModel$deleteSelectedMessages$1.removeSelectedIds(list, (ChatDetailState) state);
      case 1:
        return ChatDetailViewModel$deleteSelectedMessages$1.markSelectedDeleting(list, (ChatDetailState) state);
      case 2:
        return ChatDetailViewModel$loadChatDetail$1.applyLoadedMessages(list, (ChatDetailState) state);
      case 3:
        return ChatDetailViewModel$observeAgentCategories$1$2.withAgentCategories(list, (ChatDetailState) state);
      case 4:
        return ChatDetailViewModel.stateWithSearchResults(list, (ChatDetailState) state);
      case 5:
      default:
        return ChatDetailViewModel.stateWithAgentCategories(list, (ChatDetailState) state);
    }
  }
}
