/*
 * Pairs a captured object with the single argument supplied at invoke time and routes both to one
 * of four chat-detail handlers chosen by an integer. The captured object and the argument are cast
 * to the types that handler takes, so each instance must be built with a target that matches its
 * variant.
 */
package com.landalix.features.chat.ui.detail.components;

import android.graphics.Picture;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.unit.IntSize;

import com.landalix.features.chat.ui.detail.ChatDetailViewModel;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ChatDetailCallbackDispatcher implements Function1 {
    public final int variant;
    public final Object target;

    public ChatDetailCallbackDispatcher(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        Object obj2 = this.target;
        // Variant 0 takes a MutableIntState with an IntSize, 1 a view model with a List, and 2 a
        // snapshot map with a DisposableEffectScope; any other value draws the captured Picture
        // into a DrawScope.
        switch (i) {
            case 0:
                return ChatDetailLayoutKt.onContentSizeChanged((MutableIntState) obj2, (IntSize) obj);
            case 1:
                return ChatInputBarKt.updateChatInputBarResults((ChatDetailViewModel) obj2, (List) obj);
            case 2:
                return LazyImageLoaderKt.createVisibleImagesDisposable((SnapshotStateMap) obj2, (DisposableEffectScope) obj);
            default:
                return SvgBubbleKt.drawPictureOnCanvas((Picture) obj2, (DrawScope) obj);
        }
    }
}
