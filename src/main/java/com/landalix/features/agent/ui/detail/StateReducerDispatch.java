/*
 * Stateless Function1 that picks one of seventeen single-argument helpers by kind, so one class
 * covers each state change that needs no captured value. Kinds 0 to 10 and 13 to 15 map an
 * AgentDetailState. Kind 11 maps a CharacterBookEntry to its list key, and kind 12 runs on a
 * GraphicsLayerScope. Every kind above 15 or below 0 maps an AgentDetailState through the
 * block-dialog-hidden helper.
 */
package com.landalix.features.agent.ui.detail;

import androidx.compose.ui.graphics.GraphicsLayerScope;

import com.landalix.features.agent.domain.entity.CharacterBookEntry;

import kotlin.jvm.functions.Function1;

public final class StateReducerDispatch implements Function1 {
  public final int kind;

  /**
   * Only the kind is stored, and it also fixes the argument type invoke expects: kind 11 needs a
   * CharacterBookEntry and kind 12 a GraphicsLayerScope, or the cast throws.
   */
  public StateReducerDispatch(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object value) {
    switch (this.kind) {
      case 0:
        return AgentDetailViewModel$addCharacterBookEntry$1.withAgentLoadError$lambda$4((AgentDetailState) value);
      case 1:
        return AgentDetailViewModel$blockAgent$1.markBlocking$lambda$6((AgentDetailState) value);
      case 2:
        return AgentDetailViewModel$blockAgent$1.clearBlocking$lambda$10((AgentDetailState) value);
      case 3:
        return AgentDetailViewModel$deleteCharacterBookEntry$1.withAgentLoadError$lambda$4((AgentDetailState) value);
      case 4:
        return AgentDetailViewModel$loadAgentDetail$1$2.toLoadingState$lambda$1((AgentDetailState) value);
      case 5:
        return AgentDetailViewModel$lockIntimacy$1.withIntimacyLocked$lambda$4((AgentDetailState) value);
      case 6:
        return AgentDetailViewModel$showBlockDialog$1.withBlockDialogShown$lambda$8((AgentDetailState) value);
      case 7:
        return AgentDetailViewModel$startChat$1.markChatStarting$lambda$22((AgentDetailState) value);
      case 8:
        return AgentDetailViewModel$startChat$1.resetChatFlags$lambda$28((AgentDetailState) value);
      case 9:
        return AgentDetailViewModel$startChat$1.clearChatStarting$lambda$35((AgentDetailState) value);
      case 10:
        return AgentDetailViewModel$unlockIntimacy$1.clearUnlockState$lambda$13((AgentDetailState) value);
      case 11:
        return AgentDetailScreenKt.entryKey$lambda$44((CharacterBookEntry) value);
      // Kind 12 is the only branch whose input is neither state nor entry data; it runs the avatar
      // offset helper on a graphics layer scope.
      case 12:
        return AgentDetailScreenKt.applyAvatarOffset$lambda$3((GraphicsLayerScope) value);
      case 13:
        return AgentDetailViewModel.toggleLocked$lambda$15((AgentDetailState) value);
      case 14:
        return AgentDetailViewModel.withErrorCleared$lambda$34((AgentDetailState) value);
      case 15:
        return AgentDetailViewModel.withEntryCleared$lambda$32((AgentDetailState) value);
      default:
        return AgentDetailViewModel.withBlockDialogHidden$lambda$31((AgentDetailState) value);
    }
  }
}
