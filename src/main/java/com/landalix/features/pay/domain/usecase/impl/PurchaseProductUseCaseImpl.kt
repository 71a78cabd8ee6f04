/*
 * Creates orders and checks purchases before payment. createOrder forwards product data to the
 * repository, logs the outcome and returns the repository result unchanged, turning thrown
 * exceptions into Result.Error. validatePurchase runs every check, collects localized error
 * strings and reports validity inside a successful result. observePurchaseFlow returns a fixed
 * one-item flow.
 */
package com.landalix.features.pay.domain.usecase.impl

import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.res.AppResources
import com.landalix.features.pay.domain.entity.CurrencyType
import com.landalix.features.pay.domain.entity.Order
import com.landalix.features.pay.domain.entity.PaymentMethod
import com.landalix.features.pay.domain.entity.Product
import com.landalix.features.pay.domain.repository.PayRepository
import com.landalix.features.pay.domain.usecase.ConsumeCreditsUseCase
import com.landalix.features.pay.domain.usecase.GooglePlayPaymentUseCase
import com.landalix.features.pay.domain.usecase.PurchaseFlowStatus
import com.landalix.features.pay.domain.usecase.PurchaseProductUseCase
import com.landalix.features.pay.domain.usecase.PurchaseValidation
import com.landalix.features.pay.domain.usecase.TokenTransferUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

/**
 * 商品购买用例实现
 * 
 * 整合订单创建、购买校验和错误处理。
 */
class PurchaseProductUseCaseImpl @Inject constructor(
    private val payRepository: PayRepository,
    private val googlePlayPaymentUseCase: GooglePlayPaymentUseCase,
    private val tokenTransferUseCase: TokenTransferUseCase,
    private val consumeCreditsUseCase: ConsumeCreditsUseCase,
    private val logger: Logger,
    private val i18n: I18nProvider
) : PurchaseProductUseCase {
    
    override suspend fun createOrder(
        product: Product,
        quantity: Int
    ): Result<Order> {
        // Every outcome, including Loading, is returned exactly as the repository gave it; the
        // branches below only log.
        return try {
            logger.d("===== UseCase: 创建订单开始 =====")
            logger.d("商品信息: id=${product.id}, name=${product.name}, itemType=${product.itemType}")
            logger.d("商品数量: $quantity")
            
            // 调用Repository创建订单
            logger.d("调用Repository创建订单: productCode=${product.id}, itemType=${product.itemType}, storeCode=${product.details?.storeCode}")
            // The product id is sent as productCode, and storeCode is null when the product has no
            // details.
            val result = payRepository.createOrder(
                productCode = product.id,
                quantity = quantity,
                itemType = product.itemType,
                storeCode = product.details?.storeCode
            )
            
            // 处理返回结果
            when (result) {
                is Result.Success -> {
                    logger.d("订单创建成功: ${result.data}")
                    logger.d("订单支付类型: ${result.data.paymentType}")
                    result
                }
                is Result.Error -> {
                    logger.e("订单创建失败: ${result.exception.message}")
                    result
                }
                is Result.Loading -> {
                    logger.d("订单创建中...")
                    result
                }
            }
        } catch (e: Exception) {
            // Exceptions are logged with their stack trace and wrapped through
            // SiyaException.fromThrowable, so callers get an Error result instead of a throw.
            logger.e("创建订单异常: ${e.message}", e)
            Result.Error(SiyaException.fromThrowable(e))
        }
    }
    
    /**
     * The flow emits once and then completes, so a collector sees CREATED and nothing after it.
     */
    override fun observePurchaseFlow(orderId: String): Flow<PurchaseFlowStatus> {
        // 目前只发出初始状态 CREATED
        return flowOf(
            PurchaseFlowStatus.CREATED
        )
    }
    
    override suspend fun validatePurchase(
        product: Product,
        quantity: Int,
        paymentMethod: PaymentMethod
    ): Result<PurchaseValidation> {
        // The checks do not stop at the first failure; each failing rule adds its own message, so
        // one call can report stock, limit and method problems together.
        val errors = mutableListOf<String>()
        val warnings = mutableListOf<String>()
        
        // 验证商品可用性
        if (!product.isAvailable()) {
            errors.add(i18n.getString(AppResources.string.product_not_available))
        }
        
        // 验证库存
        if (product.stock != -1 && product.stock < quantity) {
            // A stock of -1 skips this check; otherwise too little stock fails, e.g. stock 3 with
            // quantity 5 adds the stock message formatted with 3.
            errors.add(i18n.getString(AppResources.string.stock_insufficient, product.stock))
        }
        
        // 验证购买限制
        if (product.limitPerUser != -1 && quantity > product.limitPerUser) {
            // A limitPerUser of -1 disables this check; a quantity equal to the limit passes, and
            // only a quantity above it fails.
            errors.add(i18n.getString(AppResources.string.exceed_purchase_limit, product.limitPerUser))
        }
        
        // 验证支付方式
        val supportedMethods = when (product.priceCurrency) {
            // Each currency allows exactly one method: CREDITS to CREDITS, USDC and SIYA to
            // CRYPTO, and USD to GOOGLE_PLAY. Any other currency gives an empty list, so every
            // method is rejected.
            CurrencyType.CREDITS -> listOf(PaymentMethod.CREDITS)
            CurrencyType.USDC, CurrencyType.SIYA -> listOf(PaymentMethod.CRYPTO)
            CurrencyType.USD -> listOf(PaymentMethod.GOOGLE_PLAY)
            else -> emptyList()
        }
        
        if (!supportedMethods.contains(paymentMethod)) {
            errors.add(i18n.getString(AppResources.string.unsupported_payment_method))
        }
        
        // The result is always Success, and isValid is true only when no error was collected, so
        // callers must read isValid and errors rather than expect Result.Error.
        return Result.Success(
            PurchaseValidation(
                isValid = errors.isEmpty(),
                errors = errors,
                warnings = warnings
            )
        )
    }
    
}
