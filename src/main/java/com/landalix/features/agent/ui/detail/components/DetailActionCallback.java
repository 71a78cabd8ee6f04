/*
 * Defers one of two view-model actions until it is invoked with no arguments. Kind 0 passes a
 * CharacterBookEntry to onEntrySelected, and any other kind passes a State to onConfirm. The
 * object stored in entry must match kind, or the cast in invoke throws ClassCastException.
 */
package com.landalix.features.agent.ui.detail.components;

import androidx.compose.runtime.State;

import com.landalix.features.agent.domain.entity.CharacterBookEntry;
import com.landalix.features.agent.ui.detail.AgentDetailViewModel;

import kotlin.jvm.functions.Function0;

public final class DetailActionCallback implements Function0 {
    public final int kind;
    public final AgentDetailViewModel viewModel;
    /** A {@link CharacterBookEntry} or a {@link State}, depending on {@code kind}. */
    public final Object entry;

    /**
     * Accepts any Object for value and does not check it against arg, so a mismatch only shows up
     * when invoke runs.
     */
    public DetailActionCallback(int arg, AgentDetailViewModel viewModel, Object value) {
        this.kind = arg;
        this.viewModel = viewModel;
        this.entry = value;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        switch (n) {
            case 0: {
                CharacterBookEntry characterBookEntry = (CharacterBookEntry) this.entry;
                return CharacterEditScreenKt$CharacterEditScreen$3.onEntrySelected(this.viewModel, characterBookEntry);
            }
            default:
                return StarDiamondScreenKt$StarDiamondScreen$4.onConfirm(this.viewModel, (State) this.entry);
        }
    }
}
