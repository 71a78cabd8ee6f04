/*
 * Puts app-wide configuration values and a WalletAddressProvider into Hilt's singleton component.
 * The string and boolean values are told apart only by their @Named qualifiers, so consumers must
 * inject them with the same name. The API base URL is read from a JVM system property with a fixed
 * fallback, and the other values are constants. The wallet adapter answers lookups from
 * UserCenter's cached address map first and calls UserRepository.getUserHome only on a cache miss.
 * It turns every outcome into a Result.
 */
package com.landalix.android.di

import com.landalix.features.pay.domain.repository.WalletAddressProvider
import com.landalix.features.shared.data.repository.UserRepository
import com.landalix.features.shared.domain.services.UserCenter
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import kotlin.coroutines.cancellation.CancellationException
import javax.inject.Named
import javax.inject.Singleton

/**
 * 全局应用级别的依赖注入模块
 *
 * 包含跨模块共享的基础组件：
 * - 配置和环境信息
 * - 跨模块服务提供
 */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * 提供API基础URL (system property `siya.api.base.url`, which the stand-in server sets)
     */
    @Provides
    @Singleton
    @Named("API_BASE_URL")
    fun provideApiBaseUrl(): String = System.getProperty("siya.api.base.url", "https://api.service.example/api/")

    /**
     * 提供构建类型
     */
    @Provides
    @Singleton
    @Named("BUILD_TYPE")
    fun provideBuildType(): String = "release"

    /**
     * 提供是否启用日志
     */
    @Provides
    @Singleton
    @Named("ENABLE_LOGGING")
    fun provideEnableLogging(): Boolean = false

    /**
     * 提供环境信息
     */
    @Provides
    @Singleton
    @Named("ENVIRONMENT")
    fun provideEnvironment(): String = "prod"

    /**
     * 提供钱包地址提供者的跨模块适配器
     */
    @Provides
    @Singleton
    fun provideWalletAddressProvider(
        userRepository: UserRepository,
        userCenter: UserCenter
    ): WalletAddressProvider = object : WalletAddressProvider {
        // Returns the address for chainType wrapped in a Result and throws nothing except
        // CancellationException. For example, if walletAddresses.value has an entry for "X", a
        // call with "X" returns Success with no repository call, while a call with "Y" falls
        // through to getUserHome.
        override suspend fun getWalletAddress(chainType: String): com.landalix.core.common.api.result.Result<String> {
            return try {
                // 首先尝试从UserCenter缓存获取
                val cachedAddress = userCenter.walletAddresses.value[chainType]
                // Any non-null cached entry is returned as it is, without being checked against
                // the repository.
                if (cachedAddress != null) {
                    return com.landalix.core.common.api.result.Result.Success(cachedAddress)
                }

                // 如果本地缓存没有，才调用接口获取（避免每次都调用）
                val userHome = userRepository.getUserHome()
                // Each repository state is mapped to a Result for the address. An address fetched
                // here is not written back into UserCenter by this code, so the next miss calls
                // the repository again.
                when (userHome) {
                    is com.landalix.core.common.api.result.Result.Success -> {
                        // find takes the first wallet whose chainType matches, so with duplicate
                        // chains the earlier list entry wins. No match gives ResourceNotFound.
                        val wallet = userHome.data.walletList.find { it.chainType == chainType }
                        if (wallet != null) {
                            com.landalix.core.common.api.result.Result.Success(wallet.address)
                        } else {
                            com.landalix.core.common.api.result.Result.Error(
                                com.landalix.core.common.api.result.SiyaException.BusinessException.ResourceNotFound("未找到${chainType}链的钱包地址")
                            )
                        }
                    }
                    is com.landalix.core.common.api.result.Result.Error -> {
                        // A repository failure is rewrapped as a ValidationError that keeps only
                        // the original message, so the original exception type is not passed on.
                        com.landalix.core.common.api.result.Result.Error(
                            com.landalix.core.common.api.result.SiyaException.BusinessException.ValidationError("无法获取用户钱包信息: ${userHome.exception.message}")
                        )
                    }
                    is com.landalix.core.common.api.result.Result.Loading -> {
                        // Loading is treated as a failure rather than waited on, so the caller
                        // always gets a final answer from a single call.
                        com.landalix.core.common.api.result.Result.Error(
                            com.landalix.core.common.api.result.SiyaException.BusinessException.ValidationError("数据加载中")
                        )
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown before the generic catch, so coroutine cancellation
                // propagates instead of becoming an Error result.
                throw e
            } catch (e: Exception) {
                // Any other exception from the cache or the repository ends up here as an Error built by
                // fromThrowable.
                com.landalix.core.common.api.result.Result.Error(
                    com.landalix.core.common.api.result.SiyaException.fromThrowable(e)
                )
            }
        }
    }
}
