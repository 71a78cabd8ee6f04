/*
 * Packs a Function1 and a boolean so a no-argument call can forward them. Kind 0 goes to
 * toggleSwitch and any other kind to onMonthSelectorToggled, each given the callback first and the
 * boolean second.
 */
package com.landalix.features.agent.ui.detail.components;

import com.landalix.features.chat.ui.search.ChatSearchScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Forwards a boolean to a callback; {@code kind} selects the screen (agent vs chat search).
 */
public final class ScreenCallbackInvoker implements Function0 {
    /**
     * The boolean z is stored in enabled, and callback is stored as passed.
     */
    public ScreenCallbackInvoker(int i, boolean z, Function1 callback) {
        this.kind = i;
        this.callback = callback;
        this.enabled = z;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return StarDiamondScreenKt.toggleSwitch(this.callback, this.enabled);
            default:
                return ChatSearchScreenKt.onMonthSelectorToggled(this.callback, this.enabled);
        }
    }

    public final int kind;
    public final Function1 callback;
    public final boolean enabled;
}
