/*
 * Stores a subject, a boolean and a callback so that one Function2 class can later re-run one of
 * five small composable calls: a selector option, a gender option, an agent chat part, an intimacy
 * card or the login terms row. The general constructor takes caseIndex from its caller, while two
 * overloads pin it to 2 and 4. invoke casts subject and callback to the chosen target's types and
 * passes flags, the Composer and the unboxed Integer after them.
 */
package com.landalix.core.ui.components.bottomsheet;

import androidx.compose.runtime.Composer;

import com.landalix.core.ui.components.gender.SiyaGenderSelectorKt;
import com.landalix.features.agent.data.dto.IntimacyDetailDto;
import com.landalix.features.agent.ui.detail.AgentDetailScreenKt;
import com.landalix.features.agent.ui.detail.components.IntimacyScreenKt;
import com.landalix.features.auth.ui.login.LoginScreenKt;
import com.landalix.features.shared.domain.models.Gender;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectorSheetComposable implements Function2 {
    public final int caseIndex;
    /**
     * Cases 0, 1 and 3 read this as a SelectorOption, a Gender and an IntimacyDetailDto, case 2
     * reads it as a Function0, and the default case reads it as a Function1.
     */
    public final Object subject;
    public final boolean flag;
    public final i4.f_2 callback;
    public final int flags;

    /**
     * The general form, used for cases 0, 1 and 3, where the subject's type must match the target
     * of the given caseIndex or invoke throws ClassCastException.
     */
    public SelectorSheetComposable(Object subject, boolean flag, Function0 callback, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.subject = subject;
        this.flag = flag;
        this.callback = callback;
        this.flags = flags;
    }

    /**
     * Pins caseIndex to 2, where subject is a second Function0 that invoke passes after callback.
     */
    public SelectorSheetComposable(boolean flag, Function0 callback, Function0 subject, int flags) {
        this.caseIndex = 2;
        this.flag = flag;
        this.callback = callback;
        this.subject = subject;
        this.flags = flags;
    }

    /**
     * Pins caseIndex to 4, which only the default branch handles, and invoke casts both subject
     * and callback to Function1.
     */
    public SelectorSheetComposable(boolean flag, Function1 subject, Function1 callback, int flags) {
        this.caseIndex = 4;
        this.flag = flag;
        this.subject = subject;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                int flags = this.flags;
                return SiyaBottomSheetKt.recomposeSelectorOptionItem((SelectorOption) this.subject, this.flag, (Function0) this.callback, flags, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                int flags = this.flags;
                return SiyaGenderSelectorKt.recomposeGenderOptionItem((Gender) this.subject, this.flag, (Function0) this.callback, flags, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                Function0 subject = (Function0) this.subject;
                int flags = this.flags;
                // Argument order differs from the other cases: the flag comes first, then
                // callback, then subject.
                return AgentDetailScreenKt.renderChatPart(this.flag, (Function0) this.callback, subject, flags, composer, intValue);
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                int flags = this.flags;
                return IntimacyScreenKt.recomposeIntimacyCard((IntimacyDetailDto) this.subject, this.flag, (Function0) this.callback, flags, composer, intValue);
            }
            // Handles caseIndex 4 and any other value outside 0 to 3.
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                int flags = this.flags;
                return LoginScreenKt.termsAgreementRowEntry(this.flag, (Function1) this.subject, (Function1) this.callback, flags, composer, intValue);
            }
        }
    }
}
