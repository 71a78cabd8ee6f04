/*
 * One-argument function that hands a captured State and the invoke argument to a segmented-control
 * or settings-skeleton helper, chosen by kind.
 */
package siya.ui.wrappers;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.Density;

import com.landalix.core.ui.components.segmented.SiyaSegmentedControlKt;
import com.landalix.core.ui.components.settings.SiyaSettingsSkeletonKt;
import kotlin.jvm.functions.Function1;

/**
 * Small state-reading lambdas used by segmented controls and settings skeleton layouts.
 */
public final class StateLambda implements Function1 {
    public final int kind;
    public final State state;

    public StateLambda(int kind, State state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(Object value) {
        // Kind 0 expects a Density for indicatorOffset; any other kind expects a LazyListScope for
        // invokeChatLazyItems. A wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                return SiyaSegmentedControlKt.indicatorOffset(state, (Density) value);
            default:
                return SiyaSettingsSkeletonKt.invokeChatLazyItems(state, (LazyListScope) value);
        }
    }
}
