/*
 * Picks one of several two-argument behaviours by an integer selector, so a single Function2 class
 * can serve many call sites. Each branch casts its arguments first, so wrong argument types fail
 * with a ClassCastException. The last two branches fold coroutine context elements, either into
 * text or into a combined context. The file-level suppression lets the code reach library members
 * that are not public.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.landalix.core.ui.widget

import kotlin.coroutines.CombinedContext
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineContextKt
import kotlinx.coroutines.debug.internal.ConcurrentWeakMap
import kotlinx.coroutines.flow.internal.SafeCollector

/** Two-argument function whose behaviour is picked by [selector]. */
class DispatchFunction(val selector: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any selector outside 0 to 9, negatives included, takes the context-merging branch.
        return when (selector) {
            // SinglePicker's item key: index and text joined by a dash
            0 -> "${p1 as Int}-${p2 as String}"
            // The do-nothing defaults of performFullSync's onProgress, ChatDetailLayout's
            // onScrollStateChanged and MessageItem's onShowImagePreview
            1 -> { p1 as Int; p2 as Int; Unit }
            // Like case 1, these two branches only check their argument types and then return
            // Unit.
            2 -> { p1 as Boolean; p2 as Boolean; Unit }
            3 -> { p1 as List<*>; p2 as Int; Unit }
            4 -> CoroutineContextKt.c(p1 as Boolean, p2 as CoroutineContext.Element)
            5 -> CoroutineContextKt.b(p1 as CoroutineContext, p2 as CoroutineContext.Element)
            6 -> ConcurrentWeakMap.a(p1, p2)
            7 -> ConcurrentWeakMap.c(p1, p2)
            8 -> SafeCollector.a(p1 as Int, p2 as CoroutineContext.Element)
            9 -> {
                // Joins context elements into a comma-separated text
                val acc = p1 as String
                val element = p2 as CoroutineContext.Element
                // Folding elements A and then B from an empty string yields "A" and then "A, B";
                // the empty check avoids a leading comma.
                if (acc.isEmpty()) element.toString() else "$acc, $element"
            }
            else -> {
                // Adds the element to the context, keeping a continuation interceptor last
                val acc = p1 as CoroutineContext
                val element = p2 as CoroutineContext.Element
                var result: CoroutineContext = element
                // Removing the element's own key first means a new element replaces an old one
                // with the same key.
                val minusKey = acc.minusKey(element.key)
                if (minusKey != EmptyCoroutineContext) {
                    val cont = minusKey[ContinuationInterceptor]
                    if (cont == null) {
                        result = CombinedContext(minusKey, element)
                    } else {
                        val left = minusKey.minusKey(ContinuationInterceptor)
                        result = if (left == EmptyCoroutineContext) {
                            CombinedContext(element, cont)
                        } else {
                            // For example, a context of Job plus interceptor D, merged with Name,
                            // gives ((Job, Name), D), so D stays last.
                            CombinedContext(CombinedContext(left, element), cont)
                        }
                    }
                }
                result
            }
        }
    }
}
