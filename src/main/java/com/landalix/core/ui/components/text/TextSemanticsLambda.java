package com.landalix.core.ui.components.text;

import H4.j_2;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.landalix.features.chat.ui.detail.managers.MessageManager;

import kotlin.jvm.functions.Function1;

/**
 * Callback bound to a string label.
 * <p>
 * Kind 0 applies the link semantics to a {@link SemanticsPropertyReceiver},
 * any other kind hands the argument to {@link MessageManager}.
 * </p>
 */
public final class TextSemanticsLambda implements Function1 {

    public final int kind;
    public final String label;

    public TextSemanticsLambda(String label, int kind) {
        this.kind = kind;
        this.label = label;
    }

    @Override
    public final Object invoke(Object semantics) {
        // Kind 0 needs a SemanticsPropertyReceiver and any other kind a j_2. Passing the other
        // type throws ClassCastException.
        switch (kind) {
            case 0:
                return SiyaTextKt.applyLinkSemantics(label, (SemanticsPropertyReceiver) semantics);

            default:
                return MessageManager.highlightMatch(label, (j_2) semantics);
        }
    }
}
