/*
 * Turns a per-item key function into one that takes an index, by reading items at that index; an
 * out-of-range index throws.
 */
package com.landalix.core.ui.components.bottomsheet

private class SelectorItemKey(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
