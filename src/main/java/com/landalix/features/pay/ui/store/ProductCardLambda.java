/*
 * Captures the arguments of an order confirmation dialog composable so it can be run again through
 * a (Composer, Integer) function. caseIndex chooses between the scoped and the plain dialog
 * function, and both receive the same captured product, currency, label, two content callbacks and
 * flags.
 */
package com.landalix.features.pay.ui.store;

import androidx.compose.runtime.Composer;

import com.landalix.features.pay.domain.entity.CurrencyType;
import com.landalix.features.pay.domain.entity.Product;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ProductCardLambda implements Function2 {
    public final CurrencyType currencyType;
    public final String label;
    public final Product product;
    public final Function0 headerContent;
    public final Function0 footerContent;
    /**
     * The caller's own change mask is passed through untouched. The Integer given to invoke is a
     * separate mask supplied at call time.
     */
    public final int changedFlags;

    // Selects which composable invoke() recomposes.
    public final int caseIndex;

    public ProductCardLambda(Product product, CurrencyType currencyType, String label,
                     Function0 headerContent, Function0 footerContent, int changedFlags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.product = product;
        this.currencyType = currencyType;
        this.label = label;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only 0 selects the scope variant; every other caseIndex, negative or large, runs
        // updateOrderConfirmDialog.
        switch (caseIndex) {
            case 0: return StoreScreenKt.updateOrderConfirmDialogScope(
                    product, currencyType, label, headerContent, footerContent,
                    changedFlags, (Composer) composer, ((Integer) changed).intValue());
            default: return StoreScreenKt.updateOrderConfirmDialog(
                    product, currencyType, label, headerContent, footerContent,
                    changedFlags, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
