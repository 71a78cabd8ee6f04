/*
 * Holds a possibly null intimacy level, a modifier and two ints, so the intimacy change indicator
 * can be called again with a Composer through one of two entry points picked by the last
 * constructor argument.
 */
package com.landalix.features.chat.ui.detail.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class IntimacyIndicatorContent implements Function2 {
    public final int changed;
    public final int changed1;
    public final Integer intimacyLevel;
    public final int variant;
    public final Modifier modifier;

    public IntimacyIndicatorContent(Integer num, Modifier modifier, int i, int i2, int i3) {
        this.variant = i3;
        this.intimacyLevel = num;
        this.modifier = modifier;
        this.changed = i;
        this.changed1 = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A null second argument makes this unboxing throw NullPointerException.
        int intValue = ((Integer) obj2).intValue();
        // Only 0 selects invokeIntimacyChangeIndicator; every other value calls
        // replayIntimacyChangeIndicator with the same inputs.
        switch (this.variant) {
            case 0:
                return IntimacyChangeIndicatorKt.invokeIntimacyChangeIndicator(this.intimacyLevel, this.modifier, this.changed, this.changed1, (Composer) obj, intValue);
            default:
                return IntimacyChangeIndicatorKt.replayIntimacyChangeIndicator(this.intimacyLevel, this.modifier, this.changed, this.changed1, (Composer) obj, intValue);
        }
    }
}
