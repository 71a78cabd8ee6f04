/*
 * Static holder that, at class load, builds two lazy delegates from the requiredLongPress and
 * requiredTap entries of OnLongPressHandler and one shared FieldDescriptor. requireField is a null
 * check that throws ValidationException for an absent parsed value.
 */
package app.time.model;

import com.landalix.core.ui.components.dialog.DialogTextFormatter;

import delegation.DurationKt;
import kotlin.Lazy;
import validation.ValidationException;

public abstract class AppRequirements {

    public static final Lazy requiredLongPressDelegate;

    public static final Lazy requiredTapDelegate;

    public static final FieldDescriptor emptyFieldDescriptor;

    // Throws when the parsed value for the named field is absent.
    public static final void requireField(Object obj, String fieldName) {
        if (obj == null) {
            // fieldName goes into the formatted message twice, once after the opening phrase and
            // once after "the field".
            throw new ValidationException(
                    DialogTextFormatter.format(
                            "Can not create a ", fieldName, " from the given input: the field ", fieldName, " is missing"));
        }
    }

    static {
        requiredLongPressDelegate = DurationKt.createDelegate(OnLongPressHandler.requiredLongPress);
        requiredTapDelegate = DurationKt.createDelegate(OnLongPressHandler.requiredTap);
        // A shared descriptor built with all four constructor arguments null.
        emptyFieldDescriptor = new FieldDescriptor(null, null, null, null);
    }
}
