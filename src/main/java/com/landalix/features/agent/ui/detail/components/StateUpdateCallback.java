/*
 * Routes a single value to one of four handlers, each of which receives the shared MutableState.
 * Kind 0 and every kind outside 0 to 2 expect a Boolean, while kinds 1 and 2 expect a String.
 */
package com.landalix.features.agent.ui.detail.components;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/**
 * Writes a value into a {@link MutableState}; {@code kind} picks the handler.
 */
public final class StateUpdateCallback implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateUpdateCallback(int i, MutableState state) {
        this.kind = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.kind;
        switch (n) {
            case 0: {
                // Unboxing throws NullPointerException on a null argument, whereas kinds 1 and 2
                // cast to String, which lets a null pass through to the handler.
                boolean bl = (Boolean) object;
                return CharacterEditScreenKt$CharacterEditScreen$3.onCheckedChange(this.state, bl);
            }
            case 1:
                return CharacterEditScreenKt$CharacterEditScreen$3$1$1.onTitleChange(this.state, (String) object);
            case 2:
                return CharacterEditScreenKt$CharacterEditScreen$3$1$1.onTextChange(this.state, (String) object);
            default: {
                boolean bl = (Boolean) object;
                return StarDiamondScreenKt$StarDiamondScreen$4.onVisibilityChange(this.state, bl);
            }
        }
    }
}
