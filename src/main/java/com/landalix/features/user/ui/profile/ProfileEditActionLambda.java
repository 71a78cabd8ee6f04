package com.landalix.features.user.ui.profile;

import androidx.compose.runtime.State;

import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * Merged one-argument lambdas capturing the view model and one more value;
 * {@code caseIndex} selects the body:
 * <ul>
 *   <li>0 → selectAvatarFile(File), {@code value} is a {@link State}</li>
 *   <li>1 → updateDisplayName(String), {@code value} is a {@link State}</li>
 *   <li>2 → updateUsername(String), {@code value} is a {@link State}</li>
 *   <li>other → reduceUsernameValidationError(ProfileEditState), {@code value} is an {@link Integer}</li>
 * </ul>
 */
public final class ProfileEditActionLambda implements Function1 {

    public final ProfileEditViewModel viewModel;
    /**
     * Must be a State for indices 0–2 and an Integer for any other index.
     */
    public final Object value;
    public final int caseIndex;

    public ProfileEditActionLambda(ProfileEditViewModel viewModel, Object value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
        this.value = value;
    }

    @Override
    public Object invoke(Object arg) {
        // The argument also follows the index: File for 0, String for 1 and 2, ProfileEditState
        // otherwise. Cases 1 and 2 share an enclosing class and argument types. Swapping those
        // indices would route display-name edits to the username handler without any type error.
        switch (caseIndex) {
            case 0:
                return ProfileEditScreenKt$ProfileEditScreen$6
                        .selectAvatarFile(viewModel, (State) value,
                                (File) arg);
            case 1:
                return ProfileEditScreenKt$ProfileEditScreen$6$1$1$2
                        .updateDisplayName(viewModel, (State) value,
                                (String) arg);
            case 2:
                return ProfileEditScreenKt$ProfileEditScreen$6$1$1$2
                        .updateUsername(viewModel, (State) value,
                                (String) arg);
            default:
                return ProfileEditViewModel$updateUsername$2
                        .reduceUsernameValidationError(viewModel, (Integer) value,
                                (ProfileEditState) arg);
        }
    }
}
