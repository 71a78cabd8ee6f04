/*
 * Runs a no-argument action against one captured MutableState. caseIndex picks a helper from the
 * chat screen or the swipeable list item.
 */
package com.landalix.features.chat.ui.tab;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

// Shared holder for lambdas capturing a mutable state; caseIndex selects which body runs.
public final class MutableStateAction implements Function0 {
   public final int caseIndex;
   public final MutableState state;

   /**
    * Unlike the other holders in this package, this constructor takes the index first and the
    * captured value second.
    */
   public MutableStateAction(int caseIndex,MutableState state) {
      this.caseIndex = caseIndex;
      this.state =state;
   }

   @Override
   public final Object invoke() {
      // Index 0 selects the screen handler and 1 the swipe handler. Any other value runs
      // updateScreenState.
      switch (caseIndex) {
         case 0: return ChatTabScreenKt$ChatTabScreen$5$3.handleScreenState(state);
         case 1: return ChatTabScreenKt$SwipeableListItem$1$4$1.handleSwipeState(state);
         default: return ChatTabScreenKt.updateScreenState(state);
      }
   }
}
