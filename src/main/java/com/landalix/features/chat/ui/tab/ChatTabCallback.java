/*
 * Pairs one captured object with the invoke argument and passes both to a screen or view-model
 * helper. The index fixes both types. For example, case 2 pairs a captured chat id with the
 * ChatListState that chat is removed from.
 */
package com.landalix.features.chat.ui.tab;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

// Shared holder for several one-argument lambdas; caseIndex selects which body runs.
public final class ChatTabCallback implements Function1 {
   public final int caseIndex;
   public final Object captured;

   public ChatTabCallback(Object captured,int caseIndex) {
      this.caseIndex = caseIndex;
      this.captured =captured;
   }

   @Override
   public final Object invoke(Object value) {
      // captured and value must match the index. Case 0 takes the view model and a chat id, 1 a
      // MutableState and an Offset, 2 a chat id and the state, and 3 and 4 an Exception or
      // Throwable with the state. Any other index takes a State and a Density. A mismatch throws
      // ClassCastException.
      switch (caseIndex) {
         case 0: return ChatTabScreenKt$ChatTabScreen$4$1$3.handleChatId(((ChatTabViewModel) captured), ((String) value));
         case 1: return ChatTabScreenKt$SwipeableListItem$1$4$1.handleSwipeOffset(((MutableState) captured), ((Offset) value));
         case 2: return ChatTabViewModel$deleteChat$1.removeChatFromState(((String) captured), ((ChatListState) value));
         case 3: return ChatTabViewModel$loadChatList$1.applyException(((Exception) captured), ((ChatListState) value));
         case 4: return ChatTabViewModel$loadChatList$1$2.applyLoadFailure(((Throwable) captured), ((ChatListState) value));
         default: return ChatTabScreenKt.computeSwipeOffset(((State) captured), ((Density) value));
      }
   }
}
