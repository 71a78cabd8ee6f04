package com.landalix.features.user.ui.settings.blocked;

import com.landalix.features.user.ui.settings.UserSettingsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler bound to the view model. Kind 0 closes the unblocked prompt, and every other kind
 * dismisses it; both hide it through the view model, as the blocked-agent screen does.
 */
public final class UserSettingsViewModelLambda implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final UserSettingsViewModel viewModel;

    public UserSettingsViewModelLambda(UserSettingsViewModel userSettingsViewModel, int i) {
        this.kind = i;
        this.viewModel = userSettingsViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.updateUnblockedPromptState(false);
                return Unit.INSTANCE;
            default:
                this.viewModel.updateUnblockedPromptState(false);
                return Unit.INSTANCE;
        }
    }
}
