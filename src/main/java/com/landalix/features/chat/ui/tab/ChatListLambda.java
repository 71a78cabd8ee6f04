package com.landalix.features.chat.ui.tab;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.jvm.functions.Function0;

// Shared holder for several lambdas; caseIndex selects which body runs.
public final class ChatListLambda implements Function0 {
   public final int caseIndex;
   public final Object captured;

   public ChatListLambda(Object captured,int caseIndex) {
      this.caseIndex = caseIndex;
      this.captured =captured;
   }

   /**
    * Index 0 needs captured to be a LazyListState. Any other index casts it to Function0 and passes it
    * to invokeListCallback. A mismatched pair throws ClassCastException.
    */
   @Override
   public final Object invoke() {
      switch (caseIndex) {
         case 0: return ChatTabScreenKt$ChatListContent$1$1.readListState(((LazyListState) captured));
         default: return ChatTabScreenKt.invokeListCallback((Function0) captured);
      }
   }
}
