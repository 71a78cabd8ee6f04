/*
 * Holds three untyped values and a kind, and on invoke forwards the three values, cast. Kind 0
 * sends them to the save-click handler, and every other kind sends them to the date picker confirm
 * handler.
 */
package com.landalix.features.agent.ui.create;

import androidx.compose.material3.DatePickerState;
import androidx.compose.runtime.State;

import com.landalix.core.common.api.logging.Logger;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ExpandToggle implements Function0 {

    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind comes last here, and the three values are cast only at invoke, so their order must
     * match the branch the kind selects.
     */
    public ExpandToggle(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return AgentCreateScreenKt$AgentCreateScreen$8.onSaveClick(
                        (Logger) first,
                        (AgentCreateViewModel) second,
                        (State) third);
            default:
                return AgentCreateScreenKt$SiyaDatePickerDialog$1.confirmSelection(
                        (DatePickerState) first,
                        (Function1) second,
                        (Function0) third);
        }
    }
}
