/*
 * Holds one load-more result (the fetched items, the page number and whether more pages remain).
 * Invoking it with the current ChatListState passes all four to appendMoreChats and returns that
 * result.
 */
package com.landalix.features.chat.ui.tab;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ChatListLoadMoreFunction implements Function1 {
   public final List items;
   public final boolean hasMore;
   public final int page;

   /**
    * The constructor takes page first, but appendMoreChats receives items first, so the argument
    * order differs between the two.
    */
   public ChatListLoadMoreFunction(int page, List items, boolean hasMore) {
      this.items = items;
      this.page =page;
      this.hasMore =hasMore;
   }

   @Override
   public final Object invoke(Object value) {
      return ChatTabViewModel$loadMoreChatList$1$3.appendMoreChats(this.items, this.page, this.hasMore, (ChatListState) value);
   }
}
