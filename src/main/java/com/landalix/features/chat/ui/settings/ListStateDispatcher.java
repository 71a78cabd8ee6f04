/*
 * Creates state reducers over one captured list of instructions: when invoked with the current
 * ChatInstructionsState, the kind selects replacing, adding, updating or deleting, and the
 * reducer's result is returned as the new state.
 */
package com.landalix.features.chat.ui.settings;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;

/** Dispatches instruction list state reducers. */
public final class ListStateDispatcher implements Function1 {
  public final int kind;
  public final ArrayList list;

  public ListStateDispatcher(ArrayList list, int kind) {
    this.kind = kind;
    // Only the list reference is stored, so changes its owner makes to the same list later are
    // visible to the reducer.
    this.list = list;
  }

  @Override
  public final Object invoke(Object value) {
    switch (kind) {
      case 0:
        return ChatInstructionsViewModel.reduceReplaceInstructions(list, (ChatInstructionsState) value);
      case 1:
        return ChatInstructionsViewModel.reduceAddInstruction(list, (ChatInstructionsState) value);
      case 2:
        return ChatInstructionsViewModel.reduceUpdateInstructions(list, (ChatInstructionsState) value);
      default:
        return ChatInstructionsViewModel.reduceDeleteInstruction(list, (ChatInstructionsState) value);
    }
  }
}
