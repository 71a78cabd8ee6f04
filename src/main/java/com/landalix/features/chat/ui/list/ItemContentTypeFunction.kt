/*
 * Adapts a per-item content type function to an index lookup; an out-of-range index throws.
 */
package com.landalix.features.chat.ui.list

private class ItemContentTypeFunction(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
