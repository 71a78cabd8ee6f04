/*
 * Turns a per-item content-type function into one that takes an index, by looking the item up in
 * items; an out-of-range index throws.
 */
package com.landalix.core.ui.components.bottomsheet

private class SelectorItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
