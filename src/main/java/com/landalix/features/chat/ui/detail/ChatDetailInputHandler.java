/*
 * Binds a ChatDetailViewModel to one screen callback chosen by kind, so a single Function1 type
 * can serve four handlers; invoke passes the model and the incoming value to the selected helper.
 */
package com.landalix.features.chat.ui.detail;

import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

public final class ChatDetailInputHandler implements Function1 {
  public final int kind;
  public final ChatDetailViewModel model;

  public ChatDetailInputHandler(ChatDetailViewModel model, int kind) {
    this.kind = kind;
    this.model = model;
  }

  @Override
  public Object invoke(Object value) {
    // Codes other than 0 to 2 all reach requestLoadMore, which needs a Boolean argument rather
    // than a String or TextFieldValue.
    switch (kind) {
      case 0:
        return ChatDetailScreenKt$ChatDetailScreen$12.onSendMessage(model, (String) value);
      case 1:
        return ChatDetailScreenKt$ChatDetailScreen$12.onInputChanged(model, (TextFieldValue) value);
      case 2:
        return ChatDetailScreenKt$ChatDetailScreen$12.onAgentCategoryChanged(model, (String) value);
      case 3:
      default:
        return ChatDetailScreenKt$ChatDetailScreen$13.requestLoadMore(model, (Boolean) value);
    }
  }
}
