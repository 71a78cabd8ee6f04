/*
 * Binds one string to a ProfileEditState reducer so it can be passed around as a one-argument
 * function. invoke hands the stored text and the cast state to the reducer that caseIndex selects.
 */
package com.landalix.features.user.ui.profile;

import kotlin.jvm.functions.Function1;

public final class ProfileSaveAction implements Function1 {
    /**
     * Indexes 0 to 5 select, in order, the message, display name, display name error, username,
     * bio error and bio reducers. Any other value, for example 6 or -1, selects
     * reduceCustomizeGender.
     */
    public final int caseIndex;
    public final String text;
        public ProfileSaveAction(String str, int caseIndex) {
            this.caseIndex = caseIndex;
            this.text = str;
        }
        @Override
        public final Object invoke(Object state) {
    	return switch (this.caseIndex) {
            case 0 -> ProfileEditViewModel$saveProfile$4.reduceMessage(this.text, (ProfileEditState) state);
            case 1 -> ProfileEditViewModel.reduceDisplayName(this.text, (ProfileEditState) state);
            case 2 -> ProfileEditViewModel.reduceDisplayNameError(this.text, (ProfileEditState) state);
            case 3 -> ProfileEditViewModel.reduceUsername(this.text, (ProfileEditState) state);
            case 4 -> ProfileEditViewModel.reduceBioError(this.text, (ProfileEditState) state);
            case 5 -> ProfileEditViewModel.reduceBio(this.text, (ProfileEditState) state);
        	default -> ProfileEditViewModel.reduceCustomizeGender(this.text, (ProfileEditState) state);
        };
        }
    
}
