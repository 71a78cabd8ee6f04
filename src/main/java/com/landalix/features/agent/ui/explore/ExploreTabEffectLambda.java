package com.landalix.features.agent.ui.explore;

import androidx.compose.foundation.lazy.grid.LazyGridState;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

public final class ExploreTabEffectLambda implements Function0 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Object first;
    public final Object second;

    public ExploreTabEffectLambda(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        // The field types depend on kind. Kind 0 needs a CoroutineScope and a LazyGridState, and
        // any other kind needs a kotlin.jvm.functions.Function1 and a DiscoveryTag. A mismatch fails only when invoked.
        switch (this.kind) {
            case 0:
                return ExploreTabScreenKt.scrollGridToTop((CoroutineScope) this.first, (LazyGridState) this.second);
            default:
                return ExploreTabScreenKt.onTagSelected((Function1) this.first, (DiscoveryTag) this.second);
        }
    }
}
