package com.landalix.features.chat.ui.list

// Default content type for list items: every item has none.
private object NullContentType : (Any?) -> Nothing? {
    /**
     * Always null, so no item differs from another by content type.
     */
    override fun invoke(item: Any?): Nothing? = null
}
