/*
 * Serves as the Compose restart callback for six composables that each take two Function0
 * callbacks and an int. They span agent creation, chat dialogs, the store, the subscription screen
 * and user settings. kind selects the target. invoke forwards the stored callbacks and int
 * together with the composer and flags that Compose supplies.
 */
package com.landalix.features.agent.ui.create;

import androidx.compose.runtime.Composer;

import com.landalix.features.chat.ui.detail.components.DialogComponentsKt;
import com.landalix.features.pay.ui.store.StoreScreenKt;
import com.landalix.features.pay.ui.subscription.SubscriptionScreenKt;
import com.landalix.features.user.ui.myagents.CreateAgentPromptDialogKt;
import com.landalix.features.user.ui.settings.UserSettingsScreenKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Composable restart callback for dialogs and bars that take two click callbacks, chosen by kind.
 */
public final class DialogComposable implements Function2 {

    public final int kind;
    public final Function0 onConfirm;
    public final Function0 onDismiss;
    /**
     * The stored int is passed ahead of the composer. invoke's own flags parameter shadows this
     * field, so the code reads it as this.flags.
     */
    public final int flags;

    public DialogComposable(Function0 onConfirm, Function0 onDismiss, int flags, int kind) {this.kind = kind;this.onConfirm = onConfirm;this.onDismiss = onDismiss;
        this.flags = flags;}

    @Override
    public Object invoke(Object composerArg, Object flags) {
        Composer composer = (Composer) composerArg;
        int flagsInt = (Integer) flags;
        return switch (kind) {
            case 0 -> AgentCreateScreenKt.renderExitConfirmDialog(onConfirm, onDismiss, this.flags, composer, flagsInt);
            case 1 -> DialogComponentsKt.rerunPointsInsufficientDialog(onConfirm, onDismiss, this.flags, composer, flagsInt);
            case 2 -> StoreScreenKt.updateUsernameSetupPromptDialog(onConfirm, onDismiss, this.flags, composer, flagsInt);
            case 3 -> SubscriptionScreenKt.invokeTopBar(onConfirm, onDismiss, this.flags, composer, flagsInt);
            case 4 -> CreateAgentPromptDialogKt.invokeCreateAgentPromptDialog(onConfirm, onDismiss, this.flags, composer, flagsInt);
            // Every kind outside 0 to 4 calls logoutConfirmDialog.
            default -> UserSettingsScreenKt.logoutConfirmDialog(onConfirm, onDismiss, this.flags, composer, flagsInt);
        };
    }
}
