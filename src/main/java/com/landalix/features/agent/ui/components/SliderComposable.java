/*
 * Stores the arguments of a banner carousel or progress slider call so Compose can rerun it on
 * restart. Two constructors fill the same eight fields. The SiyaSliderPresets constructor sets
 * kind 2, and the List constructor takes kind from its caller. invoke reads kind to choose the
 * cast for source and the function to call.
 */
package com.landalix.features.agent.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.landalix.core.ui.components.slider.SiyaSliderPresets;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Composable restart callback for the banner carousel or a slider preset, chosen by kind. */
public final class SliderComposable implements Function2 {

    public final int kind;
    public final Object source;
    public final float fraction;
    public final Function1 callback;
    public final long seed;
    public final Modifier modifier;
    public final int index;
    public final int count;


    /**
     * The parameter order mirrors invokeProgressSlider: source and fraction first, then callback,
     * seed and modifier.
     */
    public SliderComposable(SiyaSliderPresets source, float fraction, Function1 callback, long seed, Modifier modifier, int index, int count) {
        this.kind = 2;
        this.source = source;
        this.fraction = fraction;
        this.callback = callback;
        this.seed = seed;
        this.modifier = modifier;
        this.index = index;
        this.count = count;
    }

    /**
     * Meant for kinds 0 and 1. Both send the list first, then callback, modifier, fraction and
     * seed, to restartBannerCarousel and restartBannerCarouselCopy respectively.
     */
    public SliderComposable(List source, Function1 callback, Modifier modifier, float fraction, long seed, int index, int count, int kind) {
        this.kind = kind;
        this.source = source;
        this.callback = callback;
        this.modifier = modifier;
        this.fraction = fraction;
        this.seed = seed;
        this.index = index;
        this.count = count;
    }

    @Override
    public Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        int flagsInt = (Integer) flags;
        int index = this.index;
        int count = this.count;
        return switch (kind) {
            case 0 ->  BannerCarouselKt.restartBannerCarousel((List) source, callback, modifier, fraction, seed, index, count, composer, flagsInt);
            case 1 -> BannerCarouselKt.restartBannerCarouselCopy((List) source, callback, modifier, fraction, seed, index, count, composer, flagsInt);
            // Reached for every kind other than 0 or 1, and casts source to SiyaSliderPresets.
            default -> SiyaSliderPresets.invokeProgressSlider((SiyaSliderPresets) source, fraction, callback, seed, modifier, index, count, composer, flagsInt);
        };
    }
}
