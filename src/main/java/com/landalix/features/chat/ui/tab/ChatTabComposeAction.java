package com.landalix.features.chat.ui.tab;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.landalix.features.chat.domain.entity.ChatContext;

import kotlin.jvm.functions.Function0;

// Shared holder for lambdas with two captured values and a state; caseIndex selects which body runs.
public final class ChatTabComposeAction implements Function0 {
   public final int caseIndex;
   public final Object first;
   public final Object second;
   public final MutableState state;

   public ChatTabComposeAction(Object first,Object second,MutableState state,int caseIndex) {
      this.caseIndex = caseIndex;
      this.first =first;
      this.second =second;
      this.state =state;
   }

   /**
    * What first and second hold depends on caseIndex. For 0 they are the view model and a
    * ChatContext. For any other index they are an Function0 and a State, and state must then be a
    * MutableFloatState.
    */
   @Override
   public final Object invoke() {
      switch (caseIndex) {
         case 0: return ChatTabScreenKt$ChatTabScreen$5$2.handleChatContext(((ChatTabViewModel) first), ((ChatContext) second), state);
         default: return ChatTabScreenKt.runSwipeAction(((Function0) first), ((State) second), ((MutableFloatState) state));
      }
   }
}
