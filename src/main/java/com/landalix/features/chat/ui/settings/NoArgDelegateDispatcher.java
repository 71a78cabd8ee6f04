/*
 * Wraps another no-argument action so it runs through the chat settings action helper for kind 0
 * or the theme back-press handler for any other kind.
 */
package com.landalix.features.chat.ui.settings;

import kotlin.jvm.functions.Function0;

/** Dispatches click actions that delegate to another captured action. */
public final class NoArgDelegateDispatcher implements Function0 {
  public final int kind;
  public final Function0 delegate;

  /**
   * Unlike most sibling dispatchers, this constructor takes kind first and the captured value
   * second.
   */
  public NoArgDelegateDispatcher(int kind, Function0 delegate) {
    this.kind = kind;
    this.delegate = delegate;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return ChatSettingsScreenKt.invokeAction(delegate);
      default:
        return ThemeSettingsScreenKt.handleBackPress(delegate);
    }
  }
}
