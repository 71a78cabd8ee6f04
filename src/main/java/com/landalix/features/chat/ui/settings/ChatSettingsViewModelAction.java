/*
 * Passes one argument, together with the captured ChatSettingsViewModel, to a handler chosen by
 * kind. Kinds 0 to 2 send a ChatSettingsState to the reset error helpers, and kinds 4 to 6 send it
 * to the upload error helpers. Kind 3 unboxes a Float upload progress, kind 7 starts an upload
 * from a Uri, and any other kind reduces the settings state.
 */
package com.landalix.features.chat.ui.settings;

import android.net.Uri;
import kotlin.jvm.functions.Function1;

/**
 * 单参回调：按 kind 把参数连同 ChatSettingsViewModel 转交给对应的处理方法。
 */
public final class ChatSettingsViewModelAction implements Function1 {
    public final int kind;
    public final ChatSettingsViewModel viewModel;

    public ChatSettingsViewModelAction(ChatSettingsViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0: {
                return ChatSettingsViewModel$resetBackgroundImage$1.showResetFailed(viewModel, (ChatSettingsState) o);
            }
            case 1: {
                return ChatSettingsViewModel$resetBackgroundImage$1.showContextIdError(viewModel, (ChatSettingsState) o);
            }
            case 2: {
                return ChatSettingsViewModel$resetBackgroundImage$1.showInfoNotLoadedError(viewModel, (ChatSettingsState) o);
            }
            case 3: {
                // Unboxing throws NullPointerException on null and ClassCastException on any
                // non-Float value, so kind 3 must be paired only with float progress values.
                float floatValue = (Float) o;
                return ChatSettingsViewModel$uploadBackgroundImage$1.applyUploadProgress(viewModel, floatValue);
            }
            case 4: {
                return ChatSettingsViewModel$uploadBackgroundImage$1.showSaveFailed(viewModel, (ChatSettingsState) o);
            }
            case 5: {
                return ChatSettingsViewModel$uploadBackgroundImage$1.showContextIdUploadError(viewModel, (ChatSettingsState) o);
            }
            case 6: {
                return ChatSettingsViewModel$uploadBackgroundImage$1.showInfoNotLoadedUploadError(viewModel, (ChatSettingsState) o);
            }
            case 7: {
                // This is the one kind whose target is a screen-level function rather than a view
                // model helper, and its argument must be a Uri.
                return ChatSettingsScreenKt.uploadBackgroundImage(viewModel, (Uri) o);
            }
            default: {
                return ChatSettingsViewModel.reduceSettingsState(viewModel, (ChatSettingsState) o);
            }
        }
    }
}
