/*
 * Wraps one transaction with the wallet ID it belongs to, so it can be passed through the
 * SyncEntity contract. Identity and timestamps come from the wrapped transaction. Every property
 * is computed when read, so it always matches the wrapped transaction. The companion builders
 * attach one walletId to one transaction or to a whole list.
 */
package com.landalix.features.pay.domain.entity

import com.landalix.core.common.api.sync.SyncEntity

/**
 * 交易同步实体
 *
 * 实现SyncEntity接口，包装一笔交易及其关联的钱包ID
 *
 * 设计特点：
 * 1. 交易同步实体，实现SyncEntity接口
 * 2. 钱包关联：包含walletId字段
 * 3. 交易状态：支持交易状态（PENDING/SUCCESS/FAILED等）
 * 4. 交易类型：支持收入/消耗类型
 * 5. 时间维度：基于交易时间的同步排序
 * 6. 金额信息：提供带符号的金额文本和币种代码
 */
data class TransactionSyncEntity(
    val transaction: Transaction,
    val walletId: String // 关联的钱包ID
) : SyncEntity {

    // 实现SyncEntity接口方法
    override val id: String get() = transaction.id
    override val createdAt: Long get() = transaction.createdAt
    override val updatedAt: Long get() = transaction.updatedAt
    /**
     * Sync ordering uses transactionTime rather than createdAt, so a transaction sorts by when it
     * happened, not by when it was recorded.
     */
    override val sortTimestamp: Long get() = transaction.transactionTime

    // 交易特定的属性

    /**
     * 获取用户ID
     */
    val userId: String get() = transaction.userId

    /**
     * 获取交易状态
     */
    val isPending: Boolean get() = transaction.status == TransactionStatus.PENDING

    val isSuccess: Boolean get() = transaction.status == TransactionStatus.SUCCESS

    /**
     * All three status flags are false for CANCELLED or REFUNDED transactions.
     */
    val isFailed: Boolean get() = transaction.status == TransactionStatus.FAILED

    /**
     * 获取交易类型
     */
    val isIncome: Boolean get() = transaction.type == TransactionType.INCOME

    /**
     * A transaction typed ALL is neither income nor expense.
     */
    val isExpense: Boolean get() = transaction.type == TransactionType.EXPENSE

    /**
     * 获取带符号的金额文本
     */
    val formattedAmount: String
        get() = when (transaction.type) {
            // For example, INCOME with an amount of 12.50 gives "+12.50", because BigDecimal's
            // toString keeps the scale.
            TransactionType.INCOME -> "+${transaction.amount}"
            TransactionType.EXPENSE -> "-${transaction.amount}"
            // ALL gets no sign, so the amount shows as is.
            TransactionType.ALL -> transaction.amount.toString()
        }

    /**
     * 获取币种代码
     */
    val currencyCode: String get() = transaction.currencyType.code

    /**
     * 获取交易描述
     */
    val description: String get() = transaction.eventContent

    companion object {
        /**
         * 从Transaction和walletId创建TransactionSyncEntity
         */
        fun from(transaction: Transaction, walletId: String): TransactionSyncEntity {
            return TransactionSyncEntity(transaction, walletId)
        }

        /**
         * 从Transaction列表创建列表
         */
        fun fromList(transactions: List<Transaction>, walletId: String): List<TransactionSyncEntity> {
            // Every item gets the same walletId, and an empty input list gives an empty result.
            return transactions.map { from(it, walletId) }
        }
    }
}
