/*
 * Captures an enabled flag, a haptic feedback handle and a popup MutableState, and on each Offset
 * forwards them to one of two long-press popup handlers picked by an integer.
 */
package com.landalix.features.chat.ui.detail.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import kotlin.jvm.functions.Function1;

public final class MessageDragHandler implements Function1 {
    public final HapticFeedback hapticFeedback;
    public final MutableState popupState;
    public final boolean enabled;
    public final int variant;

    public MessageDragHandler(boolean z, HapticFeedback hapticFeedback, MutableState mutableState, int i) {
        this.variant = i;
        this.enabled = z;
        this.hapticFeedback = hapticFeedback;
        this.popupState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Fields are copied to locals and the argument is cast to Offset before the switch, so a
        // wrong argument type fails whichever variant is set.
        int i = this.variant;
        boolean z = this.enabled;
        HapticFeedback hapticFeedback = this.hapticFeedback;
        MutableState mutableState = this.popupState;
        Offset offset = (Offset) obj;
        // 0 routes to the handler in MessageItem$4$1$3$1$1; any other value goes to the one in
        // MessageItem$4$1$5$1.
        switch (i) {
            case 0:
                return MessageComponentsKt$MessageItem$4$1$3$1$1.onLongPressPopup(z, hapticFeedback, mutableState, offset);
            default:
                return MessageComponentsKt$MessageItem$4$1$5$1.onLongPressPopup(z, hapticFeedback, mutableState, offset);
        }
    }
}
