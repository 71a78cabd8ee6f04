/*
 * Holds the state of a Google Play billing test screen in a single state flow and changes it
 * through billingManager calls. initializeBilling and queryTestProducts each set isLoading and
 * then store either a success or an error message. Purchase results do not come back through
 * showPurchaseInfo. They arrive on the purchase update stream watched from init, and the first
 * purchase of each success event is passed to paymentFlowUseCase for verification.
 */
package com.landalix.features.pay.ui.test

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.landalix.core.common.api.result.Result
import com.landalix.features.pay.data.payment.GooglePlayBillingManager
import com.landalix.features.pay.domain.entity.GooglePlayPurchaseUpdate
import com.landalix.features.pay.domain.entity.GooglePlaySku
import com.landalix.features.pay.domain.entity.PaymentMethod
import com.landalix.features.pay.domain.usecase.PaymentFlowUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class GooglePlayTestViewModel @Inject constructor(
    private val billingManager: GooglePlayBillingManager,
    private val paymentFlowUseCase: PaymentFlowUseCase
) : ViewModel() {

    /**
     * Every update copies the current value and changes only some fields, so the other fields stay
     * as they were. For example, products from an earlier query survive a later initialization.
     */
    private val _state = MutableStateFlow(GooglePlayTestState())
    val state: StateFlow<GooglePlayTestState> = _state.asStateFlow()


    init {
        // Collection starts when the view model is built, so it is already running before any
        // billing flow can be launched.
        observePurchase()
    }

    /**
     * Init failures go to initError, which is kept apart from errorMessage. A Loading result
     * changes nothing, so isLoading would stay true.
     */
    fun initializeBilling() {
        viewModelScope.launch {
            // Clears initError before the attempt so that an earlier failure is not shown while
            // the new attempt runs.
            _state.value = _state.value.copy(isLoading = true, initError = null)
            when (val result = billingManager.initialize()) {
                is Result.Success -> {
                    _state.value = _state.value.copy(
                        isInitialized = true,
                        isLoading = false,
                        initError = null
                    )
                }
                is com.landalix.core.common.api.result.Result.Error -> {
                    _state.value = _state.value.copy(
                        isInitialized = false,
                        isLoading = false,
                        initError = result.exception.message
                    )
                }
                is com.landalix.core.common.api.result.Result.Loading -> {}
            }
        }
    }

    fun observePurchase() {
        // Errors from the update stream are caught and dropped. That ends collection and leaves
        // state unchanged.
        billingManager.observePurchaseUpdates()
            .onEach { event ->
                if (event is GooglePlayPurchaseUpdate.Success) {
                    // Only success events lead to verification, and only the first purchase in
                    // that event's list is verified.
                    verifyPurchase(event.purchases.first())
                }
            }
            .catch { }
            .launchIn(viewModelScope)
    }

    /**
     * Runs apart from the UI state: the verifyPayment result is not stored, and the purchase type
     * is always sent as INAPP.
     */
    private fun verifyPurchase(firstPurchase: com.android.billingclient.api.Purchase) {
        viewModelScope.launch {
            paymentFlowUseCase.verifyPayment(
                orderNumber = firstPurchase.orderId ?: "",
                paymentProof = firstPurchase.purchaseToken,
                paymentMethod = PaymentMethod.GOOGLE_PLAY,
                extraParams = hashMapOf("packageName" to firstPurchase.packageName,
                    "purchaseType" to BillingClient.ProductType.INAPP)
            )
        }
    }

    fun queryTestProducts() {
        viewModelScope.launch {
            // Clears only errorMessage and leaves initError as it is.
            _state.value = _state.value.copy(isLoading = true, errorMessage = null)
            when (val result = billingManager.querySkuDetails(
                listOf(
                    "android.test.purchased",
                    "kola_pack_small",
                    "kola_pack_medium",
                    "kola_pack_large",
                    "google_normal_siya_0.001",
                    "normal_siya_test_1.001"
                )
            )) {
                is Result.Success -> {
                    val rawData = result.data
                    val products = rawData.map { sku ->
                        val details = sku.billingDetails
                        // token gets the formatted price string, and price gets micros, so
                        // 1,990,000 means 1.99 of the currency. A product with no one-time offer
                        // gets an empty string and 0L.
                        GooglePlaySku(
                            sku = details.productId,
                            skuType = details.productType,
                            token = details.oneTimePurchaseOfferDetails?.formattedPrice ?: "",
                            price = details.oneTimePurchaseOfferDetails?.priceAmountMicros ?: 0L,
                            currencyCode = details.oneTimePurchaseOfferDetails?.priceCurrencyCode ?: "",
                            title = details.title,
                            description = details.description,
                            billingDetails = details
                        )
                    }
                    // Replaces the product list as a whole. It does not add to the previous
                    // result.
                    _state.value = _state.value.copy(
                        isLoading = false,
                        products = products,
                        errorMessage = null
                    )
                }
                is com.landalix.core.common.api.result.Result.Error -> {
                    // On error the old product list is kept, and only the loading flag and message
                    // change.
                    _state.value = _state.value.copy(
                        isLoading = false,
                        errorMessage = result.exception.message
                    )
                }
                is com.landalix.core.common.api.result.Result.Loading -> {

                }
            }
        }
    }


    fun showPurchaseInfo(
        activity: Activity,
        sku: GooglePlaySku
    ) {
        // The outcome of the purchase reaches the app only through observePurchaseUpdates, which
        // handles verification.
        billingManager.launchBillingFlow(activity, sku)
    }
}
