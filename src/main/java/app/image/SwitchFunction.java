/*
 * Packs several one-argument lambdas into one class. invoke switches on id and casts the argument
 * and the three stored objects to the types that branch needs, so an instance built with
 * mismatched objects fails with ClassCastException only when invoked. Id 0 rewrites an image state
 * with optional painters, id 1 routes a state to optional callbacks, ids 2 to 4 forward to slider
 * and account helpers, and any other id forwards a throwable to TasksKt.a.
 */
package app.image;

import asyncimage.EmptyState;
import asyncimage.ErrorState;
import asyncimage.ImageState;
import asyncimage.LoadingState;
import asyncimage.SuccessState;

import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.landalix.core.ui.components.slider.SiyaSliderConfig;
import com.landalix.core.ui.components.slider.SiyaSliderKt;
import com.landalix.core.ui.foundation.SiyaHapticManager;
import com.landalix.features.shared.data.api.AgentInfo;
import com.landalix.features.shared.data.api.UserProfileData;
import com.landalix.features.user.ui.account.AccountTabState;
import com.landalix.features.user.ui.account.AccountTabViewModel;

import errors.NoWhenBranchMatchedException;

import options.SettingsOptionHandler;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.tasks.TasksKt;

import imageresult.ErrorResult;
import imageresult.NullDataException;

import java.util.Map;

public final class SwitchFunction implements Function1 {
    public final int id;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The id is the last parameter even though it is the first field; the three objects keep their
     * order in every branch.
     */
    public SwitchFunction(Object first, Object second, Object third, int id) {
        this.id = id;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        switch (this.id) {
            case 0: {
                // Swap in the placeholder, fallback or error painter when one was given.
                ImageState state = (ImageState) value;
                if (state instanceof LoadingState) {
                    Painter placeholder = (Painter) this.first;
                    if (placeholder != null) {
                        state = new LoadingState(placeholder);
                    }
                } else if (state instanceof ErrorState) {
                    // A NullDataException picks the fallback painter and any other throwable picks
                    // the error painter. If the chosen one is null the state is returned as is, so
                    // an ErrorState with NullDataException and a null fallback stays unchanged
                    // even when an error painter exists.
                    ErrorResult result = ((ErrorState) state).result;
                    if (result.throwable instanceof NullDataException) {
                        Painter fallback = (Painter) this.second;
                        if (fallback != null) {
                            state = new ErrorState(fallback, result);
                        }
                    } else {
                        Painter error = (Painter) this.third;
                        if (error != null) {
                            state = new ErrorState(error, result);
                        }
                    }
                }
                // Success and empty states, and loading states with no placeholder, reach here
                // unchanged.
                return state;
            }
            case 1: {
                ImageState state = (ImageState) value;
                if (state instanceof LoadingState) {
                    Function1 onLoading = (Function1) this.first;
                    if (onLoading != null) {
                        onLoading.invoke(state);
                    }
                } else if (state instanceof SuccessState) {
                    Function1 onSuccess = (Function1) this.second;
                    if (onSuccess != null) {
                        onSuccess.invoke(state);
                    }
                } else if (state instanceof ErrorState) {
                    Function1 onError = (Function1) this.third;
                    if (onError != null) {
                        onError.invoke(state);
                    }
                } else if (!(state instanceof EmptyState)) {
                    throw new NoWhenBranchMatchedException(0);
                }
                // The callbacks' return values are discarded; the branch always yields Unit when
                // it does not throw.
                return Unit.INSTANCE;
            }
            case 2: {
                SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) value;
                // The semantics receiver arrives as the argument, while the config and both
                // handlers were fixed at construction.
                return SiyaSliderKt.sliderSemantics((SiyaSliderConfig) this.first, (SettingsOptionHandler) this.second, (SettingsOptionHandler) this.third, receiver);
            }
            case 3: {
                SettingsOptionHandler range = (SettingsOptionHandler) value;
                // Here the argument is the handler passed on as range, and third must be a
                // Function1, handed on with the config and haptic manager.
                return SiyaSliderKt.onSliderValueChange((SiyaSliderConfig) this.first, (SiyaHapticManager) this.second, (Function1) this.third, range);
            }
            case 4: {
                AccountTabState state = (AccountTabState) value;
                return AccountTabViewModel.applyProfile((UserProfileData) this.first, (Map) this.second, (AgentInfo) this.third, state);
            }
            default: {
                TaskCompletionSource completionSource = (TaskCompletionSource) this.third;
                Throwable throwable = (Throwable) value;
                return TasksKt.a((CancellationTokenSource) this.first, (Deferred) this.second, completionSource, throwable);
            }
        }
    }
}
