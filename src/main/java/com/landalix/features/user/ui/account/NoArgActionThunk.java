/*
 * Wraps an int id as a no-argument callback that calls one of three AccountTabScreenKt functions
 * and returns its result.
 */
package com.landalix.features.user.ui.account;

import kotlin.jvm.functions.Function0;

// Runs one of the argument-less account tab actions, chosen by id.
public final class NoArgActionThunk implements Function0 {
    public final int $id;

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                return AccountTabScreenKt.noOpAction();
            case 1:
                return AccountTabScreenKt.ignoreAction();
            // Any id other than 0 and 1 lands here, so an out-of-range id calls doNothing instead
            // of failing.
            default:
                return AccountTabScreenKt.doNothing();
        }
    }

    public NoArgActionThunk(int i) {
        this.$id = i;
    }
}
