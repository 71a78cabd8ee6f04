/*
 * Wraps one MutableState and, on invoke, applies one of four actions to it: a playback state
 * update, a menu expanded check, or showing or hiding a fullscreen view.
 */
package com.landalix.features.chat.ui.detail.components;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class MutableStateAction implements Function0 {
    public final int variant;
    public final MutableState state;

    public MutableStateAction(int i, MutableState mutableState) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Values 0 to 2 are explicit; 3 and every other value hide the fullscreen view.
        switch (this.variant) {
            case 0:
                return LazyVoicePlayerKt.updatePlaybackState(this.state);
            case 1:
                return MessageComponentsKt.isMenuExpanded(this.state);
            case 2:
                return SvgBubbleKt.showFullscreen(this.state);
            default:
                return SvgBubbleKt.hideFullscreen(this.state);
        }
    }
}
