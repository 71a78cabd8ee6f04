/*
 * Maps the current TransactionHistoryState to a new one by passing a stored source, a boolean flag
 * and that state to one of two view-model helpers picked by the selector.
 */
package com.landalix.features.pay.ui.transaction;

import com.landalix.features.pay.domain.entity.CurrencyType;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TransactionHistoryStateReducer implements Function1 {
    public final boolean flag;

    public final Object source;

    public final int selector;

    public TransactionHistoryStateReducer(int selector, boolean flag, Object source) {
        this.selector = selector;
        this.source = source;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object current) {
        final int selector = this.selector;
        TransactionHistoryState state = (TransactionHistoryState) current;
        // With selector 0 the source must be a List for the loadMore helper; any other selector
        // treats it as a CurrencyType, so a mismatched source throws ClassCastException. The flag
        // is passed on unchanged either way.
        switch (selector) {
            case 0:
                return TransactionHistoryViewModel$loadMore$1.invokeSuspend$lambda$3(
                    (List) source,
                    flag,
                    state
                );
        }
        return TransactionHistoryViewModel$loadTransactionHistory$1.invokeSuspend$lambda$7(
            (CurrencyType) source,
            flag,
            state
        );
    }
}
