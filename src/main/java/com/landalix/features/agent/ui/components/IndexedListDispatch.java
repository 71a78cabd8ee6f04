/*
 * Maps a list position to a value for a lazy list. Kind 0 asks the agent grid for an agent id, and
 * every other kind asks the banner carousel for a banner key. Both receive the stored list.
 */
package com.landalix.features.agent.ui.components;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callback that forwards an index and the captured list by kind.
 */
public final class IndexedListDispatch implements Function1 {

    public final int kind;
    public final List items;

    public IndexedListDispatch(List items, int kind) { this.kind = kind; this.items = items; }

    @Override
    public Object invoke(Object index) {
        switch (kind) {
            case 0:
                return AgentGridListKt.agentIdAt(((Integer) index).intValue(), items);
            default:
                // This branch casts items to ArrayList, so these kinds need an ArrayList and not
                // just any List.
                return BannerCarouselKt.bannerKey((ArrayList) items, ((Integer) index).intValue());
        }
    }
}
