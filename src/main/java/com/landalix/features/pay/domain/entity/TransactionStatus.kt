/*
 * Lists the transaction states, each with a Chinese display label.
 */
package com.landalix.features.pay.domain.entity

enum class TransactionStatus(val displayName: String) {
    PENDING("待处理"),
    SUCCESS("成功"),
    FAILED("失败"),
    CANCELLED("已取消"),
    REFUNDED("已退款")
}
