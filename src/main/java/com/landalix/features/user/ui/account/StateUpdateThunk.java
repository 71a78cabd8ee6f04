/*
 * Pairs one captured value with a mode to form a one-argument callback. Modes 0 to 2 take an
 * AccountTabState and return a withErrorMessage result built from the captured exception or
 * result; mode 3 navigates to agent detail for a String argument using the captured view model;
 * any other mode hands a String and the captured callback to invokeWithLowercaseCurrency.
 */
package com.landalix.features.user.ui.account;

import com.landalix.core.common.api.result.Result;

import kotlin.jvm.functions.Function1;

// Applies one of the captured-value state updates or callbacks, chosen by mode.
public final class StateUpdateThunk implements Function1 {
    public final int mode;
    /**
     * The type depends on the mode: an Exception for 0, a Result for 1, a Result.Error for 2, the
     * view model for 3, and otherwise a Function1.
     */
    public final Object $error;

    @Override
    public final Object invoke(Object obj) {
        // The captured value's type must match the mode; for example StateUpdateThunk(viewModel,
        // 3) works, but StateUpdateThunk(viewModel, 4) throws ClassCastException on its first
        // invoke.
        switch (this.mode) {
            case 0:
                Exception exc = (Exception) this.$error;
                AccountTabState accountTabState = (AccountTabState) obj;
                return AccountTabViewModel$observeUserHomeData$1.withErrorMessage(exc, accountTabState);
            case 1:
                Result result = (Result) this.$error;
                AccountTabState accountTabState2 = (AccountTabState) obj;
                return AccountTabViewModel$observeUserHomeData$1$1.withErrorMessage(result, accountTabState2);
            case 2:
                Result.Error error2 = (Result.Error) this.$error;
                AccountTabState accountTabState3 = (AccountTabState) obj;
                return AccountTabViewModel$refreshUserHomeData$1.withErrorMessage(error2, accountTabState3);
            case 3:
                AccountTabViewModel accountTabViewModel = (AccountTabViewModel) this.$error;
                String str = (String) obj;
                return AccountTabScreenKt.navigateToAgentDetail(accountTabViewModel, str);
            // The String argument goes first here and the captured callback second, the reverse of
            // mode 3.
            default:
                Function1 valueCallback = (Function1) this.$error;
                String str2 = (String) obj;
                return AccountTabScreenKt.invokeWithLowercaseCurrency(str2, valueCallback);
        }
    }

    /**
     * The captured value comes first and the mode second, the reverse of StateActionThunk.
     */
    public StateUpdateThunk(Object obj, int i) {
        this.mode = i;
        this.$error = obj;
    }
}
