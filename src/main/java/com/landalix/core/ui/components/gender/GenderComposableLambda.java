/*
 * Holds the arguments of one of three composable calls and replays that call when Compose invokes
 * it with a Composer and a boxed Integer. Each constructor fixes its own variant and spreads its
 * arguments over shared untyped fields, which invoke casts back for that variant. Variants 0 and 2
 * call the dialog or the theme content directly, pass the stored changed with its lowest bit set
 * through RecomposeScopeImplKt.updateChangedFlags, and return Unit. Variant 1 hands changed,
 * defaults, the composer and the unboxed Integer to a forwarding function and returns its result.
 */
package com.landalix.core.ui.components.gender;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.landalix.features.chat.domain.entity.AgentContextInfo;
import com.landalix.features.chat.domain.entity.ChatDetailSettings;
import com.landalix.features.chat.domain.entity.ChatTheme;
import com.landalix.features.chat.ui.detail.components.DialogHelpersKt;
import com.landalix.features.chat.ui.settings.ThemeSettingsScreenKt;
import com.landalix.features.shared.domain.models.Gender;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class GenderComposableLambda implements Function2 {
    // Selects which composable invoke() forwards to.
    public final int variant;
    /**
     * Field use by variant: subject is the Gender (0), the second Function0 (1) or the
     * AgentContextInfo (2), and detail is a Function1, an ImageVector or the ChatDetailSettings.
     */
    public final Object subject;
    public final Object detail;
    /**
     * primary, secondary and trailing hold Strings in variants 0 and 1, and in variant 2 they hold
     * the ChatTheme, the List and the Modifier.
     */
    public final Object primary;
    public final Object secondary;
    /**
     * A Function1 in variants 0 and 2, and a String in variant 1.
     */
    public final Object extra;
    public final Function0 action;
    public final boolean flag;
    public final Object trailing;
    public final int changed;
    public final int defaults;

    /**
     * Variant 2: invoke's default branch casts the fields back in the same order they are stored
     * here.
     */
    public GenderComposableLambda(AgentContextInfo agentContextInfo, ChatDetailSettings chatDetailSettings, ChatTheme chatTheme, List list, Function1 valueCallback, Function0 clickAction, boolean flag, Modifier modifier, int changed, int defaults) {
        this.variant = 2;
        this.subject = agentContextInfo;
        this.detail = chatDetailSettings;
        this.primary = chatTheme;
        this.secondary = list;
        this.extra = valueCallback;
        this.action = clickAction;
        this.flag = flag;
        this.trailing = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 0, the gender selector dialog. Both callbacks are stored, in extra and detail, and
     * invoke casts both back to Function1.
     */
    public GenderComposableLambda(Function0 clickAction, Gender gender, Function1 valueCallback, String text, Function1 otherCallback, boolean flag, String secondaryText, String trailingText, int changed, int defaults) {
        this.variant = 0;
        this.action = clickAction;
        this.subject = gender;
        this.extra = valueCallback;
        this.primary = text;
        this.detail = otherCallback;
        this.flag = flag;
        this.secondary = secondaryText;
        this.trailing = trailingText;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Variant 1, the confirmation dialog: the second Function0 goes to subject and the ImageVector
     * goes to detail, so invoke casts those two fields to match.
     */
    public GenderComposableLambda(String text, String secondaryText, Function0 clickAction, Function0 otherAction, String trailingText, String extraText, boolean flag, ImageVector imageVector, int changed, int defaults) {
        this.variant = 1;
        this.primary = text;
        this.secondary = secondaryText;
        this.action = clickAction;
        this.subject = otherAction;
        this.trailing = trailingText;
        this.extra = extraText;
        this.flag = flag;
        this.detail = imageVector;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * In variants 0 and 2 the bitwise OR sets bit 0 of changed before
     * RecomposeScopeImplKt.updateChangedFlags adjusts it; for example, a stored changed of 6
     * becomes 7.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                int changed = this.changed;
                SiyaGenderSelectorKt.SiyaGenderSelectorDialog(this.action, (Gender) this.subject, (Function1) this.extra, (String) this.primary, (Function1) this.detail, this.flag, (String) this.secondary, (String) this.trailing, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                int changed = this.changed;
                return DialogHelpersKt.forwardConfirmationDialog((String) this.primary, (String) this.secondary, this.action, (Function0) this.subject, (String) this.trailing, (String) this.extra, this.flag, (ImageVector) this.detail, changed, this.defaults, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                int changed = this.changed;
                ThemeSettingsScreenKt.ThemeSettingsContent((AgentContextInfo) this.subject, (ChatDetailSettings) this.detail, (ChatTheme) this.primary, (List) this.secondary, (Function1) this.extra, this.action, this.flag, (Modifier) this.trailing, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
