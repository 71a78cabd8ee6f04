package com.landalix.features.chat.ui.tab;

import androidx.compose.foundation.lazy.LazyListState;

import y4.a_2;

// Shared holder for several lambdas; caseIndex selects which body runs.
public final class ChatListLambda implements a_2 {
   public final int caseIndex;
   public final Object captured;

   public ChatListLambda(Object captured,int caseIndex) {
      this.caseIndex = caseIndex;
      this.captured =captured;
   }

   /**
    * Index 0 needs captured to be a LazyListState. Any other index casts it to a_2 and passes it
    * to invokeListCallback. A mismatched pair throws ClassCastException.
    */
   @Override
   public final Object invoke() {
      switch (caseIndex) {
         case 0: return ChatTabScreenKt$ChatListContent$1$1.readListState(((LazyListState) captured));
         default: return ChatTabScreenKt.invokeListCallback((a_2) captured);
      }
   }
}
