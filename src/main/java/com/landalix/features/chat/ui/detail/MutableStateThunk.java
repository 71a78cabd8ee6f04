/*
 * Wraps one MutableState in a no-argument callback; invoke passes it to one of four screen
 * functions chosen by kind. Codes 0 and 1 call ChatDetailScreen$12 helpers, 2 calls dismissMenu,
 * and any code above 2, or below 0, calls clearInput.
 */
package com.landalix.features.chat.ui.detail;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class MutableStateThunk implements Function0 {
  public final int kind;
  public final MutableState state;

  public MutableStateThunk(int kind, MutableState state) {
    this.kind = kind;
    this.state = state;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0:
        return ChatDetailScreenKt$ChatDetailScreen$12.showDeleteDialog(state);
      case 1:
        return ChatDetailScreenKt$ChatDetailScreen$12.scrollToBottom(state);
      case 2:
        return ChatDetailScreenKt.dismissMenu(state);
      case 3:
      default:
        return ChatDetailScreenKt.clearInput(state);
    }
  }
}
