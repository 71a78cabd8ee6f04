/*
 * Holds one captured object and, when invoked, feeds it to one of three chat-detail helpers picked
 * by an integer: counting images, checking whether the list is near its bottom, or clearing input
 * focus.
 */
package com.landalix.features.chat.ui.detail.components;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.focus.FocusManager;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class ChatDetailCallback implements Function0 {
    public final int variant;
    public final Object target;

    public ChatDetailCallback(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The object must match the variant: a List for 0, a LazyListState for 1 and a
        // FocusManager for any other value, or the cast throws ClassCastException.
        switch (this.variant) {
            case 0:
                return ImagePreviewDialogKt$ImagePreviewDialog$2.countImages((List) this.target);
            case 1:
                return ChatDetailLayoutKt.isListNearBottom((LazyListState) this.target);
            default:
                return ChatDetailLayoutKt.clearInputFocus((FocusManager) this.target);
        }
    }
}
