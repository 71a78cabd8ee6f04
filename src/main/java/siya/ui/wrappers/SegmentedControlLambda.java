/*
 * Two-argument function that captures every setting of a segmented control and, when invoked with
 * a Composer and a changed value, forwards them to SiyaSegmentedControlKt.renderSegmentedControl.
 * Unlike ComponentLambda it has no kind switch: one fixed target and typed fields, so the captured
 * values need no casts.
 */
package siya.ui.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.landalix.core.ui.components.segmented.SiyaSegmentedControlKt;

import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Segmented control forwarder.
 */
public final class SegmentedControlLambda implements Function2 {
    public final List items;
    public final Object selection;
    public final Function1 labelContent;
    public final Modifier modifier;
    public final Function1 optionContent;
    public final Shape shape;
    /**
     * The five colors are held as raw long values and passed on unconverted.
     */
    public final long containerColor;
    public final long selectedColor;
    public final long contentColor;
    public final long borderColor;
    public final long disabledColor;
    public final boolean enabled;
    /**
     * maxLines, minWidth, minHeight and padding are plain ints forwarded as given; nothing here
     * checks their ranges.
     */
    public final int maxLines;
    public final int minWidth;
    public final int minHeight;
    public final int padding;

    public SegmentedControlLambda(List items, Object selection, Function1 labelContent, Modifier modifier,
                         Function1 optionContent, Shape shape, long containerColor,
                         long selectedColor, long contentColor, long borderColor, long disabledColor, boolean enabled, int maxLines, int minWidth, int minHeight, int padding) {
        this.items = items;
        this.selection = selection;
        this.labelContent = labelContent;
        this.modifier = modifier;
        this.optionContent = optionContent;
        this.shape = shape;
        this.containerColor = containerColor;
        this.selectedColor = selectedColor;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.disabledColor = disabledColor;
        this.enabled = enabled;
        this.maxLines = maxLines;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.padding = padding;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Only the two invoke arguments are cast: composer must be a Composer and changed an
        // Integer, and a null changed throws NullPointerException on unboxing.
        Composer composerParam = (Composer) composer;
        int changedParam = ((Integer) changed).intValue();
        // Arguments follow the field declaration order, then composer and changed; because the
        // five longs and four ints share types, swapping two of them would still compile.
        return SiyaSegmentedControlKt.renderSegmentedControl(
            items,
            selection,
            labelContent,
            modifier,
            optionContent,
            shape,
            containerColor, selectedColor, contentColor, borderColor, disabledColor, enabled, maxLines, minWidth, minHeight, padding, composerParam, changedParam);
    }
}
