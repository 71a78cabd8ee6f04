/*
 * Holds no state besides kind and maps one argument through the step kind selects. Every kind
 * except 6 treats the argument as an ExploreTabState and returns the result of a banner,
 * agent-loading, tag or error step, with values of 10 and above, and negatives, reaching
 * access$loadBannersState. Kind 6 instead takes a DiscoveryTag and returns
 * ExploreTabScreenKt.tagKey for it.
 */
package com.landalix.features.agent.ui.explore;

import kotlin.jvm.functions.Function1;

public final class ExploreTabStateLambda implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;

    public ExploreTabStateLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ExploreTabViewModel$loadBanners$2.resetBannersState((ExploreTabState) obj);
            case 1:
                return ExploreTabViewModel$loadBanners$2.emptyBannersState((ExploreTabState) obj);
            case 2:
                return ExploreTabViewModel$loadDiscoveryAgents$1.setLoadingState((ExploreTabState) obj);
            case 3:
                return ExploreTabViewModel$loadMoreAgents$1.setLoadingMoreState((ExploreTabState) obj);
            case 4:
                return ExploreTabViewModel$loadMoreAgents$1.clearLoadingMoreState((ExploreTabState) obj);
            case 5:
                return ExploreTabViewModel$loadTags$1.clearTagsErrorState((ExploreTabState) obj);
            case 6:
                // Only this branch casts to DiscoveryTag, so passing an ExploreTabState with kind
                // 6 throws ClassCastException.
                return ExploreTabScreenKt.tagKey((DiscoveryTag) obj);
            case 7:
                return ExploreTabViewModel.access$handleLoadErrorState((ExploreTabState) obj);
            case 8:
                return ExploreTabViewModel.access$clearErrorState((ExploreTabState) obj);
            case 9:
                return ExploreTabViewModel.access$refreshAgentsState((ExploreTabState) obj);
            default:
                return ExploreTabViewModel.access$loadBannersState((ExploreTabState) obj);
        }
    }
}
