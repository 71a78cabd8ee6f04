/*
 * Wraps two single-argument mappings behind one Function1. Kind 0 turns an IntimacyDetailDto into
 * a key via intimacyKey, and any other kind hands an Integer to ignoreSelectedIndex.
 */
package com.landalix.features.agent.ui.detail.components;

import com.landalix.features.agent.data.dto.IntimacyDetailDto;

import kotlin.jvm.functions.Function1;

/**
 * Maps an intimacy item to its key; {@code kind} picks the mapping.
 */
public final class IntimacyItemMapper implements Function1 {
    public IntimacyItemMapper(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return IntimacyScreenKt$IntimacyScreen$3.intimacyKey((IntimacyDetailDto) obj);
            default:
                // An argument that is not an Integer throws ClassCastException.
                return IntimacyLevelDialogKt.ignoreSelectedIndex((Integer) obj);
        }
    }

    public final int kind;
}
