package com.landalix.features.pay.ui.subscription

/** Maps a list index to the content type of the item at that index. */
class SubscriptionListIndexedContentType(
    internal val contentType: (Any?) -> Any?,
    internal val items: List<Any?>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? {
        // Unlike the key, the content type may be null; indices must lie within items.
        return contentType(items[index])
    }
}
