/*
 * Carries two captured values and, by kind, forwards them with the invoke argument to a helper.
 * Three branches treat the argument as a ChatDetailState and return an updated state, while kind 1
 * treats it as a DisposableEffectScope and hands it, with an x_2 and the view model, to
 * observeLifecycle.
 */
package com.landalix.features.chat.ui.detail;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.x_2;

import com.landalix.core.common.api.result.Result;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ChatDetailScopeHandler implements Function1 {
  public final int kind;
  /**
   * Its required type depends on kind: a SearchMessages event, an x_2, a RollbackDeleteFromMessage
   * event, or a List.
   */
  public final Object first;
  public final Object second;

  public ChatDetailScopeHandler(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public Object invoke(Object value) {
    switch (kind) {
      case 0:
        return ChatDetailViewModel$searchMessages$1.applySearchResults((ChatDetailEvent.SearchMessages) first, (Result.Success) second, (ChatDetailState) value);
      case 1:
        return ChatDetailScreenKt.observeLifecycle((x_2) first, (ChatDetailViewModel) second, (DisposableEffectScope) value);
      case 2:
        return ChatDetailViewModel.stateWithRollbackDelete((ChatDetailEvent.RollbackDeleteFromMessage) first, (List) second, (ChatDetailState) value);
      case 3:
      default:
        return ChatDetailViewModel.stateWithOptimizedWindow((List) first, (ChatDetailViewModel) second, (ChatDetailState) value);
    }
  }
}
