/*
 * Pairs one captured object with a kind code and, when called with one argument, casts both to the
 * types that kind needs before forwarding them to a bond, instruction, report or theme handler.
 * The captured object plays a different role per kind: a settings value, a view model, a state
 * holder or a theme.
 */
package com.landalix.features.chat.ui.settings;

import androidx.compose.runtime.MutableState;

import com.landalix.features.chat.domain.entity.BondsSettings;
import com.landalix.features.chat.domain.entity.ChatTheme;
import kotlin.jvm.functions.Function1;

/** Dispatches a captured value and one argument by kind. */
public final class BoundStateDispatcher implements Function1 {
  public final int kind;
  public final Object source;

  public BoundStateDispatcher(Object source, int kind) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object invoke(Object value) {
    switch (kind) {
      case 0:
        return BondSettingsViewModel$releaseBond$1.withReleasedSettings(
            (BondsSettings) source, (BondSettingsState) value);
      case 1:
        // The argument arrives boxed and is unboxed to int, so a null or non-Integer argument
        // throws here.
        return ChatInstructionsScreenKt$ChatInstructionsScreen$3$2.requestDelete(
            (ChatInstructionsViewModel) source, (int) (value));
      case 2:
        return ReportAgentDialogKt$ReportAgentDialog$1.setCustomReason(
            (MutableState) source, (String) value);
      case 3:
        return com.landalix.features.chat.ui.settings.ThemeSettingsScreenKt.selectTheme((ThemeSettingsViewModel) source, (ChatTheme) value);
      // Unlike case 3, source here is a ChatTheme rather than a view model, and the argument is
      // the theme state being reduced.
      default:
        return ThemeSettingsViewModel.applySelectedTheme((ChatTheme) source, (ThemeSettingsState) value);
    }
  }
}
