/*
 * Wraps an ExploreTabViewModel as a one-argument function whose body is picked by kind. The five
 * bodies are selectTag, keepBannersState, openBannerUrl, navigateToAgentDetail and
 * access$selectTagRequiredState. invoke casts its argument to the type that branch expects and
 * returns the delegate's result.
 */
package com.landalix.features.agent.ui.explore;

import com.landalix.features.shared.domain.models.Agent;
import kotlin.jvm.functions.Function1;

public final class ExploreTabActionLambda implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final ExploreTabViewModel model;

    public ExploreTabActionLambda(ExploreTabViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 to 3 each have their own branch, and any other value, including a negative one,
        // reaches the default and treats the argument as an ExploreTabState.
        switch (this.kind) {
            case 0:
                return ExploreTabScreenKt$ExploreTabScreen$4$1$2.selectTag(this.model, (DiscoveryTag) obj);
            case 1:
                return ExploreTabViewModel$loadBanners$3.keepBannersState(this.model, (ExploreTabState) obj);
            case 2:
                return ExploreTabScreenKt.openBannerUrl(this.model, (String) obj);
            case 3:
                return ExploreTabScreenKt.navigateToAgentDetail(this.model, (Agent) obj);
            default:
                return ExploreTabViewModel.access$selectTagRequiredState(this.model, (ExploreTabState) obj);
        }
    }
}
