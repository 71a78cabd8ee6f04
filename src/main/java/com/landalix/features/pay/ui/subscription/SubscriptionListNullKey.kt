package com.landalix.features.pay.ui.subscription

/**
 * Default LazyList contentType: null for every item
 */
internal fun SubscriptionListNullKey(): (Any?) -> Any? {
    // Every item maps to null, so no item is told apart.
    return { _ ->
        null
    }
}
