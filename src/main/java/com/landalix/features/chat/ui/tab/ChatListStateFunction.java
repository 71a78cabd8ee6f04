/*
 * Maps one argument to a new value without capturing anything. caseIndex picks the helper for the
 * start, finish or completion step of the load, load-more or refresh flow, or a ChatContext
 * mapping used by the screen.
 */
package com.landalix.features.chat.ui.tab;

import com.landalix.features.chat.domain.entity.ChatContext;

import kotlin.jvm.functions.Function1;

// Shared holder for non-capturing lambdas; caseIndex selects which body runs.
public final class ChatListStateFunction implements Function1 {
   public final int caseIndex;

   public ChatListStateFunction(int caseIndex) {
      this.caseIndex = caseIndex;
   }

   @Override
   public final Object invoke(Object value) {
      // Cases 0–8 come in three groups of three: load, then load-more, then refresh. Each group
      // runs start, finish, completion. Case 9 is the only one that takes a ChatContext rather
      // than a ChatListState. Any index above 9 or below 0 falls to updateChatListState. Passing
      // the wrong argument type for the index throws ClassCastException.
      switch (caseIndex) {
         case 0: return ChatTabViewModel$loadChatList$1.applyLoadStart((ChatListState) value);
         case 1: return ChatTabViewModel$loadChatList$1.applyLoadFinish((ChatListState) value);
         case 2: return ChatTabViewModel$loadChatList$1$2.applyLoadCompletion((ChatListState) value);
         case 3: return ChatTabViewModel$loadMoreChatList$1.applyLoadMoreStart((ChatListState) value);
         case 4: return ChatTabViewModel$loadMoreChatList$1.applyLoadMoreFinish((ChatListState) value);
         case 5: return ChatTabViewModel$loadMoreChatList$1$2.applyLoadMoreCompletion((ChatListState) value);
         case 6: return ChatTabViewModel$refreshChatList$1.applyRefreshStart((ChatListState) value);
         case 7: return ChatTabViewModel$refreshChatList$1.applyRefreshFinish((ChatListState) value);
         case 8: return ChatTabViewModel$refreshChatList$1$2.applyRefreshCompletion((ChatListState) value);
         case 9: return ChatTabScreenKt.mapChatContext((ChatContext) value);
         default: return ChatTabViewModel.updateChatListState((ChatListState) value);
      }
   }
}
