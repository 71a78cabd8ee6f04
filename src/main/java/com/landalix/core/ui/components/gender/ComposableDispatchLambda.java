/*
 * Holds the arguments of one of nine composable calls and replays that call when Compose invokes
 * it with a Composer and a boxed Integer, choosing the forwarding function by variant. The two
 * seven-argument constructors take the variant from the caller, while the six-argument one fixes
 * it to 8. Every branch unboxes the second argument and passes it last, after the stored changed
 * and defaults and the composer, then returns whatever the forwarding function returns. Stored
 * values are cast back to the types each branch expects, so a variant paired with the wrong values
 * fails with ClassCastException only when invoke runs.
 */
package com.landalix.core.ui.components.gender;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.landalix.features.agent.domain.entity.CharacterBookEntry;
import com.landalix.features.agent.ui.create.dialogs.MbtiTestDialogKt;
import com.landalix.features.agent.ui.create.sections.AvatarUploadSectionKt;
import com.landalix.features.agent.ui.create.sections.PublicInfoSectionsKt;
import com.landalix.features.agent.ui.detail.AgentDetailScreenKt;
import com.landalix.features.agent.ui.detail.components.AgentHeroSectionKt;
import com.landalix.features.agent.ui.explore.ExploreTabScreenKt;
import com.landalix.features.agent.ui.explore.ExploreTabViewModel;
import com.landalix.features.chat.domain.entity.ChatTheme;
import com.landalix.features.chat.ui.settings.ThemeSettingsScreenKt;
import com.landalix.features.pay.ui.transaction.TransactionHistoryScreenKt;
import com.landalix.features.shared.domain.models.Agent;
import com.landalix.features.shared.domain.models.Gender;
import com.landalix.features.shared.domain.models.Visibility;

import i4.f_2;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableDispatchLambda implements Function2 {
    // Selects which composable invoke() forwards to.
    public final int variant;
    /**
     * The main value of the call: a Gender, String, Visibility, CharacterBookEntry, Agent, List or
     * ChatTheme, depending on variant.
     */
    public final Object subject;
    /**
     * Passed beside subject; most branches cast it to Function0 or Function1, and variant 6 casts
     * it to ExploreTabViewModel.
     */
    public final Object handler;
    /**
     * A Modifier for variants 0 to 7, while the six-argument constructor puts a Function0 here for
     * variant 8.
     */
    public final Object trailing;
    public final boolean flag;
    /**
     * changed and defaults are Compose bitmasks that are stored as given and passed through to the
     * forwarded call just before the composer.
     */
    public final int changed;
    public final int defaults;

    /**
     * The variant comes from the caller; the Enum goes to subject and the callback to handler,
     * which fits the branches that cast subject to an enum type, Gender in 0 and Visibility in 3.
     */
    public ComposableDispatchLambda(Enum value, f_2 callback, Modifier modifier, boolean flag, int changed, int defaults, int variant) {
        this.variant = variant;
        this.subject = value;
        this.handler = callback;
        this.trailing = modifier;
        this.flag = flag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * General form for the other variants: the parameter order differs from the first constructor,
     * but each value lands in the same field that invoke reads for it.
     */
    public ComposableDispatchLambda(Object subject, boolean flag, Object handler, Modifier modifier, int changed, int defaults, int variant) {
        this.variant = variant;
        this.subject = subject;
        this.flag = flag;
        this.handler = handler;
        this.trailing = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Worked case: variant 1 with subject "A" and changedArg 5 calls
     * MbtiTestDialogKt.forwardMbtiOption("A", flag, handler, trailing, changed, defaults,
     * composer, 5).
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int intValue;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                intValue = ((Integer) changedArg).intValue();
                // Variants 0 and 3 pass flag after the modifier, while variants 1, 2 and 4 to 7
                // pass it right after subject.
                return SiyaGenderSelectorKt.forwardGenderSelector((Gender) this.subject, (Function1) this.handler, (Modifier) this.trailing, this.flag, this.changed, this.defaults, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                intValue = ((Integer) changedArg).intValue();
                return MbtiTestDialogKt.forwardMbtiOption((String) this.subject, this.flag, (Function0) this.handler, (Modifier) this.trailing, this.changed, this.defaults, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                intValue = ((Integer) changedArg).intValue();
                return AvatarUploadSectionKt.forwardAvatarUploadSection((String) this.subject, this.flag, (Function1) this.handler, (Modifier) this.trailing, this.changed, this.defaults, composer, intValue);
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                intValue = ((Integer) changedArg).intValue();
                return PublicInfoSectionsKt.forwardVisibilityOption((Visibility) this.subject, (Function0) this.handler, (Modifier) this.trailing, this.flag, this.changed, this.defaults, composer, intValue);
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                intValue = ((Integer) changedArg).intValue();
                return AgentDetailScreenKt.forwardCharacterBookEntry((CharacterBookEntry) this.subject, this.flag, (Function0) this.handler, (Modifier) this.trailing, this.changed, this.defaults, composer, intValue);
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                intValue = ((Integer) changedArg).intValue();
                return AgentHeroSectionKt.forwardAgentHeroSection((Agent) this.subject, this.flag, (Function0) this.handler, (Modifier) this.trailing, this.changed, this.defaults, composer, intValue);
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                intValue = ((Integer) changedArg).intValue();
                // Here subject is the List and handler is the ExploreTabViewModel, with flag
                // passed between them.
                return ExploreTabScreenKt.forwardExploreTabContent((List) this.subject, this.flag, (ExploreTabViewModel) this.handler, (Modifier) this.trailing, this.changed, this.defaults, composer, intValue);
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                intValue = ((Integer) changedArg).intValue();
                return ThemeSettingsScreenKt.forwardThemeOption((ChatTheme) this.subject, this.flag, (Function0) this.handler, (Modifier) this.trailing, this.changed, this.defaults, composer, intValue);
            }
            // Reached by variant 8 and by any value outside 0 to 7. Here trailing is cast to Function0
            // instead of Modifier, and only the last constructor stores one there.
            default: {
                Composer composer = (Composer) composerArg;
                intValue = ((Integer) changedArg).intValue();
                return TransactionHistoryScreenKt.forwardTransactionFilter((String) this.subject, (Function1) this.handler, this.flag, (Function0) this.trailing, this.changed, this.defaults, composer, intValue);
            }
        }
    }

    /**
     * Fixes variant 8, so invoke reaches the default branch and forwards the text, the value
     * callback, flag and the click action, in that order, to
     * TransactionHistoryScreenKt.forwardTransactionFilter.
     */
    public ComposableDispatchLambda(String text, Function1 valueCallback, boolean flag, Function0 clickAction, int changed, int defaults) {
        this.variant = 8;
        this.subject = text;
        this.handler = valueCallback;
        this.flag = flag;
        this.trailing = clickAction;
        this.changed = changed;
        this.defaults = defaults;
    }
}
