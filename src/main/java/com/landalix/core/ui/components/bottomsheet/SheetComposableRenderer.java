/*
 * Captures the full argument list of one of five composable calls so that one Function2 class can
 * re-run it later with a Composer and a boxed Integer. The five calls are the action bottom sheet,
 * the selector bottom sheet, a filter chip, a chat settings option row and the chat tab content.
 * Each constructor fixes caseIndex to a value from 0 to 4 and reuses the same shared Object fields
 * for different types. invoke casts those fields back for the chosen case and appends flags,
 * flags2, the composer and the unboxed int.
 */
package com.landalix.core.ui.components.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.landalix.core.ui.components.chip.SiyaFilterChipConfig;
import com.landalix.core.ui.components.chip.SiyaFilterChipKt;
import com.landalix.features.chat.ui.settings.ChatSettingsScreenKt;
import com.landalix.features.chat.ui.tab.ChatTabScreenKt;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SheetComposableRenderer implements Function2 {
    public final int caseIndex;
    /**
     * state, callback, items, selected and label change type with caseIndex, so reading one for
     * the wrong case throws ClassCastException in invoke.
     */
    public final Object state;
    public final Object callback;
    public final Object items;
    public final Modifier modifier;
    public final Object selected;
    public final boolean enabled;
    public final Object label;
    public final int flags;
    public final int flags2;

    /**
     * Form for caseIndex 0, the action sheet: label is the String before enabled, selected is the
     * one after it, and invoke passes them in that same order.
     */
    public SheetComposableRenderer(SiyaBottomSheetState state, Function0 callback, List items, Modifier modifier, String label, boolean enabled, String selected, int flags, int flags2) {
        this.caseIndex = 0;
        this.state = state;
        this.callback = callback;
        this.items = items;
        this.modifier = modifier;
        this.label = label;
        this.enabled = enabled;
        this.selected = selected;
        this.flags = flags;
        this.flags2 = flags2;
    }

    /**
     * Form for caseIndex 1, the selector sheet: selected holds the SelectorOption and label the
     * trailing String, and the argument order matches the call in invoke exactly.
     */
    public SheetComposableRenderer(SiyaBottomSheetState state, Function0 callback, List items, Modifier modifier, SelectorOption selected, boolean enabled, String label, int flags, int flags2) {
        this.caseIndex = 1;
        this.state = state;
        this.callback = callback;
        this.items = items;
        this.modifier = modifier;
        this.selected = selected;
        this.enabled = enabled;
        this.label = label;
        this.flags = flags;
        this.flags2 = flags2;
    }

    /**
     * Form for caseIndex 2, the filter chip: state holds the chip config, and items and selected
     * hold the two ImageVector values, which are forwarded in that order.
     */
    public SheetComposableRenderer(boolean enabled, Function0 callback, String label, Modifier modifier, SiyaFilterChipConfig state, ImageVector items, ImageVector selected, int flags, int flags2) {
        this.caseIndex = 2;
        this.enabled = enabled;
        this.callback = callback;
        this.label = label;
        this.modifier = modifier;
        this.state = state;
        this.items = items;
        this.selected = selected;
        this.flags = flags;
        this.flags2 = flags2;
    }

    /**
     * Form for caseIndex 3, the settings row: three Strings go into label, selected and state,
     * which are passed in that order, and items holds a Function1.
     */
    public SheetComposableRenderer(String label, String selected, String state, E4.e_2 callback, Function1 items, Modifier modifier, boolean enabled, int flags, int flags2) {
        this.caseIndex = 3;
        this.label = label;
        this.selected = selected;
        this.state = state;
        this.callback = callback;
        this.items = items;
        this.modifier = modifier;
        this.enabled = enabled;
        this.flags = flags;
        this.flags2 = flags2;
    }

    /**
     * Form for caseIndex 4, the chat tab: state and selected hold Function1 values, label holds a
     * Function2, and items holds the List.
     */
    public SheetComposableRenderer(List items, boolean enabled, Function1 state, Function2 label, Function1 selected, Function0 callback, Modifier modifier, int flags, int flags2) {
        this.caseIndex = 4;
        this.items = items;
        this.enabled = enabled;
        this.state = state;
        this.label = label;
        this.selected = selected;
        this.callback = callback;
        this.modifier = modifier;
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
                return SiyaBottomSheetKt.recomposeSiyaActionBottomSheet((SiyaBottomSheetState) this.state, (Function0) this.callback, (List) this.items, this.modifier, (String) this.label, this.enabled, (String) this.selected, flags, flags2, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                int flags = this.flags;
                int flags2 = this.flags2;
                return SiyaBottomSheetKt.recomposeSiyaSelectorBottomSheet((SiyaBottomSheetState) this.state, (Function0) this.callback, (List) this.items, this.modifier, (SelectorOption) this.selected, this.enabled, (String) this.label, flags, flags2, composer, intValue);
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                int flags = this.flags;
                int flags2 = this.flags2;
                return SiyaFilterChipKt.recomposeSiyaFilterChip(this.enabled, (Function0) this.callback, (String) this.label, this.modifier, (SiyaFilterChipConfig) this.state, (ImageVector) this.items, (ImageVector) this.selected, flags, flags2, composer, intValue);
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                int flags = this.flags;
                int flags2 = this.flags2;
                return ChatSettingsScreenKt.recomposeSettingsOptionRow((String) this.label, (String) this.selected, (String) this.state, (E4.e_2) this.callback, (Function1) this.items, this.modifier, this.enabled, flags, flags2, composer, intValue);
            }
            // Reached only for caseIndex 4, because no constructor sets a value above 4 and the
            // field is final.
            default: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                int flags = this.flags;
                int flags2 = this.flags2;
                return ChatTabScreenKt.recomposeChatTabContent((List) this.items, this.enabled, (Function1) this.state, (Function2) this.label, (Function1) this.selected, (Function0) this.callback, this.modifier, flags, flags2, composer, intValue);
            }
        }
    }
}
