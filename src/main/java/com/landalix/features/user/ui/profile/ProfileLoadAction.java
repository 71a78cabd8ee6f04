/*
 * Wraps a profile-load result as a one-argument function over ProfileEditState. invoke casts its
 * argument to ProfileEditState and passes it, with the stored user data, view model, name and
 * editing flag, to one of three reducers chosen by caseIndex. The five-argument constructor takes
 * the index from the caller, and the four-argument one fixes it at 1.
 */
package com.landalix.features.user.ui.profile;

import com.landalix.features.shared.data.api.UserProfileData;

import kotlin.jvm.functions.Function1;

public final class ProfileLoadAction implements Function1 {
    /**
     * 0 selects the cancelEditing reducer and 1 the loadProfile reducer. Any other value,
     * negatives included, selects reduceLoadedProfileForEditing from loadProfileAndStartEditing.
     */
    public final int caseIndex;
    public final UserProfileData userData;
    public final ProfileEditViewModel viewModel;
    public final String name;
    public final boolean editing;
        public ProfileLoadAction(UserProfileData userData, ProfileEditViewModel viewModel, String name, boolean editing, int caseIndex) {
            this.caseIndex = caseIndex;
            this.userData = userData;
            this.viewModel = viewModel;
            this.name = name;
            this.editing = editing;
        }

        // Always dispatches to the loadProfile reducer.
        public ProfileLoadAction(UserProfileData userData, String name, ProfileEditViewModel viewModel, boolean editing) {
            this.caseIndex = 1;
            this.userData = userData;
            this.name = name;
            this.viewModel = viewModel;
            this.editing = editing;
        }
    
    @Override
    public final Object invoke(Object p0) {
        // An argument that is not a ProfileEditState fails the cast with ClassCastException before
        // any reducer runs.
        return switch (this.caseIndex) {
            case 0 -> ProfileEditViewModel$cancelEditing$1.reduceLoadedProfile(userData, viewModel, name, editing, (ProfileEditState) p0);
            case 1 -> ProfileEditViewModel$loadProfile$2.reduceLoadedProfile(userData, viewModel, name, editing, (ProfileEditState) p0);
        	default -> ProfileEditViewModel$loadProfileAndStartEditing$2.reduceLoadedProfileForEditing(userData, viewModel, name, editing, (ProfileEditState) p0);
        };
    }

}
