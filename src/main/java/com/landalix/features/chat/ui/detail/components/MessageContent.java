/*
 * Stores every input of a chat message item: the message, three strings, seven flags, six
 * callbacks, a content slot, two colors, a modifier and four ints. On each invoke with a Composer
 * and an int, it passes them to one of two message item functions, so the item can be drawn again
 * later with the values it was created with.
 */
package com.landalix.features.chat.ui.detail.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import com.landalix.features.chat.domain.entity.ChatMessage;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MessageContent implements Function2 {
    public final Function2 bubbleContent;
    public final Color bubbleColor;
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int changed3;
    /**
     * The last constructor argument, not the first, sets variant.
     */
    public final int variant;
    public final boolean isHighlighted;
    public final boolean isMine;
    public final boolean isRead;
    public final boolean isSelected;
    public final Function1 onClick;
    public final Function1 onLongPress;
    public final ChatMessage message;
    public final String showTime;
    public final String title;
    public final boolean showAvatar;
    public final boolean showSenderName;
    public final boolean isEdited;
    public final Function1 onRetry;
    public final Function1 onReply;
    public final Function1 onReact;
    public final String label;
    public final Function1 onLink;
    public final Color textColor;
    public final Modifier modifier;

    /**
     * Parameters map to fields in order. The booleans z to z7 fill isMine through isHighlighted,
     * and callback to callback6 fill onClick, onLongPress, onRetry, onReply, onReact and onLink;
     * str3 becomes label and sits between onReact and onLink.
     */
    public MessageContent(ChatMessage chatMessage, String str, String str2, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7, Function1 callback, Function1 callback2, Function1 callback3, Function1 callback4, Function1 callback5, String str3, Function1 callback6, Function2 function2, Color color, Color color2, Modifier modifier, int i, int i2, int i3, int i4, int i5) {
        this.variant = i5;
        this.message = chatMessage;
        this.showTime = str;
        this.title = str2;
        this.isMine = z;
        this.showAvatar = z2;
        this.showSenderName = z3;
        this.isRead = z4;
        this.isEdited = z5;
        this.isSelected = z6;
        this.isHighlighted = z7;
        this.onClick = callback;
        this.onLongPress = callback2;
        this.onRetry = callback3;
        this.onReply = callback4;
        this.onReact = callback5;
        this.label = str3;
        this.onLink = callback6;
        this.bubbleContent = function2;
        this.bubbleColor = color;
        this.textColor = color2;
        this.modifier = modifier;
        // The four ints are forwarded unchanged after the modifier.
        this.changed = i;
        this.changed1 = i2;
        this.changed2 = i3;
        this.changed3 = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Casting and unboxing happen before the switch, so a wrong first argument or a null
        // second one fails for both variants.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // Both calls take the same arguments in the same order; 0 picks showMessageItemFull and
        // any other value showMessageItem.
        switch (this.variant) {
            case 0:
                return MessageComponentsKt.showMessageItemFull(this.message, this.showTime, this.title, this.isMine, this.showAvatar, this.showSenderName, this.isRead, this.isEdited, this.isSelected, this.isHighlighted, this.onClick, this.onLongPress, this.onRetry, this.onReply, this.onReact, this.label, this.onLink, this.bubbleContent, this.bubbleColor, this.textColor, this.modifier, this.changed, this.changed1, this.changed2, this.changed3, composer, intValue);
            default:
                return MessageComponentsKt.showMessageItem(this.message, this.showTime, this.title, this.isMine, this.showAvatar, this.showSenderName, this.isRead, this.isEdited, this.isSelected, this.isHighlighted, this.onClick, this.onLongPress, this.onRetry, this.onReply, this.onReact, this.label, this.onLink, this.bubbleContent, this.bubbleColor, this.textColor, this.modifier, this.changed, this.changed1, this.changed2, this.changed3, composer, intValue);
        }
    }
}
