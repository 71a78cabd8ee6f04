/*
 * Holds a boolean, a collection and a variant. The variant decides both the type each argument is
 * cast to and which static function receives it. The values field is read as a List by one branch
 * and as a Set by the other, so the caller must supply a collection that fits the variant.
 */
package com.landalix.core.ui.utils;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import com.landalix.features.chat.ui.detail.ChatDetailState;
import com.landalix.features.chat.ui.detail.ChatDetailViewModel;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

// Variant 0 draws a gradient layer; any other variant updates the chat selection state.
public final class ChatFilterAction implements Function1 {
    public final int variant;
    public final boolean flag;
    /**
     * It is typed Collection so that one class can carry either shape. A plain List paired with a
     * nonzero variant throws ClassCastException at the Set cast.
     */
    public final Collection values;

    public ChatFilterAction(boolean flag, Collection values, int variant) {
        this.variant = variant;
        this.flag = flag;
        this.values = values;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0:
                {
                    DrawScope drawScope = (DrawScope) value;
                    // The cast to List fails if values was built as a Set that is not also a List.
                    return ModifierExtensionsKt.drawGradientBackgroundLayer(this.flag, (List) this.values, drawScope);
                }
            default:
                {
                    // Every nonzero variant lands here, so variants such as 1, 2 or -1 all toggle
                    // the selection.
                    Set set = (Set) this.values;
                    ChatDetailState state = (ChatDetailState) value;
                    return ChatDetailViewModel.toggleSelection(this.flag, set, state);
                }
        }
    }
}
