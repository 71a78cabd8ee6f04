/*
 * Captures a haptic manager, a callback and two further values, then on invoke passes them either
 * to the agent-category step or to the chat input bar handler. The constructor used decides which
 * path runs, and the untyped source and target fields are cast back to the types that path needs.
 */
package com.landalix.features.chat.ui.detail.components;

import androidx.compose.ui.focus.FocusRequester;

import com.landalix.core.ui.foundation.SiyaHapticManager;
import com.landalix.features.chat.ui.detail.ChatDetailState;
import com.landalix.features.shared.domain.models.entity.AgentCategoryItem;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AgentOrInputAction implements Function0 {
    /**
     * Holds a List under variant 0 and a ChatDetailState under variant 1; target likewise holds an
     * AgentCategoryItem or a FocusRequester.
     */
    public final Object source;
    public final Function1 callback;
    public final Object target;
    public final int variant;
    public final SiyaHapticManager hapticManager;

    public AgentOrInputAction(SiyaHapticManager siyaHapticManager, ChatDetailState chatDetailState, Function1 valueCallback, FocusRequester focusRequester) {
        this.variant = 1;
        this.hapticManager = siyaHapticManager;
        this.source = chatDetailState;
        this.callback = valueCallback;
        this.target = focusRequester;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each constructor stores its variant together with values of the matching types, so the
        // casts in each branch match what was stored.
        switch (this.variant) {
            case 0:
                return AgentInfoSectionKt.invokeNextCategoryWithLightHaptic(this.hapticManager, (List) this.source, (AgentCategoryItem) this.target, this.callback);
            default:
                return ChatInputBarKt.recomposeChatInputBar(this.hapticManager, (ChatDetailState) this.source, this.callback, (FocusRequester) this.target);
        }
    }

    public AgentOrInputAction(SiyaHapticManager siyaHapticManager, List list, AgentCategoryItem agentCategoryItem, Function1 valueCallback) {
        this.variant = 0;
        this.hapticManager = siyaHapticManager;
        this.source = list;
        this.target = agentCategoryItem;
        this.callback = valueCallback;
    }
}
