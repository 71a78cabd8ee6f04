/*
 * Pairs an ExploreTabViewModel with one extra value whose type depends on kind, and applies one of
 * three bodies to the single argument. Kinds 0 and 1 take an ExploreTabState and pass it, with a
 * Result or a Throwable payload, to tagsErrorState or tagsFailureState. Any other kind takes a
 * DisposableEffectScope and passes it to registerResumeObserver with the payload as an x_2.
 */
package com.landalix.features.agent.ui.explore;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.x_2;

import com.landalix.core.common.api.result.Result;
import kotlin.jvm.functions.Function1;

public final class ExploreTabEffectScopeLambda implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    /**
     * The runtime type must match kind: Result for 0, Throwable for 1, x_2 otherwise. A mismatch
     * shows up as ClassCastException only when invoke runs.
     */
    public final Object payload;
    public final ExploreTabViewModel model;

    public ExploreTabEffectScopeLambda(Object payload, ExploreTabViewModel model, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        ExploreTabViewModel exploreTabViewModel = this.model;
        switch (kind) {
            case 0:
                ExploreTabState state = (ExploreTabState) obj;
                return ExploreTabViewModel$loadTags$1.tagsErrorState((Result) this.payload, exploreTabViewModel, state);
            case 1:
                ExploreTabState failedState = (ExploreTabState) obj;
                return ExploreTabViewModel$loadTags$2.tagsFailureState((Throwable) this.payload, exploreTabViewModel, failedState);
            default:
                return ExploreTabScreenKt.registerResumeObserver((x_2) this.payload, exploreTabViewModel, (DisposableEffectScope) obj);
        }
    }
}
