/*
 * Stores the arguments of one of two composable calls and replays them with the composer and flags
 * passed to invoke. Each constructor assigns variant itself, so the overload that was used decides
 * the target: the String overload sets 1, and the Function0/Function2 overload sets 0. Fields
 * first and second are typed Object so they can hold either shape. The casts in invoke depend on
 * the variant and the stored types having been set together by the same constructor.
 */
package com.landalix.core.ui.widget;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.landalix.features.agent.ui.components.SiyaAgentImageKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Variant 0 restarts the swipe-refresh composable, variant 1 the agent image composable.
public final class SwipeRefreshImageComposable implements Function2 {
    /**
     * No caller passes this value; each constructor writes a constant.
     */
    public final int variant;
    /**
     * For variant 0, first holds a Function0 and second a Function2. For variant 1, both hold
     * Strings. invoke casts them according to the variant.
     */
    public final Object first;
    public final Object second;
    public final Modifier modifier;
    public final float floatValue;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * These two ints are stored masks, passed on unchanged next to the per-call flags from invoke.
     */
    public final int changed;
    public final int defaults;

    /**
     * Sets variant 1. Parameter order differs from the other overload: the Strings come first and
     * the two flags come after floatValue.
     */
    public SwipeRefreshImageComposable(String first, String second, Modifier modifier, float floatValue, boolean firstFlag, boolean secondFlag, int changed, int defaults) {
        this.variant = 1;
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.floatValue = floatValue;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Sets variant 0. Here firstFlag comes first, secondFlag comes before floatValue, and second
     * must be a Function2.
     */
    public SwipeRefreshImageComposable(boolean firstFlag, Function0 first, Modifier modifier, boolean secondFlag, float floatValue, Function2 second, int changed, int defaults) {
        this.variant = 0;
        this.firstFlag = firstFlag;
        this.first = first;
        this.modifier = modifier;
        this.secondFlag = secondFlag;
        this.floatValue = floatValue;
        this.second = second;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        // Any value other than 0 takes the default branch, but only 0 and 1 can ever be set by the
        // constructors.
        switch (this.variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // flagsArg must be a non-null Integer, or the cast or the unboxing throws.
                    int intValue = (Integer) flagsArg;
                    int changed = this.changed;
                    int defaults = this.defaults;
                    // The casts succeed only because the variant-0 constructor stored a Function0
                    // in first and a Function2 in second.
                    return SwipeRefreshKt.updateSwipeRefresh(firstFlag, (Function0) first, modifier, secondFlag, floatValue, (Function2) second, changed, defaults, composer, intValue);
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int intValue = (Integer) flagsArg;
                    int changed = this.changed;
                    int defaults = this.defaults;
                    // Both Object fields are cast to String here; a null passes the casts and
                    // reaches the target as null.
                    return SiyaAgentImageKt.avatarContentLambda((String) first, (String) second, modifier, floatValue, firstFlag, secondFlag, changed, defaults, composer, intValue);
                }
        }
    }
}
