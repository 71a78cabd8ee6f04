package com.landalix.features.agent.ui.components;

import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that forwards the captured callback into the agent grid or the banner carousel by kind.
 */
public final class ComponentThunk implements Function0 {

    public final int kind;
    public final Function0 source;

    public ComponentThunk(int kind, Function0 source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Object invoke() {
        // Only kind 0 runs the grid click action; every other value, including negative ones, runs
        // the banner action.
        return switch (kind) {
            case 0 -> AgentGridListKt.runClickAction(source);
            default -> BannerCarouselKt.runAction(source);
        };
    }
}
