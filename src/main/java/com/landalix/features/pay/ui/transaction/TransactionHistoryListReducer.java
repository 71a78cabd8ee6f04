/*
 * Maps the current TransactionHistoryState to a new one by handing a stored list and that state to
 * one of two view-model helpers chosen by the selector.
 */
package com.landalix.features.pay.ui.transaction;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TransactionHistoryListReducer implements Function1 {
    public final List items;

    public final int selector;

    public TransactionHistoryListReducer(List items, int selector) {
        this.items = items;
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object current) {
        final int selector = this.selector;
        List value = this.items;
        TransactionHistoryState state = (TransactionHistoryState) current;
        // Selector 0 returns from the database-change helper; every other value leaves the switch
        // and reaches the filter-change helper below, so no selector value is left unhandled.
        switch (selector) {
            case 0:
                return TransactionHistoryViewModel$startObservingDatabaseChanges$1$1.emit$lambda$2(
                    value,
                    state
                );
        }
        return TransactionHistoryViewModel$startObservingFilterChanges$3.startObservingFilterChanges$lambda$5(
            value,
            state
        );
    }
}
