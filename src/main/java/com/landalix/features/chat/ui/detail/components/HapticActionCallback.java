/*
 * Pairs a haptic manager with an action as a no-argument function. Branch 0 hands both to
 * ChatInputBarKt.invokeHapticAction, and any other branch to
 * MessageComponentsKt.performHapticThenInvoke, so one class serves both the input bar and the
 * message components.
 */
package com.landalix.features.chat.ui.detail.components;

import com.landalix.core.ui.foundation.SiyaHapticManager;

import kotlin.jvm.functions.Function0;

public final class HapticActionCallback implements Function0 {
    // Selects which haptic wrapper invoke() forwards to
    public final int branch;
    public final SiyaHapticManager hapticManager;
    public final Function0 action;

    public HapticActionCallback(SiyaHapticManager siyaHapticManager, Function0 action, int branch) {
        this.branch = branch;
        this.hapticManager = siyaHapticManager;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Only 0 is a distinct case; every nonzero branch takes the default path.
        switch (this.branch) {
            case 0:
                Function0 action = this.action;
                SiyaHapticManager hapticManager = this.hapticManager;
                return ChatInputBarKt.invokeHapticAction(hapticManager, action);
            default:
                SiyaHapticManager hapticManager2 = this.hapticManager;
                Function0 action2 = this.action;
                return MessageComponentsKt.performHapticThenInvoke(hapticManager2, action2);
        }
    }
}
