/*
 * One Function1 class serves two unrelated roles, chosen by caseIndex. With 0 its argument is a
 * LazyListScope, and it builds the selector's option list from source, the selected option and a
 * callback. With any other value its argument is a Function0, and it runs the selector's safe
 * close with a coroutine scope, a MutableState and the sheet state.
 */
package com.landalix.core.ui.components.bottomsheet;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class LazySheetContentBuilder implements Function1 {
    public final int caseIndex;
    /**
     * Holds either the option List or a CoroutineScope, and the next two fields change type with
     * it, so all three must match caseIndex.
     */
    public final Object source;
    public final Object selected;
    public final Object callback;

    public LazySheetContentBuilder(Object source, Object selected, Object callback, int caseIndex) {
        this.caseIndex = caseIndex;
        this.source = source;
        this.selected = selected;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object scopeArg) {
        switch (this.caseIndex) {
            case 0:
                LazyListScope scope = (LazyListScope) scopeArg;
                return SiyaBottomSheetKt$SiyaSelectorBottomSheet$2.buildOptionList((List) this.source, (SelectorOption) this.selected, (Function1) this.callback, scope);
            default:
                Function0 action = (Function0) scopeArg;
                return SiyaBottomSheetKt.onSelectorSafeClose((CoroutineScope) this.source, (MutableState) this.selected, (SiyaBottomSheetState) this.callback, action);
        }
    }
}
