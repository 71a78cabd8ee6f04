/*
 * Holds a list and a callback and, on invoke, hands both to one of two functions: building the
 * agent list items inside a LazyListScope, or selecting a language at an integer index. The two
 * constructors differ only in parameter order, and that order alone sets the case index, so
 * swapping the arguments at a call site picks the other body.
 */
package com.landalix.features.user.ui.myagents;

import androidx.compose.foundation.lazy.LazyListScope;

import com.landalix.features.user.ui.settings.language.LanguageSelectDialogKt;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Merged lambdas capturing a list and a callback; the constructor used
 * decides {@code caseIndex}.
 */
public final class MyAgentsListLambda implements Function1 {

    public final List list;
    public final Function1 callback;
    public final int caseIndex;

    public MyAgentsListLambda(List list, Function1 callback) {
        this.caseIndex = 0;
        this.list = list;
        this.callback = callback;
    }

    public MyAgentsListLambda(Function1 callback, List list) {
        this.caseIndex = 1;
        this.callback = callback;
        this.list = list;
    }

    @Override
    public Object invoke(Object arg) {
        switch (caseIndex) {
            case 0:
                return MyAgentsScreenKt.buildAgentItems(
                    list,
                    callback,
                    (LazyListScope) arg);
            // The argument must be a boxed Integer; unboxing a null argument throws
            // NullPointerException.
            default:
                return LanguageSelectDialogKt.selectLanguageAt(
                    callback,
                    list,
                    ((Integer) arg).intValue());
        }
    }
}
