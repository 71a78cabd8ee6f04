/*
 * State reducer that applies a captured Result to the SubscriptionState it is given. Kind 0
 * produces the loaded-subscriptions state, and any other kind produces the entitlement state.
 */
package com.landalix.features.pay.ui.subscription;

import com.landalix.core.common.api.result.Result;

import kotlin.jvm.functions.Function1;

public final class SubscriptionResultReducer implements Function1 {
    public final Result $result;
    public final int $kind$;

    public SubscriptionResultReducer(Result result, int kind) {
        this.$kind$ = kind;
        // The same Result instance is reused on every invocation of this reducer.
        this.$result = result;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.$kind$) {
            case 0: {
                Result result = this.$result;
                return SubscriptionViewModel$loadSubscriptions$1$2.loadedState17(result, (SubscriptionState)value);
            }
        }
        Result result = this.$result;
        return SubscriptionViewModel$loadSubscriptions$1$4.entitlementState8(result, (SubscriptionState)value);
    }
}
