/*
 * Wraps an int id as a one-argument callback that dispatches to twelve functions. Ids 0, 1 and 7
 * upward treat the argument as an AccountTabState and return what the matching view model function
 * yields; ids 2 to 5 take a String and id 6 a UserProfileData and pass it to an AccountTabScreenKt
 * handler. The id is the only state held.
 */
package com.landalix.features.user.ui.account;

import com.landalix.features.shared.data.api.UserProfileData;

import kotlin.jvm.functions.Function1;

// Applies one of the argument-only state transforms or callbacks, chosen by id.
public final class StateTransformThunk implements Function1 {
    public final int $id;

    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                AccountTabState accountTabState = (AccountTabState) obj;
                return AccountTabViewModel$observeUserHomeData$1$1.setLoading(accountTabState);
            // Ids 0 and 1 call two separate setLoading functions, one in the observeUserHomeData
            // helper and one in the refreshUserHomeData helper.
            case 1:
                AccountTabState accountTabState2 = (AccountTabState) obj;
                return AccountTabViewModel$refreshUserHomeData$1.setLoading(accountTabState2);
            case 2:
                String str = (String) obj;
                return AccountTabScreenKt.ignoreTextEntry(str);
            case 3:
                String str2 = (String) obj;
                return AccountTabScreenKt.ignoreStringChange(str2);
            case 4:
                String str3 = (String) obj;
                return AccountTabScreenKt.ignoreTextUpdate(str3);
            case 5:
                String str4 = (String) obj;
                return AccountTabScreenKt.ignoreTextInput(str4);
            case 6:
                UserProfileData userProfileData = (UserProfileData) obj;
                return AccountTabScreenKt.ignoreUserProfile(userProfileData);
            case 7:
                AccountTabState accountTabState3 = (AccountTabState) obj;
                return AccountTabViewModel.showDialogState(accountTabState3);
            case 8:
                AccountTabState accountTabState4 = (AccountTabState) obj;
                return AccountTabViewModel.hideDialogState(accountTabState4);
            case 9:
                AccountTabState accountTabState5 = (AccountTabState) obj;
                return AccountTabViewModel.showPromptState(accountTabState5);
            case 10:
                AccountTabState accountTabState6 = (AccountTabState) obj;
                return AccountTabViewModel.hidePromptState(accountTabState6);
            // Every id from 11 up, and any negative id, resets the prompt state, so an unknown id
            // still expects an AccountTabState argument.
            default:
                AccountTabState accountTabState7 = (AccountTabState) obj;
                return AccountTabViewModel.resetPromptState(accountTabState7);
        }
    }

    public StateTransformThunk(int i) {
        this.$id = i;
    }
}
