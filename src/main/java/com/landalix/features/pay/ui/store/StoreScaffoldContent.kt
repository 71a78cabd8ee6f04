/*
 * Renders the store screen from a StoreState held in a Compose State, which the caller supplies
 * along with the view model and display settings. Each call to invoke shows either a centered
 * progress indicator or the store content, then layers the order confirmation, username setup and
 * payment result dialogs on top as the state's flags allow. Most user actions become StoreEvent
 * values passed to viewModel.onEvent, while confirming an order calls goPurchase with the screen's
 * currency type and subscribing calls the navigation callback.
 */
package com.landalix.features.pay.ui.store

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.landalix.core.ui.components.progress.SiyaCircularProgressIndicator
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.ui.store.component.PaymentResult
import com.landalix.features.pay.ui.store.component.PaymentResultDialog

/**
 * Because stateDelegate is a Compose State, each read of its value inside invoke lets changes from
 * the view model trigger recomposition.
 */
internal class StoreScaffoldContent(
    private val currencyType: CurrencyType,
    private val languageCode: String,
    private val gridState: LazyGridState,
    private val viewModel: StoreViewModel,
    private val onNavigateToSubscription: () -> Unit,
    private val modifier: Modifier,
    private val stateDelegate: State<StoreState>
) {

    @Composable
    operator fun invoke(
        paddingValues: PaddingValues
    ) {
        // Loading replaces only the main content, so the dialog checks below still run while the
        // spinner is shown.
        if (stateDelegate.value.isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues),
                contentAlignment = Alignment.Center
            ) {
                SiyaCircularProgressIndicator()
            }
        } else {
            // The value is read once here, so every StoreContent argument comes from the same
            // snapshot.
            val state = stateDelegate.value
            StoreContent(
                state = state,
                currencyType = currencyType,
                localeCode = languageCode,
                lazyGridState = gridState,
                onProductClick = { product -> viewModel.onEvent(StoreEvent.OnProductClick(product)) },
                onBuyProduct = { viewModel.onEvent(StoreEvent.OnBillClick) },
                onConfirmOrder = { viewModel.goPurchase(currencyType) },
                onSubscribe = onNavigateToSubscription,
                modifier = modifier.padding(paddingValues)
            )
        }

        // The confirmation dialog needs both a non-null selected product and the flag, so a set
        // flag with no product shows nothing.
        stateDelegate.value.selectedProduct?.let { product ->
            if (stateDelegate.value.showOrderConfirmDialog) {
                OrderConfirmDialog(
                    product = product,
                    currencyType = currencyType,
                    languageCode = languageCode,
                    onConfirm = { viewModel.onEvent(StoreEvent.ConfirmPurchase) },
                    onCancel = { viewModel.onEvent(StoreEvent.CancelPurchase) }
                )
            }
        }

        if (stateDelegate.value.showUsernameSetupDialog) {
            UsernameSetupPromptDialog(
                onConfirm = { viewModel.onEvent(StoreEvent.ConfirmGoToUsernameSetup) },
                onDismiss = { viewModel.onEvent(StoreEvent.DismissUsernameSetupDialog) }
            )
        }

        stateDelegate.value.paymentResult?.let { result ->
            // Retry is only offered for failures that allow it
            val onRetry: (() -> Unit)? = if (result is PaymentResult.Failure && result.canRetry) {
                { viewModel.onEvent(StoreEvent.RetryPayment) }
            } else null

            // For example, a Failure whose canRetry is false, or any non-Failure result, passes a
            // null onRetry.
            PaymentResultDialog(
                result = result,
                onDismiss = { viewModel.onEvent(StoreEvent.DismissPaymentResult) },
                onRetry = onRetry
            )
        }
    }
}
