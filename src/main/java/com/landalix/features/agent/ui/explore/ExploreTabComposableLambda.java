/*
 * Holds a modifier, two no-argument functions and two int flags for a composable call, and runs
 * one of two bodies when invoked with a Composer and an Integer. The constructor chosen fixes
 * kind: the first gives kind 0, which calls ExploreTabScreenKt.updateTopBar, and the second gives
 * kind 1, which calls LayoutComponentsKt.invokeTopActionBar. Both constructors take the same types
 * in a different order, so the argument order, not the values, selects the branch.
 */
package com.landalix.features.agent.ui.explore;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.landalix.features.chat.ui.detail.components.LayoutComponentsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ExploreTabComposableLambda implements Function2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final Modifier modifier;
    public final Function0 content;
    public final Function0 trailingContent;
    /**
     * changed and defaultFlags are passed unchanged, in that order, to whichever delegate kind
     * selects.
     */
    public final int changed;
    public final int defaultFlags;

    public ExploreTabComposableLambda(Modifier modifier, Function0 content, Function0 trailingContent, int changed, int defaultFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.content = content;
        this.trailingContent = trailingContent;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    public ExploreTabComposableLambda(Function0 content, Function0 trailingContent, Modifier modifier, int changed, int defaultFlags) {
        this.kind = 1;
        this.content = content;
        this.trailingContent = trailingContent;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The second argument is unboxed from Integer, so a null there throws
                // NullPointerException before the delegate runs.
                return ExploreTabScreenKt.updateTopBar(this.modifier, this.content, this.trailingContent, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return LayoutComponentsKt.invokeTopActionBar(this.modifier, this.content, this.trailingContent, this.changed, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
