/*
 * State updater that folds one captured string into a UsernameSetupState. The kind picks the
 * helper: 0 loads a username, 1 sets an error message, 2 a status message, 3 the username, 4 a
 * username error, and any other kind the username text.
 */
package com.landalix.features.user.ui.username;

import kotlin.jvm.functions.Function1;

public final class UsernameStateFunction implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final String text;

    public UsernameStateFunction(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Every branch casts its argument to UsernameSetupState, so passing anything else, such as
        // the raw text, throws ClassCastException.
        switch (this.kind) {
            case 0:
                return UsernameSetupViewModel$loadInitialData$2.stateWithLoadedUsername(this.text, (UsernameSetupState) obj);
            case 1:
                return UsernameSetupViewModel$saveAndContinue$3.stateWithErrorMessage(this.text, (UsernameSetupState) obj);
            case 2:
                return UsernameSetupViewModel$saveAndContinue$3.stateWithStatusMessage(this.text, (UsernameSetupState) obj);
            case 3:
                return UsernameSetupViewModel.stateWithUsername(this.text, (UsernameSetupState) obj);
            case 4:
                return UsernameSetupViewModel.stateWithUsernameError(this.text, (UsernameSetupState) obj);
            default:
                return UsernameSetupViewModel.stateWithUsernameText(this.text, (UsernameSetupState) obj);
        }
    }
}
