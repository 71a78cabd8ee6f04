/*
 * Captures the paging state, flags, strings, a set, a list, a callback and two colors. When
 * invoked with a LazyListScope, it passes all of them to the function that fills that scope with
 * the chat message items, so the instance carries a fixed set of inputs until the lazy list asks
 * for its content.
 */
package com.landalix.features.chat.ui.detail.components;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.graphics.Color;

import com.landalix.features.chat.domain.entity.MessagePagingState;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class ChatMessagesListBuilder implements Function1 {
    public final Color background;
    public final Color contentColor;
    /**
     * Field names do not match the stored types: hasMore is the List, onItemClick the Set and
     * messages the Function1.
     */
    public final List hasMore;
    public final boolean isActive;
    public final boolean isCompact;
    public final boolean isEnabled;
    public final boolean isLoading;
    public final boolean isSelectable;
    public final String label;
    public final Function1 messages;
    public final Set onItemClick;
    public final MessagePagingState pagingState;
    public final String selectedIds;
    public final String subtitle;
    public final String title;

    public ChatMessagesListBuilder(MessagePagingState messagePagingState, boolean z, List list, boolean z2, String str, Set set, String str2, String str3, boolean z3, boolean z4, boolean z5, Function1 callback, String str4, Color color, Color color2) {
        this.pagingState = messagePagingState;
        this.isLoading = z;
        this.hasMore = list;
        this.isActive = z2;
        this.title = str;
        this.onItemClick = set;
        this.subtitle = str2;
        this.selectedIds = str3;
        this.isCompact = z3;
        this.isSelectable = z4;
        this.isEnabled = z5;
        this.messages = callback;
        this.label = str4;
        this.background = color;
        this.contentColor = color2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // A non-LazyListScope argument throws ClassCastException here, before
        // buildChatMessagesList is called.
        LazyListScope lazyListScope = (LazyListScope) obj;
        Color color = this.background;
        Color color2 = this.contentColor;
        // This local takes the messages callback, not the onItemClick Set field. The Set goes in
        // sixth position and the callback in twelfth, matching the constructor's parameter order.
        Function1 onItemClick = this.messages;
        return ChatDetailLayoutKt.buildChatMessagesList(this.pagingState, this.isLoading, this.hasMore, this.isActive, this.title, this.onItemClick, this.subtitle, this.selectedIds, this.isCompact, this.isSelectable, this.isEnabled, onItemClick, this.label, color, color2, lazyListScope);
    }
}
