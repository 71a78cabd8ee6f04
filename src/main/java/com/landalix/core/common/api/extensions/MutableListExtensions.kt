/*
 * Removes in place, through the list's iterator, every element matching the predicate, and reports
 * whether any was removed; the list's iterator must support remove.
 */
package com.landalix.core.common.api.extensions

/**
 * List扩展函数
 */

/**
 * 删除满足条件的所有元素
 */
public inline fun <T> MutableList<T>.removeWhere(predicate: (T) -> Boolean): Boolean {
    val iterator = iterator()
    var removed = false
    while (iterator.hasNext()) {
        if (predicate(iterator.next())) {
            iterator.remove()
            removed = true
        }
    }
    return removed
}
