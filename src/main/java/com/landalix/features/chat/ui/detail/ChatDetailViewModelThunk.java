/*
 * Turns a ChatDetailViewModel and a kind code into a no-argument screen callback: invoke calls one
 * of eight screen functions with the model and returns its result. The model is the only captured
 * value, so no other input reaches these functions, and codes outside 0 to 6 all run
 * onClearMessages.
 */
package com.landalix.features.chat.ui.detail;

import kotlin.jvm.functions.Function0;

public final class ChatDetailViewModelThunk implements Function0 {
  public final int kind;
  public final ChatDetailViewModel model;

  public ChatDetailViewModelThunk(ChatDetailViewModel model, int kind) {
    this.kind = kind;
    this.model = model;
  }

  @Override
  public Object invoke() {
    switch (kind) {
      case 0:
        return ChatDetailScreenKt$ChatDetailScreen$11.onNavigateToSettings(model);
      case 1:
        return ChatDetailScreenKt$ChatDetailScreen$12.onExitMultiSelect(model);
      case 2:
        return ChatDetailScreenKt.onDeleteSelected(model);
      case 3:
        return ChatDetailScreenKt.onSelectAll(model);
      case 4:
        return ChatDetailScreenKt.onBackPressed(model);
      case 5:
        return ChatDetailScreenKt.onRetry(model);
      case 6:
        return ChatDetailScreenKt.onScrollEnd(model);
      case 7:
      default:
        return ChatDetailScreenKt.onClearMessages(model);
    }
  }
}
