/*
 * Applies a stored exception to a ProfileEditState through one of two saveProfile reducers.
 */
package com.landalix.features.user.ui.profile;

import kotlin.jvm.functions.Function1;

public final class ProfileSaveErrorAction implements Function1 {
    /**
     * 0 selects reduceSaveError, and every other value, including negatives, selects
     * reduceAvatarUploadError.
     */
    public final int caseIndex;
    public final Exception error;
        public ProfileSaveErrorAction(Exception error, int caseIndex) {
            this.caseIndex = caseIndex;
            this.error = error;
        }
        @Override
        public final Object invoke(Object state) {
    	return switch (this.caseIndex) {
            case 0 -> ProfileEditViewModel$saveProfile$4.reduceSaveError(this.error, (ProfileEditState) state);
    		default -> ProfileEditViewModel$saveProfile$4.reduceAvatarUploadError(this.error, (ProfileEditState) state);
        };
        }
}
