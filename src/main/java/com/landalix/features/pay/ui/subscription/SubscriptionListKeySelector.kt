package com.landalix.features.pay.ui.subscription

/**
 * LazyList key of the item at the given index
 */
internal fun SubscriptionListKeySelector(
    key: (Any?) -> Any?,
    items: List<Any?>,
): (Int) -> Any? {
    // The index must be within items, or the lookup throws IndexOutOfBoundsException.
    return { value ->
        key(items[value])
    }
}
