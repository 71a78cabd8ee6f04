/*
 * Binds a ChatDetailViewModel to a no-argument action. Branch 0 stops voice recording and any
 * other branch cancels it.
 */
package com.landalix.features.chat.ui.detail.components;

import com.landalix.features.chat.ui.detail.ChatDetailViewModel;

import kotlin.jvm.functions.Function0;

public final class ViewModelActionCallback implements Function0 {
    // Selects which view model action invoke() runs
    public final int branch;
    public final ChatDetailViewModel viewModel;

    public ViewModelActionCallback(ChatDetailViewModel chatDetailViewModel, int branch) {
        this.branch = branch;
        this.viewModel = chatDetailViewModel;
    }

    @Override
    public final Object invoke() {
        int i = this.branch;
        ChatDetailViewModel chatDetailViewModel = this.viewModel;
        // Both branches receive the same view model instance, so the branch value alone decides
        // between stop and cancel.
        switch (i) {
            case 0:
                return ChatInputBarKt$ChatInputBar$2$1$4.stopVoiceRecording(chatDetailViewModel);
            default:
                return ChatInputBarKt$ChatInputBar$2$1$4.cancelVoiceRecording(chatDetailViewModel);
        }
    }
}
