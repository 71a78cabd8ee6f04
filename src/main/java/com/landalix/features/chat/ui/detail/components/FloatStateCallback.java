/*
 * Wraps a single MutableFloatState in a Function1. Branch 0 stores an incoming float through
 * setDragOffsetY, and any other branch turns the state into an offset for the given Density.
 */
package com.landalix.features.chat.ui.detail.components;

import androidx.compose.runtime.MutableFloatState;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class FloatStateCallback implements Function1 {
    // Selects which callback body invoke() forwards to
    public final int branch;
    public final MutableFloatState offsetState;

    public FloatStateCallback(MutableFloatState mutableFloatState, int branch) {
        this.branch = branch;
        this.offsetState = mutableFloatState;
    }

    /**
     * Branch 0 expects a boxed Float and every other branch a Density. Passing the wrong kind
     * fails with ClassCastException at the cast.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                float it = ((Float) obj).floatValue();
                return ChatInputBarKt$ChatInputBar$2$1$4.setDragOffsetY(this.offsetState, it);
            default:
                Density density = (Density) obj;
                MutableFloatState mutableFloatState = this.offsetState;
                return VoiceComponentsKt.floatStateToIntOffset(mutableFloatState, density);
        }
    }
}
