/*
 * Wraps a MutableState and a mode as a no-argument callback; each invoke passes that same state to
 * one of three functions that hide or dismiss a dialog or prompt, and returns the function's
 * result.
 */
package com.landalix.features.user.ui.account;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

// Runs one of the dialog state actions of the account tab, chosen by mode.
public final class StateActionThunk implements Function0 {
    public final int mode;
    /**
     * This single state is handed to whichever of the three functions the mode selects.
     */
    public final MutableState $isShowingCreatePromptDialog$delegate;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MutableState mutableState = this.$isShowingCreatePromptDialog$delegate;
                return AccountTabScreenKt$AccountTabScreen$14.hideQuotaExceededDialog(mutableState);
            case 1:
                MutableState mutableState2 = this.$isShowingCreatePromptDialog$delegate;
                return AccountTabScreenKt.dismissPaymentPrompt(mutableState2);
            // Every mode other than 0 and 1 closes the create prompt dialog.
            default:
                MutableState mutableState3 = this.$isShowingCreatePromptDialog$delegate;
                return AccountTabScreenKt.closeCreatePromptDialog(mutableState3);
        }
    }

    /**
     * The mode comes first here, unlike in AccountTabModelThunk.
     */
    public StateActionThunk(int i, MutableState mutableState) {
        this.mode = i;
        this.$isShowingCreatePromptDialog$delegate = mutableState;
    }
}
