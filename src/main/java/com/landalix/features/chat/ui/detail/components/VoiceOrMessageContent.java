/*
 * Keeps a string, a count, two flags, a callback, a modifier and two ints and, when invoked with a
 * Composer and an int, draws either the lazy voice player or a voice message item with them. The
 * constructor used decides both the variant and the callback's type, which invoke casts back.
 */
package com.landalix.features.chat.ui.detail.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class VoiceOrMessageContent implements Function2 {
    public final Function callback;
    public final int changed;
    public final int changed1;
    public final int count;
    public final int variant;
    public final String text;
    public final boolean enabled;
    public final boolean selected;
    public final Modifier modifier;

    /**
     * Sets variant 1 and expects a Function0, placed between the two booleans.
     */
    public VoiceOrMessageContent(String str, int i, boolean z, Function0 clickAction, boolean z2, Modifier modifier, int i2, int i3) {
        this.variant = 1;
        this.text = str;
        this.count = i;
        this.enabled = z;
        this.callback = clickAction;
        this.selected = z2;
        this.modifier = modifier;
        this.changed = i2;
        this.changed1 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        // The argument order differs between branches: the voice player takes selected before the
        // Function1 callback, while the message item takes the Function0 callback before selected.
        switch (this.variant) {
            case 0:
                return LazyVoicePlayerKt.invokeLazyVoicePlayer(this.text, this.count, this.enabled, this.selected, (Function1) this.callback, this.modifier, this.changed, this.changed1, composer, intValue);
            default:
                return MessageComponentsKt.showVoiceMessageItem(this.text, this.count, this.enabled, (Function0) this.callback, this.selected, this.modifier, this.changed, this.changed1, composer, intValue);
        }
    }

    /**
     * Sets variant 0 with a Function1 placed after both booleans; the parameter order is what
     * tells the two constructors apart.
     */
    public VoiceOrMessageContent(String str, int i, boolean z, boolean z2, Function1 valueCallback, Modifier modifier, int i2, int i3) {
        this.variant = 0;
        this.text = str;
        this.count = i;
        this.enabled = z;
        this.selected = z2;
        this.callback = valueCallback;
        this.modifier = modifier;
        this.changed = i2;
        this.changed1 = i3;
    }
}
