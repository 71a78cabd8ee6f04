package com.landalix.features.pay.ui.currency

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.Product

/**
 * Composable for rendering a product card in the grid.
 * Uses current state for selection to ensure UI updates when selection changes.
 *
 * @param state The screen state holding the products and the selected product
 * @param index The index of the current product
 * @param currencyType The currency type
 * @param viewModel The ViewModel for handling events
 */
@Composable
private fun LazyGridItemScope.ProductCardItem(
    state: State<CurrencyDetailState>,
    index: Int,
    currencyType: CurrencyType,
    viewModel: CurrencyDetailViewModel
) {
    // index must be within products, or this throws IndexOutOfBoundsException.
    val product = state.value.products[index]
    // Matches by id rather than by instance. No selected product means no card is selected.
    val isSelected = state.value.selectedProduct?.id == product.id

    // Keyed on product as well, so if the product at this index changes, the click sends the new
    // product instead of a stale one.
    val onProductClick = remember(viewModel, product) {
        { onProductClick(viewModel, product) }
    }
    ProductPurchaseCard(
        product = product,
        currencyType = currencyType,
        isSelected = isSelected,
        onProductClick = onProductClick
    )
}

private fun onProductClick(
    viewModel: CurrencyDetailViewModel,
    product: Product,
) {
    viewModel.onEvent(
        CurrencyDetailEvent.OnProductClick(product = product)
    )
}
