/*
 * Runs the store screen's purchase lifecycle. UI events arrive through onEvent and become small
 * copy-based state reductions, one-shot effects, or coroutines launched on viewModelScope. Google
 * Play results come back through a purchase-update flow. handlePurchaseUpdate ties each result to
 * the order in currentOrderId, creating a backend order first if there is none, records each
 * status change in the order tracker, and then starts verification. Shared payment-bus events
 * refresh data and open the result dialog. Construction starts billing and attaches both
 * listeners, then recovers tracked orders and any unconsumed Play purchases that have no tracker.
 */
package com.landalix.features.pay.ui.store

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.locale.LocaleManager
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.mvi.BaseViewModel
import com.landalix.core.common.api.result.Result
import com.landalix.core.res.AppResources
import com.landalix.core.ui.toast.ToastManager
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.GooglePlayPurchaseUpdate
import com.landalix.features.pay.domain.entity.GooglePlaySku
import com.landalix.features.pay.domain.entity.Order
import com.landalix.features.pay.domain.entity.OrderStatus
import com.landalix.features.pay.domain.entity.OrderTracker
import com.landalix.features.pay.domain.entity.Product
import com.landalix.features.pay.domain.repository.OrderTrackerRepository
import com.landalix.features.pay.domain.repository.PayRepository
import com.landalix.features.pay.domain.repository.SubscriptionRepository
import com.landalix.features.pay.domain.usecase.GetStoreHomepageUseCase
import com.landalix.features.pay.domain.usecase.GooglePlayPaymentUseCase
import com.landalix.features.pay.domain.usecase.PaymentFlowUseCase
import com.landalix.features.pay.domain.usecase.PurchaseProductUseCase
import com.landalix.features.pay.domain.usecase.TokenTransferUseCase
import com.landalix.features.pay.ui.store.component.PaymentProcessingState
import com.landalix.features.pay.ui.store.component.PaymentResult
import com.landalix.features.pay.ui.store.component.PaymentStep
import com.landalix.features.shared.data.repository.UserRepository
import com.landalix.features.shared.domain.events.PaymentEvent
import com.landalix.features.shared.domain.events.PaymentEventBus
import com.landalix.features.shared.domain.services.UserCenter
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Most collaborators and the order fields are internal rather than private, so any code in the
 * same module can reach them, not only this class.
 */
@HiltViewModel
class StoreViewModel @Inject constructor(
    internal val getStoreHomepageUseCase: GetStoreHomepageUseCase,
    private val purchaseProductUseCase: PurchaseProductUseCase,
    internal val googlePlayPaymentUseCase: GooglePlayPaymentUseCase,
    internal val paymentFlowUseCase: PaymentFlowUseCase,
    internal val tokenTransferUseCase: TokenTransferUseCase,
    internal val orderTrackerRepository: OrderTrackerRepository,
    internal val payRepository: PayRepository,
    internal val subscriptionRepository: SubscriptionRepository,
    internal val userCenter: UserCenter,
    internal val userRepository: UserRepository,
    internal val logger: Logger,
    internal val i18n: I18nProvider,
    private val paymentEventBus: PaymentEventBus,
    private val localeManager: LocaleManager
) : BaseViewModel<StoreState, StoreEvent, StoreEffect>(
    initialState = StoreState()
) {

    /**
     * Holds only the latest currency-detail load, so switching currencies quickly leaves a single
     * load running.
     */
    private var loadingJob: Job? = null
    /**
     * Backend order id of the purchase in flight. launchSubscriptionPurchase sets it, and the
     * recovery branch of handlePurchaseUpdate sets it too. A Play error or cancellation clears it.
     * When a successful update finds it null, a new backend order is created for that purchase.
     */
    internal var currentOrderId: String? = null
    /**
     * Set by startPurchaseFlow before any check, so retryPayment can rerun the same product. The
     * success event uses it for the dialog's name and credits, then clears it.
     */
    internal var lastPurchasedProduct: Product? = null
    /**
     * Only one order-status poll is kept. Both polling starters cancel the previous job before
     * storing a new one.
     */
    private var paymentPollingJob: Job? = null

    /**
     * Each call launches its own coroutine or flow collection, so construction returns at once.
     * Recovery does not wait for billing initialisation to finish.
     */
    init {
        initBilling()
        observePurchaseUpdates()
        observePaymentEvents()
        recoverPendingOrders()
        loadActiveSubscriptions()
    }

    /**
     * Maps each event to one handler. Most handlers only change state through a matching reduce
     * helper.
     */
    override fun onEvent(event: StoreEvent) {
        when (event) {
            is StoreEvent.LoadCurrencyDetail -> loadCurrencyDetail(event.currencyType)
            is StoreEvent.RefreshData -> refreshData()
            is StoreEvent.OnBillClick -> onBillClick()
            is StoreEvent.OnProductClick -> onProductClick(event.product)
            is StoreEvent.ConfirmPurchase -> confirmPurchase()
            is StoreEvent.CancelPurchase -> cancelPurchase()
            is StoreEvent.ConfirmGoToUsernameSetup -> confirmGoToUsernameSetup()
            is StoreEvent.DismissUsernameSetupDialog -> dismissUsernameSetupDialog()
            is StoreEvent.ClearError -> clearError()
            is StoreEvent.RetryLoading -> retryLoading()
            is StoreEvent.DismissPaymentResult -> dismissPaymentResult()
            is StoreEvent.RetryPayment -> retryPayment()
        }
    }

    /**
     * Cancels the previous load before launching. Passing SupervisorJob() makes it the parent of
     * the new coroutine, so a failure there does not cancel viewModelScope's other work.
     */
    private fun loadCurrencyDetail(currencyType: CurrencyType) {
        loadingJob?.cancel()
        loadingJob = viewModelScope.launch(SupervisorJob()) {
            loadCurrencyDetailWork(currencyType)
        }
    }

    /**
     * The job is not kept, so repeated refreshes can run at the same time.
     */
    private fun refreshData() {
        viewModelScope.launch(SupervisorJob()) {
            refreshDataWork()
        }
    }

    private fun onBillClick() {
        // Opens history for whichever currency the screen is showing now.
        sendEffect(StoreEffect.NavigateToTransactionHistory(currentState.currencyType))
    }

    /**
     * Only records the selection. The confirm dialog is opened separately by goPurchase after its
     * checks.
     */
    private fun onProductClick(product: Product) {
        updateState { reduceProductClick(product, this) }
    }

    private fun reduceProductClick(product: Product, state: StoreState) =
        state.copy(
            selectedProduct = product
        )

    /**
     * Does nothing if no product is selected. The product is captured before the reduction clears
     * selectedProduct, so the purchase flow still receives it.
     */
    private fun confirmPurchase() {
        val product = currentState.selectedProduct ?: return

        updateState { reduceConfirmPurchase(this) }
        startPurchaseFlow(product)
    }

    private fun reduceConfirmPurchase(state: StoreState) =
        state.copy(
            showOrderConfirmDialog = false,
            selectedProduct = null
        )

    /**
     * Hides the dialog but keeps selectedProduct, so goPurchase can reopen the dialog for the same
     * product.
     */
    private fun cancelPurchase() {
        updateState { reduceCancelPurchase(this) }
    }

    private fun reduceCancelPurchase(state: StoreState) =
        state.copy(
            showOrderConfirmDialog = false
        )

    /**
     * The dialog is closed in state before the navigation effect is sent.
     */
    private fun confirmGoToUsernameSetup() {
        updateState { reduceConfirmGoToUsernameSetup(this) }
        sendEffect(StoreEffect.NavigateToUsernameSetup)
    }

    private fun reduceConfirmGoToUsernameSetup(state: StoreState) =
        state.copy(
            showUsernameSetupDialog = false
        )

    private fun dismissUsernameSetupDialog() {
        updateState { reduceDismissUsernameSetupDialog(this) }
    }

    private fun reduceDismissUsernameSetupDialog(state: StoreState) =
        state.copy(
            showUsernameSetupDialog = false
        )

    private fun clearError() {
        updateState { reduceClearError(this) }
    }

    private fun reduceClearError(state: StoreState) =
        state.copy(
            errorInfo = null
        )

    /**
     * Reloads the currency currently in state, which cancels any load still in progress.
     */
    private fun retryLoading() {
        loadCurrencyDetail(currentState.currencyType)
    }

    private fun dismissPaymentResult() {
        updateState { reduceDismissPaymentResult(this) }
    }

    private fun reduceDismissPaymentResult(state: StoreState) =
        state.copy(
            paymentResult = null
        )

    /**
     * Clears the result dialog, then reruns the flow for lastPurchasedProduct. If a success event
     * has already cleared that product, only the dialog closes.
     */
    private fun retryPayment() {
        updateState { reduceRetryPayment(this) }
        lastPurchasedProduct?.let { startPurchaseFlow(it) }
    }

    private fun reduceRetryPayment(state: StoreState) =
        state.copy(
            paymentResult = null
        )

    /**
     * Launched as a plain child of viewModelScope. The result of initialisation is not checked
     * here.
     */
    private fun initBilling() {
        viewModelScope.launch {
            googlePlayPaymentUseCase.initializeBilling()
        }
    }

    /**
     * onEach runs handlePurchaseUpdate to completion before taking the next update, so updates are
     * handled one at a time. catch sits below onEach, so it logs exceptions from
     * handlePurchaseUpdate as well as from the source flow. After it logs, the collection ends.
     */
    private fun observePurchaseUpdates() {
        googlePlayPaymentUseCase.observePurchaseUpdates()
            .onEach { update ->
                handlePurchaseUpdate(update)
            }
            .catch { e ->
                logger.e("观察购买更新异常: ${e.message}", e)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Runs once at construction, in its own SupervisorJob like the other launched work.
     */
    private fun loadActiveSubscriptions() {
        viewModelScope.launch(SupervisorJob()) {
            loadActiveSubscriptionsWork()
        }
    }

    /**
     * Success verifies a purchase, Error marks the order FAILED and offers a retry, and Cancelled
     * marks it CANCELLED without a retry. Error and Cancelled both clear currentOrderId
     * afterwards.
     */
    private suspend fun handlePurchaseUpdate(update: GooglePlayPurchaseUpdate) {
        when (update) {
            is GooglePlayPurchaseUpdate.Success -> {
                if (update.purchases.isEmpty()) {
                    logger.d("购买列表为空，忽略")
                    return
                }

                // Only the first purchase in an update is handled. Any others in the same list are
                // not processed here.
                val purchase = update.purchases.first()

                // A null id means no in-app flow set an order, for example when a purchase arrives
                // while no flow is active. The branch below creates one so that the purchase can
                // still be verified.
                var orderId = currentOrderId
                if (orderId == null) {
                    // No order in progress: create a backend order for this purchase first
                    val productCode = purchase.products.firstOrNull()
                    logger.w("🔄 [Recovery] orderId 为空，尝试创建后端订单: productCode=$productCode")
                    if (productCode == null) {
                        logger.e("❌ [Recovery] 无法获取 productCode，忽略购买")
                        return
                    }

                    showPaymentProcessing(PaymentStep.CREATING_ORDER)
                    // Uses the same fixed quantity and type arguments as
                    // recoverOrphanedGooglePlayPurchases.
                    when (val result = payRepository.createOrder(productCode, 1, "PointsPackage", "points")) {
                        is Result.Success -> {
                            orderId = result.data.id
                            // Stored so that a later Error or Cancelled update marks this new
                            // order.
                            currentOrderId = orderId
                            logger.d("✅ [Recovery] 后端订单创建成功: orderId=$orderId")
                            // The order is tracked as USD, which recoverPendingOrders routes to
                            // recoverGooglePlayOrder. It starts as CREATED and is moved to PAID
                            // just below.
                            val tracker = OrderTracker(
                                orderId = orderId,
                                productCode = productCode,
                                productName = "",
                                currencyType = CurrencyType.USD,
                                status = OrderStatus.CREATED,
                                createdAt = System.currentTimeMillis(),
                                updatedAt = System.currentTimeMillis()
                            )
                            orderTrackerRepository.saveOrder(tracker)
                        }
                        is Result.Error -> {
                            logger.e("❌ [Recovery] 后端订单创建失败: ${result.exception.message}")
                            // Ends with a retryable failure dialog. The purchase is neither
                            // verified nor tracked on this path.
                            showPaymentFailure(i18n.getString(AppResources.string.order_create_failed))
                            return
                        }
                        is Result.Loading -> {}
                    }
                }

                logger.d("Google Play 购买成功: purchaseToken=${purchase.purchaseToken}")
                // The tracker records PAID with the purchase token as proof before verification
                // starts. A restart mid-verification therefore leaves a PAID order for recovery.
                showPaymentProcessing(PaymentStep.VERIFYING)
                orderTrackerRepository.updateOrderStatus(orderId!!, OrderStatus.PAID, purchase.purchaseToken)
                // Verification runs in its own coroutine, so the next purchase update can be
                // handled without waiting for it.
                verifyGooglePlayPayment(orderId, purchase)
            }
            is GooglePlayPurchaseUpdate.Error -> {
                logger.e("购买错误: ${update.exception.message}")
                // Only an order that is already tracked is marked FAILED, and the Play error
                // message is kept with it.
                currentOrderId?.let {
                    orderTrackerRepository.updateOrderStatus(it, OrderStatus.FAILED, errorMessage = update.exception.message)
                }
                showPaymentFailure(i18n.getString(AppResources.string.payment_failed))
                currentOrderId = null
            }
            is GooglePlayPurchaseUpdate.Cancelled -> {
                logger.d("购买被取消")
                currentOrderId?.let { orderId ->
                    orderTrackerRepository.updateOrderStatus(orderId, OrderStatus.CANCELLED)
                }
                // canRetry is false, so the failure dialog offers no retry for a purchase the user
                // cancelled.
                showPaymentFailure(i18n.getString(AppResources.string.purchase_cancelled), canRetry = false)
                currentOrderId = null
            }
        }
    }

    private fun startPurchaseFlow(product: Product) {
        // Set before the subscription check, so retryPayment reuses this product even when the
        // check below returns early.
        lastPurchasedProduct = product
        
        if (product.isSubscription) {
            // Only the first active subscription is considered. If there is any, a new
            // subscription purchase is not started.
            val activeSubscription = currentState.activeSubscriptions.firstOrNull()
            if (activeSubscription != null) {
                // The platform code "APPLE" selects the iOS label, and any other code selects the
                // Android label.
                val platformName = if (activeSubscription.platform.code == "APPLE") {
                    i18n.getString(AppResources.string.subscription_platform_ios)
                } else {
                    i18n.getString(AppResources.string.subscription_platform_android)
                }
                val formattedDate = activeSubscription.formatExpiryDate()
                ToastManager.info(
                    i18n.getString(AppResources.string.subscription_already_active_on_platform, platformName, formattedDate)
                )
                // The toast names the platform and expiry date, and the user is sent to the
                // subscription screen instead of paying again.
                sendEffect(StoreEffect.NavigateToSubscription)
                return
            }
        }

        // Reached for every one-time product, and for a subscription only when no subscription is
        // active.
        viewModelScope.launch(SupervisorJob()) {
            startPurchaseFlowWork(product)
        }
    }

    /**
     * Fire-and-forget wrapper, so callers do not suspend for the crypto payment.
     */
    internal fun executeCryptoPayment(order: Order) {
        viewModelScope.launch(SupervisorJob()) {
            executeCryptoPaymentWork(order)
        }
    }

    /**
     * The ViewModel holds no Activity, so it marks the order PAYING and asks the UI through an
     * effect to call launchSubscriptionPurchase with one.
     */
    internal suspend fun handleGooglePlaySubscription(orderId: String, googlePlayProductId: String) {
        logger.d("处理 Google Play 订阅: orderId=$orderId, googlePlayProductId=$googlePlayProductId")

        orderTrackerRepository.updateOrderStatus(orderId, OrderStatus.PAYING)
        sendEffect(StoreEffect.LaunchSubscriptionPurchase(orderId, googlePlayProductId))
    }

    fun launchSubscriptionPurchase(activity: Activity, orderId: String, productId: String) {
        viewModelScope.launch(SupervisorJob()) {
            logger.d("启动订阅购买: orderId=$orderId, productId=$productId")
            // Set before the query, so the purchase update that follows the billing flow is
            // matched to this order.
            currentOrderId = orderId

            when (val result = googlePlayPaymentUseCase.querySubscriptionDetails(listOf(productId))) {
                is Result.Success -> {
                    // Only the first returned product is used. An empty list marks the order
                    // FAILED and shows the missing-details failure.
                    val sku = result.data.firstOrNull()
                    if (sku == null) {
                        logger.e("未找到订阅商品: $productId")
                        orderTrackerRepository.updateOrderStatus(
                            orderId,
                            OrderStatus.FAILED,
                            errorMessage = "Subscription product not found"
                        )
                        showPaymentFailure(i18n.getString(AppResources.string.error_product_details_missing))
                        return@launch
                    }

                    // Takes the first offer's token. A product with no offers falls through to the
                    // FAILED handling below.
                    val offerToken = sku.subscriptionOffers.firstOrNull()?.offerToken
                    if (offerToken != null) {
                        logger.d("启动订阅购买流程: sku=${sku.sku}, offerToken=$offerToken")
                        googlePlayPaymentUseCase.launchSubscriptionFlow(activity, sku, offerToken)
                        // After launch, the outcome arrives only through observePurchaseUpdates
                        // and handlePurchaseUpdate.
                        return@launch
                    }

                    logger.e("订阅商品没有可用的优惠: $productId")
                    orderTrackerRepository.updateOrderStatus(
                        orderId,
                        OrderStatus.FAILED,
                        errorMessage = "No subscription offer available"
                    )
                    showPaymentFailure(i18n.getString(AppResources.string.error_product_details_missing))
                }
                is Result.Error -> {
                    logger.e("查询订阅商品详情失败: ${result.exception.message}")
                    orderTrackerRepository.updateOrderStatus(
                        orderId,
                        OrderStatus.FAILED,
                        errorMessage = result.exception.message
                    )
                    showPaymentFailure(i18n.getString(AppResources.string.payment_failed))
                }
                is Result.Loading -> {}
            }
        }
    }

    /**
     * Marks the order PAYING, then hands the queried SKU to the UI through LaunchFlow. The UI then
     * calls launchFlow with its Activity.
     */
    internal suspend fun handleGooglePlayPayment(orderId: String, googlePlayProductId: String) {
        logger.d("处理 Google Play 支付: orderId=$orderId, googlePlayProductId=$googlePlayProductId")

        orderTrackerRepository.updateOrderStatus(orderId, OrderStatus.PAYING)

        when (val result = googlePlayPaymentUseCase.querySkuDetails(listOf(googlePlayProductId))) {
            is Result.Success -> {
                // Takes the first SKU in the returned list.
                val sku = result.data.first()
                sendEffect(StoreEffect.LaunchFlow(sku))
            }
            is Result.Error -> {
                logger.e("SKU查询失败: ${result.exception.message}")
                orderTrackerRepository.updateOrderStatus(
                    orderId,
                    OrderStatus.FAILED,
                    errorMessage = result.exception.message
                )
                // Unlike the subscription path, a query failure here shows a toast rather than the
                // failure dialog.
                ToastManager.error(i18n.getString(AppResources.string.payment_failed))
            }
            is Result.Loading -> {
                // 不处理
            }
        }
    }

    private fun verifyGooglePlayPayment(orderId: String, purchase: Purchase) {
        viewModelScope.launch(SupervisorJob()) {
            verifyGooglePlayPaymentWork(orderId, purchase)
        }
    }

    /**
     * Marks the order PAYING and sets isLoading before submitting. On success it polls with
     * CREDITS. On failure it marks the order FAILED, resets isLoading and shows a toast.
     */
    internal suspend fun handleCreditsPayment(orderId: String) {
        logger.d("处理 Credits 支付: orderId=$orderId")

        orderTrackerRepository.updateOrderStatus(orderId, OrderStatus.PAYING)

        updateState { reduceCreditsPaymentProcessing(this) }

        when (val result = paymentFlowUseCase.creditsPayment(orderId)) {
            is Result.Success -> {
                logger.d("Credits 支付提交成功，开始轮询订单状态")
                startOrderStatusPolling(orderId, CurrencyType.CREDITS)
            }
            is Result.Error -> {
                logger.e("Credits 支付失败: ${result.exception.message}")
                orderTrackerRepository.updateOrderStatus(
                    orderId,
                    OrderStatus.FAILED,
                    errorMessage = result.exception.message
                )
                updateState { reduceCreditsPaymentReset(this) }
                ToastManager.error(i18n.getString(AppResources.string.payment_failed))
            }
            is Result.Loading -> {
                // 忽略
            }
        }
    }

    private fun reduceCreditsPaymentProcessing(state: StoreState) =
        state.copy(isLoading = true)

    private fun reduceCreditsPaymentReset(state: StoreState) =
        state.copy(isLoading = false)

    /**
     * Collects for the lifetime of viewModelScope. Each event is handled before the next one is
     * taken.
     */
    private fun observePaymentEvents() {
        viewModelScope.launch {
            paymentEventBus.events.collect { event ->
                when (event) {
                    is PaymentEvent.PaymentSuccess -> {
                        logger.d("✅ [StoreViewModel] 收到支付成功事件: orderId=${event.orderId}")
                        refreshDataAfterPurchase()
                        
                        // Read before it is cleared below. If it is null, the dialog shows an
                        // empty name and an amount of "+0".
                        val product = lastPurchasedProduct
                        showPaymentSuccess(
                            productName = product?.name ?: "",
                            amount = "+${product?.getFormattedTotalCredits() ?: "0"}"
                        )
                        
                        // The dialog's amount comes from the product's formatted credits, while
                        // this effect carries the amount from the event.
                        sendEffect(StoreEffect.ShowPaymentSuccess(product?.name ?: "", event.amount))
                        // Cleared after a success, so a later retryPayment reruns nothing.
                        lastPurchasedProduct = null
                    }
                    is PaymentEvent.WalletBalanceChanged -> {
                        logger.d("💰 [StoreViewModel] 收到余额变化事件: currency=${event.currency}, balance=${event.newBalance}")
                        // A balance change triggers only a refresh, with no dialog.
                        refreshDataAfterPurchase()
                    }
                    // Order creation and recharge events are not shown on this screen.
                    else -> {}
                }
            }
        }
    }

    /**
     * Replaces the whole processing state, so any message from an earlier step is dropped unless
     * it is passed again.
     */
    internal fun showPaymentProcessing(step: PaymentStep, errorMessage: String? = null) {
        updateState { reduceShowPaymentProcessing(step, errorMessage, this) }
    }

    private fun reduceShowPaymentProcessing(step: PaymentStep, message: String?, state: StoreState) =
        state.copy(
            paymentProcessingState = PaymentProcessingState(
                isVisible = true,
                currentStep = step,
                errorMessage = message
            )
        )

    internal fun hidePaymentProcessing() {
        updateState { reduceHidePaymentProcessing(this) }
    }

    /**
     * Only isVisible is given, so the step and message return to PaymentProcessingState's
     * defaults.
     */
    private fun reduceHidePaymentProcessing(state: StoreState) =
        state.copy(
            paymentProcessingState = PaymentProcessingState(isVisible = false)
        )

    /**
     * Hides the processing overlay and then sets the result, in two separate state updates.
     */
    internal fun showPaymentSuccess(productName: String, amount: String) {
        hidePaymentProcessing()
        updateState { reduceShowPaymentSuccess(productName, amount, this) }
    }

    private fun reduceShowPaymentSuccess(productName: String, amount: String, state: StoreState) =
        state.copy(
            paymentResult = PaymentResult.Success(
                productName = productName,
                amount = amount
            )
        )

    /**
     * canRetry defaults to true. Only the Cancelled purchase update passes false.
     */
    internal fun showPaymentFailure(errorMessage: String, canRetry: Boolean = true) {
        hidePaymentProcessing()
        updateState { reduceShowPaymentFailure(errorMessage, canRetry, this) }
    }

    private fun reduceShowPaymentFailure(errorMessage: String, canRetry: Boolean, state: StoreState) =
        state.copy(
            paymentResult = PaymentResult.Failure(
                errorMessage = errorMessage,
                canRetry = canRetry
            )
        )

    /**
     * Fire-and-forget. Every success and balance event calls this, so refreshes can overlap.
     */
    internal fun refreshDataAfterPurchase() {
        viewModelScope.launch(SupervisorJob()) {
            refreshDataAfterPurchaseWork()
        }
    }

    /**
     * Cancels the previous poll before storing the new job, so at most one job sits in
     * paymentPollingJob at a time.
     */
    internal fun startOrderStatusPolling(orderNumber: String, currencyType: CurrencyType) {
        paymentPollingJob?.cancel()
        paymentPollingJob = viewModelScope.launch(SupervisorJob()) {
            startOrderStatusPollingWork(orderNumber, currencyType)
        }
    }
    
    /**
     * Shares the same job slot as startOrderStatusPolling, so starting either one cancels the
     * other.
     */
    internal fun startOrderStatusPollingWithConsume(orderNumber: String, currencyType: CurrencyType, purchase: Purchase) {
        paymentPollingJob?.cancel()
        paymentPollingJob = viewModelScope.launch(SupervisorJob()) {
            startOrderStatusPollingWithConsumeWork(orderNumber, purchase, currencyType)
        }
    }

    /**
     * Cancels the poll and drops the reference, so onCleared has nothing left to cancel.
     */
    private fun stopPaymentPolling() {
        paymentPollingJob?.cancel()
        paymentPollingJob = null
    }

    /**
     * Emits PaymentSuccess, then WalletBalanceChanged in order. If the first emit throws, the
     * second is skipped and the exception is logged.
     */
    internal fun emitPaymentSuccessEvent(orderId: String, amount: String, currency: String) {
        viewModelScope.launch {
            try {
                paymentEventBus.emit(
                    PaymentEvent.PaymentSuccess(
                        orderId = orderId,
                        amount = amount,
                        currency = currency
                    )
                )

                // Uses whatever balance the state holds when this line runs, turned into a string,
                // or "0" when there is none.
                val balance = currentState.balance?.toString() ?: "0"
                paymentEventBus.emit(
                    PaymentEvent.WalletBalanceChanged(
                        currency = currency,
                        newBalance = balance
                    )
                )
            } catch (e: Exception) {
                logger.e("发送支付事件失败: ${e.message}", e)
            }
        }
    }

    /**
     * Tracked orders are recovered by currency first, and the scan for untracked Play purchases
     * runs only afterwards. Any exception stops the rest of the loop and the orphan scan, and is
     * only logged.
     */
    private fun recoverPendingOrders() {
        viewModelScope.launch {
            try {
                val pendingOrders = orderTrackerRepository.getPendingOrders()
                logger.d("发现 ${pendingOrders.size} 个待恢复订单")

                for (order in pendingOrders) {
                    // Orders for which needsRecovery() is false are left untouched in the tracker.
                    if (order.needsRecovery()) {
                        logger.d("恢复订单: ${order.orderId}, status=${order.status}")
                        when (order.currencyType) {
                            CurrencyType.USD -> recoverGooglePlayOrder(order)
                            CurrencyType.USDC, CurrencyType.SIYA, CurrencyType.KOLA -> {
                                // These currencies are recovered only by polling the order's
                                // status again.
                                startOrderStatusPolling(order.orderId, order.currencyType)
                            }
                            CurrencyType.CREDITS -> {
                                // A CREDITS order is dropped from the tracker without any status
                                // check.
                                orderTrackerRepository.deleteOrder(order.orderId)
                            }
                            else -> {
                                logger.w("不支持的货币类型订单: ${order.currencyType}")
                                orderTrackerRepository.deleteOrder(order.orderId)
                            }
                        }
                    }
                }
                
                recoverOrphanedGooglePlayPurchases()
            } catch (e: Exception) {
                logger.e("恢复订单失败: ${e.message}", e)
            }
        }
    }

    /**
     * Looks for an unconsumed Play purchase whose orderId equals the tracker's orderId. A match is
     * verified again, and no match marks the order FAILED. If the query fails, the tracker is left
     * unchanged.
     */
    private suspend fun recoverGooglePlayOrder(tracker: OrderTracker) {
        val result = googlePlayPaymentUseCase.queryUnconsumedPurchases()
        if (result is Result.Success) {
            val matchingPurchase = result.data.find { it.orderId == tracker.orderId }
            if (matchingPurchase != null) {
                logger.d("找到未消费购买，重新验证: ${tracker.orderId}")
                verifyGooglePlayPayment(tracker.orderId, matchingPurchase)
            } else {
                logger.w("未找到对应的未消费购买，标记为失败")
                orderTrackerRepository.updateOrderStatus(tracker.orderId, OrderStatus.FAILED, errorMessage = "未找到购买记录")
            }
        }
    }
    
    /**
     * Creates a backend order, saved as PAID with the purchase token as proof, for each unconsumed
     * purchase whose orderId matches no pending tracker. Each such purchase is then verified.
     */
    private suspend fun recoverOrphanedGooglePlayPurchases() {
        val result = googlePlayPaymentUseCase.queryUnconsumedPurchases()
        // A failed query and an empty result are treated alike, and nothing is done.
        if (result !is Result.Success || result.data.isEmpty()) {
            return
        }
        
        for (purchase in result.data) {
            // Pending orders are read again for every purchase, so a tracker saved in an earlier
            // iteration is seen by the later ones.
            val trackedOrders = orderTrackerRepository.getPendingOrders()
            val isTracked = trackedOrders.any { it.orderId == purchase.orderId }
            
            if (!isTracked) {
                val productCode = purchase.products.firstOrNull()
                if (productCode == null) {
                    logger.w("🔄 [Recovery] 未消费购买没有 productCode，跳过: orderId=${purchase.orderId}")
                    continue
                }
                
                logger.d("🔄 [Recovery] 发现孤立的未消费购买: productCode=$productCode, purchaseToken=${purchase.purchaseToken}")
                
                when (val orderResult = payRepository.createOrder(productCode, 1, "PointsPackage", "points")) {
                    is Result.Success -> {
                        val backendOrderId = orderResult.data.id
                        logger.d("✅ [Recovery] 后端订单创建成功: orderId=$backendOrderId")
                        
                        val tracker = OrderTracker(
                            orderId = backendOrderId,
                            productCode = productCode,
                            productName = "",
                            currencyType = CurrencyType.USD,
                            status = OrderStatus.PAID,
                            paymentProof = purchase.purchaseToken,
                            createdAt = System.currentTimeMillis(),
                            updatedAt = System.currentTimeMillis()
                        )
                        orderTrackerRepository.saveOrder(tracker)
                        
                        verifyGooglePlayPayment(backendOrderId, purchase)
                    }
                    is Result.Error -> {
                        // Only logged. The purchase stays unconsumed for a later scan to find.
                        logger.e("❌ [Recovery] 后端订单创建失败: productCode=$productCode, error=${orderResult.exception.message}")
                    }
                    // Order creation and recharge events are not shown on this screen.
                    else -> {}
                }
            }
        }
    }

    /**
     * Only the two stored jobs are cancelled explicitly here.
     */
    override fun onCleared() {
        super.onCleared()
        loadingJob?.cancel()
        paymentPollingJob?.cancel()
    }

    /**
     * Opens the confirm dialog only when a product is selected and, for a CREDITS price, the
     * balance covers it. A missing balance counts as zero. For example, a balance of 50 against a
     * price of 80 shows the insufficient-balance toast and leaves the dialog closed. BigDecimal's
     * < compares by value, so a balance of 80.00 passes against a price of 80.
     */
    fun goPurchase(currencyType: CurrencyType) {
        val currentProduct = currentState.selectedProduct
        if (currentProduct == null) {
            ToastManager.error(i18n.getString(AppResources.string.error_operation_failed))
            return
        }
        if (currentProduct.priceCurrency == CurrencyType.CREDITS) {
            val balance = currentState.balance ?: BigDecimal.ZERO
            val price = currentProduct.price
            if (balance < price) {
                ToastManager.error(i18n.getString(AppResources.string.error_insufficient_balance))
                return
            }
        }
        updateState { reduceGoPurchase(this) }
    }

    private fun reduceGoPurchase(state: StoreState) =
        state.copy(showOrderConfirmDialog = true)

    /**
     * Exposes the injected manager so the UI can read locale settings.
     */
    fun getLocaleManager(): LocaleManager = localeManager

    /**
     * Called by the UI in response to StoreEffect.LaunchFlow, with the Activity the billing flow
     * needs.
     */
    fun launchFlow(context: Activity, sku: GooglePlaySku) {
        googlePlayPaymentUseCase.launchBillingFlow(context, sku)
    }

    /**
     * Sixty attempts spaced 3000 ms apart span 180 seconds.
     */
    companion object {
        private const val MAX_POLLING_ATTEMPTS = 60
        private const val POLLING_INTERVAL_MS = 3000L
    }
}
