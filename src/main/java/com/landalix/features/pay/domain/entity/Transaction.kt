/*
 * Models one ledger entry, including its amount, its balances before and after, its status and its
 * event, and turns some of these fields into display values. formatAmount chooses a number format
 * by currency and adds a "+" prefix only for income. getStatusColor maps each status to a fixed
 * hex color string, and isExpense and isIncome test the type.
 */
package com.landalix.features.pay.domain.entity

import com.landalix.core.common.api.utils.NumberFormatter
import java.math.BigDecimal

/**
 * 交易记录实体，包含一笔交易的完整信息.
 *
 * @property metadata 额外元数据
 */
data class Transaction(
    val id: String,
    val userId: String,
    val type: TransactionType,
    val currencyType: CurrencyType,
    val amount: BigDecimal,
    val balanceBefore: BigDecimal,
    val balanceAfter: BigDecimal,
    val status: TransactionStatus,
    val event: TransactionEvent,
    val eventContent: String,
    val orderId: String? = null,
    val externalTransactionId: String? = null,
    val transactionTime: Long,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis(),
    val remark: String? = null,
    val metadata: Map<String, String> = emptyMap(),
) {
    /**
     * 获取格式化的金额字符串（带符号）.
     */
    fun formatAmount(): String {
        // Only INCOME gets a prefix; EXPENSE and any other type get nothing added here.
        val sign = if (type == TransactionType.INCOME) "+" else ""
        // This when has no else branch and covers every CurrencyType, so adding a currency
        // constant requires a new branch here before the code compiles.
        val formatted = when (currencyType) {
            CurrencyType.POINTS -> NumberFormatter.formatDecimal(amount, 1)
            // CREDITS is the only currency formatted as an integer, while POINTS, KOLA, SIYA and
            // USDC all use one decimal place.
            CurrencyType.CREDITS -> NumberFormatter.formatInteger(amount)
            CurrencyType.KOLA, CurrencyType.SIYA, CurrencyType.USDC -> NumberFormatter.formatDecimal(amount, 1)
            CurrencyType.USD -> NumberFormatter.formatCurrency(amount)
        }
        return "$sign$formatted"
    }

    /**
     * 获取状态对应的颜色（十六进制颜色字符串）.
     */
    fun getStatusColor(): String = when (status) {
        TransactionStatus.SUCCESS -> "#4CAF50"
        TransactionStatus.FAILED -> "#F44336"
        TransactionStatus.PENDING -> "#FF9800"
        TransactionStatus.CANCELLED -> "#9E9E9E"
        TransactionStatus.REFUNDED -> "#2196F3"
    }

    /**
     * 判断是否为支出类型.
     */
    fun isExpense(): Boolean = type == TransactionType.EXPENSE

    /**
     * 判断是否为收入类型.
     */
    fun isIncome(): Boolean = type == TransactionType.INCOME
}
