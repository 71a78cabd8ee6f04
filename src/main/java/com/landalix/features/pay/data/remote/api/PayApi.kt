/*
 * Declares the Retrofit endpoints for orders, balances, subscriptions, store products, payment
 * verification and exchange rates. Each suspend function becomes one HTTP call against the
 * Retrofit base URL. Results come back wrapped in Response, so a non-2xx status still returns
 * normally and callers must check isSuccessful before reading the body. Several methods share one
 * backend path but use different request and response DTOs. The DTO the caller picks sets both the
 * JSON that is sent and how the reply is parsed.
 */
package com.landalix.features.pay.data.remote.api

import com.landalix.features.pay.data.remote.dto.CancelOrderRequestDto
import com.landalix.features.pay.data.remote.dto.CreateOrderApiResponseDto
import com.landalix.features.pay.data.remote.dto.CreateOrderRequestDto
import com.landalix.features.pay.data.remote.dto.CreditsPaymentRequestDto
import com.landalix.features.pay.data.remote.dto.CreditsPaymentResponseDto
import com.landalix.features.pay.data.remote.dto.CryptoPaymentVerificationRequestDto
import com.landalix.features.pay.data.remote.dto.CryptoPaymentVerificationResponseDto
import com.landalix.features.pay.data.remote.dto.CryptoPaymentVerifyRequestDto
import com.landalix.features.pay.data.remote.dto.CryptoPaymentVerifyResponseDto
import com.landalix.features.pay.data.remote.dto.CurrencyBalanceResponseDto
import com.landalix.features.pay.data.remote.dto.CurrencyExchangeRateDto
import com.landalix.features.pay.data.remote.dto.CurrencyFlowRequestDto
import com.landalix.features.pay.data.remote.dto.CurrencyFlowResponseDto
import com.landalix.features.pay.data.remote.dto.FeatureAccessResponseDto
import com.landalix.features.pay.data.remote.dto.GooglePlayPaymentVerificationRequestDto
import com.landalix.features.pay.data.remote.dto.GooglePlayPaymentVerificationResponseDto
import com.landalix.features.pay.data.remote.dto.GooglePlaySubscriptionVerifyRequestDto
import com.landalix.features.pay.data.remote.dto.OrderDto
import com.landalix.features.pay.data.remote.dto.OrderStatusResponseDto
import com.landalix.features.pay.data.remote.dto.PaymentStatusResponseDto
import com.landalix.features.pay.data.remote.dto.PaymentVerificationApiResponseDto
import com.landalix.features.pay.data.remote.dto.PaymentVerificationRequestDto
import com.landalix.features.pay.data.remote.dto.RefundRequestDto
import com.landalix.features.pay.data.remote.dto.StoreProductsResponseDto
import com.landalix.features.pay.data.remote.dto.SubscriptionEntitlementResponseDto
import com.landalix.features.pay.data.remote.dto.SubscriptionVerifyResponseDto
import com.landalix.features.pay.data.remote.dto.TokenTransferApiResponseDto
import com.landalix.features.pay.data.remote.dto.TokenTransferRequestDto
import com.landalix.features.pay.data.remote.dto.UpdateOrderStatusRequestDto
import com.landalix.features.pay.data.remote.dto.UserSubscriptionListResponseDto
import com.landalix.features.pay.data.remote.dto.UserSubscriptionResponseDto

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface PayApi {

    /**
     * orderId is put into the path and URL-encoded by Retrofit. This route sits under the pay/
     * prefix rather than system/v1, and it returns the order as an OrderDto.
     */
    @POST("pay/orders/{orderId}/cancel")
    suspend fun cancelOrder(
        @Path("orderId") orderId: String,
        @Body request: CancelOrderRequestDto
    ): Response<OrderDto>

    // ========== System Order Endpoints ==========

    /**
     * Create order for payment
     * Backend endpoint: POST /system/v1/order/create
     */
    @POST("system/v1/order/create")
    suspend fun createOrder(
        @Body request: CreateOrderRequestDto
    ): Response<CreateOrderApiResponseDto>

    /**
     * Get order status
     * Backend endpoint: GET /system/v1/order/{orderNumber}
     */
    @GET("system/v1/order/{orderNumber}")
    suspend fun getOrderStatus(
        @Path("orderNumber") orderNumber: String
    ): Response<OrderStatusResponseDto>

    // ========== System Payment Endpoints ==========

    /**
     * Consume credits
     * Backend endpoint: POST /system/v1/payment/credits/consume
     */
    @POST("system/v1/payment/credits/consume")
    suspend fun creditsPayment(
        @Body request: CreditsPaymentRequestDto
    ): Response<CreditsPaymentResponseDto>

    /**
     * The currency code becomes the last path segment, so "USD" requests
     * user/v1/currency/balance/USD.
     */
    @GET("user/v1/currency/balance/{currency}")
    suspend fun getCurrencyBalance(
        @Path("currency") currency: String
    ): Response<CurrencyBalanceResponseDto>

    /**
     * Get currency flow history
     * Backend endpoint: POST /user/v1/currency/flow
     */
    @POST("user/v1/currency/flow")
    suspend fun getCurrencyFlow(
        @Body request: CurrencyFlowRequestDto
    ): Response<CurrencyFlowResponseDto>

    /**
     * Transfer tokens
     * Backend endpoint: POST /system/v1/payment/token/transfer
     */
    @POST("system/v1/payment/token/transfer")
    suspend fun executeTokenTransfer(
        @Body request: TokenTransferRequestDto
    ): Response<TokenTransferApiResponseDto>

    /**
     * Returns every subscription for the caller, in the same list DTO that getActiveSubscriptions
     * uses. Callers can handle both results the same way.
     */
    @GET("user/v1/subscriptions")
    suspend fun getAllSubscriptions(): Response<UserSubscriptionListResponseDto>

    @GET("user/v1/subscriptions/active")
    suspend fun getActiveSubscriptions(): Response<UserSubscriptionListResponseDto>

    /**
     * Takes no arguments, so the entitlements returned depend only on how the request is sent, not
     * on any value passed here.
     */
    @GET("user/v1/subscriptions/entitlements")
    suspend fun getUserEntitlements(): Response<SubscriptionEntitlementResponseDto>

    /**
     * productCode is URL-encoded into the final path segment, and the reply holds a single
     * subscription rather than a list.
     */
    @GET("user/v1/subscriptions/product/{productCode}")
    suspend fun getSubscriptionByProduct(
        @Path("productCode") productCode: String
    ): Response<UserSubscriptionResponseDto>

    /**
     * The answer arrives as a FeatureAccessResponseDto inside Response, not as a Boolean. A caller
     * must check both the HTTP status and the body to decide access.
     */
    @GET("user/v1/subscriptions/feature/{featureCode}")
    suspend fun hasFeatureAccess(
        @Path("featureCode") featureCode: String
    ): Response<FeatureAccessResponseDto>

    // ========== System Subscription Endpoints ==========

    /**
     * Verify Google Play subscription purchase
     * Backend endpoint: POST /system/v1/payment/google/verify
     */
    @POST("system/v1/payment/google/verify")
    suspend fun verifyGooglePlaySubscription(
        @Body request: GooglePlaySubscriptionVerifyRequestDto
    ): Response<SubscriptionVerifyResponseDto>

    // ========== Payment Management Endpoints ==========

    /**
     * Update order status
     */
    @PUT("pay/orders/{orderId}/status")
    suspend fun updateOrderStatus(
        @Path("orderId") orderId: String,
        @Body request: UpdateOrderStatusRequestDto
    ): Response<OrderDto>

    /**
     * Request refund for order
     */
    @POST("pay/orders/{orderId}/refund")
    suspend fun requestRefund(
        @Path("orderId") orderId: String,
        @Body request: RefundRequestDto
    ): Response<OrderDto>


    /**
     * This is one of three methods that post to system/v1/payment/crypto/verify. This one sends
     * CryptoPaymentVerifyRequestDto and parses CryptoPaymentVerifyResponseDto.
     */
    @POST("system/v1/payment/crypto/verify")
    suspend fun cryptoPaymentVerify(
        @Body request: CryptoPaymentVerifyRequestDto
    ): Response<CryptoPaymentVerifyResponseDto>

    /**
     * storeIdentifier is URL-encoded into the path. The response lists the products for that one
     * store.
     */
    @GET("system/v1/products/store/{storeIdentifier}")
    suspend fun getStoreProducts(
        @Path("storeIdentifier") storeIdentifier: String
    ): Response<StoreProductsResponseDto>

    /**
     * Here the order number is a query parameter, so "A1" requests
     * system/v1/payment/status?orderNumber=A1. By contrast, getOrderStatus puts the order number
     * in the path.
     */
    @GET("system/v1/payment/status")
    suspend fun getPaymentStatus(
        @Query("orderNumber") orderNumber: String
    ): Response<PaymentStatusResponseDto>

    /**
     * Posts to the same crypto verify path as cryptoPaymentVerify and verifyCryptoPayment, but
     * sends and parses the PaymentVerification DTO pair.
     */
    @POST("system/v1/payment/crypto/verify")
    suspend fun verifyPayment(
        @Body request: PaymentVerificationRequestDto
    ): Response<PaymentVerificationApiResponseDto>

    @POST("system/v1/payment/crypto/verify")
    suspend fun verifyCryptoPayment(
        @Body request: CryptoPaymentVerificationRequestDto
    ): Response<CryptoPaymentVerificationResponseDto>

    /**
     * Posts to the same path as verifyGooglePlaySubscription and
     * LongRunningPayApi.verifyGooglePayment. Only the DTO types differ, and they decide the JSON
     * sent and parsed.
     */
    @POST("system/v1/payment/google/verify")
    suspend fun verifyGooglePlayPayment(
        @Body request: GooglePlayPaymentVerificationRequestDto
    ): Response<GooglePlayPaymentVerificationResponseDto>

    /**
     * Retrofit leaves out a query parameter whose value is null. So getExchangeRates(fromCurrency
     * = "USD") requests pay/exchange-rates?fromCurrency=USD, and a call with no arguments sends no
     * parameters. The body is parsed as a bare JSON array.
     */
    @GET("pay/exchange-rates")
    suspend fun getExchangeRates(
        @Query("fromCurrency") fromCurrency: String? = null,
        @Query("toCurrency") toCurrency: String? = null
    ): Response<List<CurrencyExchangeRateDto>>
}
