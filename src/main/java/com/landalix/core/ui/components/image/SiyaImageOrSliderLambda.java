/*
 * Replays either an async image call or a slider call when Compose invokes it with a Composer and
 * a boxed Integer. Each constructor fixes the variant and stores its arguments in fields shared by
 * both uses, so one float, one int and four Objects carry different meanings per variant. invoke
 * casts them back and unboxes the Integer. It passes that Integer last, after changed, defaults
 * and the composer, and returns the forwarding function's result.
 */
package com.landalix.core.ui.components.image;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.ContentScale;

import com.landalix.core.ui.components.slider.SiyaSliderConfig;
import com.landalix.core.ui.components.slider.SiyaSliderKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SiyaImageOrSliderLambda implements Function2 {
    // 0 forwards to the async image, any other value to the slider.
    public final int variant;
    /**
     * The slider value in variant 1 and the image alpha in variant 0.
     */
    public final float valueOrAlpha;
    public final Object modelOrCallback;
    public final Modifier modifier;
    public final Object descriptionOrRange;
    /**
     * The slider steps in variant 1 and the image quality in variant 0.
     */
    public final int stepsOrQuality;
    /**
     * scaleOrAction holds the ContentScale or the click Function0, and shapeOrConfig holds the
     * Shape or the SiyaSliderConfig.
     */
    public final Object scaleOrAction;
    public final Object shapeOrConfig;
    public final int changed;
    public final int defaults;

    /**
     * Variant 1: the callback goes to modelOrCallback and the range goes to descriptionOrRange,
     * matching the casts in the default branch.
     */
    public SiyaImageOrSliderLambda(float value, Function1 valueCallback, Modifier modifier, E4.e_2 range, int steps, Function0 clickAction, SiyaSliderConfig siyaSliderConfig, int changed, int defaults) {
        this.variant = 1;
        this.valueOrAlpha = value;
        this.modelOrCallback = valueCallback;
        this.modifier = modifier;
        this.descriptionOrRange = range;
        this.stepsOrQuality = steps;
        this.scaleOrAction = clickAction;
        this.shapeOrConfig = siyaSliderConfig;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // The image call passes the int before the float, while the slider call passes the
                // float first and the int fifth.
                return SiyaImageKt.forwardSiyaAsyncImage(this.modelOrCallback, (String) this.descriptionOrRange, this.modifier, (ContentScale) this.scaleOrAction, (Shape) this.shapeOrConfig, this.stepsOrQuality, this.valueOrAlpha, this.changed, this.defaults, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return SiyaSliderKt.siyaSliderBody(this.valueOrAlpha, (Function1) this.modelOrCallback, this.modifier, (E4.e_2) this.descriptionOrRange, this.stepsOrQuality, (Function0) this.scaleOrAction, (SiyaSliderConfig) this.shapeOrConfig, this.changed, this.defaults, composer, intValue);
            }
        }
    }

    public SiyaImageOrSliderLambda(Object model, String contentDescription, Modifier modifier, ContentScale contentScale, Shape shape, int quality, float alpha, int changed, int defaults) {
        this.variant = 0;
        this.modelOrCallback = model;
        this.descriptionOrRange = contentDescription;
        this.modifier = modifier;
        this.scaleOrAction = contentScale;
        this.shapeOrConfig = shape;
        this.stepsOrQuality = quality;
        this.valueOrAlpha = alpha;
        this.changed = changed;
        this.defaults = defaults;
    }
}
