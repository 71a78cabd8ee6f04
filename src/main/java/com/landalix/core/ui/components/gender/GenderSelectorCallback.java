package com.landalix.core.ui.components.gender;

import androidx.compose.runtime.MutableState;

import com.landalix.features.shared.domain.models.Gender;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Does what one of two SiyaGenderSelector.kt lambdas does: the dialog's custom gender text field
 * stores the typed text and passes it on, and the selector row closes its dialog and passes the
 * picked gender on.
 */
public final class GenderSelectorCallback implements Function1 {
    // 0 handles the typed custom text (the state then holds that text and the callback, which may
    // be null, is onCustomGenderChange), any other value a Gender selection.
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
                this.isGenderSheetOpen.setValue(selectedGender);
                if (this.onGenderSelected != null) {
                    this.onGenderSelected.invoke(selectedGender);
                }
                return Unit.INSTANCE;
            }
            default: {
                Gender option = (Gender) value;
                this.isGenderSheetOpen.setValue(Boolean.FALSE);
                this.onGenderSelected.invoke(option);
                return Unit.INSTANCE;
            }
        }
    }
}
