/*
 * Restarts one of nineteen composables, chosen by kind, that each take a single int, so one
 * Function2 class serves as the Compose restart callback for all of them. invoke casts the
 * Composer, unboxes the changed flags and passes the stored argument with both to the chosen
 * target.
 */
package soldefen;

import androidx.compose.runtime.Composer;

import com.landalix.core.ui.components.dialog.SiyaBottomSheetDialogKt;
import com.landalix.core.ui.preview.ComponentShowcaseKt;
import com.landalix.features.agent.ui.create.components.CommonFormComponentsKt;
import com.landalix.features.agent.ui.detail.components.CharacterEditScreenKt;
import com.landalix.features.agent.ui.detail.components.StarDiamondScreenKt;
import com.landalix.features.chat.ui.detail.components.IntimacyChangeIndicatorKt;
import com.landalix.features.chat.ui.detail.components.TypingIndicatorKt;
import com.landalix.features.pay.ui.store.component.SubscriptionProductCardKt;
import com.landalix.features.pay.ui.subscription.SubscriptionScreenKt;
import com.landalix.features.user.ui.account.AccountTabScreenKt;
import com.landalix.features.user.ui.username.UsernameSetupScreenKt;

import kotlin.jvm.functions.Function2;

public final class ScreenLambdaSwitch implements Function2 {
    public final int kind;
    /**
     * Passed unchanged as the first argument to whichever target kind picks.
     */
    public final int argument;

    /**
     * Argument comes before kind here, the reverse of the field order, so swapping the two
     * silently selects a different target.
     */
    public ScreenLambdaSwitch(int argument, int kind) {
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The fields and the unboxed flags are read once into locals, because every branch passes
        // the same three values.
        int kind = this.kind;
        Composer composerInstance = (Composer) composer;
        // A null Integer throws NullPointerException during unboxing, before any target runs.
        int changedFlags = ((Integer) changed).intValue();
        int argument = this.argument;
        // Each kind restarts a different composable with the stored argument
        switch (kind) {
            case 0:
                return CommonFormComponentsKt.f(argument, composerInstance, changedFlags);
            case 1:
                return CommonFormComponentsKt.g(argument, composerInstance, changedFlags);
            case 2:
                return SiyaBottomSheetDialogKt.b(argument, composerInstance, changedFlags);
            case 3:
                return ComponentShowcaseKt.b(argument, composerInstance, changedFlags);
            case 4:
                return ComponentShowcaseKt.c(argument, composerInstance, changedFlags);
            case 5:
                return CharacterEditScreenKt.f(argument, composerInstance, changedFlags);
            case 6:
                return StarDiamondScreenKt.l(argument, composerInstance, changedFlags);
            case 7:
                return IntimacyChangeIndicatorKt.a(argument, composerInstance, changedFlags);
            case 8:
                return TypingIndicatorKt.g(argument, composerInstance, changedFlags);
            // Kinds 9 and 10 both go to SubscriptionProductCardKt, each to a different function.
            case 9:
                return SubscriptionProductCardKt.f(argument, composerInstance, changedFlags);
            case 10:
                return SubscriptionProductCardKt.b(argument, composerInstance, changedFlags);
            case 11:
                return SubscriptionScreenKt.t(argument, composerInstance, changedFlags);
            // Example: new ScreenLambdaSwitch(4, 12) invoked with flags 1 calls
            // AccountTabScreenKt.q(4, composer, 1).
            case 12:
                return AccountTabScreenKt.q(argument, composerInstance, changedFlags);
            // Kinds 12 through 16 all go to AccountTabScreenKt, each to its own function.
            case 13:
                return AccountTabScreenKt.i(argument, composerInstance, changedFlags);
            case 14:
                return AccountTabScreenKt.o(argument, composerInstance, changedFlags);
            case 15:
                return AccountTabScreenKt.A(argument, composerInstance, changedFlags);
            case 16:
                return AccountTabScreenKt.w(argument, composerInstance, changedFlags);
            case 17:
                return UsernameSetupScreenKt.d(argument, composerInstance, changedFlags);
            // Reached by kind 18 and by every value outside 0 to 17, including negatives.
            default:
                return UsernameSetupScreenKt.b(argument, composerInstance, changedFlags);
        }
    }
}
