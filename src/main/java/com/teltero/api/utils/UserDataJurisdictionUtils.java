package com.teltero.api.utils;

import android.text.TextUtils;

import com.teltero.api.base.app.ApiApplication;
import com.teltero.been.user.UserInfoEntity;

/**
 * The signed-in user's data as kept on the device, which the screens read for what the user may
 * do (their VIP level, their profile).
 */
public class UserDataJurisdictionUtils {
    private static UserDataJurisdictionUtils instance;

    private UserDataJurisdictionUtils() {
    }

    public static synchronized UserDataJurisdictionUtils getInstance() {
        if (instance == null) {
            instance = new UserDataJurisdictionUtils();
        }
        return instance;
    }

    /** The stored user, or null when nobody's data is kept. */
    public UserInfoEntity initUserData() {
        String userData = ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().getUserData();
        return TextUtils.isEmpty(userData) ? null : GsonTools.getInstance().fromJson(userData, UserInfoEntity.class);
    }
}
