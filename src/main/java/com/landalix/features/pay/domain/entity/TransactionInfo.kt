/*
 * Holds a flat, display-ready view of one transaction. The companion factory copies each field
 * from a Transaction, taking the transaction's eventContent as the description. Metadata defaults
 * to an empty map when the view is built directly.
 */
package com.landalix.features.pay.domain.entity

import java.math.BigDecimal

/**
 * 交易信息视图实体
 */
data class TransactionInfo(
    val id: String,
    val type: TransactionType,
    val currencyType: CurrencyType,
    val amount: BigDecimal,
    val description: String,
    val status: TransactionStatus,
    val createdAt: Long,
    val metadata: Map<String, String> = emptyMap()
) {
    /**
     * Converting through the companion needs no instance, so callers write
     * TransactionInfo.fromTransaction(tx).
     */
    companion object {
        /**
         * 从交易实体创建交易信息视图
         */
        fun fromTransaction(transaction: Transaction): TransactionInfo {
            return TransactionInfo(
                id = transaction.id,
                type = transaction.type,
                currencyType = transaction.currencyType,
                amount = transaction.amount,
                description = transaction.eventContent,
                status = transaction.status,
                createdAt = transaction.createdAt,
                metadata = transaction.metadata
            )
        }
    }
}
