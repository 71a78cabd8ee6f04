/*
 * Carries only an integer. When invoked with no arguments, it calls one of twelve static functions
 * on ComponentShowcaseKt$ComponentShowcase$1 and returns whatever that function returns. There is
 * no other state, so two instances built with the same variant behave identically.
 */
package com.landalix.core.ui.preview;

import kotlin.jvm.functions.Function0;

// No-op showcase callbacks; variant selects which one runs.
public final class ShowcaseIndexedAction implements Function0 {
    public final int variant;

    /**
     * Any int is accepted here; the value is checked only by the switch in invoke.
     */
    public ShowcaseIndexedAction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke() {
        // Cases 0 through 10 each map to one function. The value 11 and any out-of-range value,
        // such as 12 or -3, fall to the default branch.
        switch (this.variant) {
            case 0:
                return ComponentShowcaseKt$ComponentShowcase$1.noOpLargeClick();
            case 1:
                return ComponentShowcaseKt$ComponentShowcase$1.noOpClick();
            case 2:
                return ComponentShowcaseKt$ComponentShowcase$1.noOpAction();
            case 3:
                return ComponentShowcaseKt$ComponentShowcase$1.noOpSelect();
            case 4:
                return ComponentShowcaseKt$ComponentShowcase$1.noOpSmallClick();
            case 5:
                return ComponentShowcaseKt$ComponentShowcase$1.noOpDismiss();
            case 6:
                return ComponentShowcaseKt$ComponentShowcase$1.noOpInfoClick();
            case 7:
                return ComponentShowcaseKt$ComponentShowcase$1.noOpTap();
            case 8:
                return ComponentShowcaseKt$ComponentShowcase$1.noOpFavoriteClick();
            case 9:
                return ComponentShowcaseKt$ComponentShowcase$1.noOpRetry();
            case 10:
                return ComponentShowcaseKt$ComponentShowcase$1.noOpIconClick();
            default:
                return ComponentShowcaseKt$ComponentShowcase$1.noOpPrimaryClick();
        }
    }
}
