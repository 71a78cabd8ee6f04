/*
 * Binds one stored object to one of six no-argument actions chosen by kind. Kinds 0 to 4 treat
 * value as an AgentDetailViewModel and call intimacy or star diamond handlers. Every other kind
 * treats it as a MutableState for clearToastMessage.
 */
package com.landalix.features.agent.ui.detail.components;

import androidx.compose.runtime.MutableState;

import com.landalix.features.agent.ui.detail.AgentDetailViewModel;

import kotlin.jvm.functions.Function0;

/**
 * {@code kind} selects the bound {@link AgentDetailViewModel} or {@link MutableState} action.
 */
public final class ViewModelAction implements Function0 {
    /**
     * The object comes first and kind second, the reverse of AgentActionCallback and
     * DetailActionCallback; nothing checks that obj fits kind.
     */
    public ViewModelAction(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return IntimacyScreenKt$IntimacyScreen$3.dismissLockLevelDialog((AgentDetailViewModel) this.value);
            case 1:
                return IntimacyScreenKt$IntimacyScreen$3.onUnlockClick((AgentDetailViewModel) this.value);
            case 2:
                return StarDiamondScreenKt$StarDiamondScreen$6.onApplyForJoinClicked((AgentDetailViewModel) this.value);
            case 3:
                return IntimacyScreenKt.onShowLockDialog((AgentDetailViewModel) this.value);
            case 4:
                return StarDiamondScreenKt.onActionClick((AgentDetailViewModel) this.value);
            default:
                return AgentHeroSectionKt.clearToastMessage((MutableState) this.value);
        }
    }

    public final int kind;
    public final Object value;
}
