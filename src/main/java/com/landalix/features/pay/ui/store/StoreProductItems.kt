/*
 * Renders the product at a given grid index as either a subscription card or a regular purchase
 * card. A card is selected when the state's selected product id matches its id. For subscriptions,
 * any valid active subscription turns off selection. It also sends clicks to the
 * subscribed-product callback instead of the product-click callback.
 */
package com.landalix.features.pay.ui.store

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.Product
import com.landalix.features.pay.ui.store.component.SubscriptionProductCard

private class StoreProductItems(
    private val state: StoreState,
    private val languageCode: String,
    private val onSubscribedProductClick: () -> Unit,
    private val onProductClick: (Product) -> Unit,
    private val currencyType: CurrencyType,
) {
    @Composable operator fun invoke(scope: LazyGridItemScope, index: Int) {
        with(scope) {
            // The index must lie within state.products; an out-of-range index throws.
            val product = state.products[index]
            if (product.isSubscription) {
                // An already valid subscription disables selection and routes clicks to the subscribed handler.
                val hasActiveSelf: Boolean = state.activeSubscriptions.any { it.status.isValid }
                // For example, a selected id of p1 on product p1 gives true with no valid
                // subscription. With a valid subscription it gives false, even though the ids
                // match.
                val isSelected: Boolean = !hasActiveSelf && state.selectedProduct?.id == product.id
                SubscriptionProductCard(
                    product = product,
                    languageCode = languageCode,
                    isSelected = isSelected,
                    isSubscriptionActive = hasActiveSelf,
                    onClick = {
                        if (hasActiveSelf) onSubscribedProductClick()
                        else onProductClick(product)
                    },
                )
            } else {
                // When nothing is selected, the left side is null, so the card stays unselected
                // for any non-null product id.
                val isSelected: Boolean = state.selectedProduct?.id == product.id
                ProductPurchaseCard(
                    product = product,
                    currencyType = currencyType,
                    languageCode = languageCode,
                    isSelected = isSelected,
                    onClick = { onProductClick(product) },
                )
            }
        }
    }
}
