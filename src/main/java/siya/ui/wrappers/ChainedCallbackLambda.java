/*
 * Adapts a captured Function1 callback to a one-argument function, with kind choosing which helper
 * receives the callback together with the invoke argument.
 */
package siya.ui.wrappers;

import com.landalix.core.ui.components.image.SiyaImageKt;
import com.landalix.core.ui.components.segmented.SegmentedOption;
import com.landalix.core.ui.components.segmented.SiyaSegmentedControlKt;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.ExceptionsConstructorKt;

/**
 * Lambdas that capture a caller-supplied callback.
 */
public final class ChainedCallbackLambda implements Function1 {
    public final int kind;
    public final Function1 callback;

    public ChainedCallbackLambda(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object value) {
        // Kind 0 needs a SegmentedOption, kind 1 a W0.g_2, and every other kind a Throwable; a
        // mismatched argument throws ClassCastException.
        switch (kind) {
            case 0:
                return SiyaSegmentedControlKt.invokeIconOptionCallback(callback, (SegmentedOption) value);
            case 1:
                return SiyaImageKt.imageProgressCallback(callback, (W0.g_2) value);
            default:
                return ExceptionsConstructorKt.b(callback, (Throwable) value);
        }
    }
}
