/*
 * Stores a modifier, two strings and two ints when built. When called with a Composer and an
 * Integer, it passes them, plus those two call arguments, to one of four functions picked by kind,
 * and returns that function's result. kind 1 calls settingsComponentRestart, 2 calls
 * layoutComponentRestart and 0 calls forwardSiyaSystemCard. Every other value calls
 * bondSettingsItemRestart. All fields are final, so one instance always replays the same captured
 * arguments.
 */
package com.landalix.core.ui.components.bubble;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that re-invokes a composable taking a modifier, two strings and two ints;
 * kind selects which composable is called.
 */
public final class ChatBubbleLambda implements Function2 {

    /**
     * Passed as the fifth argument, in the $dirty position, to whichever target kind selects. The
     * first constructor fills it from its parameter named to.
     */
    public final int flags;
    public final String label;
    public final Modifier modifier;
    public final String text;
    /**
     * Despite its name, it is never used as a width. It is forwarded as the fourth argument, in
     * the $default position, of every target.
     */
    public final int maxWidth;
    public final int kind;

    /** kind selects the target composable. */
    public ChatBubbleLambda(String main, String sub, Modifier mod,
                            int force, int to, int kind) {
        // Parameter order differs from field order: main becomes text, sub becomes label, force
        // becomes maxWidth and to becomes flags. Targets therefore receive main before sub.
        this.kind = kind;
        this.text = main;
        this.label = sub;
        this.modifier = mod;
        this.maxWidth = force;
        this.flags = to;
    }

    /** Chat bubble (kind 0). */
    public ChatBubbleLambda(Modifier mod, String text, String label,
                            int maxWidth, int flags) {
        // A fixed kind of 0 sends invoke to forwardSiyaSystemCard.
        this.kind = 0;
        this.modifier = mod;
        this.text = text;
        this.label = label;
        this.maxWidth = maxWidth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer $composer;
        int $changed;
        int $default;
        int $dirty;
        // Every branch casts composerArg to Composer and unboxes changedArg. A changedArg that is
        // not an Integer throws ClassCastException, and a null one throws NullPointerException on
        // unboxing.
        switch (this.kind) {
            case 1:
                $composer = (Composer) composerArg;
                $changed = (Integer) changedArg;
                $default = this.maxWidth;
                $dirty = this.flags;
                return com.landalix.core.ui.components.settings
                        .SiyaSettingsComponentsKt.settingsComponentRestart(this.modifier,
                                this.text, this.label, $default, $dirty,
                                $composer, $changed);
            case 2:
                $composer = (Composer) composerArg;
                $changed = (Integer) changedArg;
                $default = this.maxWidth;
                $dirty = this.flags;
                return com.landalix.features.chat.ui.detail.components
                        .LayoutComponentsKt.layoutComponentRestart(this.modifier, this.text,
                                this.label, $default, $dirty, $composer,
                                $changed);
            case 0:
                $composer = (Composer) composerArg;
                $changed = (Integer) changedArg;
                $default = this.maxWidth;
                $dirty = this.flags;
                return SiyaChatBubbleKt.forwardSiyaSystemCard(this.modifier,
                        this.text, this.label, $default, $dirty, $composer,
                        $changed);
            // Reached by any kind other than 0, 1 or 2, including negative values.
            default:
                $composer = (Composer) composerArg;
                $changed = (Integer) changedArg;
                $default = this.maxWidth;
                $dirty = this.flags;
                return com.landalix.features.chat.ui.settings
                        .BondSettingsScreenKt.bondSettingsItemRestart(this.modifier, this.text,
                                this.label, $default, $dirty, $composer,
                                $changed);
        }
    }
}
