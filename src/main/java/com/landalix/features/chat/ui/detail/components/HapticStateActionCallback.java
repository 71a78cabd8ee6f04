/*
 * Turns a haptic manager and two MutableState holders into a zero-argument action that switches
 * the input bar between text and voice mode. Branch 0 calls switchToTextMode and any other branch
 * calls switchToVoiceMode. Both calls receive the same three values in the same order, so the
 * branch alone picks the direction.
 */
package com.landalix.features.chat.ui.detail.components;

import androidx.compose.runtime.MutableState;

import com.landalix.core.ui.foundation.SiyaHapticManager;

import kotlin.jvm.functions.Function0;

public final class HapticStateActionCallback implements Function0 {
    // Selects which mode switch invoke() runs
    public final int branch;
    public final SiyaHapticManager hapticManager;
    /**
     * firstState is passed as the middle argument of either switch call, and secondState is passed
     * last, in the slot read as showVoiceContent. Swapping them at construction would still
     * compile.
     */
    public final MutableState firstState;
    public final MutableState secondState;

    public HapticStateActionCallback(SiyaHapticManager siyaHapticManager, MutableState mutableState, MutableState mutableState2, int branch) {
        this.branch = branch;
        this.hapticManager = siyaHapticManager;
        this.firstState = mutableState;
        this.secondState = mutableState2;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0:
                SiyaHapticManager hapticManager = this.hapticManager;
                MutableState showVoiceContent = this.secondState;
                return ChatInputBarKt$ChatInputBar$2$1$4.switchToTextMode(hapticManager, this.firstState, showVoiceContent);
            default:
                SiyaHapticManager hapticManager2 = this.hapticManager;
                MutableState showVoiceContent2 = this.secondState;
                return ChatInputBarKt$ChatInputBar$2$1$4.switchToVoiceMode(hapticManager2, this.firstState, showVoiceContent2);
        }
    }
}
