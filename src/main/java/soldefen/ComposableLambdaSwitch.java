/*
 * Holds the arguments for one of two composable calls, AgentGridListKt.c and
 * CommonFormComponentsKt.b, behind one Function2 that the Compose runtime calls with a Composer
 * and an Integer of changed flags. Each constructor sets kind and fills the same untyped slots
 * with different types. invoke casts the slots back per kind and passes flags, changed and
 * changedMask ahead of the runtime's arguments.
 */
package soldefen;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.landalix.features.agent.ui.components.AgentGridListKt;
import com.landalix.features.agent.ui.create.components.CommonFormComponentsKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ComposableLambdaSwitch implements Function2 {

    /**
     * 1 selects the grid call; 0 and any other value take the default branch.
     */
    public final int kind;
    /**
     * Strings for kind 0; for kind 1, first is a List, second a Function0 and third a Function2.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Function1 callback;
    public final boolean enabled;
    public final boolean visible;
    public final boolean flag;
    public final int count;
    /**
     * A String for kind 0, a LazyGridState for kind 1.
     */
    public final Object source;
    /**
     * A String for kind 0, a PaddingValues for kind 1.
     */
    public final Object extra;
    public final Modifier modifier;
    /**
     * Passed to either target just before the stored changed value.
     */
    public final int flags;
    public final int changed;
    public final int changedMask;

    /**
     * Sets kind 0. Every slot holds a String, and the parameters come in the order the default
     * branch passes them.
     */
    public ComposableLambdaSwitch(
            String first,
            String second,
            String third,
            Function1 callback,
            boolean enabled,
            boolean visible,
            boolean flag,
            int count,
            String source,
            String extra,
            Modifier modifier,
            int flags,
            int changed,
            int changedMask
    ) {
        this.kind = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
        this.enabled = enabled;
        this.visible = visible;
        this.flag = flag;
        this.count = count;
        this.source = source;
        this.extra = extra;
        this.modifier = modifier;
        this.flags = flags;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    /**
     * Sets kind 1. Parameters arrive in the grid call's order, with source and extra carrying the
     * LazyGridState and PaddingValues.
     */
    public ComposableLambdaSwitch(
            List first,
            Function1 callback,
            Function0 second,
            Modifier modifier,
            Function2 third,
            LazyGridState source,
            boolean enabled,
            boolean visible,
            int count,
            PaddingValues extra,
            boolean flag,
            int flags,
            int changed,
            int changedMask
    ) {
        this.kind = 1;
        this.first = first;
        this.callback = callback;
        this.second = second;
        this.modifier = modifier;
        this.third = third;
        this.source = source;
        this.enabled = enabled;
        this.visible = visible;
        this.count = count;
        this.extra = extra;
        this.flag = flag;
        this.flags = flags;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    /**
     * The changed parameter shadows the field: this.changed is the stored int, and changedFlags is
     * the runtime's.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        // Kind 1 restarts the agent grid, kind 0 the form field
        switch (kind) {
            case 1: {
                Composer composerInstance = (Composer) composer;
                // Auto-unboxing; a null Integer throws NullPointerException.
                int changedFlags = (Integer) changed;

                int changedValue = this.changed;
                int maskValue = this.changedMask;

                // Here flag goes after extra, while the form call passes it before count.
                return AgentGridListKt.c(
                        (List) this.first,
                        this.callback,
                        (Function0) this.second,
                        this.modifier,
                        (Function2) this.third,
                        (LazyGridState) this.source,
                        this.enabled,
                        this.visible,
                        this.count,
                        (PaddingValues) this.extra,
                        this.flag,
                        this.flags,
                        changedValue,
                        maskValue,
                        composerInstance,
                        changedFlags
                );
            }

            // Handles kind 0 and any unknown kind. The String casts fail with ClassCastException
            // if the slots hold kind 1 values.
            default: {
                Composer composerInstance = (Composer) composer;
                int changedFlags = (Integer) changed;

                int changedValue = this.changed;
                int maskValue = this.changedMask;

                return CommonFormComponentsKt.b(
                        (String) this.first,
                        (String) this.second,
                        (String) this.third,
                        this.callback,
                        this.enabled,
                        this.visible,
                        this.flag,
                        this.count,
                        (String) this.source,
                        (String) this.extra,
                        this.modifier,
                        this.flags,
                        changedValue,
                        maskValue,
                        composerInstance,
                        changedFlags
                );
            }
        }
    }
}
