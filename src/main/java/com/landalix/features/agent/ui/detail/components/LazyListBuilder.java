/*
 * Serves two list builders through one Function1, with fields whose types change by kind. For kind
 * 0, the argument is a LazyListScope, and the stored List, String and MutableState go to
 * intimacyList. For any other kind, the argument itself is the List, and the stored Function1 and
 * Function0 go with the MutableState to buildIntimacyLevelList.
 */
package com.landalix.features.agent.ui.detail.components;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LazyListBuilder implements Function1 {
    /** Selects which list builder is invoked. */
    public final int kind;
    public final Object items;
    public final Object name;
    public final MutableState state;

    /**
     * The first two arguments depend on arg: for 0 a List and a String name, otherwise a
     * Function1 and a Function0.
     */
    public LazyListBuilder(Object obj, Object obj2, MutableState state, int arg) {
        this.kind = arg;
        this.items = obj;
        this.name = obj2;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        int n = this.kind;
        switch (n) {
            case 0: {
                List items = (List) this.items;
                String name = (String) this.name;
                MutableState mutableState = this.state;
                LazyListScope lazyListScope = (LazyListScope) obj;
                return IntimacyScreenKt$IntimacyScreen$3.intimacyList(items, name, mutableState, lazyListScope);
            }
            default: {
                // In this branch the List comes from the invoke argument, not from the items
                // field, which holds the Function1 here.
                List items = (List) obj;
                Function1 valueCallback = (Function1) this.items;
                Function0 clickAction = (Function0) this.name;
                MutableState mutableState = this.state;
                return IntimacyLevelDialogKt.buildIntimacyLevelList(valueCallback, clickAction, mutableState, items);
            }
        }
    }
}
