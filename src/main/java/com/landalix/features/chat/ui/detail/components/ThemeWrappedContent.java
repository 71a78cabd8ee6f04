/*
 * Holds a flag, a content object and two ints and, when invoked with a Composer and an int, calls
 * one of three composables: the typing indicator, a payment result icon or the app theme. The
 * content field is stored untyped and cast per variant.
 */
package com.landalix.features.chat.ui.detail.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.landalix.core.ui.theme.SiyaThemeKt;
import com.landalix.features.pay.ui.store.component.PaymentResultDialogKt;

import kotlin.jvm.functions.Function2;

public final class ThemeWrappedContent implements Function2 {
    public final Object content;
    public final int variant;
    public final int changed;
    public final int changed1;
    public final boolean flag;

    public ThemeWrappedContent(Modifier modifier, boolean z, int i, int i2) {
        // This constructor fixes variant 0, so content is always a Modifier here.
        this.variant = 0;
        this.content = modifier;
        this.flag = z;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return TypingIndicatorKt.typingIndicatorUpdate((Modifier) this.content, this.flag, this.changed, this.changed1, (Composer) obj, intValue);
            case 1:
                return PaymentResultDialogKt.updateResultIcon((Modifier) this.content, this.flag, this.changed, this.changed1, (Composer) obj, intValue);
            default:
                return SiyaThemeKt.recomposeSiyaTheme(this.flag, (Function2) this.content, this.changed, this.changed1, (Composer) obj, intValue);
        }
    }

    /**
     * The content passed must suit the variant: a Modifier for 0 or 1 and a Function2 for any
     * other value, or invoke throws ClassCastException.
     */
    public ThemeWrappedContent(boolean z, Object obj, int i, int i2, int i3) {
        this.variant = i3;
        this.flag = z;
        this.content = obj;
        this.changed = i;
        this.changed1 = i2;
    }
}
