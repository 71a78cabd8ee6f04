/*
 * Stores a card call's click action, modifier, enabled flag, content and two ints. When invoked,
 * it replays them to one of three card functions chosen by kind and returns Unit. kind 1 selects
 * SiyaElevatedCard, kind 0 selects SiyaClickableCard, and any other value selects
 * SiyaOutlinedCard. Each call ORs 1 into the stored bits, runs the result through
 * updateChangedFlags, and passes flags unchanged as the last argument.
 */
package com.landalix.core.ui.components.card;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda for the card composables; kind selects which card is called.
 */
public final class CardLambda implements Function2 {

    public final Function0 onClick;
    public final int flags;
    public final Modifier modifier;
    public final Function3 content;
    /**
     * Despite its name, it is never read as a dimension. It is only combined as elevation | 1 and
     * handed to updateChangedFlags.
     */
    public final int elevation;
    public final boolean enabled;
    public final int kind;

    /** Clickable card (kind 0). */
    public CardLambda(Function0 onClick, Modifier modifier, boolean enabled,
                      Function3 content, int elevation, int flags) {
        // A fixed kind of 0 routes invoke to SiyaClickableCard, which takes onClick first rather
        // than the modifier.
        this.kind = 0;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.elevation = elevation;
        this.flags = flags;
    }

    /** kind selects the target card. */
    public CardLambda(Modifier modifier, boolean enabled, Function0 onClick,
                      Function3 content, int elevation, int flags, int kind) {
        // Parameters follow the elevated and outlined cards' order (modifier, enabled, onClick).
        // Passing 0 here still selects the clickable card, which reorders the same fields.
        this.kind = kind;
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
        this.elevation = elevation;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer;
        int $changed;
        int $default;
        int $dirty;
        // Worked example: with elevation 0b0110, $dirty | 1 is 0b0111, so the lowest bit is always
        // set before updateChangedFlags sees the value.
        switch (this.kind) {
            case 1:
                $composer = (Composer) composerArg;
                $changed = (Integer) changedArg;
                // For all three cards, elevation holds the $changed bits of the first call ($dirty
                // here) and flags its $default mask; the changedArg read into $changed is not
                // passed on.
                $default = this.flags;
                $dirty = this.elevation;
                SiyaCardKtKt.SiyaElevatedCard(this.modifier, this.enabled, this.onClick,
                        this.content, $composer,
                        RecomposeScopeImplKt.updateChangedFlags($dirty | 1), $default);
                // Whatever the card call yields is discarded, and invoke always returns
                // Unit.INSTANCE.
                return Unit.INSTANCE;
            case 0:
                $composer = (Composer) composerArg;
                $changed = (Integer) changedArg;
                $default = this.flags;
                $dirty = this.elevation;
                SiyaCardKtKt.SiyaClickableCard(this.onClick, this.modifier, this.enabled,
                        this.content, $composer,
                        RecomposeScopeImplKt.updateChangedFlags($dirty | 1), $default);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1, negatives included, calls SiyaOutlinedCard.
            default:
                $composer = (Composer) composerArg;
                $changed = (Integer) changedArg;
                $default = this.flags;
                $dirty = this.elevation;
                SiyaCardKtKt.SiyaOutlinedCard(this.modifier, this.enabled, this.onClick,
                        this.content, $composer,
                        RecomposeScopeImplKt.updateChangedFlags($dirty | 1), $default);
                return Unit.INSTANCE;
        }
    }
}
