/*
 * Builds an OkHttp client and Retrofit instance with five-minute timeouts for payment calls, and
 * tells which request URLs belong to those calls. createLongRunningRetrofit derives its client
 * from a caller-supplied base client via createLongRunningClient, so interceptors and other base
 * settings carry over and only the four timeouts change.
 */
package com.landalix.features.pay.data.network

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.json.Json

/**
 * 超长时间支付API网络配置
 * 为支付相关的长时间运行操作提供特殊的网络配置
 */
@Singleton
class LongRunningPaymentConfig @Inject constructor() {
    
    companion object {
        // 超长超时时间：5分钟（300秒）
        const val PAYMENT_TIMEOUT_SECONDS = 300L
        /**
         * The same 300-second limit expressed in minutes; the builder uses only the seconds
         * constant.
         */
        const val PAYMENT_TIMEOUT_MINUTES = 5L
        
        // 支付相关的API路径模式
        val LONG_RUNNING_ENDPOINTS = setOf(
            "system/v1/payment/crypto/transfer",
            "system/v1/payment/credits/consume",
            "system/v1/payment/google/verify"
        )
    }
    
    /**
     * 创建专用于支付API的OkHttpClient
     */
    fun createLongRunningClient(baseClient: OkHttpClient): OkHttpClient {
        // newBuilder copies the base client's configuration and shares its connection pool and
        // dispatcher, leaving baseClient itself unchanged.
        val builder = baseClient.newBuilder()
        
        // 设置超长超时时间
        builder
            .connectTimeout(PAYMENT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(PAYMENT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(PAYMENT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .callTimeout(PAYMENT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        
        // Because callTimeout is also 300 seconds, the whole call, including redirects and
        // retries, is capped at the same limit as each connect, read or write phase.
        return builder.build()
    }
    
    /**
     * 创建专用于支付API的Retrofit实例
     */
    fun createLongRunningRetrofit(
        baseUrl: String,
        baseClient: OkHttpClient,
        json: Json
    ): Retrofit {
        val client = createLongRunningClient(baseClient)
        
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(
                json.asConverterFactory(
                    "application/json".toMediaType()
                )
            )
            .build()
    }
    
    /**
     * 检查URL路径是否需要长时间处理
     */
    fun isLongRunningEndpoint(url: String): Boolean {
        return LONG_RUNNING_ENDPOINTS.any { endpoint ->
            url.contains(endpoint)
        }
    }
}
