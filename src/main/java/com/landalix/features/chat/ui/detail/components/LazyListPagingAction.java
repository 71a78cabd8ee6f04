/*
 * Captures a lazy list state and a message paging state and, when invoked, asks the chat detail
 * layout whether older or newer messages should be loaded, returning that answer.
 */
package com.landalix.features.chat.ui.detail.components;

import androidx.compose.foundation.lazy.LazyListState;

import com.landalix.features.chat.domain.entity.MessagePagingState;

import kotlin.jvm.functions.Function0;

public final class LazyListPagingAction implements Function0 {
    public final MessagePagingState pagingState;
    public final LazyListState listState;
    public final int variant;

    public LazyListPagingAction(LazyListState lazyListState, MessagePagingState messagePagingState, int i) {
        this.variant = i;
        this.listState = lazyListState;
        this.pagingState = messagePagingState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 0 checks the older direction; 1 and any other value check the newer one, both
        // using the same two captured states.
        switch (this.variant) {
            case 0:
                return ChatDetailLayoutKt.shouldLoadOlderMessages(this.listState, this.pagingState);
            default:
                return ChatDetailLayoutKt.shouldLoadNewerMessages(this.listState, this.pagingState);
        }
    }
}
