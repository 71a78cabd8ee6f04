/*
 * A single Function1 class stands in for twelve stateless callbacks of the chat search screen and
 * view model, selected by variant. Variants 0, 1 and 6 take a YearMonth, 7 takes a ChatRecord, 8
 * and 9 take an Integer, and 2 to 5, 10 and the default take a ChatSearchState. invoke casts to
 * that type and forwards to a static method on ChatSearchScreenKt, ChatSearchViewModel or one of
 * their nested holder classes.
 */
package com.landalix.features.chat.ui.search;

import com.landalix.features.chat.domain.entity.ChatRecord;

import java.time.YearMonth;

import kotlin.jvm.functions.Function1;

public final class SearchDispatchFunction implements Function1 {
    public final int variant;

    public SearchDispatchFunction(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        // With no field besides variant, two instances with the same variant behave identically
        // and keep nothing between calls.
        switch (i) {
            case 0:
                return ChatSearchScreenKt$MonthSelector$1$3.c((YearMonth) obj);
            case 1:
                return ChatSearchScreenKt$MonthSelector$1$3.b((YearMonth) obj);
            case 2:
                return ChatSearchViewModel$initializeSearch$1.b((ChatSearchState) obj);
            case 3:
                return ChatSearchViewModel$searchByDate$1.b((ChatSearchState) obj);
            case 4:
                return ChatSearchViewModel$searchByDate$1.c((ChatSearchState) obj);
            case 5:
                return ChatSearchViewModel$searchByKeyword$1.c((ChatSearchState) obj);
            case 6:
                return ChatSearchScreenKt.c((YearMonth) obj);
            case 7:
                return ChatSearchScreenKt.x((ChatRecord) obj);
            case 8:
                return ChatSearchScreenKt.g((Integer) obj);
            case 9:
                return ChatSearchScreenKt.u((Integer) obj);
            case 10:
                return ChatSearchViewModel.d((ChatSearchState) obj);
            // Covers 11 and every other unmatched value, negatives included, casting the input to
            // ChatSearchState.
            default:
                return ChatSearchViewModel.g((ChatSearchState) obj);
        }
    }
}
