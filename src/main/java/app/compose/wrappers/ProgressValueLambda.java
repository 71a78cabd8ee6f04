/*
 * A no-argument function that returns what one of three functions gives back for the stored float.
 * Kind 0 calls the circular indicator's passThroughProgress, 1 calls the linear indicator's
 * identity, and any other value calls the subscription screen's passThroughFloat.
 */
package app.compose.wrappers;

import com.landalix.core.ui.components.progress.SiyaCircularProgressIndicatorKt;
import com.landalix.core.ui.components.progress.SiyaLinearProgressIndicatorKt;
import com.landalix.features.pay.ui.subscription.SubscriptionScreenKt;

import kotlin.jvm.functions.Function0;

public final class ProgressValueLambda implements Function0 {

    // Selects which function invoke forwards to.
    public final int kind;

    public final float value;

    /**
     * Kind is the second argument, so the value comes first.
     */
    public ProgressValueLambda(float f, int i) {
        this.kind = i;
        this.value = f;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return SiyaCircularProgressIndicatorKt.passThroughProgress(this.value);
            case 1:
                return SiyaLinearProgressIndicatorKt.identity(this.value);
            default:
                return SubscriptionScreenKt.passThroughFloat(this.value);
        }
    }
}
