/*
 * Provides state reducers that capture nothing but a kind code: invoking one with the current
 * state casts it to the bond, instruction, chat or theme state type that kind belongs to and
 * returns the handler's new state. Kinds 0 to 16 call handlers tied to the save, release, load,
 * block, initialize and upload flows, while 17 onward call reducers declared on the view model
 * classes for error clearing, dialog hiding and theme reset.
 */
package com.landalix.features.chat.ui.settings;

import kotlin.jvm.functions.Function1;

/** Dispatches state reducers by kind. */
public final class StateDispatcher implements Function1 {
  public final int kind;

  public StateDispatcher(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke(Object value) {
    switch (kind) {
      // Kinds 0 and 1 belong to the bond release flow and 2 to 4 to the bond save flow; each
      // expects a BondSettingsState.
      case 0:
        return BondSettingsViewModel$releaseBond$1.withBusyRelease((BondSettingsState) value);
      case 1:
        return BondSettingsViewModel$releaseBond$1.clearBusyAfterRelease((BondSettingsState) value);
      case 2:
        return BondSettingsViewModel$saveSettings$1.withBusySave((BondSettingsState) value);
      case 3:
        return BondSettingsViewModel$saveSettings$1.withCurrentSettings((BondSettingsState) value);
      case 4:
        return BondSettingsViewModel$saveSettings$1.clearBusySave((BondSettingsState) value);
      case 5:
        // Kinds 5 to 7 take a ChatInstructionsState; passing another state type throws
        // ClassCastException.
        return ChatInstructionsViewModel$saveInstructions$1.reduceSaveStarted((ChatInstructionsState) value);
      case 6:
        return ChatInstructionsViewModel$saveInstructions$1.reduceSaveCompleted((ChatInstructionsState) value);
      case 7:
        return ChatInstructionsViewModel$saveInstructions$1.reduceSaveDone((ChatInstructionsState) value);
      case 8:
        // Kinds 8 to 14 all reduce a ChatSettingsState, grouped by the block, load, initialize and
        // upload flows they come from.
        return ChatSettingsViewModel$blockAgent$1.setBlockLoading((ChatSettingsState) value);
      case 9:
        return ChatSettingsViewModel$blockAgent$1.clearBlockLoading((ChatSettingsState) value);
      case 10:
        return ChatSettingsViewModel$loadChatSettings$2$1.setLoadingTrue((ChatSettingsState) value);
      case 11:
        return ChatSettingsViewModel$performInitializeChat$1.setInitializingTrue((ChatSettingsState) value);
      case 12:
        return ChatSettingsViewModel$performInitializeChat$1.clearInitializing((ChatSettingsState) value);
      case 13:
        return ChatSettingsViewModel$uploadBackgroundImage$1.setUploadingTrue((ChatSettingsState) value);
      case 14:
        return ChatSettingsViewModel$uploadBackgroundImage$1.clearUploading((ChatSettingsState) value);
      case 15:
        // Kinds 15 and 16 take a ThemeSettingsState for the theme save flow.
        return ThemeSettingsViewModel$saveTheme$1.applySavingState((ThemeSettingsState) value);
      case 16:
        return ThemeSettingsViewModel$saveTheme$1.applySavedState((ThemeSettingsState) value);
      case 17:
        // Kinds 17 to 23 call static reducers on the view model classes themselves rather than
        // flow handlers.
        return BondSettingsViewModel.clearErrorState((BondSettingsState) value);
      case 18:
        return ChatInstructionsViewModel.reduceClearError((ChatInstructionsState) value);
      case 19:
        return ChatInstructionsViewModel.reduceHideDeleteDialog((ChatInstructionsState) value);
      case 20:
        return ChatSettingsViewModel.showInvalidChatIdError((ChatSettingsState) value);
      case 21:
        return ChatSettingsViewModel.showChatIdError((ChatSettingsState) value);
      case 22:
        return ChatSettingsViewModel.clearErrorState((ChatSettingsState) value);
      case 23:
        return ThemeSettingsViewModel.applyResetTheme((ThemeSettingsState) value);
      // Kind 24 and any unlisted value, including negatives, go to the theme error reducer.
      default:
        return ThemeSettingsViewModel.applyClearedError((ThemeSettingsState) value);
    }
  }
}
