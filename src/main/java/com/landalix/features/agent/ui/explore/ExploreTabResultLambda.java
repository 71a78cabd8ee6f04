/*
 * Captures one value and applies one of three state steps to an ExploreTabState. The value must
 * match kind: a Result for 0 (applyBannersState), a DiscoveryTag for 1 (access$selectTagState),
 * and a List for any other kind (access$handleSuccessState). A wrong pairing fails only when
 * invoke runs.
 */
package com.landalix.features.agent.ui.explore;

import com.landalix.core.common.api.result.Result;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ExploreTabResultLambda implements Function1 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Object value;

    public ExploreTabResultLambda(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ExploreTabViewModel$loadBanners$2.applyBannersState((Result) this.value, (ExploreTabState) obj);
            case 1:
                return ExploreTabViewModel.access$selectTagState((DiscoveryTag) this.value, (ExploreTabState) obj);
            default:
                return ExploreTabViewModel.access$handleSuccessState((List) this.value, (ExploreTabState) obj);
        }
    }
}
