package com.landalix.core.network.impl

import android.content.SharedPreferences
import com.landalix.core.network.api.TokenStatus
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

/**
 * Token 偏好设置监听器
 * 
 * 功能：
 * 监听 SharedPreferences 中的 Token 相关字段变化，并通知观察者
 * 
 * 使用场景：
 * 1. 监听 access_token 和过期时间的变化
 * 2. Token 更新时通知 Token 状态变更
 * 3. 实现 Token 状态的响应式更新
 * 
 * 监听机制：
 * - 监听 access_token 和 access_token_expire_time 字段
 * - 发现字段变化时，重新计算 Token 状态并发送到 Flow
 * 
 * 线程安全：
 * - 在 IO 线程执行 Token 状态计算
 * - 使用 ProducerScope 发送状态到 Flow
 * 
 * @property tokenManager Token 管理器实例
 * @property producerScope Flow 的生产者作用域
 */
internal class TokenPreferenceListener(
    private val tokenManager: DefaultTokenManager,
    private val producerScope: ProducerScope<TokenStatus>
) : SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * 当 SharedPreferences 中的字段发生变化时被调用
     * 
     * 监听逻辑：
     * - 只监听 access_token 和 access_token_expire_time 字段
     * - 发现变化时，重新计算 Token 状态
     * - 将新的 Token 状态发送到 Flow
     * 
     * @param preferences SharedPreferences 对象
     * @param key 发生变化的字段名
     */
    override fun onSharedPreferenceChanged(
        preferences: SharedPreferences?,
        key: String?
    ) {
        onTokenKeysChanged(key)
    }

    private fun onTokenKeysChanged(key: String?) {
        // These strings must stay equal to KEY_ACCESS_TOKEN and KEY_ACCESS_TOKEN_EXPIRE_TIME in
        // DefaultTokenManager. Changes to the refresh token or username, and a null key, emit
        // nothing.
        when (key) {
            // 监听以下字段，任何一个发生变化都触发 Token 状态重新计算
            "access_token",
            "access_token_expire_time" -> {
                // The callback cannot suspend, so the status is computed on the manager's scope.
                // trySend fails quietly once the flow is closed.
                tokenManager.scope.launch {
                    tokenManager.statusLock.withLock { producerScope.trySend(tokenManager.calculateTokenStatus()) }
                }
            }
            else -> {} // 忽略其他字段的变化
        }
    }
}
