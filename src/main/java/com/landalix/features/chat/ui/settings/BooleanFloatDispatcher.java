/*
 * Turns a captured one-argument callback into toggle and slider listeners: the kind code picks a
 * handler, which receives the callback together with the incoming value, unboxed to boolean for
 * kinds 0 to 5 or to float for any other kind.
 */
package com.landalix.features.chat.ui.settings;

import kotlin.jvm.functions.Function1;

/** Dispatches boolean and float settings changes to a captured callback. */
public final class BooleanFloatDispatcher implements Function1 {
  public final int kind;
  public final Function1 target;

  public BooleanFloatDispatcher(Function1 target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke(Object value) {
    switch (kind) {
      case 0:
        // The (boolean) cast unboxes a Boolean; a null or a value of another type throws here.
        return ChatSettingsScreenKt$ChatSettingsContent$1$1$2$1.onPinnedToggled(target, (boolean) (value));
      case 1:
        return ChatSettingsScreenKt$ChatSettingsContent$1$1$2$1.onRespondSettingToggled(
            target, (boolean) (value));
      case 2:
        return ChatSettingsScreenKt$ChatSettingsContent$1$1$2$1.onNaturalChatToggled(
            target, (boolean) (value));
      case 3:
        return ChatSettingsScreenKt$ChatSettingsContent$1$1$2$1.onFullScreenToggled(target, (boolean) (value));
      case 4:
        return ChatSettingsScreenKt$ChatSettingsContent$1$1$2$1.onPointDeductionPromptToggled(target, (boolean) (value));
      case 5:
        return ChatSettingsScreenKt$ChatSettingsContent$1$1$2$1.onSavingModeToggled(target, (boolean) (value));
      // Every kind above 5, and any negative kind, lands here and expects a Float, so a toggle
      // kind outside 0 to 5 would fail this cast.
      default:
        return ChatSettingsScreenKt.notifySliderValueChanged(
            target, (float) (value));
    }
  }
}
