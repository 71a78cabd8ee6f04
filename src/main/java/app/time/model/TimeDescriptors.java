package app.time.model;

import delegation.DurationKt;
import kotlinshim.LazyDelegate;

public abstract class TimeDescriptors {

    public static final LazyDelegate hourDelegate;

    public static final LazyDelegate minuteDelegate;

    public static final LazyDelegate secondDelegate;

    public static final TimeDescriptor emptyDescriptor;

    static {
        // Each delegate wraps an OnLongPressHandler static field, so that class initializes first.
        hourDelegate = DurationKt.createDelegate(OnLongPressHandler.hourHandler);
        minuteDelegate = DurationKt.createDelegate(OnLongPressHandler.minuteHandler);
        secondDelegate = DurationKt.createDelegate(OnLongPressHandler.secondHandler);
        // All four components are null.
        emptyDescriptor = new TimeDescriptor(null, null, null, null);
    }
}
