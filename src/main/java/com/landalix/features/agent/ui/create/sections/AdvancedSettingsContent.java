package com.landalix.features.agent.ui.create.sections;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.landalix.features.agent.ui.create.ConstellationState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDate;

/**
 * Captures every argument of the advanced settings section so the composable can be rerun with the
 * same values. invoke adds only the composer; the flags are the captured ones.
 */
public final class AdvancedSettingsContent implements Function2 {
    public final boolean expanded;
    public final Function1 onExpandedChange;
    public final LocalDate birthday;
    public final String firstText;
    public final String secondText;
    public final ConstellationState sunConstellation;
    public final ConstellationState moonConstellation;
    public final ConstellationState risingConstellation;
    public final Function0 onFirstClick;
    public final Function1 onFirstChange;
    public final Function0 onSecondClick;
    public final Function1 onSecondChange;
    public final Modifier modifier;
    public final int changed;
    public final int changed1;
    public final int defaultFlags;

    public AdvancedSettingsContent(boolean expanded, Function1 onExpandedChange, LocalDate birthday, String firstText, String secondText, ConstellationState sunConstellation, ConstellationState moonConstellation, ConstellationState risingConstellation, Function0 onFirstClick, Function1 onFirstChange, Function0 onSecondClick, Function1 onSecondChange, Modifier modifier, int changed, int changed1, int defaultFlags) {
        this.expanded = expanded;
        this.onExpandedChange = onExpandedChange;
        this.birthday = birthday;
        this.firstText = firstText;
        this.secondText = secondText;
        this.sunConstellation = sunConstellation;
        this.moonConstellation = moonConstellation;
        this.risingConstellation = risingConstellation;
        this.onFirstClick = onFirstClick;
        this.onFirstChange = onFirstChange;
        this.onSecondClick = onSecondClick;
        this.onSecondChange = onSecondChange;
        this.modifier = modifier;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        int i = this.changed1;
        int i2 = this.defaultFlags;
        // The argument order must match AdvancedSettingsSection exactly. As Compose restarts a
        // composable, changed gets its force bit and both change masks go through
        // updateChangedFlags; defaultFlags passes through as captured, and changedFlags is unused.
        // Swapping two same-typed parameters, such as the constellations, texts or callbacks,
        // would still compile but route values wrongly.
        AdvancedSettingsSectionKt.AdvancedSettingsSection(this.expanded, this.onExpandedChange, this.birthday, this.firstText, this.secondText, this.sunConstellation, this.moonConstellation, this.risingConstellation, this.onFirstClick, this.onFirstChange, this.onSecondClick, this.onSecondChange, this.modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(i), i2);
        return Unit.INSTANCE;
    }
}
