/*
 * Looks up the content type of a list item. The index into the list throws when it is out of
 * range, and otherwise the lookup returns null.
 */
package com.landalix.features.chat.ui.settings

import kotlin.jvm.internal.Lambda

// Items have no content type.
class InstructionTypeLambda(
    private val items: List<Any?>,
) : Lambda<Any?>(1), Function1<Int, Any?> {
    operator override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
