/*
 * Packages a no-argument callback for the chat detail screen: invoke forwards the two captured
 * objects to one of three ChatDetailScreenKt functions selected by kind and returns its result.
 * Kind 0 expects two MutableState values; kinds 1 and 2 expect the view model plus a Function0 or
 * a Function1.
 */
package com.landalix.features.chat.ui.detail;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ChatDetailScreenThunk implements Function0 {
  public final int kind;
  public final Object first;
  public final Object second;

  public ChatDetailScreenThunk(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0:
        return ChatDetailScreenKt.clearSelectionState((MutableState) first, (MutableState) second);
      case 1:
        return ChatDetailScreenKt.bindDismissCallback((ChatDetailViewModel) first, (Function0) second);
      case 2:
      default:
        return ChatDetailScreenKt.bindSearchCallback((ChatDetailViewModel) first, (Function1) second);
    }
  }
}
