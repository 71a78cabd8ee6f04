package com.landalix.features.pay.ui.store

import com.landalix.core.common.api.result.Result

/**
 * 加载活跃订阅列表
 *
 * 实现细节：
 * - 通过 SubscriptionRepository 获取
 * - 失败时不更新状态
 * - 成功时更新 state.activeSubscriptions
 */
internal suspend fun StoreViewModel.loadActiveSubscriptionsWork() {
    // On failure the previously loaded subscriptions stay in state unchanged.
    val result = subscriptionRepository.getActiveSubscriptions()
    if (result is Result.Success) {
        // 成功时更新订阅列表
        updateState { copy(activeSubscriptions = result.data) }
    }
}
