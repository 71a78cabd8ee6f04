package com.landalix.core.ui.components.chip;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * Lazy list content for chip rows (kind 0) and chat tab lists (kind 1).
 */
public final class ChipListLambda implements Function1 {

    public final boolean enabled;
    public final List items;
    /**
     * This slot holds a Set for kind 0 and a Function1 for kind 1. invoke casts it according to kind, so
     * the two must stay paired.
     */
    public final Object selectedOrAction;
    public final Function1 content;
    public final int kind;

    /** Chip items with their selected set (kind 0). */
    public ChipListLambda(List items, Set selected, boolean loading,
                          Function1 onToggle) {
        this.kind = 0;
        this.items = items;
        this.selectedOrAction = selected;
        // loading is stored unchanged as enabled.
        this.enabled = loading;
        this.content = onToggle;
    }

    /** Chat tab items (kind 1). */
    public ChipListLambda(List items, boolean disabled, Function1 onDismiss,
                          Function1 onGenerateAgain) {
        this.kind = 1;
        this.items = items;
        // disabled is stored unchanged as enabled, with no inversion.
        this.enabled = disabled;
        this.content = onDismiss;
        this.selectedOrAction = onGenerateAgain;
    }

    @Override
    public final Object invoke(Object arg) {
        LazyListScope $this$LazyRow = (LazyListScope) arg;
        // Both constructors fix kind, so it is only ever 0 or 1. The default branch serves kind 0.
        switch (this.kind) {
            case 1:
                return com.landalix.features.chat.ui.tab.ChatTabScreenKt.chatListItems(this.items,
                        this.enabled, this.content,
                        (Function1) this.selectedOrAction, $this$LazyRow);
            default:
                return SiyaChipKt.chipRowItems(this.items, (java.util.Set) this.selectedOrAction,
                        this.enabled, this.content, $this$LazyRow);
        }
    }
}
