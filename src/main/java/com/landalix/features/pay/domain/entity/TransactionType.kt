/*
 * Lists transaction directions; TransactionFilter uses ALL as its default, meaning no direction
 * filter.
 */
package com.landalix.features.pay.domain.entity

enum class TransactionType(val displayName: String) {
    INCOME("入账"),     // 入账
    EXPENSE("消耗"),    // 消耗
    ALL("全部")         // 全部
}
