/*
 * One-argument state updater for username setup, bound to one view model. Kinds 0 to 4, and any
 * kind other than 5, take a UsernameSetupState and return the result of an error or correction
 * helper. Kind 5 instead takes the typed username String and passes it to onUsernameChange.
 */
package com.landalix.features.user.ui.username;

import kotlin.jvm.functions.Function1;

public final class UsernameSetupViewModelFunction implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final UsernameSetupViewModel viewModel;

    public UsernameSetupViewModelFunction(UsernameSetupViewModel usernameSetupViewModel, int i) {
        this.kind = i;
        this.viewModel = usernameSetupViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return UsernameSetupViewModel$loadInitialData$2.stateWithLoadError(this.viewModel, (UsernameSetupState) obj);
            case 1:
                return UsernameSetupViewModel$saveAndContinue$3.stateWithTokenRefreshError(this.viewModel, (UsernameSetupState) obj);
            case 2:
                return UsernameSetupViewModel$saveAndContinue$3.stateWithMigrationError(this.viewModel, (UsernameSetupState) obj);
            case 3:
                return UsernameSetupViewModel$validateAndCheckUsername$3.stateWithUnavailableError(this.viewModel, (UsernameSetupState) obj);
            case 4:
                return UsernameSetupViewModel$validateAndCheckUsername$3.stateWithCheckError(this.viewModel, (UsernameSetupState) obj);
            // This is the only branch that casts its argument to String, so the caller must pass
            // the text, not a state.
            case 5:
                return UsernameSetupScreenKt.onUsernameChange(this.viewModel, (String) obj);
            // Kinds 6 and above, and negative kinds, fall through to stateWithCorrectErrors.
            default:
                return UsernameSetupViewModel.stateWithCorrectErrors(this.viewModel, (UsernameSetupState) obj);
        }
    }
}
