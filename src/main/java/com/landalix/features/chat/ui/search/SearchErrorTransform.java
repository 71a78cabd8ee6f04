/*
 * Carries a view model and an exception into a ChatSearchState callback. invoke casts its argument
 * to ChatSearchState and hands the view model, the exception and that state, in that order, to the
 * searchByDate holder for variant 0 or the searchByKeyword holder for any other variant, returning
 * the result.
 */
package com.landalix.features.chat.ui.search;

import kotlin.jvm.functions.Function1;

public final class SearchErrorTransform implements Function1 {
    public final int variant;
    public final ChatSearchViewModel viewModel;
    /**
     * Stored as given, so both targets receive this same instance on every call.
     */
    public final Exception error;

    public SearchErrorTransform(ChatSearchViewModel chatSearchViewModel, Exception exc, int i) {
        this.variant = i;
        this.viewModel = chatSearchViewModel;
        this.error = exc;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        ChatSearchViewModel chatSearchViewModel = this.viewModel;
        Exception exc = this.error;
        ChatSearchState chatSearchState = (ChatSearchState) obj;
        switch (i) {
            case 0:
                return ChatSearchViewModel$searchByDate$1.a(chatSearchViewModel, exc, chatSearchState);
            default:
                return ChatSearchViewModel$searchByKeyword$1.b(chatSearchViewModel, exc, chatSearchState);
        }
    }
}
