/*
 * Stores the arguments of one banner-carousel dot-indicator call so Compose can rerun it on
 * restart. invoke unboxes the composer and int flags that Compose supplies and forwards them, with
 * the stored values, to BannerCarouselKt.restartDotIndicator.
 */
package com.landalix.features.agent.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;

/**
 * Composable restart callback for the banner carousel's dot indicator.
 */
public final class BannerComposable implements Function2 {

    public final int first;
    public final int second;
    public final Modifier modifier;
    public final int third;
    public final int fourth;

    /**
     * Modifier comes last here, but invoke passes it between second and third.
     */
    public BannerComposable(int first, int second, int third, int fourth, Modifier modifier) {
        this.first = first;
        this.second = second;
        this.modifier = modifier;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        int flagsInt = (Integer) flags;
        return BannerCarouselKt.restartDotIndicator(first, second, modifier, third, fourth, composer, flagsInt);
    }
}
