/*
 * Builds state-update functions around one captured Result.Error: kind 0 folds it into a bond
 * settings state, and any other kind folds it into a chat settings state as a save error.
 */
package com.landalix.features.chat.ui.settings;

import com.landalix.core.common.api.result.Result;
import kotlin.jvm.functions.Function1;

/** Dispatches state reducers for a captured error result. */
public final class ErrorStateDispatcher implements Function1 {
  public final int kind;
  public final Result.Error error;

  /**
   * The error is stored once, so every invocation of this instance reports the same failure.
   */
  public ErrorStateDispatcher(Result.Error error, int kind) {
    this.kind = kind;
    this.error = error;
  }

  @Override
  public final Object invoke(Object value) {
    switch (kind) {
      case 0:
        return BondSettingsViewModel$loadBondSettings$1.withLoadError(error, (BondSettingsState) value);
      default:
        return ChatSettingsViewModel$saveSettingsToServer$1.showSaveError(error, (ChatSettingsState) value);
    }
  }
}
