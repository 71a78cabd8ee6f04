/*
 * Captures two mutable state holders and, when invoked, passes both to one of three
 * dialog-dismissal helpers chosen by kind, returning that helper's result.
 */
package com.landalix.features.chat.ui.settings;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

/** Dispatches actions on two captured state holders by kind. */
public final class StateActionDispatcher implements Function0 {
  public final int kind;
  public final MutableState first;
  public final MutableState second;

  /**
   * Both holders go to every helper in the same first, second order, so swapping them at
   * construction swaps their roles in all three.
   */
  public StateActionDispatcher(MutableState first, MutableState second, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return com.landalix.features.chat.ui.settings.ChatSettingsScreenKt.dismissConfirmDialog(first, second);
      case 1:
        return com.landalix.features.chat.ui.settings.ChatSettingsScreenKt.dismissDialogAndClearData(
            first, second);
      default:
        return com.landalix.features.chat.ui.settings.ChatSettingsScreenKt.dismissReportDialog(first, second);
    }
  }
}
