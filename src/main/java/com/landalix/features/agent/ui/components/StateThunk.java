/*
 * Defers a read of a grid, pager or list state until invoke runs, so the value reflects the state
 * at call time and not at construction.
 */
package com.landalix.features.agent.ui.components;

import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.pager.PagerState;

import java.util.ArrayList;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that reads from the captured state object (LazyGridState / PagerState / ArrayList) by kind.
 */
public final class StateThunk implements Function0 {

    public final int kind;
    public final Object state;

    /**
     * state must match kind: kind 0 needs a LazyGridState, kind 1 a PagerState, and any other kind
     * an ArrayList. A mismatch throws ClassCastException in invoke.
     */
    public StateThunk(Object state, int kind) {
        this.kind = kind;
        this.state = state;}

    @Override
    public Object invoke() {
        return switch (kind) {
            case 0 -> AgentGridListKt$AgentGridList$1$1.visibleIndexRange((LazyGridState) state);
            case 1 -> BannerCarouselKt$BannerCarousel$3$1.isPagerScrolling((PagerState) state);
            default -> BannerCarouselKt.countBanners((ArrayList) state);
        };
    }
}
