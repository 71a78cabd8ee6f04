/*
 * Creates three lazy delegates at class load from the hour, minute and second handlers of
 * OnLongPressHandler. It also creates a shared TimeDescriptor built with all four constructor
 * arguments null.
 */
package app.time.model;

import delegation.DurationKt;
import kotlin.Lazy;

public abstract class TimeDescriptors {

    public static final Lazy hourDelegate;

    public static final Lazy minuteDelegate;

    public static final Lazy secondDelegate;

    public static final TimeDescriptor emptyDescriptor;

    static {
        hourDelegate = DurationKt.createDelegate(OnLongPressHandler.hourHandler);
        minuteDelegate = DurationKt.createDelegate(OnLongPressHandler.minuteHandler);
        secondDelegate = DurationKt.createDelegate(OnLongPressHandler.secondHandler);
        emptyDescriptor = new TimeDescriptor(null, null, null, null);
    }
}
