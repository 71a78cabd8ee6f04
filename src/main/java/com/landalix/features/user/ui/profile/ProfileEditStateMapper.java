/*
 * Sends one argument, by a case index fixed at construction, to one of 21 capture-free functions
 * of the profile edit screen and view model. Cases 0 and 1 take a String, case 9 takes a Float,
 * and every other case takes a ProfileEditState, which it passes to a reducer for loading, saving,
 * username checking, the gender dialog, errors or the avatar.
 */
package com.landalix.features.user.ui.profile;

import kotlin.jvm.functions.Function1;

/**
 * Merged non-capturing one-argument lambdas, mostly state reducers;
 * {@code caseIndex} selects the body.
 */
public final class ProfileEditStateMapper implements Function1 {

    /**
     * Must match the argument the caller passes: a String, a Float or a ProfileEditState as its
     * case requires, or invoke throws ClassCastException.
     */
    public final int caseIndex;

    public ProfileEditStateMapper(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public Object invoke(Object arg) {
        switch (caseIndex) {
            case 0:
                return ProfileEditScreenKt$ProfileEditScreen$6$1$1$2
                        .ignoreCustomGenderText((String) arg);
            case 1:
                return ProfileEditScreenKt$ProfileEditScreen$6$1$1$2
                        .ignoreText((String) arg);
            // Cases 2 and 3 both reduce a load failure, but they call separate functions tied to
            // loadProfile and to loadProfileAndStartEditing, so a change to one does not affect
            // the other.
            case 2:
                return ProfileEditViewModel$loadProfile$2
                        .reduceLoadFailed((ProfileEditState) arg);
            case 3:
                return ProfileEditViewModel$loadProfileAndStartEditing$2
                        .reduceLoadFailed((ProfileEditState) arg);
            // Cases 4 to 9 belong to saveProfile; case 9 is the only one that takes a Float, so a
            // progress value sent to any neighbouring index throws.
            case 4:
                return ProfileEditViewModel$saveProfile$4
                        .reduceResetProgress((ProfileEditState) arg);
            case 5:
                return ProfileEditViewModel$saveProfile$4
                        .reduceClearStatus((ProfileEditState) arg);
            case 6:
                return ProfileEditViewModel$saveProfile$4
                        .reduceClearSaving((ProfileEditState) arg);
            case 7:
                return ProfileEditViewModel$saveProfile$4
                        .reduceSaveCompleted((ProfileEditState) arg);
            case 8:
                return ProfileEditViewModel$saveProfile$4
                        .reduceSaveStarted((ProfileEditState) arg);
            case 9:
                return ProfileEditViewModel$saveProfile$4
                        .ignoreProgress((Float) arg);
            // Cases 10 to 12 belong to updateUsername, and cases 13 to 19 call the view model's
            // own reducers.
            case 10:
                return ProfileEditViewModel$updateUsername$2
                        .reduceClearUsernameStatus((ProfileEditState) arg);
            case 11:
                return ProfileEditViewModel$updateUsername$2
                        .reduceUsernameChecking((ProfileEditState) arg);
            case 12:
                return ProfileEditViewModel$updateUsername$2
                        .reduceUsernameChecked((ProfileEditState) arg);
            case 13:
                return ProfileEditViewModel
                        .reduceStartEditing((ProfileEditState) arg);
            case 14:
                return ProfileEditViewModel
                        .reduceLoadAndStartEditing((ProfileEditState) arg);
            case 15:
                return ProfileEditViewModel
                        .reduceSetSaveFlag((ProfileEditState) arg);
            case 16:
                return ProfileEditViewModel
                        .reduceShowGenderDialog((ProfileEditState) arg);
            case 17:
                return ProfileEditViewModel
                        .reduceHideGenderDialog((ProfileEditState) arg);
            case 18:
                return ProfileEditViewModel
                        .reduceClearError((ProfileEditState) arg);
            case 19:
                return ProfileEditViewModel
                        .reduceRemoveAvatar((ProfileEditState) arg);
            // Index 20 and any out-of-range index, negative ones included, start the loading
            // state.
            default:
                return ProfileEditViewModel
                        .reduceLoadingStarted((ProfileEditState) arg);
        }
    }
}
