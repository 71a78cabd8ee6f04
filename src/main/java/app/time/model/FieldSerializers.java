/*
 * At class load, holds a lazy delegate built from OnLongPressHandler.fieldHandler and a default
 * FieldSerializer. That serializer pairs a FieldDescriptor built from four null arguments with its
 * own new TimeSerializer.
 */
package app.time.model;

import delegation.DurationKt;
import kotlin.Lazy;

public abstract class FieldSerializers {

    public static final Lazy fieldHandlerDelegate;

    public static final FieldSerializer defaultSerializer;

    static {
        fieldHandlerDelegate = DurationKt.createDelegate(OnLongPressHandler.fieldHandler);
        defaultSerializer = new FieldSerializer(new FieldDescriptor(null, null, null, null), new TimeSerializer());
    }
}
