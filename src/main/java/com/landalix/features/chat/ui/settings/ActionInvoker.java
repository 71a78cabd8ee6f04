/*
 * Holds a kind code and two untyped captured values, and when invoked with no arguments casts both
 * to the types that kind expects and forwards them to one settings-screen handler, returning its
 * result. Each kind must be paired with values of matching types, since a mismatch shows up only
 * as a ClassCastException at invoke time. Kinds 0 to 4 pick fixed handlers; any other value goes
 * to the text handler on ChatSettingsViewModel.
 */
package com.landalix.features.chat.ui.settings;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.hapticfeedback.HapticFeedback;
import kotlin.jvm.functions.Function0;

/** Dispatches two captured values to a no-argument action by kind. */
public final class ActionInvoker implements Function0 {
  public final int kind;
  public final Object first;
  public final Object second;

  public ActionInvoker(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  /**
   * Fixes kind to 3 and puts the model in second and the state in first, the slots case 3 reads
   * them from; swapping them would break its casts.
   */
  public ActionInvoker(ChatInstructionsViewModel model, State pendingDelete) {
    this.kind = 3;
    this.second = model;
    this.first = pendingDelete;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return ChatInstructionsScreenKt$ChatInstructionsScreen$3$1$1.clearFocusAndSave(
            (FocusManager) first, (ChatInstructionsViewModel) second);
      case 1:
        return ChatSettingsScreenKt$ChatSettingsContent$1$1$4$1.openBackgroundPicker(
            (ChatSettingsState) first, (h.c_2) second);
      case 2:
        // Kind 2 reads its slots reversed: the state holder comes from second and the reason
        // string from first.
        return ReportAgentDialogKt$ReportAgentDialog$1.selectReason((MutableState) second, (String) first);
      case 3:
        return ChatInstructionsScreenKt.confirmDeleteInstruction((ChatInstructionsViewModel) second, (State) first);
      case 4:
        return ChatSettingsScreenKt.performHaptic((HapticFeedback) first, (Function0) second);
      default:
        return ChatSettingsViewModel.runWithText((ChatSettingsViewModel) first, (String) second);
    }
  }
}
