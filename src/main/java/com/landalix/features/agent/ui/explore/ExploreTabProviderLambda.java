/*
 * A no-argument function that returns the result of one of three ExploreTabScreenKt methods chosen
 * by kind: 0 calls ignoreEvent, 1 calls doNothing, and every other value calls emptyClick.
 */
package com.landalix.features.agent.ui.explore;

import kotlin.jvm.functions.Function0;

public final class ExploreTabProviderLambda implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;

    public ExploreTabProviderLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return ExploreTabScreenKt.ignoreEvent();
            case 1:
                return ExploreTabScreenKt.doNothing();
            default:
                return ExploreTabScreenKt.emptyClick();
        }
    }
}
