/*
 * Drives the subscription screen. It keeps the subscription list and entitlements from the
 * repository in state, and runs a purchase through backend order creation, Google Play billing,
 * server verification, order status polling and acknowledgement. A purchase starts in
 * startSubscriptionPurchase, which creates an order and sends the product details to the UI as an
 * effect. The billing result comes back through the purchase update flow that is observed from
 * init. currentOrderNumber, currentProductCode and currentPurchaseToken carry one purchase across
 * these separate coroutines. resetPurchaseState clears them when a purchase completes, fails or is
 * cancelled, but they stay set when polling times out.
 */
package com.landalix.features.pay.ui.subscription

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.mvi.BaseViewModel
import com.landalix.core.common.api.result.Result
import com.landalix.core.res.R
import com.landalix.core.ui.toast.ToastManager
import com.landalix.features.pay.data.payment.GooglePlayBillingManager
import com.landalix.features.pay.domain.entity.BackendOrderStatus
import com.landalix.features.pay.domain.entity.GooglePlayPurchaseUpdate
import com.landalix.features.pay.domain.entity.GooglePlaySubscriptionSku
import com.landalix.features.pay.domain.entity.UserSubscription
import com.landalix.features.pay.domain.repository.PayRepository
import com.landalix.features.pay.domain.repository.SubscriptionRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * 订阅页面 ViewModel
 */
@HiltViewModel
class SubscriptionViewModel @Inject constructor(
    private val subscriptionRepository: SubscriptionRepository,
    private val payRepository: PayRepository,
    private val billingManager: GooglePlayBillingManager,
    private val logger: Logger,
    private val i18n: I18nProvider
) : BaseViewModel<SubscriptionState, SubscriptionEvent, SubscriptionEffect>(SubscriptionState()) {

    /**
     * Handles to the long-running coroutines, so that a new load, purchase or poll can cancel the
     * one before it and onCleared can stop all three.
     */
    private var loadingJob: Job? = null
    private var purchaseJob: Job? = null
    private var pollingJob: Job? = null

    /** 当前购买流程的订单号 */
    private var currentOrderNumber: String? = null
    /** 当前购买流程的商品代码 */
    private var currentProductCode: String? = null
    /** 当前购买流程的purchaseToken，用于订单完成后acknowledge */
    private var currentPurchaseToken: String? = null

    /**
     * The order matters here. The purchase update collector is running before any purchase can be
     * launched. The recovery pass runs in its own coroutine and does not wait for the billing
     * initialization launched first.
     */
    init {
        initBilling()
        observeSubscriptionUpdates()
        loadSubscriptions()
        recoverUnacknowledgedSubscriptions()
    }

    /**
     * Maps each UI event to one handler. Every handler is non-suspending and starts its own
     * coroutine where the work is asynchronous.
     */
    override fun onEvent(event: SubscriptionEvent) {
        when (event) {
            is SubscriptionEvent.LoadSubscriptions -> loadSubscriptions()
            is SubscriptionEvent.RefreshSubscriptions -> refreshSubscriptions()
            is SubscriptionEvent.SelectSubscription -> selectSubscription(event.subscription)
            is SubscriptionEvent.CloseSubscriptionDetail -> closeSubscriptionDetail()
            is SubscriptionEvent.StartSubscriptionPurchase -> {
                startSubscriptionPurchase(event.productCode, event.productId)
            }
            is SubscriptionEvent.CancelPurchase -> cancelPurchase()
            is SubscriptionEvent.ShowCancelConfirmation -> {
                showCancelConfirmation(event.subscription)
            }
            is SubscriptionEvent.ConfirmCancelSubscription -> confirmCancelSubscription()
            is SubscriptionEvent.DismissCancelConfirmation -> dismissCancelConfirmation()
            is SubscriptionEvent.RestoreSubscription -> restoreSubscription(event.subscription)
            is SubscriptionEvent.ManageSubscription -> manageSubscription(event.subscription)
            is SubscriptionEvent.ClearError -> clearError()
        }
    }

    /**
     * initialize runs in a coroutine, so construction continues before it returns.
     */
    private fun initBilling() {
        viewModelScope.launch {
            billingManager.initialize()
        }
    }

    /**
     * The single collector for Google Play purchase results for the lifetime of viewModelScope.
     * Cancelled and Error updates are ignored unless a purchase is in progress, so a late callback
     * after a reset does not touch state. If a Success carries several matching purchases, only
     * the first is verified. The catch logs the exception and ends the collection, so no updates
     * are seen after an exception.
     */
    private fun observeSubscriptionUpdates() {
        billingManager.observePurchaseUpdates()
            .onEach { update ->
                when (update) {
                    is GooglePlayPurchaseUpdate.Success -> {
                        val subscriptionPurchases = update.purchases.filter { purchase ->
                            isSubscriptionPurchase(purchase)
                        }
                        if (subscriptionPurchases.isNotEmpty()) {
                            handleSubscriptionPurchaseSuccess(subscriptionPurchases.first())
                        }
                    }

                    is GooglePlayPurchaseUpdate.Cancelled -> {
                        if (currentState.isProcessingPurchase) {
                            handlePurchaseCancelled()
                        }
                    }

                    is GooglePlayPurchaseUpdate.Error -> {
                        if (currentState.isProcessingPurchase) {
                            handlePurchaseError(update.exception.message ?: "Unknown error")
                        }
                    }
                }
            }
            .catch { e ->
                logger.e("观察订阅更新异常: ${e.message}", e)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Does not look at the purchase itself. It returns true for any purchase while
     * isProcessingPurchase is set and a product code is recorded. Otherwise it returns false, for
     * example after resetPurchaseState has set currentProductCode to null.
     */
    private fun isSubscriptionPurchase(purchase: Purchase): Boolean {
        val isProcessingThisPurchase = currentState.isProcessingPurchase && 
            currentProductCode != null
        
        if (isProcessingThisPurchase) {
            return true
        }
        
        return false
    }

    /**
     * Restarts the two repository collectors under one job; cancelling the previous loadingJob
     * first keeps only one set alive. Passing a new SupervisorJob makes it the parent of this
     * coroutine instead of viewModelScope's job, so this coroutine is cancelled through
     * loadingJob, as onCleared does.
     */
    private fun loadSubscriptions() {
        loadingJob?.cancel()
        loadingJob = viewModelScope.launch(SupervisorJob()) {
            updateState { copy(isLoading = true, errorMessage = null) }

            // Both flows are launched into this coroutine's scope, so cancelling loadingJob stops
            // both. A Result.Error shows a localized retry message. An exception thrown by the
            // flow shows its raw message and ends this collector.
            subscriptionRepository.getAllSubscriptionsFlow()
                .onEach { result ->
                    when (result) {
                        is Result.Success -> {
                            updateState { copy(subscriptions = result.data, isLoading = false) }
                        }
                        is Result.Error -> {
                            updateState { copy(isLoading = false, errorMessage = i18n.getString(R.string.error_load_failed_retry)) }
                        }
                        is Result.Loading -> {
                            updateState { copy(isLoading = true) }
                        }
                    }
                }
                .catch { e ->
                    updateState { copy(isLoading = false, errorMessage = e.message) }
                }
                .launchIn(this)

            // Only successful results update entitlement; error and loading results leave the
            // previous value in place.
            subscriptionRepository.getUserEntitlementsFlow()
                .onEach { result ->
                    if (result is Result.Success) {
                        updateState { copy(entitlement = result.data) }
                    }
                }
                .launchIn(this)
        }
    }

    /**
     * The repository refresh is awaited first. loadSubscriptions then replaces loadingJob and
     * returns at once, so isRefreshing is cleared as soon as the new collectors start, not when
     * their first data arrives.
     */
    private fun refreshSubscriptions() {
        viewModelScope.launch(SupervisorJob()) {
            updateState { copy(isRefreshing = true) }
            subscriptionRepository.refreshSubscriptions()
            loadSubscriptions()
            updateState { copy(isRefreshing = false) }
            ToastManager.success(i18n.getString(R.string.message_operation_success))
        }
    }

    private fun closeSubscriptionDetail() {
        updateState { copy(selectedSubscription = null) }
    }

    /**
     * Purchase step one. It refuses to start while a subscription is active and cancels any
     * earlier purchase job. It records the product code before launching, because
     * isSubscriptionPurchase needs that code for the billing result to be accepted. The job ends
     * once the LaunchSubscriptionFlow effect is sent, and the purchase continues in
     * observeSubscriptionUpdates.
     */
    private fun startSubscriptionPurchase(productCode: String, productId: String) {
        if (currentState.hasActiveSubscription) {
            ToastManager.info(i18n.getString(R.string.subscription_already_active))
            return
        }

        purchaseJob?.cancel()
        currentProductCode = productCode
        purchaseJob = viewModelScope.launch(SupervisorJob()) {
            try {
                updateState { copy(isProcessingPurchase = true, purchaseStep = SubscriptionPurchaseStep.CREATING_ORDER) }

                logger.d("创建订阅订单: productCode=$productCode")
                
                // The order id is kept in currentOrderNumber because verification needs it later,
                // after this job has finished.
                val result = payRepository.createOrder(productCode, 1, "SERVICE")
                if (result is Result.Success) {
                    val order = result.data
                    currentOrderNumber = order.id
                    logger.d("订单创建成功: orderNumber=${order.id}")

                    updateState { copy(purchaseStep = SubscriptionPurchaseStep.LAUNCHING_BILLING) }

                    // Only the first product and its first offer token are used, and they are sent
                    // in an effect for the UI to act on. launchSubscriptionBillingFlow below takes
                    // the Activity that the billing call requires.
                    val detailsResult = billingManager.querySubscriptionDetails(listOf(productId))
                    if (detailsResult is Result.Success) {
                        val productDetailsList = detailsResult.data
                        val subscriptionDetails = productDetailsList.firstOrNull()
                        if (subscriptionDetails != null) {
                            val offerDetails = subscriptionDetails.subscriptionOffers.firstOrNull()
                            if (offerDetails != null) {
                                sendEffect(SubscriptionEffect.LaunchSubscriptionFlow(subscriptionDetails, offerDetails.offerToken))
                            } else {
                                handlePurchaseError(i18n.getString(R.string.error_product_details_missing))
                            }
                        } else {
                            handlePurchaseError(i18n.getString(R.string.error_product_details_missing))
                        }
                    }
                    if (detailsResult is Result.Error) {
                        handlePurchaseError(detailsResult.exception.message ?: i18n.getString(R.string.error_load_failed_retry))
                    }
                }
                if (result is Result.Error) {
                    handlePurchaseError(result.exception.message ?: i18n.getString(R.string.order_create_failed))
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.e("订阅购买异常: ${e.message}", e)
                handlePurchaseError(e.message ?: i18n.getString(R.string.purchase_failed))
            }
        }
    }

    /**
     * User-initiated abort. It stops order creation and polling, then clears the order, product
     * and token, so any later billing result fails isSubscriptionPurchase.
     */
    private fun cancelPurchase() {
        purchaseJob?.cancel()
        pollingJob?.cancel()
        resetPurchaseState()
        updateState {
            copy(
                isProcessingPurchase = false,
                purchaseStep = SubscriptionPurchaseStep.IDLE
            )
        }
    }

    /**
     * Used both for a cancelled Play dialog and for a backend CANCELLED status during polling. The
     * step goes back to IDLE, not FAILED.
     */
    private fun handlePurchaseCancelled() {
        logger.d("订阅购买被取消")
        updateState {
            copy(
                isProcessingPurchase = false,
                purchaseStep = SubscriptionPurchaseStep.IDLE
            )
        }
        ToastManager.info(i18n.getString(R.string.purchase_cancelled))
        resetPurchaseState()
    }

    /**
     * The common failure exit for every purchase step. State moves to FAILED with the message, the
     * UI gets a ShowSubscriptionFailed effect, and the purchase fields are cleared. When it is
     * called from inside the polling coroutine, resetPurchaseState cancels that same coroutine,
     * which then returns at once.
     */
    private fun handlePurchaseError(errorMessage: String) {
        logger.e("订阅购买失败: $errorMessage")
        updateState {
            copy(
                isProcessingPurchase = false,
                errorMessage = errorMessage,
                purchaseStep = SubscriptionPurchaseStep.FAILED
            )
        }
        sendEffect(SubscriptionEffect.ShowSubscriptionFailed(errorMessage))
        resetPurchaseState()
    }

    /**
     * These three fields are the only link between the order, the billing result and
     * acknowledgement, so clearing them ends the current purchase for every later callback.
     */
    private fun resetPurchaseState() {
        currentOrderNumber = null
        currentProductCode = null
        currentPurchaseToken = null
        pollingJob?.cancel()
    }

    /**
     * Purchase step two, run for a billing Success. currentOrderNumber is read once into a local,
     * so a reset during verification does not change the order being verified. Without an order
     * number the purchase counts as failed. The token is stored before verification so that
     * handlePurchaseCompleted can acknowledge it, and a missing product id is sent as an empty
     * string.
     */
    private fun handleSubscriptionPurchaseSuccess(purchase: Purchase) {
        viewModelScope.launch(SupervisorJob()) {
            // Only the first 20 characters of the token are logged, here and in the acknowledge
            // logs.
            logger.d("订阅购买成功: token=${purchase.purchaseToken.take(20)}...")

            updateState { copy(purchaseStep = SubscriptionPurchaseStep.VERIFYING) }

            val orderNumber = currentOrderNumber
            if (orderNumber != null) {
                currentPurchaseToken = purchase.purchaseToken
                
                val result = subscriptionRepository.verifyGooglePlaySubscription(
                    orderNumber = orderNumber,
                    packageName = purchase.packageName,
                    productId = purchase.products.firstOrNull() ?: "",
                    purchaseToken = purchase.purchaseToken
                )
                if (result is Result.Success) {
                    // Verification alone does not finish the purchase. Acknowledgement waits until
                    // polling sees the backend order COMPLETED.
                    if (result.data.verified) {
                        logger.d("订阅验证成功，等待订单完成后再acknowledge")
                        startOrderStatusPolling(orderNumber)
                    } else {
                        handlePurchaseError(i18n.getString(R.string.verification_failed))
                    }
                }
                if (result is Result.Error) {
                    handlePurchaseError(result.exception.message ?: i18n.getString(R.string.verification_failed))
                }
            } else {
                handlePurchaseError(i18n.getString(R.string.error_operation_failed))
            }
        }
    }

    /**
     * Purchase step three. It asks the backend for the order status up to MAX_POLLING_ATTEMPTS
     * times, POLLING_INTERVAL_MS apart; 60 attempts at 3000 ms give about 180 seconds plus request
     * time. Failed requests and any status other than the four handled ones wait for the next
     * attempt. Each terminal status calls its handler and returns, which skips the timeout branch.
     */
    private fun startOrderStatusPolling(orderNumber: String) {
        pollingJob?.cancel()
        pollingJob = viewModelScope.launch(SupervisorJob()) {
            var attempts = 0
            while (attempts < MAX_POLLING_ATTEMPTS) {
                attempts++
                logger.d("轮询订单状态: $orderNumber, 第${attempts}次")

                val result = payRepository.getOrderStatus(orderNumber)
                if (result is Result.Success) {
                    val orderStatus = result.data
                    when (orderStatus.orderStatus) {
                        BackendOrderStatus.COMPLETED -> {
                            logger.d("订阅订单完成")
                            handlePurchaseCompleted()
                            return@launch
                        }

                        BackendOrderStatus.FAILED,
                        BackendOrderStatus.PAYMENT_FAILED -> {
                            handlePurchaseError(i18n.getString(R.string.payment_failed))
                            return@launch
                        }

                        BackendOrderStatus.CANCELLED -> {
                            handlePurchaseCancelled()
                            return@launch
                        }

                        else -> {}
                    }
                }

                delay(POLLING_INTERVAL_MS)
            }

            // On timeout the step goes to IDLE with an error message, but resetPurchaseState is
            // not called. Nothing is acknowledged here; recoverUnacknowledgedSubscriptions on a
            // later start picks up purchases that are still unacknowledged.
            logger.w("订单状态轮询超时: $orderNumber, purchaseToken已保留等待恢复")
            updateState {
                copy(
                    isProcessingPurchase = false,
                    errorMessage = i18n.getString(R.string.payment_timeout),
                    purchaseStep = SubscriptionPurchaseStep.IDLE
                )
            }
            ToastManager.info(i18n.getString(R.string.payment_timeout))
        }
    }

    /**
     * Tries acknowledgeSubscription up to ACK_MAX_RETRIES times and doubles the wait after each
     * failure. With the constants: attempt 1 fails and waits 1000 ms, attempt 2 fails and waits
     * 2000 ms, attempt 3 fails and logs the error, returning without a wait. It returns normally
     * either way, and the only record of the final failure is the error log.
     */
    private suspend fun acknowledgeWithRetry(purchaseToken: String) {
        var delayMs = ACK_INITIAL_DELAY_MS
        for (attempt in 1..ACK_MAX_RETRIES) {
            val result = billingManager.acknowledgeSubscription(purchaseToken)
            if (result is Result.Success) {
                logger.d("Acknowledge成功: attempt=$attempt, token=${purchaseToken.take(20)}...")
                return
            }
            if (attempt < ACK_MAX_RETRIES) {
                logger.w("Acknowledge失败，第${attempt}次重试，${delayMs}ms后重试: token=${purchaseToken.take(20)}...")
                delay(delayMs)
                delayMs *= 2
            } else {
                logger.e("Acknowledge最终失败，已重试${ACK_MAX_RETRIES}次: token=${purchaseToken.take(20)}..., 下次启动时recoverUnacknowledgedSubscriptions会再次尝试")
            }
        }
    }

    /**
     * Runs once per view model, from init. Every purchase reported as PURCHASED but not yet
     * acknowledged is acknowledged in turn, each with the full retry schedule. The list is
     * refreshed if any such purchase was found, and a failed query returns without any message to
     * the user.
     */
    private fun recoverUnacknowledgedSubscriptions() {
        viewModelScope.launch(SupervisorJob()) {
            try {
                val result = billingManager.queryUnconsumedPurchases()
                if (result !is Result.Success) {
                    return@launch
                }
                val purchases = result.data
                val unacknowledgedSubscriptions = purchases.filter { purchase ->
                    purchase.purchaseState == com.android.billingclient.api.Purchase.PurchaseState.PURCHASED &&
                        !purchase.isAcknowledged
                }
                unacknowledgedSubscriptions.forEach { purchase ->
                    logger.w("发现未acknowledge的购买: products=${purchase.products}, token=${purchase.purchaseToken.take(20)}...")
                    acknowledgeWithRetry(purchase.purchaseToken)
                    logger.d("恢复acknowledge成功: ${purchase.products}")
                }
                if (unacknowledgedSubscriptions.isNotEmpty()) {
                    refreshSubscriptions()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                logger.e("恢复未acknowledge订阅失败: ${e.message}", e)
            }
        }
    }

    /**
     * Purchase step four, reached only from polling on COMPLETED. The token is copied into a local
     * before resetPurchaseState clears the field. Acknowledgement runs in its own coroutine so
     * that its retries do not delay the success effect or the refresh. An unset product code is
     * sent as an empty string.
     */
    private fun handlePurchaseCompleted() {
        val productCode = currentProductCode ?: ""
        val purchaseToken = currentPurchaseToken

        if (purchaseToken != null) {
            viewModelScope.launch {
                acknowledgeWithRetry(purchaseToken)
            }
        }

        updateState {
            copy(
                isProcessingPurchase = false,
                purchaseStep = SubscriptionPurchaseStep.COMPLETED
            )
        }
        refreshSubscriptions()
        sendEffect(SubscriptionEffect.ShowSubscriptionSuccess(productCode))
        resetPurchaseState()
    }

    private fun selectSubscription(subscription: UserSubscription) {
        updateState { copy(selectedSubscription = subscription) }
    }

    /**
     * Stores the subscription so that confirmCancelSubscription can read it after the dialog
     * closes.
     */
    private fun showCancelConfirmation(subscription: UserSubscription) {
        updateState {
            copy(selectedSubscription = subscription, showCancelConfirmDialog = true)
        }
    }

    /**
     * Cancelling happens in the Play Store, not here. The effect opens the Play subscription page
     * for the product, and then the selection and dialog are cleared. It does nothing if no
     * subscription is selected.
     */
    private fun confirmCancelSubscription() {
        val subscription = currentState.selectedSubscription ?: return
        sendEffect(SubscriptionEffect.OpenPlayStoreSubscriptions(subscription.platformProductId))
        updateState {
            copy(selectedSubscription = null, showCancelConfirmDialog = false)
        }
    }

    private fun dismissCancelConfirmation() {
        updateState {
            copy(showCancelConfirmDialog = false)
        }
    }

    /**
     * Restore, like manage below, only opens the Play Store page for the product.
     */
    private fun restoreSubscription(subscription: UserSubscription) {
        sendEffect(SubscriptionEffect.OpenPlayStoreSubscriptions(subscription.platformProductId))
    }

    private fun manageSubscription(subscription: UserSubscription) {
        sendEffect(SubscriptionEffect.OpenPlayStoreSubscriptions(subscription.platformProductId))
    }

    private fun clearError() {
        updateState { copy(errorMessage = null) }
    }

    /**
     * Called by the UI with an Activity, which this view model does not hold. The method returns
     * nothing, and the purchase result is handled in observeSubscriptionUpdates.
     */
    fun launchSubscriptionBillingFlow(
        activity: Activity,
        subscriptionSku: GooglePlaySubscriptionSku,
        offerToken: String
    ) {
        billingManager.launchSubscriptionFlow(activity, subscriptionSku, offerToken)
    }

    /**
     * The tracked jobs are cancelled by hand because each was launched under its own SupervisorJob
     * rather than as a child of viewModelScope's job.
     */
    override fun onCleared() {
        super.onCleared()
        loadingJob?.cancel()
        purchaseJob?.cancel()
        pollingJob?.cancel()
    }

    companion object {
        /**
         * Polling stops after about 180 seconds. Acknowledgement makes three attempts, with waits
         * that start at 1000 ms and double.
         */
        private const val MAX_POLLING_ATTEMPTS = 60
        private const val POLLING_INTERVAL_MS = 3000L
        private const val ACK_MAX_RETRIES = 3
        private const val ACK_INITIAL_DELAY_MS = 1000L
    }
}
