package com.landalix.features.chat.ui.detail.components;

import android.content.Context;

import com.landalix.core.ui.foundation.SiyaHapticManager;
import com.landalix.features.chat.ui.detail.ChatDetailViewModel;

import f.l;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The three untyped slots mean different things per branch. Branch 0 expects Context, view model
 * and l. Other branches expect haptic manager, Function1 and String. Casts fail only at invoke(), not at
 * construction.
 */
public final class DeferredActionCallback implements Function0 {
    // Selects which action body invoke() forwards to
    public final int branch;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;

    public DeferredActionCallback(Object primary, Object secondary, Object tertiary, int branch) {
        this.branch = branch;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public final Object invoke() {
        // Read once before the switch because both branches use primary.
        Object first = this.primary;
        switch (this.branch) {
            case 0:
                Context context = (Context) first;
                ChatDetailViewModel viewModel = (ChatDetailViewModel) this.secondary;
                l onPermissionLauncher = (l) this.tertiary;
                return ChatInputBarKt$ChatInputBar$2$1$4.startVoiceRecordingWithPermission(context, viewModel, onPermissionLauncher);
            default:
                SiyaHapticManager hapticManager = (SiyaHapticManager) first;
                Function1 onClick = (Function1) this.secondary;
                String str = (String) this.tertiary;
                return AgentInfoSectionKt.invokeWithMediumHaptic(hapticManager, onClick, str);
        }
    }
}
