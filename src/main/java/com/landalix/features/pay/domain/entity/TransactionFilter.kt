package com.landalix.features.pay.domain.entity

/**
 * Every field defaults to null except transactionType, which defaults to ALL.
 */
data class TransactionFilter(
    val monthFilter: MonthFilter? = null,
    val transactionType: TransactionType = TransactionType.ALL,
    val eventType: String? = null,
    val eventContent: String? = null,
    val currencyType: CurrencyType? = null,
    val status: TransactionStatus? = null,
    val keyword: String? = null
) {
    /** True when any filter narrows the list (a month, a direction, an event, a status or a keyword). */
    fun hasActiveFilter(): Boolean =
        monthFilter != null || transactionType != TransactionType.ALL || eventType != null ||
            !eventContent.isNullOrEmpty() || status != null || !keyword.isNullOrEmpty()
}
