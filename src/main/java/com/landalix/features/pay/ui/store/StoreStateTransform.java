/*
 * Bundles thirty single-argument transforms behind one Function1, keyed by caseIndex. Most cases
 * take a StoreState and return the result of a StoreViewModel reducer or a helper from one of its
 * coroutines. These cover crypto payment, currency loading, refresh loading flags, order status
 * polling and purchase confirmation. Case 21 is the exception: it takes a LazyGridItemSpanScope
 * and returns a grid span.
 */
package com.landalix.features.pay.ui.store;

import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;

import kotlin.jvm.functions.Function1;

public final class StoreStateTransform implements Function1 {
    // Selects which reducer invoke() applies.
    public final int caseIndex;

    public StoreStateTransform(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object value) {
        // caseIndex must match the argument type: 21 needs a LazyGridItemSpanScope and every other
        // value needs a StoreState. A mismatch throws ClassCastException at the cast.
        switch (caseIndex) {
            // Cases 0 to 5 share the crypto payment coroutine's helpers. Callers hold the number,
            // not the helper, so renumbering any case changes which update every existing caller
            // applies.
            case 0: return StoreViewModel$executeCryptoPayment$1.setPaymentInProgress((StoreState) value);
            case 1: return StoreViewModel$executeCryptoPayment$1.clearPaymentNotice((StoreState) value);
            case 2: return StoreViewModel$executeCryptoPayment$1.clearPaymentError((StoreState) value);
            case 3: return StoreViewModel$executeCryptoPayment$1.resetPaymentFlags((StoreState) value);
            case 4: return StoreViewModel$executeCryptoPayment$1.clearPaymentStatus((StoreState) value);
            case 5: return StoreViewModel$executeCryptoPayment$1.resetPaymentState((StoreState) value);
            case 6: return StoreViewModel$loadCurrencyDetail$1$2.withLoadingState((StoreState) value);
            case 7: return StoreViewModel$refreshData$1.showLoading((StoreState) value);
            case 8: return StoreViewModel$refreshData$1.hideLoading((StoreState) value);
            // Cases 9 to 14 use the order status polling helpers, and cases 15 to 18 use the
            // helpers of the polling-with-consume variant.
            case 9: return StoreViewModel$startOrderStatusPolling$1.clearPaymentState((StoreState) value);
            case 10: return StoreViewModel$startOrderStatusPolling$1.clearProcessingState((StoreState) value);
            case 11: return StoreViewModel$startOrderStatusPolling$1.clearFailureState((StoreState) value);
            case 12: return StoreViewModel$startOrderStatusPolling$1.clearSuccessState((StoreState) value);
            case 13: return StoreViewModel$startOrderStatusPolling$1.clearExpiredState((StoreState) value);
            case 14: return StoreViewModel$startOrderStatusPolling$1.clearPollingState((StoreState) value);
            case 15: return StoreViewModel$startOrderStatusPollingWithConsume$1.resetPaymentState((StoreState) value);
            case 16: return StoreViewModel$startOrderStatusPollingWithConsume$1.resetOrderState((StoreState) value);
            case 17: return StoreViewModel$startOrderStatusPollingWithConsume$1.resetPurchaseState((StoreState) value);
            case 18: return StoreViewModel$startOrderStatusPollingWithConsume$1.resetCheckoutState((StoreState) value);
            case 19: return StoreViewModel$startPurchaseFlow$1.withPaymentProcessing((StoreState) value);
            case 20: return StoreViewModel$verifyGooglePlayPayment$1.withPaymentIdle((StoreState) value);
            // This is the only case that receives a grid scope instead of a state, and it returns
            // a span value rather than a StoreState.
            case 21: return StoreScreenKt.singleColumnSpan((LazyGridItemSpanScope) value);
            case 22: return StoreViewModel.reduceCreditsPaymentProcessing((StoreState) value);
            case 23: return StoreViewModel.reduceCancelPurchase((StoreState) value);
            case 24: return StoreViewModel.reduceConfirmPurchase((StoreState) value);
            case 25: return StoreViewModel.reduceConfirmGoToUsernameSetup((StoreState) value);
            case 26: return StoreViewModel.reduceClearError((StoreState) value);
            case 27: return StoreViewModel.reduceCreditsPaymentReset((StoreState) value);
            case 28: return StoreViewModel.reduceHidePaymentProcessing((StoreState) value);
            // Any index from 29 upward, or any negative one, applies reduceRetryPayment.
            default: return StoreViewModel.reduceRetryPayment((StoreState) value);
        }
    }
}
