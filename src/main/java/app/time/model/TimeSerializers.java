/*
 * Holds a lazy delegate made from OnLongPressHandler.timeHandler and one TimeSerializer, created
 * at class load and shared as the default.
 */
package app.time.model;

import delegation.DurationKt;
import kotlin.Lazy;

public abstract class TimeSerializers {

    public static final Lazy timeHandlerDelegate;

    public static final TimeSerializer defaultSerializer;

    static {
        timeHandlerDelegate = DurationKt.createDelegate(OnLongPressHandler.timeHandler);
        defaultSerializer = new TimeSerializer();
    }
}
