/*
 * Holds one MutableState and routes a single argument to one of four static helpers chosen by
 * type. Branches 0 and 3 expect a DisposableEffectScope, and branches 1 and 2 expect a FocusState.
 * A mismatched argument throws ClassCastException when it is cast.
 */
package com.landalix.android.ui;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;

import com.landalix.core.ui.components.search.SiyaSearchBarKt;
import com.landalix.core.ui.components.textfield.SiyaTextFieldKt;
import com.landalix.core.ui.stability.ComposeStabilityHelper;

import kotlin.jvm.functions.Function1;

/**
 * Dispatches multiple Compose callbacks by type.
 */
public final class DisposableEffectDispatcher implements Function1 {

    public final MutableState state;
    public final int type;

    public DisposableEffectDispatcher(int type, MutableState state) {
        this.state = state;
        this.type = type;
    }

    @Override
    public Object invoke(Object arg) {
        // Values outside 0 to 2 go to the stability-helper branch.
        switch (type) {
            case 0:
                return SplashVideoScreenKt.createDisposeEffect(state, (DisposableEffectScope) arg);
            case 1:
                return SiyaSearchBarKt.onSearchFocusChanged(state, (FocusState) arg);
            case 2:
                return SiyaTextFieldKt.onFocusChangedState(state, (FocusState) arg);
            case 3:
            default:
                return ComposeStabilityHelper.createIsInCompositionEffect(state, (DisposableEffectScope) arg);
        }
    }
}
