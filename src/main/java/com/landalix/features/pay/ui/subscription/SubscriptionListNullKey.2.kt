package com.landalix.features.pay.ui.subscription

/** Default content type of the subscription list items: every item has none. */
object SubscriptionListNullKey : (Any?) -> Nothing? {

    /**
     * Every item yields null, so all items share one content type.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
