/*
 * Watches the login state from AuthRepository for the lifetime of the ViewModel. load starts a
 * collector in viewModelScope that logs each distinct login value and clears
 * hasInitializedTransactionSync when the user is logged out. Nothing in this class sets the flag
 * to true. Each call to load starts another collector.
 */
package com.landalix.android.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.landalix.features.auth.domain.repository.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 主界面ViewModel
 * 监听登录状态变化
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val authRepository: AuthRepository
) : ViewModel() {

    /**
     * 是否已初始化流水同步
     */
    var hasInitializedTransactionSync = false
        /**
         * Only this class can write the flag, so other code can read it but cannot reset it.
         */
        private set

    /**
     * 加载数据
     */
    fun load() {
        Timber.d("MainViewModel: load() called")
        observeLoginStatus()
    }

    /**
     * 监听登录状态变化
     */
    private fun observeLoginStatus() {
        Timber.d("MainViewModel: Starting to observe login status")
        // The collector is cancelled together with viewModelScope when the ViewModel is cleared.
        viewModelScope.launch {
            authRepository.observeAuthState()
                .distinctUntilChanged() // 避免重复的状态变化
                .collect { isLoggedIn ->
                    Timber.d("MainViewModel: Login status changed - isLoggedIn: $isLoggedIn")

                    // 登录状态检查和日志记录
                    if (!isLoggedIn) {
                        // 用户未登录，重置流水同步标记
                        Timber.d("MainViewModel: User not logged in")
                        // Because of distinctUntilChanged, a repeated false value does not reach
                        // this line twice in a row.
                        hasInitializedTransactionSync = false
                    }
                }
        }
    }
}
