/*
 * Immutable pair of two int values, and the DefaultConstructorMarker argument is ignored.
 */
package app.util;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class IntPair {
    public final int first;
    public final int second;

    public IntPair(int first, int second, DefaultConstructorMarker marker) {
        this.first = first;
        this.second = second;
    }
}
