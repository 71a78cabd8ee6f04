package com.landalix.features.user.ui.account;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.platform.UriHandler;

import com.landalix.features.shared.data.api.UserProfileData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Runs one of the profile actions of the account tab, chosen by mode.
public final class ProfileActionThunk implements Function0 {
    public final int mode;
    /**
     * The field names do not fix the types. Modes 0 to 2 expect a UserProfileData here and a Function1
     * in onLinkClick. Any other mode expects a UriHandler and a MutableState.
     */
    public final Object defaultUsername;
    public final Object onLinkClick;

    @Override
    public final Object invoke() {
        // The casts depend on the mode, so objects that do not match it fail with a
        // ClassCastException only when invoked, not when constructed.
        switch (this.mode) {
            case 0:
                UserProfileData userProfileData = (UserProfileData) this.defaultUsername;
                Function1 valueCallback = (Function1) this.onLinkClick;
                return AccountTabScreenKt.invokeWithUsernameOrDefault(userProfileData, valueCallback);
            case 1:
                UserProfileData userProfileData2 = (UserProfileData) this.defaultUsername;
                Function1 valueCallback2 = (Function1) this.onLinkClick;
                return AccountTabScreenKt.notifyUsernameSelected(userProfileData2, valueCallback2);
            case 2:
                UserProfileData userProfileData3 = (UserProfileData) this.defaultUsername;
                Function1 valueCallback3 = (Function1) this.onLinkClick;
                return AccountTabScreenKt.notifyUsernameTapped(userProfileData3, valueCallback3);
            default:
                UriHandler uriHandler = (UriHandler) this.defaultUsername;
                MutableState mutableState = (MutableState) this.onLinkClick;
                return AccountTabScreenKt.openWebsite(uriHandler, mutableState);
        }
    }

    public ProfileActionThunk(int i, Object obj, Object obj2) {
        this.mode = i;
        this.defaultUsername = obj;
        this.onLinkClick = obj2;
    }
}
