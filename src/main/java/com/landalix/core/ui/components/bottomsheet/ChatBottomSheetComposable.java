/*
 * Captures the full argument list of one of two large composable calls, the radio bottom sheet or
 * the chat detail screen, so that the call can be replayed as a Function2 of a Composer and a
 * boxed Integer. Each constructor fixes caseIndex, 0 for the radio sheet and 1 for the chat
 * screen, and fills the same shared fields. The chat constructor reuses state, items and selected
 * to hold two Function1 values and a ChatDetailViewModel. invoke casts those fields back by case
 * and passes flags, flags2, the composer and the unboxed int last.
 */
package com.landalix.core.ui.components.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.landalix.features.chat.ui.detail.ChatDetailScreenKt;
import com.landalix.features.chat.ui.detail.ChatDetailViewModel;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ChatBottomSheetComposable implements Function2 {
    public final int caseIndex;
    public final String title;
    public final String subtitle;
    public final String description;
    public final boolean enabled;
    public final Function1 onSelect;
    public final Function0 callback;
    public final Modifier modifier;
    public final int flags;
    public final int flags2;
    /**
     * state, items and selected are typed Object because the two constructors store different
     * types in them, and invoke must cast them back by caseIndex.
     */
    public final Object state;
    public final Object items;
    public final Object selected;

    /**
     * Radio sheet form, setting caseIndex 0, with items as the option List and selected as a boxed
     * Integer.
     */
    public ChatBottomSheetComposable(SiyaBottomSheetState state, Function0 callback, String title, List items, Integer selected, Function1 onSelect, Modifier modifier, boolean enabled, String subtitle, String description, int flags, int flags2) {
        this.caseIndex = 0;
        this.state = state;
        this.callback = callback;
        this.title = title;
        this.items = items;
        this.selected = selected;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.enabled = enabled;
        this.subtitle = subtitle;
        this.description = description;
        this.flags = flags;
        this.flags2 = flags2;
    }

    /**
     * Chat detail form, setting caseIndex 1: state and items hold Function1 values here and
     * selected holds the view model, so invoke reaches the default branch.
     */
    public ChatBottomSheetComposable(String title, String subtitle, String description, boolean enabled, Function1 onSelect, Function0 callback, Function1 state, Function1 items, Modifier modifier, ChatDetailViewModel selected, int flags, int flags2) {
        this.caseIndex = 1;
        this.title = title;
        this.subtitle = subtitle;
        this.description = description;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.callback = callback;
        this.state = state;
        this.items = items;
        this.modifier = modifier;
        this.selected = selected;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                int flags = this.flags;
                int flags2 = this.flags2;
                return SiyaBottomSheetKt.recomposeSiyaRadioBottomSheet((SiyaBottomSheetState) this.state, this.callback, this.title, (List) this.items, (Integer) this.selected, this.onSelect, this.modifier, this.enabled, this.subtitle, this.description, flags, flags2, composer, intValue);
            }
            // Reached only for caseIndex 1, because the two constructors set just 0 or 1 and the
            // field is final.
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                int flags = this.flags;
                int flags2 = this.flags2;
                return ChatDetailScreenKt.recomposeChatDetailScreen(this.title, this.subtitle, this.description, this.enabled, this.onSelect, this.callback, (Function1) this.state, (Function1) this.items, this.modifier, (ChatDetailViewModel) this.selected, flags, flags2, composer, intValue);
            }
        }
    }
}
