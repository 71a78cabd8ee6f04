/*
 * Captures all sixteen arguments of one SiyaImage call so Compose can run it again. invoke casts
 * its first argument to Composer and unboxes the second to int. It then passes every stored field
 * in constructor order, followed by the composer and that int, to SiyaImageKt.forwardSiyaImage and
 * returns the result. The instance holds no state beyond these final fields.
 */
package com.landalix.core.ui.components.image;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.layout.ContentScale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SiyaImageComposable implements Function2 {
    public final Object model;
    public final String contentDescription;
    public final Modifier modifier;
    public final Painter placeholder;
    public final Painter errorPainter;
    /**
     * These three callbacks are stored and passed on as given, with no null check here.
     */
    public final Function1 onState;
    public final Function0 onSuccess;
    public final Function0 onError;
    public final ContentScale contentScale;
    public final float alpha;
    public final ColorFilter colorFilter;
    public final Shape shape;
    public final int filterQuality;
    /**
     * changed, changed1 and defaults are Compose bitmasks; they are kept as given and passed in
     * that order just before the composer.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public SiyaImageComposable(Object model, String contentDescription, Modifier modifier, Painter placeholder, Painter errorPainter, Function1 onState, Function0 onSuccess, Function0 onError, ContentScale contentScale, float alpha, ColorFilter colorFilter, Shape shape, int filterQuality, int changed, int changed1, int defaults) {
        this.model = model;
        this.contentDescription = contentDescription;
        this.modifier = modifier;
        this.placeholder = placeholder;
        this.errorPainter = errorPainter;
        this.onState = onState;
        this.onSuccess = onSuccess;
        this.onError = onError;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.colorFilter = colorFilter;
        this.shape = shape;
        this.filterQuality = filterQuality;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    /**
     * Example: a changedArg of 3 is unboxed to 3 and becomes the last argument, after defaults and
     * the composer.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        return SiyaImageKt.forwardSiyaImage(this.model, this.contentDescription, this.modifier, this.placeholder, this.errorPainter, this.onState, this.onSuccess, this.onError, this.contentScale, this.alpha, this.colorFilter, this.shape, this.filterQuality, this.changed, this.changed1, this.defaults, composer, intValue);
    }
}
