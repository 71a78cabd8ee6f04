/*
 * A Function0 for the chat search screen that runs one of two actions on
 * ChatSearchScreenKt$ChatSearchScreen$3$2 with a captured view model and MutableState. The
 * constructor used fixes the variant: the String overload sets 0 and the two-state overload sets
 * 1. invoke then casts argument back to the type that constructor stored.
 */
package com.landalix.features.chat.ui.search;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class SearchActionRunnable implements Function0 {
    /**
     * Holds a String for variant 0 and a second MutableState for variant 1; it is typed Object so
     * both constructors can share one field.
     */
    public final Object argument;
    public final MutableState state;
    public final ChatSearchViewModel viewModel;
    public final int variant;

    public SearchActionRunnable(ChatSearchViewModel chatSearchViewModel, String str, MutableState mutableState) {
        this.variant = 0;
        this.viewModel = chatSearchViewModel;
        this.argument = str;
        this.state = mutableState;
    }

    public SearchActionRunnable(ChatSearchViewModel chatSearchViewModel, MutableState mutableState, MutableState mutableState2) {
        this.variant = 1;
        this.viewModel = chatSearchViewModel;
        this.state = mutableState;
        this.argument = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        ChatSearchViewModel chatSearchViewModel = this.viewModel;
        MutableState mutableState = this.state;
        Object obj = this.argument;
        // Only the constructors assign the final variant, so each cast below matches what was
        // stored; a value other than 0 always takes the MutableState path.
        switch (i) {
            case 0:
                return ChatSearchScreenKt$ChatSearchScreen$3$2.d(chatSearchViewModel, (String) obj, mutableState);
            default:
                return ChatSearchScreenKt$ChatSearchScreen$3$2.e(chatSearchViewModel, mutableState, (MutableState) obj);
        }
    }
}
