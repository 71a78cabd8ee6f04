/*
 * Wraps one captured Result.Success as a state reducer: kind 0 applies it to an instruction state,
 * and any other kind applies it to a chat settings state through the AI model handler.
 */
package com.landalix.features.chat.ui.settings;

import com.landalix.core.common.api.result.Result;
import kotlin.jvm.functions.Function1;

/** Dispatches state reducers for a captured success result. */
public final class SuccessStateDispatcher implements Function1 {
  public final int kind;
  public final Result.Success success;

  /**
   * The result is stored once, so every invocation of this instance applies the same success
   * value.
   */
  public SuccessStateDispatcher(Result.Success success, int kind) {
    this.kind = kind;
    this.success = success;
  }

  @Override
  public final Object invoke(Object value) {
    switch (kind) {
      case 0:
        return ChatInstructionsViewModel$loadInstructions$1.reduceLoadSuccess(success, (ChatInstructionsState) value);
      default:
        return ChatSettingsViewModel$loadChatSettings$3.applyAiModels(success, (ChatSettingsState) value);
    }
  }
}
