/*
 * Wraps a MutableState so it can receive either a String, sent with the state to
 * ChatSearchScreenKt$ChatSearchScreen$3$2 for variant 0, or a Boolean, sent to ChatSearchScreenKt
 * for any other variant.
 */
package com.landalix.features.chat.ui.search;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

public final class SearchStateCallback implements Function1 {
    public final int variant;
    public final MutableState state;

    public SearchStateCallback(int i, MutableState mutableState) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                return ChatSearchScreenKt$ChatSearchScreen$3$2.c(this.state, (String) obj);
            default:
                // Unboxing means a null Boolean throws NullPointerException instead of reaching
                // the target.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return ChatSearchScreenKt.p(this.state, booleanValue);
        }
    }
}
