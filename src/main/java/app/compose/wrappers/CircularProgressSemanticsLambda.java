/*
 * Wraps a circular progress config so it can be passed where a one-argument function over a
 * SemanticsPropertyReceiver is expected. On invoke, the argument is cast and handed, with the
 * config, to applyAnimatedSemantics when kind is 0 and to applyIndicatorSemantics for any other
 * kind.
 */
package app.compose.wrappers;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.landalix.core.ui.components.progress.SiyaCircularProgressConfig;
import com.landalix.core.ui.components.progress.SiyaCircularProgressIndicatorKt;

import kotlin.jvm.functions.Function1;

public final class CircularProgressSemanticsLambda implements Function1 {

    // Selects which function invoke forwards to.
    public final int kind;

    public final SiyaCircularProgressConfig config;

    public CircularProgressSemanticsLambda(SiyaCircularProgressConfig config, int i) {
        this.kind = i;
        this.config = config;
    }

    @Override
    public final Object invoke(Object obj) {
        SiyaCircularProgressConfig siyaCircularProgressConfig = this.config;
        // An argument of any other type fails this cast with ClassCastException before either
        // function is called.
        SemanticsPropertyReceiver $this$clearAndSetSemantics = (SemanticsPropertyReceiver) obj;
        switch (this.kind) {
            case 0:
                return SiyaCircularProgressIndicatorKt.applyAnimatedSemantics(siyaCircularProgressConfig, $this$clearAndSetSemantics);
            default:
                return SiyaCircularProgressIndicatorKt.applyIndicatorSemantics(siyaCircularProgressConfig, $this$clearAndSetSemantics);
        }
    }
}
