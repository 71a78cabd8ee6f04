/*
 * Stores an Agent or a Banner with a one-argument callback, so that a later invoke hands them to
 * the agent grid's click handler or to the carousel's link opener.
 */
package com.landalix.features.agent.ui.components;

import com.landalix.features.agent.domain.entity.Banner;
import com.landalix.features.shared.domain.models.Agent;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Zero-argument callback that passes the captured agent or banner together with the captured callback by kind.
 */
public final class BannerAgentThunk implements Function0 {

    /**
     * 0 means target holds an Agent and 1 a Banner. Each constructor sets it from its parameter
     * order alone: Banner first gives 1, and callback first gives 0.
     */
    public final int kind;
    public final Object target;
    public final Function1 callback;

    public BannerAgentThunk(Banner target, Function1 callback) {
        this.kind = 1;
        this.target = target;
        this.callback = callback;
    }
    public BannerAgentThunk(Function1 callback, Agent target) {
        this.kind = 0;
        this.callback = callback;
        this.target = target;
    }

    @Override
    public Object invoke() {
        return switch (kind) {
            case 0 -> AgentGridListKt$AgentGridList$2$1$6.invokeAgentClick(callback, (Agent) target);
            // Every kind other than 0 casts target to Banner, so kind and target must stay paired
            // as the constructors set them.
            default -> BannerCarouselKt$BannerCarousel$4$2.openBannerLink((Banner) target, callback);
        };
    }
}
