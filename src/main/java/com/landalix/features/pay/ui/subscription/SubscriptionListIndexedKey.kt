package com.landalix.features.pay.ui.subscription

/** Maps a list index to the key of the item at that index. */
class SubscriptionListIndexedKey(
    internal val key: (Any?) -> Any,
    internal val items: List<Any?>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        // Indices outside items throw IndexOutOfBoundsException; the key itself is never null.
        return key(items[index])
    }
}
