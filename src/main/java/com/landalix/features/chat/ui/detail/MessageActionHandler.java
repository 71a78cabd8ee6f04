/*
 * Routes a chosen MessageAction from the chat detail screen to handleMessageAction, together with
 * the view model and three pieces of Compose state captured at construction. invoke casts its
 * argument, so anything other than a MessageAction throws ClassCastException.
 */
package com.landalix.features.chat.ui.detail;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.landalix.features.chat.ui.detail.components.MessageAction;

import kotlin.jvm.functions.Function1;

public final class MessageActionHandler implements Function1 {
  public final ChatDetailViewModel viewModel;

  public final MutableState selectedIds;

  public final State menuState;

  public final MutableState editingState;

  public MessageActionHandler(ChatDetailViewModel viewModel, MutableState selectedIds,
      State menuState, MutableState editingState) {
    this.viewModel = viewModel;
    this.selectedIds = selectedIds;
    this.menuState = menuState;
    this.editingState = editingState;
  }

  @Override
  public Object invoke(Object value) {
    MessageAction it = (MessageAction) value;
    // The argument order differs from the constructor's: editingState is passed before menuState.
    return ChatDetailScreenKt$ChatDetailScreen$13.handleMessageAction(viewModel, selectedIds, editingState, menuState, it);
  }
}
