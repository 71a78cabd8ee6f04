package com.teltero.api.utils;

import com.teltero.api.base.app.ApiApplication;
import com.teltero.been.user.UserInfoEntity;

/**
 * What the signed-in user's membership allows: the character's memory is kept for members above
 * the first level.
 */
public class UserDataJurisdictionUtils {
    private static final UserDataJurisdictionUtils INSTANCE = new UserDataJurisdictionUtils();

    public static UserDataJurisdictionUtils getInstance() {
        return INSTANCE;
    }

    /** The user kept on the device, or null when nobody is signed in. */
    public UserInfoEntity initUserData() {
        String json = ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData();
        return GsonTools.getInstance().fromJson(json, UserInfoEntity.class);
    }

    public boolean isUserMemoryDataJurisdiction(UserInfoEntity user) {
        return user != null && user.getVipLevel() != null && user.getVipLevel() > 1;
    }
}
