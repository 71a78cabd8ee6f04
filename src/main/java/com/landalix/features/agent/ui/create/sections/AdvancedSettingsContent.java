package com.landalix.features.agent.ui.create.sections;

import K4.s_2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.landalix.features.agent.ui.create.ConstellationState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Captures every argument of the advanced settings section so the composable can be rerun with the
 * same values. invoke adds only the composer and the caller's flags.
 */
public final class AdvancedSettingsContent implements Function2 {
    public final boolean expanded;
    public final Function1 onExpandedChange;
    public final s_2 birthday;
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

    public AdvancedSettingsContent(boolean expanded, Function1 onExpandedChange, s_2 birthday, String firstText, String secondText, ConstellationState sunConstellation, ConstellationState moonConstellation, ConstellationState risingConstellation, Function0 onFirstClick, Function1 onFirstChange, Function0 onSecondClick, Function1 onSecondChange, Modifier modifier, int changed, int changed1, int defaultFlags) {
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
        // The argument order must match updateAdvancedSettingsSection exactly. changed, changed1
        // and defaultFlags pass through as captured, and only changedFlags comes from the caller.
        // Swapping two same-typed parameters, such as the constellations, texts or callbacks,
        // would still compile but route values wrongly.
        return AdvancedSettingsSectionKt.updateAdvancedSettingsSection(this.expanded, this.onExpandedChange, this.birthday, this.firstText, this.secondText, this.sunConstellation, this.moonConstellation, this.risingConstellation, this.onFirstClick, this.onFirstChange, this.onSecondClick, this.onSecondChange, this.modifier, this.changed, i, i2, (Composer) composer, ((Integer) changedFlags).intValue());
    }
}
