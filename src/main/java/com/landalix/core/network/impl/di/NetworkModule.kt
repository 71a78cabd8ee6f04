/*
 * Wires the network layer into Hilt's singleton component. It binds five network interfaces to
 * their default implementations and provides one shared Json instance, a NetworkConfig and a
 * StreamLatencyMonitor. The Json configuration sets up decoding and encoding, including a
 * contextual BigDecimal serializer. NetworkConfig is chosen from the injected environment name and
 * base URL, and only "prod" takes the injected logging flag.
 */
package com.landalix.core.network.impl.di

import com.landalix.core.common.api.logging.Logger
import com.landalix.core.network.api.FirebaseIntegration
import com.landalix.core.network.api.NetworkClient
import com.landalix.core.network.api.NetworkConfig
import com.landalix.core.network.api.NetworkConfigs
import com.landalix.core.network.api.NetworkMonitor
import com.landalix.core.network.api.TokenManager
import com.landalix.core.network.api.TokenRefreshService
import com.landalix.core.network.impl.DefaultFirebaseIntegration
import com.landalix.core.network.impl.DefaultNetworkClient
import com.landalix.core.network.impl.DefaultNetworkMonitor
import com.landalix.core.network.impl.DefaultTokenManager
import com.landalix.core.network.impl.TokenRefresher
import com.landalix.core.network.impl.serialization.BigDecimalSerializer
import com.landalix.core.network.impl.stream.StreamLatencyMonitor
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.math.BigDecimal
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule

/**
 * Network Module
 * Dagger Hilt module for network dependencies
 * Uses DefaultNetworkClient for production use
 */
@Module
@InstallIn(SingletonComponent::class)
abstract class NetworkModule {

    @Binds
    @Singleton
    abstract fun bindNetworkClient(
        impl: DefaultNetworkClient
    ): NetworkClient

    @Binds
    @Singleton
    abstract fun bindTokenManager(
        impl: DefaultTokenManager
    ): TokenManager

    @Binds
    @Singleton
    abstract fun bindTokenRefreshService(
        impl: TokenRefresher
    ): TokenRefreshService

    @Binds
    @Singleton
    abstract fun bindNetworkMonitor(
        impl: DefaultNetworkMonitor
    ): NetworkMonitor

    @Binds
    @Singleton
    abstract fun bindFirebaseIntegration(
        impl: DefaultFirebaseIntegration
    ): FirebaseIntegration

    companion object {
        @Singleton
        @Provides
        fun provideJson(): Json {
            // One Json instance is created for the app and shared by every consumer that injects
            // Json, including ApiResponseInterceptor.
            return Json {
                configureJson(this)
            }
        }

        /**
         * With coerceInputValues, a null for a non-nullable property or an unknown enum name falls
         * back to the property's default value instead of failing decoding.
         */
        private fun configureJson(builder: JsonBuilder) {
            builder.apply {
                // 忽略未知字段
                ignoreUnknownKeys = true
                // 编码默认值
                encodeDefaults = true
                // 宽松模式
                isLenient = true
                // 允许结构化键
                allowStructuredMapKeys = true
                // 不美化JSON输出
                prettyPrint = false
                // 强制类型转换
                coerceInputValues = true
                // 添加 BigDecimal 序列化器
                serializersModule = SerializersModule {
                    // Registered as contextual, so this serializer applies only where a BigDecimal
                    // property is marked @Contextual or has no other serializer resolved.
                    contextual(BigDecimal::class, BigDecimalSerializer())
                }
            }
        }

        @Singleton
        @Provides
        fun provideNetworkConfig(
            @Named("API_BASE_URL") apiBaseUrl: String,
            @Named("ENVIRONMENT") environment: String,
            @Named("ENABLE_LOGGING") enableLogging: Boolean
        ): NetworkConfig {
            // "qa" and "dev" both map to the development preset, and any unlisted name falls back
            // to production; for example, "test" yields NetworkConfigs.production(apiBaseUrl).
            val baseConfig = when (environment) {
                "prod" -> NetworkConfigs.production(apiBaseUrl)
                "qa" -> NetworkConfigs.development(apiBaseUrl)
                "staging" -> NetworkConfigs.staging(apiBaseUrl)
                "dev" -> NetworkConfigs.development(apiBaseUrl)
                else -> NetworkConfigs.production(apiBaseUrl)
            }

            // Override logging setting based on flag
            return if (environment == "prod") {
                // Only in "prod" does the injected flag replace enableLogging; for "dev" with the
                // flag set to false, the development preset's own logging setting is kept.
                baseConfig.copy(enableLogging = enableLogging)
            } else {
                baseConfig
            }
        }

        /**
         * Provide Stream Latency Monitor
         *
         * Hilt will automatically inject Logger implementation
         */
        @Singleton
        @Provides
        fun provideStreamLatencyMonitor(
            logger: Logger
        ): StreamLatencyMonitor {
            // The Logger comes from whatever binding the graph provides for it, and the result is
            // cached as a singleton.
            return StreamLatencyMonitor(logger)
        }
    }
}
