/*
 * Packs one subject, one callback and an int so that a single Function2 class can later re-run one
 * of twelve composable calls, chosen by caseIndex. When invoke receives a Composer and a boxed
 * Integer, it casts subject and callback to the types the chosen target needs. It then forwards
 * them with flags, the composer and the unboxed Integer, and returns whatever that call returns.
 * The caller must pair caseIndex with a matching subject and callback, because the casts are only
 * checked when invoke runs.
 */
package com.landalix.core.ui.components.bottomsheet;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;

import com.landalix.features.agent.ui.detail.StarDiamondDialogKt;
import com.landalix.features.agent.ui.detail.components.CharacterEditScreenKt;
import com.landalix.features.auth.ui.login.LoginMode;
import com.landalix.features.auth.ui.login.LoginScreenKt;
import com.landalix.features.chat.ui.search.ChatSearchScreenKt;
import com.landalix.features.pay.domain.entity.UserSubscription;
import com.landalix.features.pay.ui.subscription.SubscriptionPurchaseStep;
import com.landalix.features.pay.ui.subscription.SubscriptionScreenKt;
import com.landalix.features.shared.data.api.AgentItem;
import com.landalix.features.shared.domain.models.BlockedAgentInfo;
import com.landalix.features.user.ui.account.components.SiyaRoleCardKt;
import com.landalix.features.user.ui.settings.blocked.SettingBlockedAgentScreenKt;
import com.landalix.features.user.ui.username.UsernameSetupScreenKt;
import com.landalix.features.user.ui.username.UsernameSetupState;

import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BottomSheetContentComposable implements Function2 {
    /**
     * Cases 0 to 10 each name a target, and any other value, including a negative one, falls to
     * default, which calls the username continue button.
     */
    public final int caseIndex;
    public final int flags;
    /**
     * Typed Object because each case reads it as a different type, for example a BottomSheetAction
     * in case 0 and a Painter in case 1.
     */
    public final Object subject;
    /**
     * Usually a Function0 or Function1, but cases 1 and 6 cast it to a String, so a function
     * stored here with caseIndex 1 or 6 makes invoke throw ClassCastException.
     */
    public final Object callback;

    /**
     * Takes flags before caseIndex, the reverse of the field order, so swapping the two int
     * arguments still compiles but routes the call to the wrong case.
     */
    public BottomSheetContentComposable(int flags, int caseIndex, Object subject, Object callback) {
        this.caseIndex = caseIndex;
        this.subject = subject;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int caseIndex = this.caseIndex;

        Composer composer = (Composer) composerArg;
        // The Integer cast throws ClassCastException on a non-Integer, and unboxing throws
        // NullPointerException if changedArg is null.
        int intValue = ((Integer) changedArg);
        switch (caseIndex) {
            case 0: {
                // Case 0 replays one action row of the bottom sheet, with subject as the
                // BottomSheetAction and callback as its click Function0.
                Function0 callback = (Function0) this.callback;
                int flags = this.flags;
				return SiyaBottomSheetKt.recomposeBottomSheetActionItem((BottomSheetAction) this.subject, callback, flags, composer, intValue);
            }
            case 1: {
                // Here the callback field holds a String label passed next to the Painter, not a
                // function.
                String callback = (String) this.callback;
                int flags = this.flags;
				return StarDiamondDialogKt.renderFeatureItem((Painter) this.subject, callback, flags, composer, intValue);
            }
            case 2: {
                Function0 callback = (Function0) this.callback;
                int flags = this.flags;
				return CharacterEditScreenKt.deletePart((ColumnScope) this.subject, callback, flags, composer, intValue);
            }
            case 3: {
                Function1 callback = (Function1) this.callback;
                int flags = this.flags;
				return LoginScreenKt.loginModeToggleEntry((LoginMode) this.subject, callback, flags, composer, intValue);
            }
            case 4: {
                Function1 callback = (Function1) this.callback;
                int flags = this.flags;
				return ChatSearchScreenKt.renderCalendarView((Set) this.subject, callback, flags, composer, intValue);
            }
            case 5: {
                Function0 callback = (Function0) this.callback;
                int flags = this.flags;
				return SubscriptionScreenKt.invokeSubscriptionCard((UserSubscription) this.subject, callback, flags, composer, intValue);
            }
            case 6: {
                String callback = (String) this.callback;
                int flags = this.flags;
				// Case 6 needs two Strings, one from subject and one from callback, passed in that
				// order.
				return SubscriptionScreenKt.invokeDetailRow((String) this.subject, callback, flags, composer, intValue);
            }
            case 7: {
                Function0 callback = (Function0) this.callback;
                int flags = this.flags;
				return SubscriptionScreenKt.invokePurchaseOverlay((SubscriptionPurchaseStep) this.subject, callback, flags, composer, intValue);
            }
            case 8: {
                Function0 callback = (Function0) this.callback;
                int flags = this.flags;
				return SiyaRoleCardKt.recomposeRoleAvatar((AgentItem) this.subject, callback, flags, composer, intValue);
            }
            case 9: {
                Function0 callback = (Function0) this.callback;
                int flags = this.flags;
				return SettingBlockedAgentScreenKt.updateBlockedItem((BlockedAgentInfo) this.subject, callback, flags, composer, intValue);
            }
            case 10: {
                Function1 callback = (Function1) this.callback;
                int flags = this.flags;
				return UsernameSetupScreenKt.usernameInputSectionLambda((UsernameSetupState) this.subject, callback, flags, composer, intValue);
            }
            // Catches every caseIndex other than 0 to 10, so an out-of-range index silently
            // renders the continue button rather than failing.
            default: {
                Function0 callback = (Function0) this.callback;
                int flags = this.flags;
				return UsernameSetupScreenKt.continueButtonLambda((UsernameSetupState) this.subject, callback, flags, composer, intValue);
            }
        }
    }
}
