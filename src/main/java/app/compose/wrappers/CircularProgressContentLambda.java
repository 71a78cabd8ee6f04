/*
 * Holds a modifier, a circular progress config and two int values. When invoked with a Composer
 * and an Integer, it passes all of them to one of two SiyaCircularProgressIndicatorKt functions
 * and returns that function's result. A kind of 0 selects the animated variant, and any other
 * value falls to the plain indicator.
 */
package app.compose.wrappers;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.landalix.core.ui.components.progress.SiyaCircularProgressConfig;
import com.landalix.core.ui.components.progress.SiyaCircularProgressIndicatorKt;

import kotlin.jvm.functions.Function2;

public final class CircularProgressContentLambda implements Function2 {

    // Selects which function invoke forwards to.
    public final int kind;

    public final Modifier modifier;

    public final SiyaCircularProgressConfig config;

    public final int changed;

    public final int changed1;

    /**
     * The last argument becomes kind, and the two before it are stored as changed and changed1 in
     * that order.
     */
    public CircularProgressContentLambda(Modifier modifier, SiyaCircularProgressConfig siyaCircularProgressConfig, int i, int i5, int i6) {
        this.kind = i6;
        this.modifier = modifier;
        this.config = siyaCircularProgressConfig;
        this.changed = i;
        this.changed1 = i5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The Integer is unboxed here, so a null second argument throws before either target runs.
        int i = ((Integer) obj2).intValue();
        switch (this.kind) {
            case 0:
                return SiyaCircularProgressIndicatorKt.recomposeAnimatedCircularProgress(this.modifier, this.config, this.changed, this.changed1, composer, i);
            default:
                return SiyaCircularProgressIndicatorKt.recomposeCircularProgressIndicator(this.modifier, this.config, this.changed, this.changed1, composer, i);
        }
    }
}
