/*
 * State transitions that need no captured value; each takes a UsernameSetupState and returns a new
 * one. Kinds 0 to 2 are saveAndContinue helpers that clear saving, 3 marks the username available,
 * and 4 and 5 set and clear loading. Kind 6 sets saving, 7 clears the username error, and any
 * other kind marks the username as being checked.
 */
package com.landalix.features.user.ui.username;

import kotlin.jvm.functions.Function1;

public final class UsernameStateReducer implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;

    /**
     * Only the kind is captured, so one instance per kind can serve every call.
     */
    public UsernameStateReducer(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return UsernameSetupViewModel$saveAndContinue$3.stateWithSavingCleared((UsernameSetupState) obj);
            case 1:
                return UsernameSetupViewModel$saveAndContinue$3.stateWithoutSaving((UsernameSetupState) obj);
            case 2:
                return UsernameSetupViewModel$saveAndContinue$3.stateWithoutSavingFlag((UsernameSetupState) obj);
            case 3:
                return UsernameSetupViewModel$validateAndCheckUsername$3.stateWithUsernameAvailable((UsernameSetupState) obj);
            case 4:
                return UsernameSetupViewModel.stateWithLoading((UsernameSetupState) obj);
            case 5:
                return UsernameSetupViewModel.stateWithoutLoading((UsernameSetupState) obj);
            case 6:
                return UsernameSetupViewModel.stateWithSaving((UsernameSetupState) obj);
            case 7:
                return UsernameSetupViewModel.stateWithoutUsernameError((UsernameSetupState) obj);
            // Kinds 8 and above, and negative kinds, land here.
            default:
                return UsernameSetupViewModel.stateWithUsernameChecking((UsernameSetupState) obj);
        }
    }
}
