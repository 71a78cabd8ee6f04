/*
 * Captures a successful Result and returns a state-update function: invoke passes it with the
 * current ChatDetailState to one of five helpers chosen by kind. Code 0 comes from
 * loadMoreNewer$1, 1 from loadMoreOlder$1, 2 from observeChatDetail$2, and 3 and 4 both from
 * refreshChatDetail$1; any code above 3 runs withDetailInfo.
 */
package com.landalix.features.chat.ui.detail;

import com.landalix.core.common.api.result.Result;

import kotlin.jvm.functions.Function1;

public final class ChatDetailSuccessReducer implements Function1 {
  public final int kind;
  public final Result.Success success;

  public ChatDetailSuccessReducer(Result.Success success, int kind) {
    this.kind = kind;
    this.success = success;
  }

  @Override
  public Object invoke(Object state) {
    switch (kind) {
      case 0:
        return ChatDetailViewModel$loadMoreNewer$1.updateNewerMessageCount(success, (ChatDetailState) state);
      case 1:
        return ChatDetailViewModel$loadMoreOlder$1.updateHasMoreFromResult(success, (ChatDetailState) state);
      case 2:
        return ChatDetailViewModel$observeChatDetail$2.withChatTheme(success, (ChatDetailState) state);
      case 3:
        return ChatDetailViewModel$refreshChatDetail$1.withTheme(success, (ChatDetailState) state);
      case 4:
      default:
        return ChatDetailViewModel$refreshChatDetail$1.withDetailInfo(success, (ChatDetailState) state);
    }
  }
}
