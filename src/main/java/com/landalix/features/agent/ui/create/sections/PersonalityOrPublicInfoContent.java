package com.landalix.features.agent.ui.create.sections;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Reruns one of two text sections with the same five captured arguments. Only the composer changes
 * between runs.
 */
public final class PersonalityOrPublicInfoContent implements Function2 {
    // 0 restarts the personality section, 1 the introduction section.
    public final int kind;
    public final String text;
    public final Function1 onTextChange;
    public final Modifier modifier;
    public final int changed;
    public final int defaultFlags;

    public PersonalityOrPublicInfoContent(String text, Function1 onTextChange, Modifier modifier, int changed, int defaultFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.onTextChange = onTextChange;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        // Any kind other than 0 restarts the introduction section. As Compose restarts a
        // composable, changed gets its force bit and goes through updateChangedFlags; changedFlags
        // is unused.
        switch (this.kind) {
            case 0:
                PersonalitySectionKt.PersonalitySection(this.text, this.onTextChange, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
            default:
                PublicInfoSectionsKt.IntroductionSection(this.text, this.onTextChange, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
