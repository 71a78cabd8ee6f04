/*
 * Runs one navigation action of the user graph, chosen by a case index fixed at construction.
 * Cases 0 to 14 cast the captured object to E_2 and then either pop the back stack or navigate to
 * the profile edit, password, blocked, protocol or unregister screens. Every other index treats
 * the captured object as a Function0 for the go-home action.
 */
package com.landalix.features.user.ui.navigation;

import kotlin.jvm.functions.Function0;

import r0.E_2;

/**
 * Merged no-argument lambdas of the user navigation graph; {@code caseIndex}
 * selects the body. The captured value is the navigation controller, or a
 * {@link Function0} for the last case.
 */
public final class UserNavigationGraphLambda implements Function0 {

    /**
     * Typed as Object because cases 0 to 14 need an E_2 and the default needs a Function0; a wrong
     * pairing fails as ClassCastException only when invoke runs.
     */
    public final Object navOptions;
    public final int caseIndex;

    public UserNavigationGraphLambda(Object navOptions, int caseIndex) {
        this.caseIndex = caseIndex;
        this.navOptions = navOptions;
    }

    @Override
    public Object invoke() {
        // Several cases, such as 1, 2, 3 and 9, call popBackStack, but each calls it on a
        // different holder class, so changing an index changes which holder's code runs.
        switch (caseIndex) {
            case 0:
                return UserNavigationGraphKt$userNavigationGraph$8$1.navigateToProfileEdit(
                        (E_2) navOptions);
            case 1:
                return UserNavigationGraphKt$userNavigationGraph$8$10.popBackStack(
                        (E_2) navOptions);
            case 2:
                return UserNavigationGraphKt$userNavigationGraph$8$12.popBackStack(
                        (E_2) navOptions);
            case 3:
                return UserNavigationGraphKt$userNavigationGraph$8$2.popBackStack(
                        (E_2) navOptions);
            case 4:
                return UserNavigationGraphKt$userNavigationGraph$8$4.popBackStack(
                        (E_2) navOptions);
            case 5:
                return UserNavigationGraphKt$userNavigationGraph$8$4.navigateToPassword(
                        (E_2) navOptions);
            case 6:
                return UserNavigationGraphKt$userNavigationGraph$8$4.navigateToBlocked(
                        (E_2) navOptions);
            case 7:
                return UserNavigationGraphKt$userNavigationGraph$8$4.navigateToProtocol(
                        (E_2) navOptions);
            case 8:
                return UserNavigationGraphKt$userNavigationGraph$8$4.navigateToUnregisterHome(
                        (E_2) navOptions);
            case 9:
                return UserNavigationGraphKt$userNavigationGraph$8$5.popBackStack(
                        (E_2) navOptions);
            case 10:
                return UserNavigationGraphKt$userNavigationGraph$8$6.popBackStack(
                        (E_2) navOptions);
            case 11:
                return UserNavigationGraphKt$userNavigationGraph$8$7.popBackStack(
                        (E_2) navOptions);
            case 12:
                return UserNavigationGraphKt$userNavigationGraph$8$8.popBackStack(
                        (E_2) navOptions);
            case 13:
                return UserNavigationGraphKt$userNavigationGraph$8$8.navigateToUnregisterDetail(
                        (E_2) navOptions);
            case 14:
                return UserNavigationGraphKt$userNavigationGraph$8$9.popBackStack(
                        (E_2) navOptions);
            // Reached by index 15 and by any index outside 0 to 14, so passing an E_2 with an
            // unknown index gives a ClassCastException instead of a navigation.
            default:
                return UserNavigationGraphKt$userNavigationGraph$8$3.invokeNavigateHome(
                        (Function0) navOptions);
        }
    }
}
