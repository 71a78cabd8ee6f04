/*
 * Binds a captured one-argument callback to a no-argument click action for the chat settings
 * screen; the kind decides which handler receives the callback, covering message search, three
 * navigation targets, chat initialization and report-and-block. Kinds 0 to 4 are matched
 * explicitly and every other value selects report-and-block.
 */
package com.landalix.features.chat.ui.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Dispatches selected ChatSettings content lambdas. */
public final class SettingsLambdaDispatcher implements Function0 {
  public final int kind;
  public final Function1 target;

  public SettingsLambdaDispatcher(Function1 target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0:
        return ChatSettingsScreenKt$ChatSettingsContent$1$1$3$1.onSearchMessagesClicked(target);
      case 1:
        return ChatSettingsScreenKt$ChatSettingsContent$1$1$4$1.navigateToBondSettings(target);
      case 2:
        return ChatSettingsScreenKt$ChatSettingsContent$1$1$4$1.navigateToChatInstructions(target);
      case 3:
        return ChatSettingsScreenKt$ChatSettingsContent$1$1$4$1.navigateToThemeSettings(target);
      case 4:
        return ChatSettingsScreenKt$ChatSettingsContent$1$1$6$1.sendInitializeChat(target);
      // Any kind of 5 or above, or below 0, reaches this branch.
      default:
        return ChatSettingsScreenKt$ChatSettingsContent$1$1$6$1.sendReportAndBlock(target);
    }
  }
}
