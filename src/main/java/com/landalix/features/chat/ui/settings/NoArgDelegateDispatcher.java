package com.landalix.features.chat.ui.settings;

/** Dispatches click actions that delegate to another captured action. */
public final class NoArgDelegateDispatcher implements y4.a_2 {
  public final int kind;
  public final y4.a_2 delegate;

  public NoArgDelegateDispatcher(int kind, y4.a_2 delegate) {
    this.kind = kind;
    this.delegate = delegate;
  }

  @Override
  public final Object invoke() {
    // Kind 0 runs the delegate through invokeAction. Every other kind passes it to the theme
    // screen's back-press handler.
    switch (kind) {
      case 0:
        return ChatSettingsScreenKt.invokeAction(delegate);
      default:
        return ThemeSettingsScreenKt.handleBackPress(delegate);
    }
  }
}
