/*
 * Domain model of one user's subscription, with display values derived from its status and period
 * timestamps. The derived properties are recomputed on every read and several use
 * LocalDateTime.now(), so their results change with the clock. statusDisplayText builds on
 * formatExpiryDate and remainingDays, so it shifts over time too.
 */
package com.landalix.features.pay.domain.entity

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * 用户订阅实体（领域对象）。
 */
data class UserSubscription(
    // 订阅唯一 ID
    val id: Long,
    // 关联用户 ID
    val userId: Long,
    // 商品编码
    val productCode: String,
    // 产品名称
    val productName: String,
    // 店铺商品编码
    val storeCode: String,
    // 计费周期
    val billingCycle: BillingCycle,
    // 原始购买订单号
    val originalOrderNo: String,
    // 最新订单号
    val latestOrderNo: String,
    val status: SubscriptionStatus,
    // 购买平台
    val platform: SubscriptionPlatform,
    // 平台商品标识
    val platformProductId: String,
    // 平台交易 ID
    val platformTxId: String,
    // 当前订阅周期开始时间
    val currentPeriodStart: LocalDateTime,
    // 当前订阅周期结束时间
    val currentPeriodEnd: LocalDateTime,
    // 宽限期截止时间
    val gracePeriodEnd: LocalDateTime? = null,
    // 自动续费开关
    val autoRenewEnabled: Boolean = true,
    // 取消原因
    val cancelReason: CancelReason? = null,
    // 取消时间
    val cancelledAt: LocalDateTime? = null,
    // 权益快照
    val entitlementSnapshot: Map<String, String>? = null,
    val createdAt: LocalDateTime,
    val updatedAt: LocalDateTime
) {
    /**
     * 当前订阅是否有效（由状态决定）。
     */
    val isValid: Boolean
        get() = status.isValid

    /**
     * 是否处于宽限期。
     */
    val isInGracePeriod: Boolean
        get() = status == SubscriptionStatus.GRACE_PERIOD

    /**
     * 剩余天数（用于展示“有效期剩余”）
     * 宽限期内按宽限期结束时间计算，否则按当前订阅周期结束时间计算，最小为 0。
     */
    val remainingDays: Long
        get() {
            // The grace end is used only when the status is GRACE_PERIOD and gracePeriodEnd is
            // set; a grace status with a null end falls back to currentPeriodEnd.
            val targetDate = if (isInGracePeriod && gracePeriodEnd != null) {
                gracePeriodEnd // 宽限期优先于周期结束时间
            } else {
                currentPeriodEnd
            }
            // toDays truncates partial days, so 47 hours left gives 1; a target already past gives
            // a negative value, which is clamped to 0.
            return java.time.Duration.between(
                LocalDateTime.now(),
                targetDate
            ).toDays().coerceAtLeast(0)
        }

    /**
     * 格式化到期日期（用于展示）
     */
    fun formatExpiryDate(): String {
        // The pattern keeps only the zero-padded year, month and day, so the time of day is
        // dropped.
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        return currentPeriodEnd.format(formatter)
    }

    /**
     * 订阅状态显示文本
     */
    val statusDisplayText: String
        get() = when (status) {
            // Both ACTIVE texts show currentPeriodEnd; autoRenewEnabled only picks the renewal
            // wording or the expiry wording.
            SubscriptionStatus.ACTIVE -> if (autoRenewEnabled) {
                "下次续费: ${formatExpiryDate()}"
            } else {
                "将于 ${formatExpiryDate()} 到期"
            }
            // The day count here goes to gracePeriodEnd when it is set, not to the period end.
            SubscriptionStatus.GRACE_PERIOD -> "续费失败，${remainingDays}天内更新付款方式"
            SubscriptionStatus.EXPIRED -> "已过期"
            // Falls back to the generic cancelled text when no cancelReason is recorded.
            SubscriptionStatus.CANCELLED -> cancelReason?.displayName ?: "已取消"
        }

    /**
     * 订阅即将到期（7天内）
     */
    val isExpiringSoon: Boolean
        get() = isValid && currentPeriodEnd.isBefore(LocalDateTime.now().plusDays(7))
}
