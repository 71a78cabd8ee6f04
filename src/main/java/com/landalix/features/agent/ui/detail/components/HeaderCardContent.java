/*
 * Captures the arguments for one of two composable calls and replays them with a Composer and an
 * int. Kind 0 draws iconLabel with a size, a String title and a Modifier. Kind 1 draws the store
 * header card with a BigDecimal coin amount and a click action. The value and content fields
 * change type with kind, and each constructor fixes kind so the casts in invoke line up.
 */
package com.landalix.features.agent.ui.detail.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.landalix.features.pay.ui.store.component.StoreHeaderCardKt;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HeaderCardContent implements Function2 {
    public final int kind;
    /**
     * Passed through as the first int argument of either call; only the callees give it meaning.
     */
    public final int size;
    public final Object value;
    public final Object content;
    /**
     * changed and changed2 are forwarded in that order after size, so swapping them in a
     * constructor changes what the callee receives.
     */
    public final int changed;
    public final int changed2;

    /**
     * The argument order differs from the other constructor: size comes first and title last.
     * title is stored in value and modifier in content.
     */
    public HeaderCardContent(int size, int changed, int changed2, Modifier modifier, String title) {
        this.kind = 0;
        this.size = size;
        this.value = title;
        this.content = modifier;
        this.changed = changed;
        this.changed2 = changed2;
    }

    public HeaderCardContent(BigDecimal coins, Function0 onClick, int size, int changed, int changed2) {
        this.kind = 1;
        this.value = coins;
        this.content = onClick;
        this.size = size;
        this.changed = changed;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int n = kind;
        switch (n) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                int n2 = changed;
                // n is reused to hold changed2 after the switch has already read kind, so
                // reassigning it does not change which branch runs.
                n = changed2;
                Modifier modifier = (Modifier) content;
                String string2 = (String) value;
                int arg = size;
                return StarDiamondScreenKt.iconLabel(arg, string2, modifier, n2, n, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                int n3 = changed;
                n = changed2;
                BigDecimal bigDecimal = (BigDecimal) value;
                Function0 clickAction = (Function0) content;
                int arg = size;
                return StoreHeaderCardKt.invokeStoreHeaderCard(bigDecimal, clickAction, arg, n3, n, composer, intValue);
            }
        }
    }
}
