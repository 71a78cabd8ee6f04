package com.teltero.api.utils;

import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.net.tools.AppHeaderUtil;

/**
 * App facts used by the preferences.
 */
public class AppUtils {
    /**
     * The installed version name.
     */
    public static String getVersion() {
        return AppHeaderUtil.getVersionName(ApiApplication.getApplication());
    }
}
