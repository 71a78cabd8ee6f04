/*
 * Captures two untyped values and, on invoke, casts them for one of five handlers chosen by kind.
 * The handlers span tag editing, tag selection, input dialog and back gesture callbacks on the
 * agent and tag screens.
 */
package com.landalix.features.agent.ui.create;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.landalix.core.common.api.logging.Logger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConstellationItemClick implements Function0 {

    public final int kind;
    public final Object first;
    /**
     * The meaning and type of first and second depend on kind; a mismatched pair throws
     * ClassCastException at invoke, not at construction.
     */
    public final Object second;

    public ConstellationItemClick(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AgentCreateScreenKt$AgentCreateScreen$9.onTagEditClick(
                        (Logger) first,
                        (Function0) second);
            case 1:
                // Kind 1 is the only branch that passes second before first, so its Function1 goes
                // in first and its String in second.
                return TagSelectScreenKt$CreateDialog$1.forwardValueChanged(
                        (String) second,
                        (Function1) first);
            case 2:
                return TagSelectScreenKt$TagSelectScreen$1$2.forwardTagsSelected(
                        (Function1) first,
                        (SnapshotStateList) second);
            case 3:
                return TagSelectScreenKt$TagSelectScreen$2.dismissInputDialog(
                        (MutableState) first,
                        (MutableState) second);
            default:
                return AgentCreateScreenKt.onBackGesture(
                        (Logger) first,
                        (AgentCreateViewModel) second);
        }
    }
}
