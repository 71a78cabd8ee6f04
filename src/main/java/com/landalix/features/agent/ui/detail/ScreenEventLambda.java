/*
 * Function1 covering four event handlers chosen by kind. Kind 0 takes a CharacterBookEntry and
 * passes it, with the view model and a callback, to the edit-entry handler. Kinds 1 and 2 apply a
 * delete failure, a Result.Error or an Exception, together with the view model, to the current
 * AgentDetailState. Any other kind takes a TextLayoutResult and updates two MutableState holders.
 */
package com.landalix.features.agent.ui.detail;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextLayoutResult;

import com.landalix.core.common.api.result.Result;
import com.landalix.features.agent.domain.entity.CharacterBookEntry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenEventLambda implements Function1 {
  public final int kind;

  public final Object payload;
  public final Object owner;

  /**
   * Both constructors set the same two fields; this one types the owner as the view model, and the
   * other accepts any owner, since the default branch stores a MutableState there.
   */
  public ScreenEventLambda(int kind, AgentDetailViewModel agentDetailViewModel, Object payload) {
    this.kind = kind;
    this.payload = payload;
    this.owner = agentDetailViewModel;
  }

  public ScreenEventLambda(int kind, Object owner, Object payload) {
    this.kind = kind;
    this.owner = owner;
    this.payload = payload;
  }

  @Override
  public final Object invoke(Object value) {
    switch (this.kind) {
      case 0:
        CharacterBookEntry entry = (CharacterBookEntry) value;
        return AgentDetailScreenKt$AgentDetailScreen$4.onEditEntry$lambda$8$lambda$7((AgentDetailViewModel) this.owner, (Function0) this.payload, entry);
      case 1:
        AgentDetailState state = (AgentDetailState) value;
        return AgentDetailViewModel$deleteCharacterBookEntry$1.withDeleteError$lambda$11((Result.Error) this.payload, (AgentDetailViewModel) this.owner, state);
      case 2:
        AgentDetailState state2 = (AgentDetailState) value;
        return AgentDetailViewModel$deleteCharacterBookEntry$1.withDeleteException$lambda$10((Exception) this.payload, (AgentDetailViewModel) this.owner, state2);
      default:
        // In this branch owner and payload are both MutableState, passed in that order to the
        // layout handler.
        TextLayoutResult layout = (TextLayoutResult) value;
        return AgentDetailScreenKt.onDescriptionTextLayout$lambda$31$lambda$30((MutableState) this.owner, (MutableState) this.payload, layout);
    }
  }
}
