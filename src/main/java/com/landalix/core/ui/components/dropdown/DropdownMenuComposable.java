/*
 * Stores the arguments of one dropdown menu or icon button call so Compose can re-run that
 * composable later through a two-argument Kotlin function taking the Composer and boxed Integer
 * flags. The forms share fields: iconOrProperties, descriptionOrContent and packedValue hold
 * different types per variant. invoke casts them back by variant and forwards them, with changed
 * and defaults untouched, to the matching recompose function.
 */
package com.landalix.core.ui.components.dropdown;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.window.PopupProperties;

import com.landalix.core.ui.components.iconbutton.SiyaIconButtonKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/* Recomposition callback shared by the dropdown menu (0), the painter icon button (1) and the vector icon button (other). */
public final class DropdownMenuComposable implements Function2 {
    public final int variant;
    public final Object iconOrProperties;
    public final Object descriptionOrContent;
    public final Function0 action;
    public final Modifier modifier;
    public final boolean enabled;
    public final long packedValue;
    public final int changed;
    public final int defaults;

    /**
     * Icon button form, where the caller supplies variant: 1 selects the Painter path and any
     * other value the ImageVector path. icon must match that choice or invoke throws
     * ClassCastException. 0 must not be passed, since invoke would then cast icon to
     * PopupProperties.
     */
    public DropdownMenuComposable(Object icon, String contentDescription, Function0 onClick, Modifier modifier, boolean enabled, long tint, int changed, int defaults, int variant) {
        this.variant = variant;
        this.iconOrProperties = icon;
        this.descriptionOrContent = contentDescription;
        this.action = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.packedValue = tint;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Dropdown menu form, always variant 0. The expanded flag is kept in enabled, the offset in
     * packedValue, the properties in iconOrProperties and the content lambda in
     * descriptionOrContent.
     */
    public DropdownMenuComposable(boolean expanded, Function0 onDismissRequest, Modifier modifier, long offset, PopupProperties properties, Function3 content, int changed, int defaults) {
        this.variant = 0;
        this.enabled = expanded;
        this.action = onDismissRequest;
        this.modifier = modifier;
        this.packedValue = offset;
        this.iconOrProperties = properties;
        this.descriptionOrContent = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.variant) {
            case 0:
                // flags arrives boxed and is unboxed before the call, so anything other than a
                // non-null Integer throws here.
                return SiyaDropdownMenuKt.recomposeDropdownMenu(this.enabled, this.action, this.modifier, this.packedValue, (PopupProperties) this.iconOrProperties, (Function3) this.descriptionOrContent, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            case 1:
                return SiyaIconButtonKt.recomposePainterIconButton((Painter) this.iconOrProperties, (String) this.descriptionOrContent, this.action, this.modifier, this.enabled, this.packedValue, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
            default:
                return SiyaIconButtonKt.recomposeVectorIconButton((ImageVector) this.iconOrProperties, (String) this.descriptionOrContent, this.action, this.modifier, this.enabled, this.packedValue, this.changed, this.defaults, (Composer) composer, ((Integer) flags).intValue());
        }
    }
}
