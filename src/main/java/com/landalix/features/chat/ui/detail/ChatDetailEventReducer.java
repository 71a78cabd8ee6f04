/*
 * Turns one captured value and a kind code into a state-update function: invoke receives the
 * current ChatDetailState and returns whatever the chosen helper builds from the captured source
 * and that state. Each kind code fixes both the helper called and the type the source must have,
 * so whoever constructs the reducer must pair them correctly or the cast in invoke throws
 * ClassCastException.
 */
package com.landalix.features.chat.ui.detail;

import com.landalix.core.common.api.result.Result;
import com.landalix.features.chat.ui.detail.managers.ChatStreamManager;
import com.landalix.features.chat.ui.detail.managers.MediaManager;

import java.util.ArrayList;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ChatDetailEventReducer implements Function1 {
  /**
   * Picks the branch in invoke; codes 0 to 8 select distinct helpers, and any other value,
   * including 9 and negatives, falls through to stateWithImageRemoved.
   */
  public final int kind;
  /**
   * Declared as Object so one class can carry an upload result, an event, a Result, an ArrayList
   * or a Set, depending on kind.
   */
  public final Object source;

  public ChatDetailEventReducer(Object source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public Object invoke(Object state) {
    switch (kind) {
      case 0:
        return ChatDetailViewModel$addImage$2$1.applyUploadResult((MediaManager.UploadResult) source, (ChatDetailState) state);
      case 1:
        return ChatDetailViewModel$deleteMessage$1.applyDeleteMessage((ChatDetailEvent.DeleteMessage) source, (ChatDetailState) state);
      case 2:
        return ChatDetailViewModel$observeChatDetail$1$1.withChatDetail((Result) source, (ChatDetailState) state);
      case 3:
        return ChatDetailViewModel$setupMessageObserver$1$1.applyMessageList((ArrayList) source, (ChatDetailState) state);
      case 4:
        return ChatDetailViewModel.stateWithVisibleMessage((ChatDetailEvent.UpdateVisibleMessage) source, (ChatDetailState) state);
      case 5:
        return ChatDetailViewModel.stateWithMessageInput((ChatDetailEvent) source, (ChatDetailState) state);
      case 6:
        return ChatDetailViewModel.stateWithSendResult((ChatStreamManager.SendResult) source, (ChatDetailState) state);
      case 7:
        return ChatDetailViewModel.stateWithToggledSelection((ChatDetailEvent.ToggleMessageSelection) source, (ChatDetailState) state);
      case 8:
        return ChatDetailViewModel.stateWithMultiSelect((Set) source, (ChatDetailState) state);
      case 9:
      default:
        return ChatDetailViewModel.stateWithImageRemoved((ChatDetailEvent.RemoveImage) source, (ChatDetailState) state);
    }
  }
}
