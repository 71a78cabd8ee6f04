package com.landalix.core.ui.components.bottomsheet;

import kotlin.jvm.functions.Function0;

/**
 * Holds no state; every call returns the result of BottomSheetAction.unitResult().
 */
public final class BottomSheetActionProvider implements Function0 {
    @Override
    public final Object invoke() {
        return BottomSheetAction.unitResult();
    }
}
