/*
 * Captures a flag, an ExploreTabViewModel and either a tag list or a Result, then applies one
 * state step to an ExploreTabState. The constructor fixes kind: the List constructor gives 0,
 * routed to selectFirstTagState, and the Result constructor gives 1, routed to
 * access$handleLoadMoreErrorState.
 */
package com.landalix.features.agent.ui.explore;

import com.landalix.core.common.api.result.Result;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ExploreTabLoadLambda implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final boolean enabled;
    public final ExploreTabViewModel model;
    /**
     * Typed as Object because it is a List for kind 0 and a Result for kind 1. Only the
     * constructors keep payload and kind in step.
     */
    public final Object payload;

    public ExploreTabLoadLambda(boolean enabled, List tags, ExploreTabViewModel model) {
        this.kind = 0;
        this.enabled = enabled;
        this.payload = tags;
        this.model = model;
    }

    public ExploreTabLoadLambda(boolean enabled, ExploreTabViewModel model, Result result) {
        this.kind = 1;
        this.enabled = enabled;
        this.model = model;
        this.payload = result;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ExploreTabViewModel$loadTags$1.selectFirstTagState(this.enabled, (List) this.payload, this.model, (ExploreTabState) obj);
            default:
                return ExploreTabViewModel.access$handleLoadMoreErrorState(this.enabled, this.model, (Result) this.payload, (ExploreTabState) obj);
        }
    }
}
