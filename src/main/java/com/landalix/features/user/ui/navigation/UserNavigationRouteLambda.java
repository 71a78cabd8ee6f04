package com.landalix.features.user.ui.navigation;

import kotlin.jvm.functions.Function1;

import r0.E_2;

/**
 * Merged one-argument lambdas of the user navigation graph taking a route
 * string; {@code caseIndex} selects the body. The captured value is the
 * navigation controller or a callback.
 */
public final class UserNavigationRouteLambda implements Function1 {

    public final Object captured;
    public final int caseIndex;

    public UserNavigationRouteLambda(Object captured, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object arg) {
        // Cases 0 and 1 need an E_2 captured, and any other index needs a Function1. In every case
        // the argument must be the route String.
        switch (caseIndex) {
            case 0:
                return UserNavigationGraphKt$userNavigationGraph$8$1.navigateToUserSettings(
                        (E_2) captured, (String) arg);
            case 1:
                return UserNavigationGraphKt$userNavigationGraph$8$7.navigateToWebPage(
                        (E_2) captured, (String) arg);
            default:
                return UserNavigationGraphKt$userNavigationGraph$8$6.invokeAgentDetail(
                        (String) arg, (Function1) captured);
        }
    }
}
