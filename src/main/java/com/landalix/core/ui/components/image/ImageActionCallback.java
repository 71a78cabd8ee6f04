package com.landalix.core.ui.components.image;

import coil3.compose.AsyncImagePainter;

import kotlin.Unit;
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
     * The state must match the variant: AsyncImagePainter.State.Success for 0, State.Error for
     * anything else. Any other type throws ClassCastException. As SiyaImage's handleSuccess and
     * handleError, it then runs the action, and a null action does nothing.
     */
    @Override
    public final Object invoke(Object state) {
        int variant = this.variant;
        Function0 action = this.action;
        switch (variant) {
            case 0:
                AsyncImagePainter.State.Success success = (AsyncImagePainter.State.Success) state;
                break;
            default:
                AsyncImagePainter.State.Error error = (AsyncImagePainter.State.Error) state;
        }
        if (action != null) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
