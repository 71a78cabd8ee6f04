/*
 * Runs the currency detail screen: it loads the balance and product list for one currency type,
 * tracks the selected product and the confirm dialog, and drives Google Play purchases. The UI
 * sends intents through onEvent, or calls goPurchase, launchFlow and observePurchase directly, and
 * each handler updates CurrencyDetailState or sends a one-off CurrencyDetailEffect. On creation,
 * the init block starts billing and, once billing is initialized, retries verification and
 * consumption of any purchases left unconsumed. The ViewModel also listens on PaymentEventBus and
 * reloads the page when success, cancel or balance events arrive, including the events it emits
 * itself after a recovered purchase.
 */
package com.landalix.features.pay.ui.currency

import android.app.Activity
import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.Purchase
import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.mvi.BaseViewModel
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.isSuccess
import com.landalix.core.res.R
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.GooglePlaySku
import com.landalix.features.pay.domain.entity.PaymentMethod
import com.landalix.features.pay.domain.entity.Product
import com.landalix.features.pay.domain.repository.PayRepository
import com.landalix.features.pay.domain.usecase.GetStoreHomepageUseCase
import com.landalix.features.pay.domain.usecase.GooglePlayPaymentUseCase
import com.landalix.features.pay.domain.usecase.PaymentFlowUseCase
import com.landalix.features.pay.domain.usecase.PurchaseProductUseCase
import com.landalix.features.pay.domain.usecase.StoreHomepageData
import com.landalix.features.pay.domain.usecase.TokenTransferUseCase
import com.landalix.features.shared.data.repository.UserRepository
import com.landalix.features.shared.domain.events.PaymentEvent
import com.landalix.features.shared.domain.events.PaymentEventBus
import com.landalix.features.shared.domain.services.UserCenter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * 货币详情页面 ViewModel
 * 
 * 职责：
 * - 管理U币/可可豆详情页面的状态和业务逻辑
 * - 处理余额显示
 * - 处理套餐加载
 * - 处理购买流程
 * - 处理月账单跳转
 * 
 * MVI架构：
 * - State: CurrencyDetailState (UI状态)
 * - Intent: CurrencyDetailEvent (用户操作)
 * - Effect: CurrencyDetailEffect (一次性副作用)
 */
@HiltViewModel
class CurrencyDetailViewModel @Inject constructor(
    private val getStoreHomepageUseCase: GetStoreHomepageUseCase,
    private val purchaseProductUseCase: PurchaseProductUseCase,
    private val googlePlayPaymentUseCase: GooglePlayPaymentUseCase,
    private val paymentFlowUseCase: PaymentFlowUseCase,
    private val tokenTransferUseCase: TokenTransferUseCase,
    private val payRepository: PayRepository,
    private val userCenter: UserCenter,
    private val userRepository: UserRepository,
    private val logger: Logger,
    private val i18n: I18nProvider,
    private val paymentEventBus: PaymentEventBus
) : BaseViewModel<CurrencyDetailState, CurrencyDetailEvent, CurrencyDetailEffect>(
    CurrencyDetailState()
) {

    /**
     * Closes the confirm dialog and clears the purchase progress fields, but keeps
     * selectedProduct, so the user can reopen the dialog for the same product.
     */
    private fun cancelPurchase() {
        updateState { 
            it.copy(
                isPurchasing = false,
                purchaseMessage = "",
                showConfirmDialog = false
            )
        }
    }

    private fun clearError() {
        updateState { it.copy(error = null) }
    }

    /**
     * The product is read before state is cleared; if nothing is selected, the call does nothing
     * and the dialog stays open.
     */
    private fun confirmPurchase() {
        val product = currentState.selectedProduct
        if (product != null) {
            // Clearing selectedProduct here means goPurchase reports an error until the user
            // clicks a product or a reload selects the first product again.
            updateState { 
                it.copy(
                    showConfirmDialog = false,
                    selectedProduct = null
                )
            }
            startPurchaseFlow(product)
        }
    }

    /**
     * 发送支付成功事件
     */
    private fun emitPaymentSuccessEvent(orderId: String, amount: String, currency: String) {
        // Emits two events in a fixed order. This ViewModel's own observePaymentEvents receives
        // both, and each one starts loadCurrencyDetail; the second load cancels the first through
        // loadingJob, so only one reload finishes.
        viewModelScope.launch {
            try {
                logger.d("发送支付成功事件: orderId=$orderId, currency=$currency")
                
                // 发送支付成功事件
                paymentEventBus.emit(PaymentEvent.PaymentSuccess(
                    orderId,
                    amount,
                    currency
                ))
                
                // 发送钱包余额变化事件
                val newBalance = currentState.balance?.toString() ?: "0"
                // The balance is whatever state holds at emission time, which can be earlier than
                // the refresh started just before; a null balance is sent as "0".
                paymentEventBus.emit(PaymentEvent.WalletBalanceChanged(
                    currency,
                    newBalance
                ))
                
            } catch (e: Exception) {
                // Emission failures are only logged; the user sees nothing.
                logger.e("发送支付事件失败: ${e.message}", e)
            }
        }
    }

    /**
     * The confirm dialog opens only when a product is selected. For example, after a load that
     * returned an empty product list, selectedProduct is null, so an error effect is sent instead.
     */
    fun goPurchase(currencyType: CurrencyType) {
        val product = currentState.selectedProduct
        if (product != null) {
            updateState { it.copy(showConfirmDialog = true) }
        } else {
            sendEffect(CurrencyDetailEffect.ShowError(
                i18n.getString(R.string.error_operation_failed)
            ))
        }
    }

    /**
     * Recovery runs in the same coroutine, after initializeBilling returns, so the
     * pending-purchase query never starts before billing initialization.
     */
    private fun initBilling() {
        viewModelScope.launch {
            googlePlayPaymentUseCase.initializeBilling()
            // 初始化后立即尝试恢复未完成的交易
            recoverPendingPurchases()
        }
    }

    /**
     * 加载货币详情（余额 + 套餐列表）
     */
    private fun loadCurrencyDetail(currencyType: CurrencyType) {
        // 防止重复加载
        loadingJob?.cancel()
        // The previous load was cancelled just above, so when loads overlap, only the latest
        // request writes balance and products. The first update also records currencyType, which
        // later reloads and refreshes read back from state.
        loadingJob = viewModelScope.launch(SupervisorJob()) {
            updateState { 
                it.copy(
                    isLoading = true, 
                    currencyType = currencyType,
                    error = null
                ) 
            }

            try {
                val result = getStoreHomepageUseCase.storeHomePage(currencyType)
                when (result) {
                    is Result.Success -> {
                        val storeData = result.data
                        // The first product becomes the default selection. With an empty list this
                        // is null, and goPurchase will then refuse to open the dialog.
                        val firstProduct = storeData.products.firstOrNull()

                        updateState { currentState ->
                            currentState.copy(
                                balance = storeData.balance,
                                storeProducts = storeData.products,
                                selectedProduct = firstProduct,
                                isLoading = false,
                                error = null
                            )
                        }
                    }
                    is Result.Error -> {
                        // The error stored in state is the raw exception message, which can be
                        // null; the effect below falls back to the network error string in that
                        // case.
                        updateState { currentState ->
                            currentState.copy(
                                isLoading = false,
                                error = result.exception.message
                            )
                        }
                        sendEffect(CurrencyDetailEffect.ShowError(
                            result.exception.message ?: i18n.getString(R.string.error_network)
                        ))
                    }
                    is Result.Loading -> {}
                }
                
            } catch (e: Exception) {
                // A thrown exception is handled the same way as a Result.Error: loading stops, the
                // message is stored, and an error effect is sent.
                updateState { 
                    it.copy(
                        isLoading = false,
                        error = e.message
                    ) 
                }
                sendEffect(CurrencyDetailEffect.ShowError(
                    e.message ?: i18n.getString(R.string.error_network)
                ))
            }
        }
    }

    /**
     * 订阅支付事件
     */
    private fun observePaymentEvents() {
        // Collection lasts for the life of viewModelScope. Success, cancel and balance events each
        // reload using the currency type currently held in state; failures are only logged.
        viewModelScope.launch {
            paymentEventBus.events.collect { paymentEvent ->
                when (paymentEvent) {
                    is PaymentEvent.PaymentSuccess -> {
                        logger.d("收到支付成功事件: orderId=${paymentEvent.orderId}")
                        // 刷新数据显示最新状态
                        loadCurrencyDetail(currentState.currencyType)
                    }
                    
                    is PaymentEvent.PaymentFailure -> {
                        logger.d("收到支付失败事件: reason=${paymentEvent.reason}")
                    }
                    
                    is PaymentEvent.PaymentCancelled -> {
                        logger.d("收到支付取消事件: orderId=${paymentEvent.orderId}")
                        // 刷新数据确保状态同步
                        loadCurrencyDetail(currentState.currencyType)
                    }
                    
                    is PaymentEvent.WalletBalanceChanged -> {
                        logger.d("收到钱包余额变化事件: currency=${paymentEvent.currencyCode}")
                        // 刷新数据显示最新余额
                        loadCurrencyDetail(currentState.currencyType)
                    }
                }
            }
        }
    }

    /**
     * 处理月账单点击
     * 跳转到对应类型的交易记录页面
     */
    private fun onBillClick() {
        // The currency type is captured before launching, so navigation uses the value at click
        // time.
        val currencyType = currentState.currencyType
        viewModelScope.launch {
            try {
                // 根据当前的货币类型（U币或可可豆），跳转到对应的交易记录页面
                // ViewModel 只传递纯数据，不包含任何导航细节
                sendEffect(CurrencyDetailEffect.NavigateToTransactionHistory(currencyType))
            } catch (e: Exception) {
                sendEffect(CurrencyDetailEffect.ShowError(
                    i18n.getString(R.string.error_operation_failed, e.message ?: "")
                ))
            }
        }
    }

    /**
     * 处理套餐点击
     */
    private fun onProductClick(product: Product) {
        // Replaces the selection unconditionally; confirmPurchase later purchases whatever product
        // is stored here.
        updateState { 
            it.copy(
                selectedProduct = product
            ) 
        }
    }

    /**
     * 恢复未完成的购买
     */
    private suspend fun recoverPendingPurchases() {
        // Any result other than Success, including Loading, is only logged; the safe cast yields a
        // null message for non-Error results.
        try {
            logger.d("开始恢复未完成的购买")
            
            // 查询未消费的购买
            when (val result = googlePlayPaymentUseCase.queryUnconsumedPurchases()) {
                is Result.Success -> {
                    val unconsumedPurchases = result.data
                    if (unconsumedPurchases.isEmpty()) {
                        logger.d("没有未完成的购买")
                        return
                    }
                    
                    logger.d("发现 ${unconsumedPurchases.size} 个未完成的购买")
                    
                    // Purchases are handled one at a time, and each verification is awaited before
                    // the next begins.
                    for (purchase in unconsumedPurchases) {
                        logger.d("尝试恢复购买: purchaseToken=${purchase.purchaseToken}, orderId=${purchase.orderId}")
                        
                        // 检查是否有对应的订单ID
                        val orderId = purchase.orderId
                        // The order id must be written to state first, because
                        // retryPurchaseVerification reads currentState.orderId rather than taking
                        // it as a parameter. With purchases A and B, state holds A's id during A's
                        // verification, then B's.
                        if (!orderId.isNullOrEmpty()) {
                            // 如果交易有对应的订单ID，重试验证流程
                            updateState { it.copy(orderId = orderId) }
                            retryPurchaseVerification(purchase)
                        } else {
                            // 如果没有订单ID，提示用户
                            logger.e("找不到对应的订单ID，需要用户手动处理")
                            // A purchase with a null or empty order id is neither verified nor
                            // consumed, and each such purchase produces its own support message.
                            sendEffect(CurrencyDetailEffect.ShowError(
                                i18n.getString(R.string.pending_purchase_found_contact_support)
                            ))
                        }
                    }
                }
                else -> {
                    logger.w("查询未消费购买失败: ${(result as? Result.Error)?.exception?.message}")
                }
            }
            
        } catch (e: Exception) {
            logger.e("恢复未完成购买失败: ${e.message}", e)
        }
    }

    /**
     * 刷新数据
     */
    private fun refreshData() {
        // Unlike loadCurrencyDetail, this job is not stored in loadingJob and cancels nothing, so
        // it can overlap with a running load; whichever finishes last writes the state.
        val currencyType = currentState.currencyType
        viewModelScope.launch(SupervisorJob()) {
            updateState { it.copy(isLoading = true, error = null) }
            
            try {
                when (val result = getStoreHomepageUseCase.storeHomePage(currencyType)) {
                    is Result.Success -> {
                        updateStateWithData(result.data)
                    }
                    is Result.Error -> {
                        updateState { it.copy(isLoading = false, error = result.exception.message) }
                        sendEffect(CurrencyDetailEffect.ShowError(
                            result.exception.message ?: i18n.getString(R.string.error_network)
                        ))
                    }
                    is Result.Loading -> {}
                }
            } catch (e: Exception) {
                updateState { it.copy(isLoading = false, error = e.message) }
                sendEffect(CurrencyDetailEffect.ShowError(
                    e.message ?: i18n.getString(R.string.error_network)
                ))
            }
        }
    }

    /**
     * 购买成功后刷新数据
     */
    private fun refreshDataAfterPurchase() {
        // The purchase has already succeeded at this point, so refresh failures are only logged
        // and never shown to the user.
        val currencyType = currentState.currencyType
        viewModelScope.launch(SupervisorJob()) {
            try {
                // 重新获取商店首页数据（包含最新余额）
                when (val result = getStoreHomepageUseCase.storeHomePage(currencyType)) {
                    is Result.Success -> {
                        updateStateWithData(result.data)
                        logger.d("Data refreshed after purchase success")
                    }
                    is Result.Error -> {
                        logger.w("Failed to refresh data after purchase: ${result.exception.message}")
                    }
                    is Result.Loading -> {}
                }
                
                // 刷新 UserCenter 数据以更新等级信息和余额
                try {
                    logger.d("Force refreshing UserCenter data after purchase")
                    // Runs whether or not the store refresh succeeded. Its own try keeps a failure
                    // here from being mixed up with the store request, though both are logged with
                    // the same message.
                    userRepository.forceRefreshUserHome()
                } catch (e: Exception) {
                    logger.e("Error refreshing data after purchase", e)
                }
            } catch (e: Exception) {
                logger.e("Error refreshing data after purchase", e)
            }
        }
    }

    /**
     * 重试加载
     */
    private fun retryLoading() {
        loadCurrencyDetail(currentState.currencyType)
    }

    /**
     * 重试购买验证流程
     */
    private suspend fun retryPurchaseVerification(purchase: Purchase) {
        // Verification sends the order id from state, the purchase token, GOOGLE_PLAY, and a map
        // carrying the package name, the fixed purchase type "inapp", and the numeric purchase
        // state as a string.
        logger.d("重试购买验证: purchaseToken=${purchase.purchaseToken}")
        
        // 1. 验证交易
        val verificationResult = paymentFlowUseCase.verifyPayment(
            currentState.orderId,
            purchase.purchaseToken,
            PaymentMethod.GOOGLE_PLAY,
            hashMapOf(
                "packageName" to purchase.packageName,
                "purchaseType" to "inapp",
                "purchaseState" to purchase.purchaseState.toString()
            )
        )
        
        // Consumption happens only after the server accepts the purchase, so a rejected purchase
        // stays unconsumed and can be picked up by a later recovery pass.
        if (verificationResult.isSuccess) {
            // 2. 消费交易
            val consumeResult = googlePlayPaymentUseCase.consumePurchase(purchase)
            
            // If consumption returns false, nothing is shown, no refresh runs and no event is
            // emitted.
            if (consumeResult) {
                logger.d("恢复的购买验证并消费成功")
                sendEffect(CurrencyDetailEffect.ShowSuccess(
                    i18n.getString(R.string.pending_purchase_recovered)
                ))
                
                // 刷新页面数据
                refreshDataAfterPurchase()
                // A recovered purchase is reported with an empty amount and the KOLA currency
                // code, whatever currency the page is showing.
                emitPaymentSuccessEvent(currentState.orderId, "", CurrencyType.KOLA.code)
            }
        } else {
            logger.e("恢复的购买验证失败")
            sendEffect(CurrencyDetailEffect.ShowError(
                i18n.getString(R.string.pending_purchase_recovery_failed)
            ))
        }
    }

    /**
     * Builds a PendingPurchaseInfo from the purchase plus the order id currently in state, then
     * logs it.
     */
    private suspend fun savePendingPurchase(purchase: Purchase) {
        try {
            val pendingInfo = PendingPurchaseInfo(
                purchaseToken = purchase.purchaseToken,
                orderId = currentState.orderId,
                packageName = purchase.packageName,
                purchaseTime = purchase.purchaseTime,
                purchaseState = purchase.purchaseState
            )
            
            logger.d("保存未完成购买: $pendingInfo")
            
        } catch (e: Exception) {
            logger.e("保存未完成购买失败: ${e.message}", e)
        }
    }

    /**
     * 启动购买流程
     */
    private fun startPurchaseFlow(product: Product) {

        viewModelScope.launch(SupervisorJob()) {
            try {
            } catch (e: Exception) {
                // On a thrown exception, the purchase state is reset and the order id cleared, so
                // the recovery logic reading orderId does not see a stale value.
                logger.e("启动购买流程失败: ${e.message}", e)
                updateState { it.copy(isPurchasing = false, orderId = "") }
                sendEffect(CurrencyDetailEffect.ShowError(
                    e.message ?: i18n.getString(R.string.purchase_failed)
                ))
            }
        }
    }

    /**
     * Routes the UI intents. Opening the confirm dialog, launching the billing flow and observing
     * purchases are not intents here; they are the public methods goPurchase, launchFlow and
     * observePurchase.
     */
    override fun onEvent(event: CurrencyDetailEvent) {
        when (event) {
            is CurrencyDetailEvent.LoadCurrencyDetail -> loadCurrencyDetail(event.currencyType)
            is CurrencyDetailEvent.RefreshData -> refreshData()
            is CurrencyDetailEvent.OnBillClick -> onBillClick()
            is CurrencyDetailEvent.OnProductClick -> onProductClick(event.product)
            is CurrencyDetailEvent.ConfirmPurchase -> confirmPurchase()
            is CurrencyDetailEvent.CancelPurchase -> cancelPurchase()
            is CurrencyDetailEvent.ClearError -> clearError()
            is CurrencyDetailEvent.RetryLoading -> retryLoading()
        }
    }

    /**
     * Only starts the Play billing UI from the given Activity. This method returns nothing and
     * handles no purchase result itself.
     */
    fun launchFlow(context: Activity, sku: GooglePlaySku) {
        googlePlayPaymentUseCase.launchBillingFlow(context, sku)
    }
    
    /**
     * Each purchase update is passed to validatePurchase in emission order, and collection stops
     * when viewModelScope is cancelled. Upstream errors are caught, which ends the collection
     * without crashing the scope. init calls this once, so a second call would start a second
     * collector.
     */
    fun observePurchase() {
        googlePlayPaymentUseCase.observePurchaseUpdates()
            .onEach {
                googlePlayPaymentUseCase.validatePurchase(it)
            }.
            catch {
            }.launchIn(viewModelScope)
    }

    /**
     * Update state with store homepage data
     */
    private fun updateStateWithData(storeData: StoreHomepageData) {
        // Also clears isRefreshing, which the success branch in loadCurrencyDetail does not. The
        // selection is reset to the first product, so a refresh discards a product the user picked
        // earlier.
        val products = storeData.products
        val firstProduct = products.firstOrNull()
        updateState { currentState ->
            currentState.copy(
                balance = storeData.balance,
                storeProducts = products,
                selectedProduct = firstProduct,
                isLoading = false,
                error = null,
                isRefreshing = false
            )
        }
    }

    /**
     * The load job is cancelled explicitly here in addition to the superclass cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        // Cancel ongoing operations
        loadingJob?.cancel()
    }

    /**
     * Holds the most recent loadCurrencyDetail coroutine, so the next load and onCleared can
     * cancel it. Jobs from the refresh methods and startPurchaseFlow are not kept here.
     */
    private var loadingJob: Job? = null

    /**
     * Billing setup (followed by recovery) starts first, then purchase-update collection, then the
     * payment event subscription.
     */
    init {
        // Initialize billing client
        initBilling()
        // Observe purchase updates
        observePurchase()
        // Observe payment events
        observePaymentEvents()
    }
}
