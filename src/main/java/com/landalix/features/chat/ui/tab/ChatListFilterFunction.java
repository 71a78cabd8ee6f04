/*
 * Turns a captured chat list into a one-argument state transform: invoke takes the current
 * ChatListState and returns what the chosen ChatTabViewModel helper builds from the list and that
 * state.
 */
package com.landalix.features.chat.ui.tab;

import java.util.List;

import kotlin.jvm.functions.Function1;

// Shared holder for lambdas capturing a chat list; caseIndex selects which body runs.
public final class ChatListFilterFunction implements Function1 {
   public final int caseIndex;
   public final List list;

   public ChatListFilterFunction(List pagedChat,int caseIndex) {
      this.caseIndex = caseIndex;
      this.list =pagedChat;
   }

   @Override
   public final Object invoke(Object value) {
      // Indexes 0 and 1 belong to the initial load (apply versus append). Every other index,
      // negatives included, goes to the refresh helper. A non-ChatListState argument throws
      // ClassCastException.
      switch (caseIndex) {
         case 0: return ChatTabViewModel$loadChatList$1$3.applyLoadedChats(list, ((ChatListState) value));
         case 1: return ChatTabViewModel$loadChatList$1$3.appendLoadedChats(list, ((ChatListState) value));
         default: return ChatTabViewModel$refreshChatList$1$3.applyRefreshedChats(list, ((ChatListState) value));
      }
   }
}
