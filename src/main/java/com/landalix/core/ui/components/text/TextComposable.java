/*
 * Packs the arguments of one of three composables so Compose can rerun it later as a two-argument
 * function. Each constructor fixes the kind and fills the shared fields, and invoke casts those
 * fields back to the types that constructor accepted. It then calls the matching composable with
 * the composer taken from the first argument. Because kind is set only by the constructors, the
 * casts in each branch always line up with what was stored.
 */
package com.landalix.core.ui.components.text;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.TextStyle;

import com.landalix.features.chat.ui.detail.components.MessageActionMenuKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Composable content bound to its captured arguments.
 *
 * <p>
 * The kind selects the composable that is invoked with the composer and
 * the captured flags (firstInt the changed bits, secondInt the default
 * mask): 0 for the markdown text, 1 for the link text and any other kind
 * for the action menu item.
 * </p>
 */
public final class TextComposable implements Function2 {

    /**
     * Always 0, 1 or 2, chosen by which constructor ran; invoke's default branch serves 2.
     */
    public final int kind;
    public final String text;
    /**
     * Holds a Modifier for kinds 0 and 1 and an ImageVector for kind 2; style likewise holds a
     * TextStyle or a Painter.
     */
    public final Object iconOrModifier;
    /**
     * A Function1 for kind 0, a Function0 for kinds 1 and 2.
     */
    public final Function onAction;
    public final Object style;
    public final long colorValue;
    /**
     * Both ints are passed on at invocation: firstInt with its low bit set, secondInt unchanged.
     */
    public final int firstInt;
    public final int secondInt;

    public TextComposable(String text, Modifier modifier, TextStyle style, long colorValue,
            Function1 onLinkClick, int style2, int depth) {
        this.kind = 0;
        this.text = text;
        this.iconOrModifier = modifier;
        this.style = style;
        this.colorValue = colorValue;
        this.onAction = onLinkClick;
        this.firstInt = style2;
        this.secondInt = depth;
    }

    public TextComposable(String text, Function0 onClick, Modifier modifier, TextStyle style,
            long colorValue, int style2, int depth) {
        this.kind = 1;
        this.text = text;
        this.onAction = onClick;
        this.iconOrModifier = modifier;
        this.style = style;
        this.colorValue = colorValue;
        this.firstInt = style2;
        this.secondInt = depth;
    }

    public TextComposable(ImageVector icon, Painter imagePainter, String text, Function0 onClick,
            long colorValue, int tint, int intentDispatcher) {
        this.kind = 2;
        this.iconOrModifier = icon;
        this.style = imagePainter;
        this.text = text;
        this.onAction = onClick;
        this.colorValue = colorValue;
        this.firstInt = tint;
        this.secondInt = intentDispatcher;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (kind) {
            case 0: {
                Composer content = (Composer) a;
                // As Compose restarts a composable, the changed bits get the force bit and go
                // through updateChangedFlags; the second argument is unused.
                MarkdownTextKt.MarkdownText(
                        text, (Modifier) iconOrModifier, (TextStyle) style,
                        colorValue, (Function1) onAction, content,
                        RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt
                );
                return Unit.INSTANCE;
            }
            case 1: {
                Composer contentProvider = (Composer) a;
                // Same call shape as kind 0: a firstInt of 6 becomes 7 before updateChangedFlags,
                // while a value that is already odd, such as 7, stays 7.
                SiyaTextKt.SiyaLinkText(
                        text, (Function0) onAction, (Modifier) iconOrModifier,
                        (TextStyle) style, colorValue, contentProvider,
                        RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt
                );
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) a;
                MessageActionMenuKt.ActionMenuItem(
                        (ImageVector) iconOrModifier, (Painter) style, text,
                        (Function0) onAction, colorValue, composer,
                        RecomposeScopeImplKt.updateChangedFlags(firstInt | 1), secondInt
                );
                // Every branch returns Unit.INSTANCE, so callers get no result from the composable
                // itself.
                return Unit.INSTANCE;
            }
        }
    }
}
