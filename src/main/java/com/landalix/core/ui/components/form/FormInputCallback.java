/*
 * Serves as a single one-argument Kotlin function for five unrelated handlers: inline input focus
 * changes, search IME actions, text field edits, month selection in chat search and building the
 * chat settings list. Five generic slots named first to fifth hold the captured values. Each
 * constructor fills them in its own order and fixes variant. invoke casts the slots and the
 * incoming value back to the types that variant's target needs.
 */
package com.landalix.core.ui.components.form;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import androidx.compose.ui.text.input.TextFieldValue;

import com.landalix.core.ui.components.search.SiyaSearchBarConfig;
import com.landalix.core.ui.components.search.SiyaSearchBarKt;
import com.landalix.core.ui.components.textfield.SiyaTextFieldConfig;
import com.landalix.core.ui.components.textfield.SiyaTextFieldKt;
import com.landalix.core.ui.foundation.SiyaHapticManager;
import com.landalix.features.chat.domain.entity.ChatDetailInfo;
import com.landalix.features.chat.ui.search.ChatSearchScreenKt;
import com.landalix.features.chat.ui.settings.ChatSettingsScreenKt;
import com.landalix.features.chat.ui.settings.ChatSettingsState;

import kotlin.jvm.functions.Function1;
import settings.SettingsCallback;

import java.time.YearMonth;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/* Single-argument callback shared by several form, search and chat screens; the variant picks the target. */
public final class FormInputCallback implements Function1 {
    /**
     * Slot names give positions, not meaning: for variant 2, second holds the config and first the
     * state. Read the constructor that set variant before changing a cast.
     */
    public final int variant;
    public final Object second;
    public final Object fourth;
    public final Object fifth;
    public final Object third;
    public final Object first;

    /**
     * Text field form with variant 2; the value passed to invoke must be a TextFieldValue.
     */
    public FormInputCallback(SiyaTextFieldConfig config, TextFieldValue textFieldValue, CoroutineScope scope, Function1 onValueChange, MutableState state) {
        this.variant = 2;
        this.second = config;
        this.fourth = textFieldValue;
        this.fifth = scope;
        this.third = onValueChange;
        this.first = state;
    }

    /**
     * Chat settings form with variant 4, which invoke reaches through its default branch; the
     * value passed must be a LazyListScope.
     */
    public FormInputCallback(ChatDetailInfo detailInfo, Function1 onAction, ChatSettingsState settingsState, SettingsCallback settingsCallback, List items) {
        this.variant = 4;
        this.first = detailInfo;
        this.third = onAction;
        this.second = settingsState;
        this.fourth = settingsCallback;
        this.fifth = items;
    }

    /**
     * General form for variants 0 and 1, with slots stored in order. Variant 0 expects
     * MutableStates in every slot but third, a Function1 there and a FocusState value. Variant 1
     * expects a search config, haptic manager, Function1, String and keyboard controller, with a
     * KeyboardActionScope value.
     */
    public FormInputCallback(Object first, Object second, Function1 callback, Object fourth, Object fifth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = callback;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Month picker form with variant 3; the value passed to invoke must be a YearMonth.
     */
    public FormInputCallback(List months, CoroutineScope scope, MutableState firstState, MutableState secondState, LazyListState listState) {
        this.variant = 3;
        this.fourth = months;
        this.fifth = scope;
        this.first = firstState;
        this.second = secondState;
        this.third = listState;
    }

    @Override
    public final Object invoke(Object value) {
        // Any variant other than 0 to 3, not only 4, lands in the chat settings branch. So an
        // unlisted variant given to the general constructor reaches it too.
        switch (this.variant) {
            case 0:
                return SiyaInlineInputItemKt.onInputFocusChanged((MutableState) this.first, (MutableState) this.second, (Function1) this.third, (MutableState) this.fourth, (MutableState) this.fifth, (FocusState) value);
            case 1:
                return SiyaSearchBarKt.onSearchImeAction((SiyaSearchBarConfig) this.first, (SiyaHapticManager) this.second, (Function1) this.third, (String) this.fourth, (SoftwareKeyboardController) this.fifth, (KeyboardActionScope) value);
            case 2:
                return SiyaTextFieldKt.onTextFieldValueChange((SiyaTextFieldConfig) this.second, (TextFieldValue) this.fourth, (CoroutineScope) this.fifth, (Function1) this.third, (MutableState) this.first, (TextFieldValue) value);
            case 3:
                return ChatSearchScreenKt.onMonthSelected((List) this.fourth, (CoroutineScope) this.fifth, (MutableState) this.first, (MutableState) this.second, (LazyListState) this.third, (YearMonth) value);
            default:
                return ChatSettingsScreenKt.settingsListContent((ChatDetailInfo) this.first, (Function1) this.third, (ChatSettingsState) this.second, (SettingsCallback) this.fourth, (List) this.fifth, (LazyListScope) value);
        }
    }
}
