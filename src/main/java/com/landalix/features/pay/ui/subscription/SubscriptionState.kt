package com.landalix.features.pay.ui.subscription

import com.landalix.core.common.api.mvi.UiState
import com.landalix.features.pay.domain.entity.SubscriptionEntitlement
import com.landalix.features.pay.domain.entity.UserSubscription

/**
 * 订阅页面状态数据模型
 */
data class SubscriptionState(
    val subscriptions: List<UserSubscription> = emptyList(),
    val entitlement: SubscriptionEntitlement? = null,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val errorMessage: String? = null,
    val selectedSubscription: UserSubscription? = null,
    val isProcessingPurchase: Boolean = false,
    val purchaseStep: SubscriptionPurchaseStep = SubscriptionPurchaseStep.IDLE,
    val showCancelConfirmDialog: Boolean = false,
    val showRestorePrompt: Boolean = false
) : UiState {
    
    /**
     * 是否有有效订阅
     */
    val hasActiveSubscription: Boolean
        get() = subscriptions.any { it.status.isValid }
    
    /**
     * 有效订阅数量
     */
    val activeSubscriptionCount: Int
        get() = subscriptions.count { it.status.isValid }
}
