/*
 * Holds a string, a change mask and a variant number. Each invoke casts its two arguments to a
 * Composer and an int, then forwards the string, the mask, the composer and the int to one static
 * function chosen by variant. Whatever that function returns is passed back unchanged.
 */
package com.landalix.core.ui.preview;

import androidx.compose.runtime.Composer;

import com.landalix.features.agent.ui.detail.components.StarDiamondScreenKt;
import com.landalix.features.user.ui.settings.UserSettingsScreenKt;
import com.landalix.features.user.ui.settings.securiy.SettingPasswordScreenKt;
import com.landalix.features.user.ui.username.UsernameSetupScreenKt;

import kotlin.jvm.functions.Function2;

// Restarts one of several string-parameter composables; variant selects which one.
public final class ShowcaseComposable implements Function2 {
    /**
     * Values 0 to 3 each pick one target; every other value, including negatives, reaches the
     * default branch.
     */
    public final int variant;
    public final String text;
    public final int changed;

    /**
     * The constructor takes variant last, which is not the order the fields are declared in, so
     * callers must match this parameter order.
     */
    public ShowcaseComposable(String text, int changed, int variant) {
        this.variant = variant;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int variant = this.variant;
        Composer composer = (Composer) composerArg;
        // Unboxing throws NullPointerException if flagsArg is null, and the cast throws
        // ClassCastException if it is not an Integer; either happens before any target runs.
        int intValue = (Integer) flagsArg;
        switch (variant) {
            case 0:
                return ComponentShowcaseKt.sectionTitleScopeUpdate(text, changed, composer, intValue);
            case 1:
                return StarDiamondScreenKt.starDiamondSection(text, changed, composer, intValue);
            case 2:
                return UserSettingsScreenKt.logoSection(text, changed, composer, intValue);
            case 3:
                return SettingPasswordScreenKt.rerunTipAndUsername(text, changed, composer, intValue);
            // Example: a variant of 4, 7 or -1 all end up calling guidelineItemLambda.
            default:
                return UsernameSetupScreenKt.guidelineItemLambda(text, changed, composer, intValue);
        }
    }
}
