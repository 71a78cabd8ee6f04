/*
 * Captures every argument of a product purchase card composable so the card can be invoked again
 * with a new Composer and change mask through a (Composer, Integer) function. caseIndex chooses
 * between the scoped and the plain card function, and both get the same product, currency, label,
 * enabled flag, click callback, modifier and two flag words.
 */
package com.landalix.features.pay.ui.store;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.landalix.features.pay.domain.entity.CurrencyType;
import com.landalix.features.pay.domain.entity.Product;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StoreProductLambda implements Function2 {

    public final Product product;
    public final CurrencyType currencyType;
    public final String label;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * firstFlags and secondFlags are forwarded in this order, so swapping them would hand the card
     * the wrong masks.
     */
    public final int firstFlags;
    public final int secondFlags;

    // Selects which composable invoke() recomposes.
    public final int caseIndex;

    public StoreProductLambda(Product product, CurrencyType currencyType, String label,
                       boolean enabled, Function0 onClick, Modifier modifier,
                       int firstFlags, int secondFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.product = product;
        this.currencyType = currencyType;
        this.label = label;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only caseIndex 0 goes to the scope variant; all other values reach
        // updateProductPurchaseCard. A non-Integer changed argument throws ClassCastException
        // before either call.
        switch (caseIndex) {
            case 0: return StoreScreenKt.updateProductPurchaseCardScope(
                    product, currencyType, label, enabled, onClick, modifier,
                    firstFlags, secondFlags, (Composer) composer, ((Integer) changed).intValue());
            default: return StoreScreenKt.updateProductPurchaseCard(
                    product, currencyType, label, enabled, onClick, modifier,
                    firstFlags, secondFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
