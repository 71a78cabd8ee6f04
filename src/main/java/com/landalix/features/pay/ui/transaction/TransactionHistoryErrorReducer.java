/*
 * Maps an old TransactionHistoryState to a new one by passing a stored view model and exception,
 * plus that state, to one of two view-model helpers chosen by the selector.
 */
package com.landalix.features.pay.ui.transaction;

import kotlin.jvm.functions.Function1;

public final class TransactionHistoryErrorReducer implements Function1 {
    public final TransactionHistoryViewModel model;
    public final Exception error;
    public final int selector;

    public TransactionHistoryErrorReducer(TransactionHistoryViewModel model, Exception error, int selector) {
        this.model = model;
        this.error = error;
        this.selector = selector;
    }

    @Override
    public final Object invoke(Object oldState) {
        // Only selector 0 reaches the loadTransactionHistory helper; any other value, such as 1 or
        // -1, goes to the syncTransactionsIfNeeded helper.
        switch (selector) {
            case 0:
                return TransactionHistoryViewModel$loadTransactionHistory$1.invokeSuspend$lambda$2(model, error, (TransactionHistoryState) oldState);
            default:
                return TransactionHistoryViewModel.syncTransactionsIfNeeded$lambda$13(model, error, (TransactionHistoryState) oldState);
        }
    }
}
