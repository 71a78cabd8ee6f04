/*
 * Captures a text, a size enum, a modifier, a colour, an alignment and four ints so that one of
 * three sized text composables can be rerun with a composer and an int. The caller supplies kind,
 * which must agree with the enum in size. Kind 1 needs a LabelSize, kind 0 a HeadlineLevel and any
 * other value a BodySize, or the cast in invoke throws ClassCastException.
 */
package com.landalix.core.ui.components.text;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.jvm.functions.Function2;

/**
 * Sized text composable bound to its captured arguments.
 *
 * <p>
 * The kind selects the composable and how the size is read:
 * 0 = headline ({@link HeadlineLevel}), 1 = label ({@link LabelSize}),
 * any other kind = body ({@link BodySize}).
 * </p>
 */
public final class TextSizeComposable implements Function2 {

    public final int kind;
    public final String text;
    public final Enum size;
    public final Modifier modifier;
    public final Color color;
    public final TextAlign textAlign;
    /**
     * The four ints are stored in constructor order and passed on unchanged, in the same order, to
     * whichever composable runs.
     */
    public final int firstInt;
    public final int secondInt;
    public final int thirdInt;
    public final int fourthInt;

    public TextSizeComposable(String text, Modifier modifier, Enum size2,
            Color color2, TextAlign style, int start, int end, int colorValue, int color,
            int kind) {

        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.size = size2;
        this.color = color2;
        this.textAlign = style;
        this.firstInt = start;
        this.secondInt = end;
        this.thirdInt = colorValue;
        this.fourthInt = color;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // The default branch sits between the cases, yet kind 0 still reaches its own case; only
        // values other than 0 and 1 fall to the body text.
        switch (kind) {
            case 1: {
                Composer inputProcessor = (Composer) a;
                // The second argument is unboxed, so a null there throws NullPointerException; it
                // is passed last, after the composer.
                int destination = (Integer) b;
                return SiyaTextKt.invokeSiyaLabel(
                        text, modifier, (LabelSize) size, color, textAlign,
                        firstInt, secondInt, thirdInt, fourthInt,
                        inputProcessor, destination
                );
            }

            default: {
                Composer inputProcessor = (Composer) a;
                int inputCharacterController = (Integer) b;
                return SiyaTextKt.invokeSiyaBody(
                        text, modifier, (BodySize) size, color, textAlign,
                        firstInt, secondInt, thirdInt, fourthInt,
                        inputProcessor, inputCharacterController
                );
            }

            case 0: {
                Composer content = (Composer) a;
                int style = (Integer) b;
                return SiyaTextKt.invokeSiyaHeadline(
                        text, modifier, (HeadlineLevel) size,
                        color, textAlign,
                        firstInt, secondInt, thirdInt, fourthInt,
                        content, style
                );
            }
        }
    }
}
