/*
 * Turns one captured receiver into a no-argument screen action, with kind choosing between saving
 * bond settings, clearing focus and clearing an error state.
 */
package com.landalix.features.chat.ui.settings;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import kotlin.jvm.functions.Function0;

/** Dispatches settings screen actions on a captured receiver by kind. */
public final class ScreenActionDispatcher implements Function0 {
  public final int kind;
  /**
   * The receiver's type depends on kind: a BondSettingsViewModel for 0, a FocusManager for 1, a
   * MutableState otherwise; a mismatch fails the cast only when invoked.
   */
  public final Object receiver;

  public ScreenActionDispatcher(Object receiver, int kind) {
    this.kind = kind;
    this.receiver = receiver;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return BondSettingsScreenKt$BondSettingsScreen$4$1$1.onSaveClicked((BondSettingsViewModel) receiver);
      case 1:
        return BondSettingsScreenKt.clearFocus((FocusManager) receiver);
      default:
        return ChatInstructionsScreenKt.clearErrorState((MutableState) receiver);
    }
  }
}
