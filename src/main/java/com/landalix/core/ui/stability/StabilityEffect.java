/*
 * Wraps a CoroutineScope together with a variant. When called with a DisposableEffectScope, it
 * passes both to one of two static helpers on ComposeStabilityHelper and returns that helper's
 * result.
 */
package com.landalix.core.ui.stability;

import androidx.compose.runtime.DisposableEffectScope;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function1;

// Builds a disposable effect that cancels the given scope; variant selects the helper used.
public final class StabilityEffect implements Function1 {
    public final int variant;
    public final CoroutineScope scope;

    /**
     * The constructor takes scope before variant, which is the reverse of the field order.
     */
    public StabilityEffect(CoroutineScope scope, int variant) {
        this.variant = variant;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object effectScopeArg) {
        int variant = this.variant;
        CoroutineScope scope = this.scope;
        DisposableEffectScope effectScope = (DisposableEffectScope) effectScopeArg;
        // Only 0 selects createCancelScopeEffectWithKeys; any other value uses
        // createCancelScopeEffect.
        switch (variant) {
            case 0:
                return ComposeStabilityHelper.createCancelScopeEffectWithKeys(scope, effectScope);
            default:
                return ComposeStabilityHelper.createCancelScopeEffect(scope, effectScope);
        }
    }
}
