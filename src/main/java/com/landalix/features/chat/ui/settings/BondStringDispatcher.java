/*
 * Adapts one of four bond-settings text fields to a one-argument callback: the captured view model
 * and a kind code pick which field handler receives the incoming value, cast to String.
 */
package com.landalix.features.chat.ui.settings;

import kotlin.jvm.functions.Function1;

/** Dispatches bond settings text changes to BondSettingsViewModel. */
public final class BondStringDispatcher implements Function1 {
  public final int kind;
  public final BondSettingsViewModel model;

  public BondStringDispatcher(BondSettingsViewModel model, int kind) {
    this.kind = kind;
    this.model = model;
  }

  @Override
  public final Object invoke(Object value) {
    switch (kind) {
      case 0:
        return BondSettingsScreenKt$BondSettingsScreen$4$2.onMyNameChanged(model, (String) value);
      case 1:
        return BondSettingsScreenKt$BondSettingsScreen$4$2.onFirstMeetingChanged(model, (String) value);
      case 2:
        return BondSettingsScreenKt$BondSettingsScreen$4$2.onUnforgettableMomentsChanged(model, (String) value);
      // Any kind other than 0 to 2 routes to this last field handler, so an out-of-range code is
      // not rejected.
      default:
        return BondSettingsScreenKt$BondSettingsScreen$4$2.onMoreChanged(model, (String) value);
    }
  }
}
