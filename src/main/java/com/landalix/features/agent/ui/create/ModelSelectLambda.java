/*
 * Adapts a two-argument call to invokeCreateButton. It supplies the captured next action and
 * progress value along with the Composer and the int it receives.
 */
package com.landalix.features.agent.ui.create;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ModelSelectLambda implements Function2 {

    public final Function0 onNext;
    public final int progress;

    public ModelSelectLambda(int progress, Function0 onNext) {
        this.onNext = onNext;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object it, Object slot) {
        Composer composer = (Composer) it;
        // A null or non-Integer slot fails here, because the value is cast and then unboxed.
        int changed = ((Integer) slot).intValue();
        return TagSelectScreenKt.invokeCreateButton(onNext, progress, composer, changed);
    }
}
