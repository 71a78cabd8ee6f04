package com.landalix.core.ui.components.bottomsheet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds no state; it stands for an empty {} onClick, so every call does nothing and returns Unit.
 */
public final class BottomSheetActionProvider implements Function0 {
    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
