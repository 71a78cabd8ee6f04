package com.landalix.features.pay.ui.subscription

import com.landalix.core.common.api.mvi.UiEffect
import com.landalix.features.pay.domain.entity.GooglePlaySubscriptionSku

/**
 * 订阅页面副作用（一次性事件）
 */
sealed class SubscriptionEffect : UiEffect {

    /**
     * 显示订阅成功提示
     */
    data class ShowSubscriptionSuccess(val productName: String) : SubscriptionEffect()

    /**
     * 显示订阅失败提示
     */
    data class ShowSubscriptionFailed(val message: String) : SubscriptionEffect()

    /**
     * 跳转到订阅详情页
     */
    data class NavigateToDetail(val subscriptionId: Long) : SubscriptionEffect()

    /**
     * 打开 Play Store 订阅页面
     */
    data class OpenPlayStoreSubscriptions(val sku: String) : SubscriptionEffect()

    /**
     * 启动订阅购买流程（Google Play Billing）
     */
    data class LaunchSubscriptionFlow(
        val subscriptionSku: GooglePlaySubscriptionSku,
        val offerToken: String
    ) : SubscriptionEffect()
}
