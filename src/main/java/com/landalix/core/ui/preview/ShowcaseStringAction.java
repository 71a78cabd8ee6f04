/*
 * Captures a variant and a MutableState. Invoke casts its single argument to String and hands the
 * state and that string to one of four static functions, returning the function's result.
 */
package com.landalix.core.ui.preview;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

// Writes an entered string into showcase state; variant selects the target field.
public final class ShowcaseStringAction implements Function1 {
    public final int variant;
    public final MutableState state;

    public ShowcaseStringAction(int variant, MutableState state) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        int variant = this.variant;
        MutableState state = this.state;
        // A non-String argument throws ClassCastException here; a null argument passes the cast
        // and reaches the chosen target as null.
        String text = (String) value;
        // Values 0 to 2 pick fixed targets; 3 and every other value, including negatives, go to
        // toggleChip.
        switch (variant) {
            case 0:
                return ComponentShowcaseKt$ComponentShowcase$1.updateTextFieldValue(state, text);
            case 1:
                return ComponentShowcaseKt$ComponentShowcase$1.updateEmailValue(state, text);
            case 2:
                return ComponentShowcaseKt$ComponentShowcase$1.updatePasswordValue(state, text);
            default:
                return ComponentShowcaseKt$ComponentShowcase$1.toggleChip(state, text);
        }
    }
}
