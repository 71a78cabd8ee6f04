/*
 * Wraps an AccountTabViewModel and a mode as a no-argument callback; each invoke passes the view
 * model to one of four AccountTabScreenKt navigation or link functions and returns that function's
 * result.
 */
package com.landalix.features.user.ui.account;

import kotlin.jvm.functions.Function0;

// Runs one of the view model actions of the account tab, chosen by mode.
public final class AccountTabModelThunk implements Function0 {
    public final int mode;
    public final AccountTabViewModel viewModel;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                AccountTabViewModel accountTabViewModel = this.viewModel;
                return AccountTabScreenKt.navigateToCreateAgent(accountTabViewModel);
            case 1:
                AccountTabViewModel accountTabViewModel2 = this.viewModel;
                return AccountTabScreenKt.navigateToMyAgents(accountTabViewModel2);
            case 2:
                AccountTabViewModel accountTabViewModel3 = this.viewModel;
                return AccountTabScreenKt.joinDiscord(accountTabViewModel3);
            // Every mode other than 0, 1 and 2, negative values included, lands here and runs
            // joinTwitter, so an unknown mode still runs an action instead of failing.
            default:
                AccountTabViewModel accountTabViewModel4 = this.viewModel;
                return AccountTabScreenKt.joinTwitter(accountTabViewModel4);
        }
    }

    /**
     * The view model comes first and the mode second, the reverse of the field order.
     */
    public AccountTabModelThunk(AccountTabViewModel accountTabViewModel, int i) {
        this.mode = i;
        this.viewModel = accountTabViewModel;
    }
}
