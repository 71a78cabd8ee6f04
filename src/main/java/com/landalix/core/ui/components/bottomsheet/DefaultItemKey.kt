/*
 * A function object that gives a null key for any item.
 */
package com.landalix.core.ui.components.bottomsheet

private object DefaultItemKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?): Nothing? = null
}
