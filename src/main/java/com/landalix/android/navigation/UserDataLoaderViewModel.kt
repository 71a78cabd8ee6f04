/*
 * Loads the signed-in user's home data into UserCenter from a ViewModel coroutine, then tells the
 * caller it may continue, usually to navigate. loadUserDataAndCheck checks the access token in
 * TokenManager first. It then reuses UserCenter's cached profile unless that profile is missing or
 * expired, or forceRefresh is set. Otherwise it fetches through UserRepository and writes the
 * result into UserCenter. Load errors are only logged, so the flow is never blocked.
 */
package com.landalix.android.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.landalix.core.common.api.logging.Logger
import com.landalix.core.common.api.result.Result
import com.landalix.core.network.api.TokenManager
import com.landalix.features.shared.data.api.UserHomeData
import com.landalix.features.shared.data.repository.UserRepository
import com.landalix.features.shared.domain.services.UserCenter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@HiltViewModel
class UserDataLoaderViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val userCenter: UserCenter,
    private val tokenManager: TokenManager,
    private val logger: Logger
) : ViewModel() {

    /**
     * With shouldNavigate true, onComplete runs from the finally block on every path that is not
     * cancelled, including the token and cache early returns. With shouldNavigate false, it runs
     * only when there is no valid token. forceRefresh skips only the cache check, never the token
     * check.
     */
    fun loadUserDataAndCheck(
        onComplete: () -> Unit = {},
        shouldNavigate: Boolean = true,
        forceRefresh: Boolean = false
    ) {
        logger.d("loadUserDataAndCheck() called, shouldNavigate=$shouldNavigate, forceRefresh=$forceRefresh")
        viewModelScope.launch {
            try {
                // 检查token，如果没有token则跳过加载
                val token = tokenManager.getAccessToken()
                // A null token and an expired token are treated alike. Returning here still passes
                // through finally, so onComplete runs exactly once: here when shouldNavigate is
                // false, in finally when it is true.
                if (token == null || tokenManager.isAccessTokenExpired()) {
                    logger.d("No valid token, skipping user data load")
                    if (!shouldNavigate) onComplete()
                    return@launch
                }

                // 如果缓存存在且未过期，且不强制刷新，直接返回
                if (!forceRefresh && userCenter.userProfile.value != null && !userCenter.isExpired()) {
                    // A cache hit makes no network call.
                    return@launch
                }

                // 否则从接口加载数据到UserCenter
                logger.d("Loading user data to UserCenter")
                val result = userRepository.getUserHome()

                when (result) {
                    is Result.Success -> {
                        // A null amount becomes "0". For duplicate currencies or chain types, the
                        // last entry wins: amounts "5" then null for one currency store "0".
                        val home: UserHomeData = result.data
                        // 保存到UserCenter
                        userCenter.setUserHomeData(
                            profile = home.userProfile,
                            currencyData = home.currencyData.associateBy({ it.currency }, { data -> data.amount ?: "0" }),
                            walletData = home.walletList.associate { it.chainType to it.address },
                            agentInfo = home.agent
                        )
                        logger.d("User data loaded successfully")
                    }

                    is Result.Error -> {
                        // UserCenter keeps whatever it held before.
                        logger.e(result.exception, "getUserHome error")
                        // 即使加载失败也继续导航，不阻塞流程
                    }

                    is Result.Loading -> {
                        // 加载中状态，不处理
                    }
                }
            } catch (e: CancellationException) {
                // Rethrowing keeps the coroutine cancelled, and finally then sees isActive false
                // and skips onComplete.
                throw e
            } catch (e: Exception) {
                // Cancellation is rethrown above; other exceptions are logged here and the
                // finally block still runs.
                logger.e(e, "Exception in loadUserDataAndCheck")
                // 异常时也继续导航
            } finally {
                // 未取消时总是调用回调
                if (shouldNavigate && isActive) {
                    onComplete()
                }
            }
        }
    }
}
