/*
 * Wraps everything the chat input bar's send action needs into a no-argument function, so it can
 * be passed wherever a Function0 is expected and run later. Each field is fixed at construction,
 * and invoke() passes all of them unchanged to ChatInputBarKt.runChatInputSend and returns its
 * result.
 */
package com.landalix.features.chat.ui.detail.components;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.landalix.features.chat.ui.detail.ChatDetailViewModel;

import f.l;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function0;

public final class ChatInputBarActionCallback implements Function0 {
    public final Context context;
    public final CoroutineScope scope;
    public final l launcher;
    public final ChatDetailViewModel viewModel;
    public final MutableState textState;
    public final l callback;
    public final MutableState stateHolder;

    public ChatInputBarActionCallback(Context context, CoroutineScope coroutineScope, l launcher, ChatDetailViewModel chatDetailViewModel, MutableState mutableState, l callback, MutableState mutableState2) {
        this.context = context;
        this.scope = coroutineScope;
        this.launcher = launcher;
        this.viewModel = chatDetailViewModel;
        this.textState = mutableState;
        this.callback = callback;
        this.stateHolder = mutableState2;
    }

    @Override
    public final Object invoke() {
        ChatDetailViewModel viewModel = this.viewModel;
        MutableState text = this.textState;
        // The argument order must match runChatInputSend's parameters. Both l values and both
        // MutableState values share a type, so swapping launcher with callback, or textState with
        // stateHolder, would still compile.
        return ChatInputBarKt.runChatInputSend(this.context, this.scope, this.launcher, viewModel, text, this.callback, this.stateHolder);
    }
}
