/*
 * Captures the agent list, a DiscoveryTag, two padding values and an item-content function so that
 * a lazy list can be filled later. invoke receives the LazyListScope, hands it with every captured
 * value to ExploreTabScreenKt.buildTagItems, and returns that call's result.
 */
package com.landalix.features.agent.ui.explore;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ExploreLazyListContentLambda implements Function1 {
    public final List agents;
    public final DiscoveryTag tag;
    public final long horizontalPadding;
    public final long verticalPadding;
    public final Function1 content;

    public ExploreLazyListContentLambda(
            List agents, DiscoveryTag tag, long horizontalPadding, long verticalPadding, Function1 content) {
        this.agents = agents;
        this.tag = tag;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a LazyListScope; any other type throws ClassCastException here,
        // before buildTagItems runs.
        return ExploreTabScreenKt.buildTagItems(agents, tag, horizontalPadding, verticalPadding, content, (LazyListScope) obj);
    }
}
