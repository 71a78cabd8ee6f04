/*
 * Builds request-header values for API calls: the API language code, a localized network-error
 * message, the app version name, and a combined "key=value&..." info string. The language helpers
 * read the language saved in the app's SharedPreferences helper, reached through the
 * ApiApplication singleton, so they need that application to be initialized first.
 */
package com.teltero.api.net.tools;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.icu.util.TimeZone;

import com.teltero.api.base.app.ApiApplication;
import com.teltero.constans.VariableConfig;

import java.util.Locale;

/**
 * 请求头tools
 */
public class AppHeaderUtil {

    /***
     * 对应返回值：
     * zh-Hans：中文
     * en：英文
     * @return
     */
    public static String getApiLanguage() {
        // The saved language "zh" maps to "zh-Hans". Any other saved value, such as "fr", falls
        // back to "en".
        String language;
        if (AppHeaderUtil.isChinese()) {
            language = "zh-Hans";
        } else {
            language = "en";
        }
        return language;
    }

    /***
     * 对应返回值
     * zh：中文
     * en：英文
     * @return
     */
    public static String getLanguage() {
        // Reads the device's default locale, not the saved app language, so the result can differ
        // from isChinese().
        return Locale.getDefault().getLanguage();
    }

    public static String getNetErr() {
        String err;
        if (AppHeaderUtil.isChinese()) {
            err = "服务器未返回数据，请检查网络连接";
        } else {
            err = "The server did not return data, please check the network connection";
        }
        return err;
    }

    /**
     * If the package cannot be found, returns the literal text "get versionName error" instead of
     * throwing, and that text then goes into getXExchangeInfo.
     */
    public static String getVersionName(Context context) {
        PackageManager manager = context.getPackageManager();
        PackageInfo info;
        try {
            info = manager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "get versionName error";
        }
        return info.versionName;
    }

    public static String getXExchangeInfo(Context context) {
        // The language here comes from VariableConfig.APP_LANGUAGE, not the saved preference. The
        // time zone is the ICU default zone ID, for example "Asia/Shanghai".
        return "version=" + getVersionName(context) + "&" +
                "source=android&" +
                "appname=siya&" + "language=" + VariableConfig.APP_LANGUAGE + "&" +
                "timeZone=" + TimeZone.getDefault().getID() + "&" +
                "platform=store";

    }

    public static boolean isChinese() {
        // Compares against exactly "zh". A null saved language would throw here.
        return ApiApplication.getApp().getAppComponent().getDataManager().getSharePreferenceHelper().getAppLanguage().equals("zh");
    }

}
