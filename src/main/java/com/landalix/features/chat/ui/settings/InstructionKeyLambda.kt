/*
 * Produces a lazy list key by passing the index and the item at that index to the key function.
 */
package com.landalix.features.chat.ui.settings

import kotlin.jvm.internal.Lambda

class InstructionKeyLambda(
    private val key: (Int, Any?) -> Any,
    private val items: List<Any?>,
) : Lambda<Any>(1), Function1<Int, Any> {
    operator override fun invoke(index: Int): Any = key(index, items[index])
}
