/*
 * No-argument function that pairs a haptic manager with an action and, on invoke, hands both to
 * one of three helpers chosen by kind.
 */
package siya.ui.wrappers;

import com.landalix.core.ui.components.segmented.SiyaSegmentedControlKt;
import com.landalix.core.ui.foundation.SiyaHapticManager;
import com.landalix.features.auth.ui.login.LoginScreenKt;
import kotlin.jvm.functions.Function0;

/**
 * Haptic helpers forwarder.
 */
public final class HapticActionLambda implements Function0 {
    public final int kind;
    public final SiyaHapticManager haptics;
    public final Function0 action;

    public HapticActionLambda(SiyaHapticManager haptics, Function0 action, int kind) {
        this.kind = kind;
        this.haptics = haptics;
        this.action = action;
    }

    @Override
    public Object invoke() {
        // Kind 0 uses SiyaSegmentedControlKt.onItemClickHaptic and kind 1
        // LoginScreenKt.onThirdPartyHeavyTap; any other value, not only 2, reaches
        // onThirdPartyHeavyClick.
        switch (kind) {
            case 0:
                return SiyaSegmentedControlKt.onItemClickHaptic(haptics, action);
            case 1:
                return LoginScreenKt.onThirdPartyHeavyTap(haptics, action);
            default:
                return LoginScreenKt.onThirdPartyHeavyClick(haptics, action);
        }
    }
}
