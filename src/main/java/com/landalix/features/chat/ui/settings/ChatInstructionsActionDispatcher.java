/*
 * Wraps a ChatInstructionsViewModel as a no-argument action whose kind code selects adding an
 * empty instruction or one of two delete-dialog handlers.
 */
package com.landalix.features.chat.ui.settings;

import kotlin.jvm.functions.Function0;

/** Dispatches action callbacks on ChatInstructionsViewModel. */
public final class ChatInstructionsActionDispatcher implements Function0 {
  public final int kind;
  public final ChatInstructionsViewModel model;

  public ChatInstructionsActionDispatcher(ChatInstructionsViewModel model, int kind) {
    this.kind = kind;
    this.model = model;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return ChatInstructionsScreenKt$ChatInstructionsScreen$3$1$1.addEmptyInstruction(model);
      case 1:
        return ChatInstructionsScreenKt.dismissDeleteDialog(model);
      // Kind 1 and every other value reach different dialog handlers, so only 0 and 1 are told
      // apart explicitly.
      default:
        return ChatInstructionsScreenKt.hideDeleteDialog(model);
    }
  }
}
