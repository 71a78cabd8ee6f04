/*
 * Packs six one-argument callbacks into one Function1 class. The branch chosen at construction
 * decides how the incoming argument is cast and which helper receives it along with the two
 * captured objects. Branches 0 to 4 serve the chat input bar and layout: text change, focus
 * change, IME listener registration, voice mode toggle and permission result. Any other branch
 * handles an image click.
 */
package com.landalix.features.chat.ui.detail.components;

import android.content.Context;
import android.view.View;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.text.input.TextFieldValue;

import com.landalix.features.chat.ui.detail.ChatDetailState;
import com.landalix.features.chat.ui.detail.ChatDetailViewModel;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComponentValueCallback implements Function1 {
    // Selects which callback body invoke() forwards to
    public final int branch;
    /**
     * The types of primary and secondary depend on branch and are not checked at construction. A
     * mismatch only shows up as a ClassCastException when invoke runs.
     */
    public final Object primary;
    public final Object secondary;

    public ComponentValueCallback(int branch, Object primary, Object secondary) {
        this.branch = branch;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any value other than 0 to 4 falls through to default. For example, branch 7 behaves like
        // branch 5: it expects a String argument, with a Function2 and a List captured.
        switch (this.branch) {
            case 0:
                TextFieldValue it = (TextFieldValue) obj;
                return ChatInputBarKt$ChatInputBar$2$1$4.onMessageInputChanged((ChatDetailState) this.primary, (Function1) this.secondary, it);
            case 1:
                FocusState it2 = (FocusState) obj;
                return ChatInputBarKt$ChatInputBar$2$1$4.onInputFocusChanged((Function0) this.primary, (MutableState) this.secondary, it2);
            case 2:
                DisposableEffectScope it3 = (DisposableEffectScope) obj;
                return ChatDetailLayoutKt.registerImeListener((View) this.primary, (MutableIntState) this.secondary, it3);
            case 3:
                // Boolean arguments arrive boxed through the generic Function1 signature and are
                // unboxed here, so a null argument throws NullPointerException.
                boolean isVoiceMode = ((Boolean) obj).booleanValue();
                return ChatInputBarKt.updateInputState((MutableState) this.primary, (ChatDetailViewModel) this.secondary, isVoiceMode);
            case 4:
                boolean it4 = ((Boolean) obj).booleanValue();
                return ChatInputBarKt.handlePermissionResult((Context) this.primary, (MutableState) this.secondary, it4);
            default:
                String name = (String) obj;
                return LazyImageLoaderKt.onFirstImageClick((Function2) this.primary, (List) this.secondary, name);
        }
    }
}
