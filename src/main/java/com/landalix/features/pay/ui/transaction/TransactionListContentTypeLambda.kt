/*
 * Supplies a content type for each index of a lazy list. It reads the item at that index but
 * always returns null.
 */
package com.landalix.features.pay.ui.transaction

import com.landalix.features.pay.domain.entity.Transaction

private class TransactionListContentTypeLambda(
    private val items: List<Transaction>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
