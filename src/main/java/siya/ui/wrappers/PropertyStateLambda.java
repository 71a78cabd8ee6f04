/*
 * One-argument function whose captured text and selected flag feed either a segmented item's
 * semantics or a store state update, chosen by kind.
 */
package siya.ui.wrappers;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.landalix.core.ui.components.segmented.SiyaSegmentedControlKt;
import com.landalix.features.pay.ui.store.StoreState;
import com.landalix.features.pay.ui.store.StoreViewModel;
import kotlin.jvm.functions.Function1;

/**
 * Lambdas that describe segmented-control items or forward state updates.
 */
public final class PropertyStateLambda implements Function1 {
    public final int kind;
    public final String text;
    public final boolean selected;

    public PropertyStateLambda(int kind, String text, boolean selected) {
        this.kind = kind;
        this.text = text;
        this.selected = selected;
    }

    @Override
    public Object invoke(Object receiverOrState) {
        // Kind 0 expects a SemanticsPropertyReceiver; any other kind expects a StoreState and
        // passes text and selected to StoreViewModel.reduceShowPaymentFailure, so both fields
        // carry different meanings per kind. A wrong argument type throws ClassCastException.
        switch (kind) {
            case 0:
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) receiverOrState;
                return SiyaSegmentedControlKt.describeItemSemantics(text, selected, semanticsPropertyReceiver);
            default:
                StoreState storeState = (StoreState) receiverOrState;
                return StoreViewModel.reduceShowPaymentFailure(text, selected, storeState);
        }
    }
}
