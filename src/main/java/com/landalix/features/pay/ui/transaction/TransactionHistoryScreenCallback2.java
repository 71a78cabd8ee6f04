/*
 * Zero-argument callback for the transaction history screen that stores one receiver and a
 * selector, and on invoke forwards the receiver to one of three screen helpers.
 */
package com.landalix.features.pay.ui.transaction;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class TransactionHistoryScreenCallback2 implements Function0 {
    public final Object receiver;

    public final int selector;

    public TransactionHistoryScreenCallback2(Object receiver, int selector) {
        this.selector = selector;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        final int selector = this.selector;
        final Object receiver = this.receiver;
        // The receiver's type must suit the selector: 0 and 1 cast it to
        // TransactionHistoryViewModel, and any other value casts it to MutableState, so a
        // mismatched pair throws ClassCastException.
        switch (selector) {
            case 0:
                return TransactionHistoryScreenKt$TransactionHistoryScreen$5.onSearchClosed((TransactionHistoryViewModel) receiver);
            case 1:
                return TransactionHistoryScreenKt$TransactionHistoryScreen$5.onLoadMoreRequested((TransactionHistoryViewModel) receiver);
        }
        return TransactionHistoryScreenKt$TransactionFilterDialog$2$1$2$1$1$1.TransactionFilterDialog$lambda$18$lambda$17$lambda$16$lambda$15((MutableState) receiver);
    }
}
