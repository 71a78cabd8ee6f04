/*
 * Exposes one source value as an Iterable. The kind picks the iterator, and every kind above 5
 * takes the array held as a lambda's target and wraps its iterator.
 */
package app.delegates

import app.iteration.SequenceSource
import app.iteration.SequenceSourceIterator
import app.lambdas.SwitchLambda

// Iterable view over the source value; kind tells how the source is iterated.
class SwitchIterable(val source: Any?, val kind: Int) : Iterable<Any?> {

    /**
     * Primitive arrays yield boxed values, so a FloatArray of [1f, 2f] iterates as two Float
     * objects.
     */
    override fun iterator(): Iterator<Any?> = when (kind) {
        0 -> SequenceSourceIterator(source as SequenceSource)
        1 -> (source as Array<Any?>).iterator()
        2 -> (source as IntArray).iterator()
        3 -> (source as LongArray).iterator()
        4 -> (source as FloatArray).iterator()
        5 -> (source as DoubleArray).iterator()
        else -> WrappedIterator(((source as SwitchLambda).target as Array<Any?>).iterator())
    }
}
