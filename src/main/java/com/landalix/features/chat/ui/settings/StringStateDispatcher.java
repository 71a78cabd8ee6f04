/*
 * Creates state reducers around one captured String: the kind selects a loading reducer for bond,
 * instruction or theme state, a bond field setter, or a setter on ChatDetailSettings, and the
 * incoming state is cast to match before the handler returns the new value. The temperature,
 * frequency penalty and top-p setters receive the captured text as a String, not a number.
 */
package com.landalix.features.chat.ui.settings;

import com.landalix.features.chat.domain.entity.ChatDetailSettings;
import kotlin.jvm.functions.Function1;

/** Dispatches state reducers that take a captured String. */
public final class StringStateDispatcher implements Function1 {
  public final int kind;
  public final String text;

  /**
   * One instance fixes both text and kind, so each new value needs a new dispatcher carrying it.
   */
  public StringStateDispatcher(String text, int kind) {
    this.kind = kind;
    this.text = text;
  }

  @Override
  public final Object invoke(Object value) {
    switch (kind) {
      case 0:
        return BondSettingsViewModel$loadBondSettings$1.withLoading(text, (BondSettingsState) value);
      case 1:
        return ChatInstructionsViewModel$loadInstructions$1.reduceLoadStarted(text, (ChatInstructionsState) value);
      case 2:
        return ThemeSettingsViewModel$loadThemeSettings$1.applyLoadingState(text, (ThemeSettingsState) value);
      case 3:
        // Kinds 3 to 6 each write the text into one bond field of a BondSettingsState.
        return BondSettingsViewModel.withMyName(text, (BondSettingsState) value);
      case 4:
        return BondSettingsViewModel.withFirstMeeting(text, (BondSettingsState) value);
      case 5:
        return BondSettingsViewModel.withUnforgettableMoments(text, (BondSettingsState) value);
      case 6:
        return BondSettingsViewModel.withMore(text, (BondSettingsState) value);
      // Kinds 7 and above take a ChatDetailSettings rather than a screen state.
      case 7:
        return ChatSettingsViewModel.applyTemperature(text, (ChatDetailSettings) value);
      case 8:
        return ChatSettingsViewModel.applyModelName(text, (ChatDetailSettings) value);
      case 9:
        return ChatSettingsViewModel.applyFrequencyPenalty(text, (ChatDetailSettings) value);
      default:
        return ChatSettingsViewModel.applyTopP(text, (ChatDetailSettings) value);
    }
  }
}
