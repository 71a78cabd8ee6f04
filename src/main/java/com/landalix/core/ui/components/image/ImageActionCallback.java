package com.landalix.core.ui.components.image;

import W0.f_2;
import W0.h_2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ImageActionCallback implements Function1 {
    // 0 handles a success state, any other value an error state.
    public final int variant;
    public final Function0 action;

    public ImageActionCallback(int variant, Function0 action) {
        this.variant = variant;
        this.action = action;
    }

    /**
     * The state must match the variant: h_2 for 0, f_2 for anything else. Any other type throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object state) {
        int variant = this.variant;
        Function0 action = this.action;
        switch (variant) {
            case 0:
                return SiyaImageKt.handleImageSuccess(action, (h_2) state);
            default:
                return SiyaImageKt.handleImageError(action, (f_2) state);
        }
    }
}
