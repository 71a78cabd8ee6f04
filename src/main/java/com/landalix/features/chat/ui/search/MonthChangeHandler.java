/*
 * Pairs a stored YearMonth with the one passed to invoke and forwards both, stored month first, to
 * ChatSearchScreenKt$MonthSelector$1$3 for variant 0 or to ChatSearchScreenKt for any other
 * variant.
 */
package com.landalix.features.chat.ui.search;

import java.time.YearMonth;

import kotlin.jvm.functions.Function1;

public final class MonthChangeHandler implements Function1 {
    public final int variant;
    /**
     * The first argument of both targets; the value given to invoke is cast to YearMonth and goes
     * second.
     */
    public final YearMonth month;

    public MonthChangeHandler(YearMonth yearMonth, int i) {
        this.variant = i;
        this.month = yearMonth;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        YearMonth yearMonth = this.month;
        YearMonth yearMonth2 = (YearMonth) obj;
        switch (i) {
            case 0:
                return ChatSearchScreenKt$MonthSelector$1$3.d(yearMonth, yearMonth2);
            default:
                return ChatSearchScreenKt.m(yearMonth, yearMonth2);
        }
    }
}
