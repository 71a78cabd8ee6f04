/*
 * Keeps a variant and a MutableState; when invoked, it passes that state to one of two static
 * functions and returns their result.
 */
package com.landalix.core.ui.preview;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

// Shows or hides the showcase dialog; variant selects which.
public final class ShowcaseStateAction implements Function0 {
    public final int variant;
    public final MutableState state;

    public ShowcaseStateAction(int variant, MutableState state) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        MutableState state = this.state;
        // Only 0 selects showDialog; any other value, such as 1 or 5, takes the default branch.
        switch (variant) {
            case 0:
                return ComponentShowcaseKt$ComponentShowcase$1.showDialog(state);
            default:
                return ComponentShowcaseKt$ComponentShowcase$1.hideDialog(state);
        }
    }
}
