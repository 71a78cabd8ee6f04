/*
 * Captures a tag index and a callback and, on invoke, passes both to a forwarder. Kind 0 uses the
 * recommended-tag forwarder, and every other kind uses the top-tag forwarder.
 */
package com.landalix.features.agent.ui.create;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TagClickAction implements Function0 {
    public final int index;
    public final Function1 callback;
    public final int kind;

    /**
     * Takes kind as the middle argument, between index and callback.
     */
    public TagClickAction(int index, int kind, Function1 callback) {
        this.callback = callback;
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return TagSelectScreenKt$BottomTagSection$1$1$1.forwardRecommendTagClick(index, callback);
            default:
                return TagSelectScreenKt$TopTagSection$1$1.forwardTagClick(index, callback);
        }
    }
}
