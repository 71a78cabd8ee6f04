package com.landalix.core.ui.components.gender;

import androidx.compose.runtime.MutableState;

import com.landalix.features.shared.domain.models.Gender;

import kotlin.jvm.functions.Function1;

/**
 * Sends a selection from either the text dialog or the sheet to the shared handler, along with the
 * sheet's open state.
 */
public final class GenderSelectorCallback implements Function1 {
    // 0 handles a String selection, any other value a Gender selection.
    public final int variant;
    public final Function1 onGenderSelected;
    public final MutableState isGenderSheetOpen;

    /**
     * The state is the second argument but the callback is the third, so keep this order when
     * calling.
     */
    public GenderSelectorCallback(int variant, MutableState mutableState, Function1 valueCallback) {
        this.variant = variant;
        this.onGenderSelected = valueCallback;
        this.isGenderSheetOpen = mutableState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.variant) {
            case 0: {
                String selectedGender = (String) value;
                return SiyaGenderSelectorKt$SiyaGenderSelectorDialog$2.selectGenderFromText(this.onGenderSelected, this.isGenderSheetOpen, selectedGender);
            }
            default: {
                Gender option = (Gender) value;
                return SiyaGenderSelectorKt.selectGenderFromSheet(this.onGenderSelected, this.isGenderSheetOpen, option);
            }
        }
    }
}
