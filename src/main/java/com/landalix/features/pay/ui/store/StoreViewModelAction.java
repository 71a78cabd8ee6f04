/*
 * Binds a StoreViewModel to one of seven screen callbacks so each can be passed as a no-argument
 * function. caseIndex picks the callback: bill click, purchase confirm or cancel, username setup
 * confirm or dismiss, result dismiss, or retry.
 */
package com.landalix.features.pay.ui.store;

import kotlin.jvm.functions.Function0;

public final class StoreViewModelAction implements Function0 {
    public final StoreViewModel viewModel;

    // Selects which view model action invoke() runs.
    public final int caseIndex;

    public StoreViewModelAction(StoreViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Indexes 0 to 5 are fixed; every other value triggers retryPayment.
        switch (caseIndex) {
            case 0: return StoreScreenKt$StoreScreen$6.onBillClick(viewModel);
            case 1: return StoreScreenKt$StoreScreen$6.confirmPurchase(viewModel);
            case 2: return StoreScreenKt$StoreScreen$6.cancelPurchase(viewModel);
            case 3: return StoreScreenKt$StoreScreen$6.confirmGoToUsernameSetup(viewModel);
            case 4: return StoreScreenKt$StoreScreen$6.dismissUsernameSetupDialog(viewModel);
            case 5: return StoreScreenKt$StoreScreen$6.dismissPaymentResult(viewModel);
            default: return StoreScreenKt$StoreScreen$6.retryPayment(viewModel);
        }
    }
}
