package com.landalix.core.ui.components.text;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

/**
 * Semantics callback bound to a {@link SiyaTextConfig}.
 * <p>
 * Kind 0 applies the annotated text semantics, any other kind the plain
 * config semantics.
 * </p>
 */
public final class TextConfigSemanticsLambda implements Function1 {

    public final int kind;
    public final SiyaTextConfig config;

    public TextConfigSemanticsLambda(SiyaTextConfig config, int kind) {
        this.kind = kind;
        this.config = config;
    }

    @Override
    public final Object invoke(Object semantics) {

        // Only kind 0 selects the annotated semantics. Every other value, including values above
        // 1, gets the plain config semantics.
        switch (kind) {
            case 0:
                return SiyaTextKt.applyAnnotatedConfigSemantics(config, (SemanticsPropertyReceiver) semantics);
            default:
                return SiyaTextKt.applyConfigSemantics(config, (SemanticsPropertyReceiver) semantics);
        }
    }
}
