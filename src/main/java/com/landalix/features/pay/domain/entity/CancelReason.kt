/*
 * Lists cancellation reasons, each with a text code and a Chinese display label.
 */
package com.landalix.features.pay.domain.entity

/**
 * 取消原因
 * 组件：[CancelReason]
 * 职责：用于描述取消原因。
 */
enum class CancelReason(
    val code: String,
    val displayName: String,
) {
    VOLUNTARY("VOLUNTARY", "用户取消"),
    BILLING_RETRY("BILLING_RETRY", "续费失败"),
    REFUND("REFUND", "已退款"),
    PRICE_INCREASE("PRICE_INCREASE", "价格上涨"),
    PRODUCT_NOT_FOR_SALE("PRODUCT_NOT_FOR_SALE", "产品下架"),
    ;

    companion object {
        /**
         * The match ignores case. A null or unknown code gives null, unlike the other fromCode
         * lookups in this package, which return a default value.
         */
        fun fromCode(code: String?): CancelReason? = CancelReason.entries.firstOrNull { it.code.equals(code, true) }
    }
}
