/*
 * Turns payment operations into network calls and wraps their outcomes in the app's Result type.
 * Each network method switches to Dispatchers.IO, builds a request DTO, runs the call through
 * safeApiCall, and then maps the ApiResult cases Success, Error and Loading to Result.Success,
 * Result.Error and Result.Loading. An exception that escapes becomes Result.Error through
 * SiyaException.fromThrowable. Only the Google Play verification retries, making up to three
 * attempts with growing pauses. The class holds no mutable state between calls, and wallet address
 * lookup is handed to WalletAddressProvider.
 */
package com.landalix.features.pay.data.repository

import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.res.AppResources
import com.landalix.features.pay.data.mapper.PayMapper
import com.landalix.features.pay.data.remote.api.PayApi
import com.landalix.features.pay.data.remote.dto.CreateOrderRequestDto
import com.landalix.features.pay.data.remote.dto.CreditsPaymentRequestDto
import com.landalix.features.pay.data.remote.dto.CryptoPaymentDataDto
import com.landalix.features.pay.data.remote.dto.CryptoPaymentVerificationRequestDto
import com.landalix.features.pay.data.remote.dto.GooglePlayPaymentVerificationRequestDto
import com.landalix.features.pay.domain.entity.Order
import com.landalix.features.pay.domain.entity.ReceivingAddress
import com.landalix.features.pay.domain.repository.PaymentRepository
import com.landalix.features.pay.domain.repository.WalletAddressProvider
import java.math.BigDecimal
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 支付仓库实现类
 * 
 * 函数用途：
 * 1. 实现支付相关的数据操作
 * 2. 调用支付API
 * 3. 处理支付错误和重试机制
 * 
 * 变量用途说明：
 * - payApi: 支付API服务
 */
@Singleton
class PaymentRepositoryImpl @Inject constructor(
    private val payApi: PayApi,
    private val payMapper: PayMapper,
    private val walletAddressProvider: WalletAddressProvider,
    private val i18n: I18nProvider
) : PaymentRepository {

    /**
     * Maps an ApiResult to a Result. On success the payload goes to onSuccess, so the caller
     * decides whether that payload counts as success. An Error becomes a ServerError that carries
     * the server's message and code, and Loading passes through unchanged.
     */
    private fun <T, R> processApiResult(
        apiResult: com.landalix.core.network.api.ApiResult<out T>,
        onSuccess: (T) -> Result<R>
    ): Result<R> {
        // This when has no else branch, so its three cases must cover every ApiResult the compiler
        // knows of.
        return when (apiResult) {
            is com.landalix.core.network.api.ApiResult.Success -> onSuccess(apiResult.data)
            is com.landalix.core.network.api.ApiResult.Error -> Result.Error(
                SiyaException.NetworkException.ServerError(
                    apiResult.errorMessage,
                    apiResult.errorCode
                )
            )
            is com.landalix.core.network.api.ApiResult.Loading -> Result.Loading
        }
    }

    /**
     * The request DTO is built from productCode, quantity and itemType alone. The quantity stored
     * in the returned Order is the caller's argument, not a value read from the response.
     */
    override suspend fun createOrder(
        productCode: String,
        quantity: Int,
        itemType: String,
        paymentType: String,
        cryptoType: String?,
        chainType: String?
    ): Result<Order> = withContext(Dispatchers.IO) {
        try {
            val request = CreateOrderRequestDto(
                itemType = itemType,
                productCode = productCode,
                quantity = quantity
            )
            // Anything that safeApiCall does not turn into an ApiResult is thrown and lands in the
            // catch at the end of this method.
            val apiResult = com.landalix.core.network.api.safeApiCall { payApi.createOrder(request) }
            
            when (apiResult) {
                is com.landalix.core.network.api.ApiResult.Success -> {
                    val response = apiResult.data
                    // A successful HTTP exchange can still fail here. If the body reports success
                    // as false, or carries no data, the result is a ServerError with the body's
                    // message and code.
                    if (response.success && response.data != null) {
                        // The amount goes through toString before BigDecimal. If it is a Double,
                        // 0.1 therefore stays 0.1 instead of becoming its binary expansion
                        // 0.1000000000000000055…. A null receivingAddresses list stays null rather
                        // than becoming empty.
                        val orderData = response.data
                        // 将API响应数据转换为Domain实体
                        val order = Order(
                            id = orderData.orderNumber,
                            orderUuid = orderData.orderUuid,
                            productCode = orderData.productCode,
                            quantity = quantity,
                            amount = BigDecimal(orderData.amount.toString()),
                            paymentType = orderData.paymentType,
                            symbol = orderData.symbol,
                            receivingAddresses = orderData.receivingAddresses?.map { addr ->
                                ReceivingAddress(chainType = addr.chainType, address = addr.address)
                            },
                            paymentUrl = orderData.paymentUrl,
                            qrCodeUrl = orderData.qrCodeUrl,
                            expiryMinutes = orderData.expiryMinutes
                        )
                        Result.Success(order)
                    } else {
                        // The message is prefixed with 创建订单失败. If response.message is null, the
                        // string template prints the text "null".
                        Result.Error(
                            SiyaException.NetworkException.ServerError(
                                "创建订单失败: ${response.message}",
                                response.code
                            )
                        )
                    }
                }
                is com.landalix.core.network.api.ApiResult.Error -> Result.Error(
                    SiyaException.NetworkException.ServerError(apiResult.errorMessage, apiResult.errorCode)
                )
                is com.landalix.core.network.api.ApiResult.Loading -> Result.Loading
            }
        } catch (e: Exception) {
            // Failures while building the request or mapping the response also end here, so
            // callers get a Result.Error rather than an exception.
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    /**
     * Only the body's success flag matters; the response carries no payload back to the caller.
     */
    override suspend fun creditsPayment(orderNumber: String): Result<Unit> = withContext(Dispatchers.IO) {
        try {
            val request = CreditsPaymentRequestDto(orderNumber = orderNumber)
            val apiResult = com.landalix.core.network.api.safeApiCall { payApi.creditsPayment(request) }
            
            when (apiResult) {
                is com.landalix.core.network.api.ApiResult.Success -> {
                    val response = apiResult.data
                    if (response.success) {
                        Result.Success(Unit)
                    } else {
                        // The failure text is localized through i18n with the server message as
                        // its argument. A null message is replaced by an empty string first.
                        Result.Error(SiyaException.NetworkException.ServerError(
                            i18n.getString(AppResources.string.payment_credits_failed, response.message ?: ""),
                            response.code
                        ))
                    }
                }
                is com.landalix.core.network.api.ApiResult.Error -> Result.Error(
                    SiyaException.NetworkException.ServerError(apiResult.errorMessage, apiResult.errorCode)
                )
                is com.landalix.core.network.api.ApiResult.Loading -> Result.Loading
            }
        } catch (e: Exception) {
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    /**
     * @deprecated 使用 executeTokenTransferPayment 替代
     */
    override suspend fun cryptoPayment(
        orderNumber: String,
        contractAddress: String,
        chainType: String,
        cryptoType: String,
        senderAddress: String,
        receiptAddress: String
    ): Result<CryptoPaymentDataDto> {
        // @deprecated：请使用 executeTokenTransferPayment 替代
        return Result.Error(
            SiyaException.BusinessException.ValidationError(
                "cryptoPayment 已废弃，请使用 executeTokenTransferPayment"
            )
        )
    }

    /**
     * Runs the provider on the IO dispatcher and returns its Result unchanged, without catching
     * exceptions.
     */
    override suspend fun getUserWalletAddress(chainType: String): Result<String> = withContext(Dispatchers.IO) {
        walletAddressProvider.getWalletAddress(chainType)
    }

    /**
     * Returns the body's success flag as the Boolean. Result.Success(false) means the server
     * answered but did not confirm the payment, which is different from Result.Error for a failed
     * call.
     */
    override suspend fun verifyCryptoPayment(orderNumber: String, transactionHash: String): Result<Boolean> = withContext(Dispatchers.IO) {
        try {
            val request = CryptoPaymentVerificationRequestDto(
                orderNumber = orderNumber,
                transactionHash = transactionHash
            )
            
            val apiResult = com.landalix.core.network.api.safeApiCall { payApi.verifyCryptoPayment(request) }
            when (apiResult) {
                is com.landalix.core.network.api.ApiResult.Success -> Result.Success(apiResult.data.success)
                is com.landalix.core.network.api.ApiResult.Error -> Result.Error(
                    SiyaException.NetworkException.ServerError(apiResult.errorMessage, apiResult.errorCode)
                )
                is com.landalix.core.network.api.ApiResult.Loading -> Result.Loading
            }
            
        } catch (e: Exception) {
            Result.Error(SiyaException.fromThrowable(e))
        }
    }

    override suspend fun verifyGooglePlayPayment(
        orderNumber: String,
        purchaseToken: String,
        packageName: String,
        subscriptionId: String,
        purchaseType: String,
        developerPayload: String,
        purchaseState: Int
    ): Result<Boolean> = withContext(Dispatchers.IO) {
        // Holds the exception from the most recent failed attempt so that the final error can
        // report it.
        var lastException: Exception? = null
        val maxRetries = 3
        
        // Only a thrown exception leads to another attempt. Any ApiResult that comes back,
        // including Error, ends the method at once through return@withContext.
        repeat(maxRetries) { attempt ->
            try {
                val request = GooglePlayPaymentVerificationRequestDto(
                    orderNumber = orderNumber,
                    purchaseToken = purchaseToken,
                    packageName = packageName,
                    subscriptionId = subscriptionId,
                    purchaseType = purchaseType,
                    developerPayload = developerPayload,
                    purchaseState = purchaseState
                )
                
                val apiResult = com.landalix.core.network.api.safeApiCall { payApi.verifyGooglePlayPayment(request) }
                // A CancellationException is rethrown before the general catch. Cancelling the
                // coroutine therefore stops the retries instead of counting as a failed attempt.
                return@withContext when (apiResult) {
                    is com.landalix.core.network.api.ApiResult.Success -> Result.Success(apiResult.data.success)
                    is com.landalix.core.network.api.ApiResult.Error -> Result.Error(
                        SiyaException.NetworkException.ServerError(apiResult.errorMessage, apiResult.errorCode)
                    )
                    is com.landalix.core.network.api.ApiResult.Loading -> Result.Loading
                }
            } catch (e: CancellationException) { throw e }
            catch (e: Exception) {
                lastException = e
                // Pauses grow by one second per attempt. Attempt 0 waits 1000 ms and attempt 1
                // waits 2000 ms, while attempt 2 skips the wait because no retry follows, so at
                // most 3 s is spent waiting.
                if (attempt < maxRetries - 1) {
                    delay((attempt + 1) * 1000L)
                }
            }
        }
        
        // This is reached only when all three attempts threw. By then lastException has been set,
        // so the fallback message could only appear if maxRetries were zero.
        Result.Error(SiyaException.fromThrowable(lastException ?: Exception("Verification failed after $maxRetries retries")))
    }

    /**
     * Uses the same endpoint and request as creditsPayment, but returns the body's success flag as
     * a Boolean instead of turning false into an error. It has no override modifier, so callers
     * need the concrete class to reach it.
     */
    suspend fun consumeCredits(orderId: String, amount: BigDecimal): Result<Boolean> = withContext(Dispatchers.IO) {
        try {
            // Only orderId goes into the request.
            val request = CreditsPaymentRequestDto(orderNumber = orderId)
            val apiResult = com.landalix.core.network.api.safeApiCall { payApi.creditsPayment(request) }
            when (apiResult) {
                is com.landalix.core.network.api.ApiResult.Success -> Result.Success(apiResult.data.success)
                is com.landalix.core.network.api.ApiResult.Error -> Result.Error(
                    SiyaException.NetworkException.ServerError(apiResult.errorMessage, apiResult.errorCode)
                )
                is com.landalix.core.network.api.ApiResult.Loading -> Result.Loading
            }
        } catch (e: Exception) {
            // As in the other methods, a thrown exception becomes Result.Error.
            Result.Error(SiyaException.fromThrowable(e))
        }
    }
}
