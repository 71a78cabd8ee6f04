/*
 * Stores every input of the chat detail content composable and, each time it is invoked with a
 * Composer and an int, passes them all on to the chat detail layout's recompose function. This
 * lets that content run again later with exactly the values it was first given.
 */
package com.landalix.features.chat.ui.detail.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.landalix.features.chat.domain.entity.MessagePagingState;
import com.landalix.features.chat.ui.detail.ChatDetailState;
import com.landalix.features.chat.ui.detail.MessageSyncProgress;
import com.landalix.features.chat.ui.detail.models.ScrollIntent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ChatDetailContent implements Function2 {
    /**
     * The three ints are forwarded unchanged, after the content values and before the Composer.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final Function0 onLoadPrevious;
    public final Function0 onLoadNext;
    public final Function0 onRefresh;
    public final Function3 scrollListener;
    public final Function2 header;
    public final Modifier modifier;
    public final boolean overlay;
    /**
     * Field names do not follow the stored types: isLoading holds the ScrollIntent, errorMessage
     * the MessagePagingState and showError the MessageSyncProgress. The call in invoke goes by
     * position, so keep the constructor order and the argument order in step.
     */
    public final MessagePagingState errorMessage;
    public final MessageSyncProgress showError;
    public final Function2 layoutState;
    public final Function2 syncProgress;
    public final y4.g_2 pagingState;
    public final ScrollIntent isLoading;
    public final ChatDetailState state;

    public ChatDetailContent(ChatDetailState chatDetailState, ScrollIntent scrollIntent, Function0 clickAction, Function0 clickAction2, Function0 clickAction3, Function3 listener, Function2 function2, Modifier modifier, boolean z, MessagePagingState messagePagingState, MessageSyncProgress messageSyncProgress, Function2 function22, Function2 function23, y4.g_2 content, int i, int i2, int i3) {
        this.state = chatDetailState;
        this.isLoading = scrollIntent;
        this.onLoadPrevious = clickAction;
        this.onLoadNext = clickAction2;
        this.onRefresh = clickAction3;
        this.scrollListener = listener;
        this.header = function2;
        this.modifier = modifier;
        this.overlay = z;
        this.errorMessage = messagePagingState;
        this.showError = messageSyncProgress;
        this.layoutState = function22;
        this.syncProgress = function23;
        this.pagingState = content;
        this.changed = i;
        this.changed1 = i2;
        this.changed2 = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Unboxing throws NullPointerException if the second argument is null, and a first
        // argument that is not a Composer throws ClassCastException on the line above.
        int intValue = ((Integer) obj2).intValue();
        // Arguments follow the constructor's parameter order exactly and end with the composer and
        // the int from this call.
        return ChatDetailLayoutKt.recomposeChatDetailContent(this.state, this.isLoading, this.onLoadPrevious, this.onLoadNext, this.onRefresh, this.scrollListener, this.header, this.modifier, this.overlay, this.errorMessage, this.showError, this.layoutState, this.syncProgress, this.pagingState, this.changed, this.changed1, this.changed2, composer, intValue);
    }
}
