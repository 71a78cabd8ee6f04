/*
 * Adapts a label, a Function0 and an int into the two-argument (Composer, changed) shape that
 * Compose uses for composable content. It then forwards to one of three helpers: the chat input
 * label, the subscription error state or a settings protocol row. invoke returns whatever that
 * helper returns.
 */
package com.landalix.features.chat.ui.detail.components;

import androidx.compose.runtime.Composer;

import com.landalix.features.pay.ui.subscription.SubscriptionScreenKt;
import com.landalix.features.user.ui.settings.protocol.SettingProtocolScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContentLambda implements Function2 {
    // Selects which composable body invoke() forwards to
    public final int branch;
    public final String label;
    public final Function0 content;
    /**
     * flags is captured once at construction and passed through unchanged. The per-call changed
     * value comes from the second invoke argument, so the two int arguments are separate and must
     * not be swapped.
     */
    public final int flags;

    public ScreenContentLambda(String label, Function0 content, int flags, int branch) {
        this.branch = branch;
        this.label = label;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int branch = this.branch;
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        // Only 0 and 1 have their own cases; 2 or any other value reaches the settings row helper.
        switch (branch) {
            case 0: {
                Function0 content = this.content;
                int flags = this.flags;
                return ChatInputBarKt.invokeInputLabel(this.label, content, flags, composer, changed);
            }
            case 1: {
                Function0 content = this.content;
                int flags = this.flags;
                return SubscriptionScreenKt.invokeErrorState(this.label, content, flags, composer, changed);
            }
            default: {
                Function0 content = this.content;
                int flags = this.flags;
                return SettingProtocolScreenKt.invokeRowItem(this.label, content, flags, composer, changed);
            }
        }
    }
}
