/*
 * Holds a lazily created main-looper Handler and converts a drawable's intrinsic pixel size into a
 * packed Size, giving the unspecified size when either dimension is negative.
 */
package app.serialization;

import android.graphics.drawable.Drawable;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.geometry.SizeKt;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public abstract class DrawableUtils {
    /**
     * NONE mode does no locking, so first access must stay on one thread; ValueProvider kind 0
     * builds the Handler.
     */
    public static final Object mainHandler$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ValueProvider(0));

    // Intrinsic size of the drawable, or unspecified when it reports none.
    public static final long getIntrinsicSize(Drawable drawable) {
        if (drawable.getIntrinsicWidth() < 0 || drawable.getIntrinsicHeight() < 0) {
            return Size.Companion.getUnspecified_NH_jbRc();
        }
        return SizeKt.Size(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }
}
