/*
 * Wraps one no-argument callback and, when invoked, hands it to one of four handlers chosen by an
 * integer fixed at construction, then returns that handler's result.
 */
package com.landalix.features.chat.ui.detail.components;

import kotlin.jvm.functions.Function0;

public final class ActionDispatcher implements Function0 {
    public final Function0 action;
    public final int variant;

    public ActionDispatcher(int i, Function0 clickAction) {
        this.variant = i;
        this.action = clickAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0, 1 and 2 select a specific handler; any other value, such as 3 or -1, falls
        // through to the menu click action.
        switch (this.variant) {
            case 0:
                return ImagePreviewDialogKt$ImagePreviewDialog$2$1$1.onDismissClick(this.action);
            case 1:
                return SvgBubbleKt$SvgFullscreenDialog$1$1.onDismissRequest(this.action);
            case 2:
                return ChatDetailComponentsKt.invokeOnClick(this.action);
            default:
                return MessageActionMenuKt.runClickAction(this.action);
        }
    }
}
