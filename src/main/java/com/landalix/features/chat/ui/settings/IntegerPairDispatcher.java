/*
 * Supplies list-key callbacks that take an index and an item, forwarding them to the instruction
 * key function for kind 0 or the theme key function for any other kind.
 */
package com.landalix.features.chat.ui.settings;

import com.landalix.features.chat.domain.entity.ChatInstruction;
import com.landalix.features.chat.domain.entity.ChatTheme;
import kotlin.jvm.functions.Function2;

/** Dispatches an index and a list item to a list callback by kind. */
public final class IntegerPairDispatcher implements Function2 {
  public final int kind;

  public IntegerPairDispatcher(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object first, Object second) {
    switch (kind) {
      case 0:
        // The index is passed on as a boxed Integer, not unboxed; the item must match the list
        // kind, an instruction here and a theme below.
        return ChatInstructionsScreenKt.instructionItemKey(
            (Integer) first, (ChatInstruction) second);
      default:
        return ThemeSettingsScreenKt.themeItemKey((Integer) first, (ChatTheme) second);
    }
  }
}
