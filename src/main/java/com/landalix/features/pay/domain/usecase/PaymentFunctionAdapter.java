/*
 * Lets one Function1 class stand for two static calls, chosen by the kind set at construction.
 */
package com.landalix.features.pay.domain.usecase;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class PaymentFunctionAdapter implements Function1 {

    public final int kind;

    public PaymentFunctionAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind other than 0 takes the default branch; an argument of the wrong type throws
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return PaymentSecurityUseCase$generatePaymentSignature$2.formatHexByte((Byte) obj);
            default:
                return TransactionSyncManager.isCompletedJobEntry((Map.Entry) obj);
        }
    }
}
