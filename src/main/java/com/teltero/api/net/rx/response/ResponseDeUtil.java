/*
 * Applies the same response-code table as ResponseFunc to a single HttpResponseBean outside an Rx
 * chain, and signals failure with null instead of an exception. Success codes save a token,
 * session codes clear storage and open the login route, update codes open the notification route,
 * a listed set passes through, and every other code shows a toast and yields null. Callers treat
 * null as already handled here.
 */
package com.teltero.api.net.rx.response;

import android.text.TextUtils;

import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.login.LoginInfoEntity;

import toast.ToastUtils;

import com.alibaba.android.arouter.launcher.ARouter;

public class ResponseDeUtil {

    public static  HttpResponseBean applyResonse(HttpResponseBean data){

        // data.getCode() must be non-null, because switching on a null String throws
        // NullPointerException.
        switch (data.getCode()){
            case "JWT000":
            case "000000":
                // The payload is serialised back to JSON and scanned for the text jwtToken; only
                // then is it parsed again as LoginInfoEntity to save the token.
                if(GsonTools.getInstance().toJson(data.getData()).contains("jwtToken")){
                    LoginInfoEntity infoEntity = GsonTools.getInstance().fromJson(GsonTools.getInstance().toJson(data.getData()), LoginInfoEntity.class);
                    SPHelper.saveAccessToken(infoEntity.getJwtToken());
                }
                return data;

            // Storage is cleared before navigating to the login route, and a toast follows only if
            // needToast allows it.
            case "JWTVER000":
            case "JWT001":
                //清空缓存
                SPHelper.clear();
                ARouter.getInstance().build("/login_main/teltero/activity/").navigation();
                showExceptionToast(data.getCode(), data.getMessage(),data.getNeedToast());
                return null;

            case "APP001":
            case "MAINTAIN001":
                // The whole response is passed to the notification screen as a JSON string extra,
                // and showExceptionToast never toasts these two codes.
                ARouter.getInstance().build("/home_app_notification/teltero/activity/").withString("TELTERO_APP_NOTIFICATION_UPDATE_DATA", GsonTools.getInstance().toJson(data)).navigation();
                showExceptionToast(data.getCode(), data.getMessage(),data.getNeedToast());
                return null;

            // These codes return the data to the caller as if the request succeeded, leaving any
            // handling to it.
            case "SIGNUP020":
            case "AVATAR001":
            case "SIYAUI001":
            case "SIYAUI002":
            case "NFC001":
            case "NFC002":
            case "CY013":
            case "CY015":
            case "CY016":
            case "POSTCOL003":
            case "SIYAVC000":
                return data;
            case "SIYAVC001":
                // Unlike ResponseFunc, this toast goes through showExceptionToast, so it depends
                // on needToast.
                showExceptionToast(data.getCode(), data.getMessage(),data.getNeedToast());
                return null;

            case "VIP001":
                ARouter.getInstance().build("/human_dot_insufficient/teltero/activity/").navigation();
                showExceptionToast(data.getCode(), data.getMessage(),data.getNeedToast());
                return null;
            default:
                showExceptionToast(data.getCode(), data.getMessage(),data.getNeedToast());
                return null;
        }
    }
    /**
     * Same rules as HttpRxObserver.isHTTPOk: no toast for MAINTAIN001 or APP001, a false
     * needToast, or an empty message.
     */
    private static void showExceptionToast(String errorCode, String errorStr,Boolean needToast) {
        if(!TextUtils.isEmpty(errorCode)){
            switch (errorCode) {
                case "MAINTAIN001":
                case "APP001":
                    return;
            }
        }

        if(!needToast) return;
        if(TextUtils.isEmpty(errorStr)) return;
        ToastUtils.show(errorStr);
    }

}
