package com.landalix.features.user.ui.profile;

import kotlin.jvm.functions.Function0;

/**
 * Merged no-argument lambdas capturing the view model; {@code caseIndex}
 * selects the body:
 * <ul>
 *   <li>0 → saveProfile()</li>
 *   <li>other → startEditing()</li>
 * </ul>
 */
public final class ProfileEditViewModelNoArgLambda implements Function0 {

    public final ProfileEditViewModel viewModel;
    public final int caseIndex;

    public ProfileEditViewModelNoArgLambda(ProfileEditViewModel viewModel, int caseIndex) {
        this.caseIndex = caseIndex;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        // Only index 0 saves. Every other index starts editing, so an unexpected index triggers
        // startEditing instead of failing.
        switch (caseIndex) {
            case 0:
                return ProfileEditScreenKt$ProfileEditScreen$6.saveProfile(viewModel);
            default:
                return ProfileEditScreenKt$ProfileEditScreen$6.startEditing(viewModel);
        }
    }
}
