/*
 * Adapts a key function that takes an index and a transaction into the index-only form a lazy list
 * calls for item keys.
 */
package com.landalix.features.pay.ui.transaction

import com.landalix.features.pay.domain.entity.Transaction

private class TransactionListKeyLambda(
    private val key: (Int, Transaction) -> Any,
    private val items: List<Transaction>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}
