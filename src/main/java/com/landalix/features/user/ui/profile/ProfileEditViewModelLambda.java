/*
 * Pairs the captured ProfileEditViewModel with one argument and forwards both to a screen action
 * or a state reducer, chosen by a case index fixed at construction. The two screen cases react to
 * gender input. The seven reducer cases each build a new ProfileEditState for save, username check
 * or validation messages.
 */
package com.landalix.features.user.ui.profile;

import com.landalix.features.shared.domain.models.Gender;

import kotlin.jvm.functions.Function1;

/**
 * Merged one-argument lambdas capturing the view model; {@code caseIndex}
 * selects the body:
 * <ul>
 *   <li>0 → selectGender(Gender)</li>
 *   <li>1 → customizeGender(String)</li>
 *   <li>2 → reduceSetUsernameMessage(ProfileEditState)</li>
 *   <li>3 → reduceTokenRefreshError(ProfileEditState)</li>
 *   <li>4 → reduceMigrationError(ProfileEditState)</li>
 *   <li>5 → reduceUsernameUnavailable(ProfileEditState)</li>
 *   <li>6 → reduceUsernameCheckError(ProfileEditState)</li>
 *   <li>7 → reduceCorrectErrorsMessage(ProfileEditState)</li>
 *   <li>other → reduceUsernameEmptyMessage(ProfileEditState)</li>
 * </ul>
 */
public final class ProfileEditViewModelLambda implements Function1 {

    /**
     * Shared by all nine cases and passed first to each of them; only the type of the argument
     * changes from case to case.
     */
    public final ProfileEditViewModel viewModel;
    public final int caseIndex;

    public ProfileEditViewModelLambda(ProfileEditViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object arg) {
        // The argument's type follows the index: index 0 given a String, for example, fails with
        // ClassCastException before any view model code runs.
        switch (caseIndex) {
            case 0:
                return ProfileEditScreenKt$ProfileEditScreen$6.selectGender(
                        viewModel, (Gender) arg);
            case 1:
                return ProfileEditScreenKt$ProfileEditScreen$6.customizeGender(
                        viewModel, (String) arg);
            case 2:
                return ProfileEditViewModel$saveProfile$4.reduceSetUsernameMessage(
                        viewModel, (ProfileEditState) arg);
            case 3:
                return ProfileEditViewModel$saveProfile$4.reduceTokenRefreshError(
                        viewModel, (ProfileEditState) arg);
            case 4:
                return ProfileEditViewModel$saveProfile$4.reduceMigrationError(
                        viewModel, (ProfileEditState) arg);
            case 5:
                return ProfileEditViewModel$updateUsername$2.reduceUsernameUnavailable(
                        viewModel, (ProfileEditState) arg);
            case 6:
                return ProfileEditViewModel$updateUsername$2.reduceUsernameCheckError(
                        viewModel, (ProfileEditState) arg);
            case 7:
                return ProfileEditViewModel.reduceCorrectErrorsMessage(viewModel,
                        (ProfileEditState) arg);
            // Any index above 7 or below 0 gets the reducer for the empty-username message.
            default:
                return ProfileEditViewModel.reduceUsernameEmptyMessage(viewModel,
                        (ProfileEditState) arg);
        }
    }
}
