/*
 * Verifies a payment by its method: crypto and Google Play proofs are checked through the
 * repository, while credits are reported complete without any call. Each outcome becomes a
 * PaymentVerificationResult with a localized message and a "COMPLETED" or "FAILED" status.
 * Failures come back as Result.Error, either passed through from the repository or built from a
 * caught exception, so verifyPayment does not throw.
 */
package com.landalix.features.pay.domain.usecase.impl

import com.landalix.core.common.api.i18n.I18nProvider
import com.landalix.core.common.api.result.Result
import com.landalix.core.common.api.result.SiyaException
import com.landalix.core.res.AppResources
import com.landalix.features.pay.domain.entity.PaymentMethod
import com.landalix.features.pay.domain.repository.PayRepository
import com.landalix.features.pay.domain.usecase.PaymentFlowUseCase
import com.landalix.features.pay.domain.usecase.PaymentVerificationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * 支付流程用例实现
 * 
 * 统一处理不同支付方式的验证流程。
 */
class PaymentFlowUseCaseImpl @Inject constructor(
    private val payRepository: PayRepository,
    private val i18n: I18nProvider
) : PaymentFlowUseCase {
    
    /**
     * Delegates straight to the repository with no dispatcher switch or try, so whatever the
     * repository returns or throws reaches the caller unchanged.
     */
    override suspend fun creditsPayment(orderNumber: String): Result<Unit> {
        return payRepository.creditsPayment(orderNumber)
    }
    
    override suspend fun verifyPayment(
        orderNumber: String,
        paymentProof: String,
        paymentMethod: PaymentMethod,
        extraParams: Map<String, String>
    ): Result<PaymentVerificationResult> = withContext(Dispatchers.IO) {
        // Runs on Dispatchers.IO, and the try turns any exception from the repository or the
        // string lookups into Result.Error.
        try {
            when (paymentMethod) {
                PaymentMethod.CRYPTO -> {
                    // A Loading result counts as not yet verified and becomes a validation error
                    // with the pending message, so the caller only receives Success or Error.
                    when (val verifyResult = payRepository.cryptoPaymentVerify(orderNumber, paymentProof)) {
                        is Result.Success -> {
                            // The server's status and message are used when present; only when
                            // they are null does the verified flag pick the fallback, e.g.
                            // verified=true with a null orderStatus yields "COMPLETED".
                            Result.Success(
                                PaymentVerificationResult(
                                    success = verifyResult.data.verified,
                                    orderStatus = verifyResult.data.orderStatus ?: if (verifyResult.data.verified) "COMPLETED" else "FAILED",
                                    message = verifyResult.data.message ?: if (verifyResult.data.verified) i18n.getString(AppResources.string.crypto_payment_verify_success) else i18n.getString(AppResources.string.crypto_payment_verify_failed)
                                )
                            )
                        }
                        is Result.Error -> verifyResult
                        is Result.Loading -> Result.Error(SiyaException.BusinessException.ValidationError(i18n.getString(AppResources.string.payment_verify_pending)))
                    }
                }
                
                PaymentMethod.GOOGLE_PLAY -> {
                    // Missing extras become defaults: an absent packageName or purchaseType
                    // becomes an empty string, and purchaseState falls back to 0 when absent or
                    // not an integer, e.g. "abc" gives 0.
                    val packageName = extraParams["packageName"] ?: ""
                    val subscriptionId = extraParams["subscriptionId"]
                    val purchaseType = extraParams["purchaseType"] ?: ""
                    val developerPayload = extraParams["developerPayload"]
                    val purchaseState = extraParams["purchaseState"]?.toIntOrNull() ?: 0

                    // subscriptionId and developerPayload may be null here and are sent as empty
                    // strings when absent.
                    when (val verifyResult = payRepository.verifyGooglePlayPayment(
                        orderNumber,
                        paymentProof,
                        packageName,
                        subscriptionId ?: "",
                        purchaseType,
                        developerPayload ?: "",
                        purchaseState
                    )) {
                        is Result.Success -> {
                            // The Google Play check returns only a Boolean, so status and message
                            // both derive from it, and false maps to "FAILED" with the failure
                            // message.
                            Result.Success(
                                PaymentVerificationResult(
                                    success = verifyResult.data,
                                    orderStatus = if (verifyResult.data) "COMPLETED" else "FAILED",
                                    message = if (verifyResult.data) i18n.getString(AppResources.string.google_play_payment_verify_success) else i18n.getString(AppResources.string.google_play_payment_verify_failed)
                                )
                            )
                        }
                        is Result.Error -> verifyResult
                        is Result.Loading -> Result.Error(SiyaException.BusinessException.ValidationError(i18n.getString(AppResources.string.payment_verify_pending)))
                    }
                }
                
                PaymentMethod.CREDITS -> {
                    // Credits 支付不经服务器验证，直接视为已完成
                    Result.Success(
                        PaymentVerificationResult(
                            success = true,
                            orderStatus = "COMPLETED",
                            message = i18n.getString(AppResources.string.payment_credits_complete)
                        )
                    )
                }
            }
        } catch (e: Exception) {
            Result.Error(SiyaException.fromThrowable(e))
        }
    }
}
