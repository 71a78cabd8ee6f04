/*
 * Binds a SiyaException to a function that takes an ExploreTabState and returns what an
 * ExploreTabViewModel access method gives for that exception and state. Kind 0 uses
 * access$handleLoadErrorMessageState, and any other kind uses access$handleErrorState.
 */
package com.landalix.features.agent.ui.explore;

import com.landalix.core.common.api.result.SiyaException;
import kotlin.jvm.functions.Function1;

public final class ExploreTabErrorLambda implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final SiyaException exception;

    public ExploreTabErrorLambda(SiyaException exception, int kind) {
        this.kind = kind;
        this.exception = exception;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ExploreTabViewModel.access$handleLoadErrorMessageState(this.exception, (ExploreTabState) obj);
            default:
                return ExploreTabViewModel.access$handleErrorState(this.exception, (ExploreTabState) obj);
        }
    }
}
