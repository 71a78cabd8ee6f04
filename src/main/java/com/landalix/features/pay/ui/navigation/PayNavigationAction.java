/*
 * Wraps one of five navigation helpers as a no-argument Kotlin function, so one class serves
 * several callbacks that each need only the stored navController. invoke() routes by caseIndex and
 * returns whatever the chosen helper returns.
 */
package com.landalix.features.pay.ui.navigation;

import r0.E_2;

import kotlin.jvm.functions.Function0;

public final class PayNavigationAction implements Function0 {
    public final E_2 navController;

    // Selects which navigation callback invoke() runs.
    public final int caseIndex;

    public PayNavigationAction(E_2 navController, int caseIndex) {
        this.caseIndex = caseIndex;
        this.navController = navController;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 3 map to fixed helpers. Any other value, including a negative one, falls to
        // the default popBackStackLambda of the $3$4 holder.
        switch (caseIndex) {
            case 0: return PayNavigationGraphKt$payNavigationGraph$3$2.popBackStackLambda(navController);
            case 1: return PayNavigationGraphKt$payNavigationGraph$3$2.navigateSubscriptionsLambda(navController);
            case 2: return PayNavigationGraphKt$payNavigationGraph$3$3.popBackStackLambda(navController);
            case 3: return PayNavigationGraphKt$payNavigationGraph$3$4.navigateCurrencyKolaLambda(navController);
            default: return PayNavigationGraphKt$payNavigationGraph$3$4.popBackStackLambda(navController);
        }
    }
}
