package com.landalix.core.ui.components.bottomsheet;

/**
 * Holds no state; every call returns the result of BottomSheetAction.unitResult().
 */
public final class BottomSheetActionProvider implements y4.a_2 {
    @Override
    public final Object invoke() {
        return BottomSheetAction.unitResult();
    }
}
