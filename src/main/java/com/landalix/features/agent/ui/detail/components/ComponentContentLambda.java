package com.landalix.features.agent.ui.detail.components;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

/**
 * Composable content shared by several screens; {@code kind} picks the target.
 */
public final class ComponentContentLambda implements Function2 {
    /**
     * Kind 0 and 1 expect scope to be a Function1; any other kind expects a ColumnScope.
     */
    public final int kind;
    public final boolean flag;
    public final Object scope;
    public final int changed;

    public ComponentContentLambda(int arg, int kind, boolean value, Function1 action) {
        this.kind = kind;
        this.flag = value;
        this.scope = action;
        this.changed = arg;
    }

    /**
     * This constructor always sets kind 2, so invoke routes to contentColumn with the stored
     * ColumnScope.
     */
    public ComponentContentLambda(ColumnScope scope, boolean enabled, int arg) {
        this.kind = 2;
        this.scope = scope;
        this.flag = enabled;
        this.changed = arg;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        // obj2 is unboxed, so a null throws NullPointerException.
        int changed = (Integer) obj2;
        switch (kind) {
            case 0:
                Function1 scope = (Function1) this.scope;
                int changed2 = this.changed;
                return CharacterEditScreenKt.entryVisibilityPart(this.flag, scope, changed2, composer, changed);
            case 1:
                Function1 scope2 = (Function1) this.scope;
                int changed3 = this.changed;
                return StarDiamondScreenKt.switchRow(this.flag, scope2, changed3, composer, changed);
            // Every kind other than 0 and 1 lands here, so a Function1 stored with kind 2 or
            // higher throws ClassCastException.
            default:
                boolean flag = this.flag;
                int changed4 = this.changed;
                return StarDiamondScreenKt.contentColumn((ColumnScope) this.scope, flag, changed4, composer, changed);
        }
    }
}
