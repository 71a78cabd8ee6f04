/*
 * Composable callback holding a title, a nested content lambda and a flags int. It renders them
 * either as an info chip on the subscription screen (kind 0) or as a filter section on the
 * transaction history screen (any other kind).
 */
package com.landalix.features.pay.ui.subscription;

import androidx.compose.runtime.Composer;

import com.landalix.features.pay.ui.transaction.TransactionHistoryScreenKt;

import kotlin.jvm.functions.Function2;

public final class SubscriptionNavContent implements Function2 {
    public final Function2 $content;
    /**
     * Passed through unchanged, alongside the caller's change mask, to whichever function the kind
     * selects.
     */
    public final int $flags;
    public final String $title;
    public final int $kind$;

    public SubscriptionNavContent(String title, Function2 content, int flags, int kind) {
        this.$kind$ = kind;
        this.$title = title;
        this.$content = content;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.$kind$) {
            case 0: {
                return SubscriptionScreenKt.invokeInfoChip(this.$title, this.$content, this.$flags, (Composer)composer, (Integer)changed);
            }
        }
        return TransactionHistoryScreenKt.updateFilterSection(this.$title, this.$content, this.$flags, (Composer)composer, (Integer)changed);
    }
}
