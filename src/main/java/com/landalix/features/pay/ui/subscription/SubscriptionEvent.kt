/*
 * Models the subscription screen's user actions as UiEvent values: loading and refreshing the
 * list, starting or cancelling a purchase, selecting, managing or restoring a subscription, and
 * the steps of the cancel-confirmation dialog. Actions without data are data objects, while those
 * carrying a UserSubscription or product identifiers are data classes compared by value.
 * ConfirmCancelSubscription carries no subscription of its own.
 */
package com.landalix.features.pay.ui.subscription

import com.landalix.core.common.api.mvi.UiEvent
import com.landalix.features.pay.domain.entity.UserSubscription

/**
 * Because this class is sealed, a when over these events can cover every case without an else
 * branch.
 */
sealed class SubscriptionEvent : UiEvent {

    /**
     * 加载订阅列表
     */
    data object LoadSubscriptions : SubscriptionEvent()

    /**
     * 开始订阅购买流程
     */
    data class StartSubscriptionPurchase(
        val productCode: String,
        val productId: String
    ) : SubscriptionEvent()

    /**
     * 取消购买
     */
    data object CancelPurchase : SubscriptionEvent()

    /**
     * 选择订阅
     */
    data class SelectSubscription(val subscription: UserSubscription) : SubscriptionEvent()

    /**
     * 关闭订阅详情
     */
    data object CloseSubscriptionDetail : SubscriptionEvent()

    /**
     * 管理订阅
     */
    data class ManageSubscription(val subscription: UserSubscription) : SubscriptionEvent()

    /**
     * 恢复订阅
     */
    data class RestoreSubscription(val subscription: UserSubscription) : SubscriptionEvent()

    /**
     * 显示取消确认对话框
     */
    data class ShowCancelConfirmation(val subscription: UserSubscription) : SubscriptionEvent()

    /**
     * 关闭取消确认对话框
     */
    data object DismissCancelConfirmation : SubscriptionEvent()

    /**
     * 确认取消订阅
     */
    data object ConfirmCancelSubscription : SubscriptionEvent()

    /**
     * 刷新订阅列表
     */
    data object RefreshSubscriptions : SubscriptionEvent()

    /**
     * 清除错误信息
     */
    data object ClearError : SubscriptionEvent()
}
