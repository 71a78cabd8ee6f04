/*
 * Runs a no-argument action on a captured ChatTabViewModel and returns whatever the chosen
 * ChatTabScreenKt helper returns.
 */
package com.landalix.features.chat.ui.tab;

import kotlin.jvm.functions.Function0;

// Shared holder for lambdas capturing the view model; caseIndex selects which body runs.
public final class ChatTabViewModelAction implements Function0 {
   public final int caseIndex;
   public final ChatTabViewModel viewModel;

   public ChatTabViewModelAction(ChatTabViewModel chatTabViewModel,int caseIndex) {
      this.caseIndex = caseIndex;
      this.viewModel =chatTabViewModel;
   }

   @Override
   public final Object invoke() {
      // Only index 0 routes to handleViewModelAction. Every other value, negatives included, runs
      // runScreenAction.
      switch (caseIndex) {
         case 0: return ChatTabScreenKt$ChatTabScreen$4$1$3.handleViewModelAction(viewModel);
         default: return ChatTabScreenKt.runScreenAction(viewModel);
      }
   }
}
