/*
 * Adapts an item-based contentType function into an index-based one by reading items[index]. An
 * out-of-range index throws.
 */
package com.landalix.features.pay.ui.subscription

/**
 * LazyList contentType for subscription list
 */
internal fun SubscriptionListContentTypeSelector(
    contentType: (Any?) -> Any?,
    items: List<Any?>,
): (Int) -> Any? {
    return { value ->
        contentType(items[value])
    }
}
