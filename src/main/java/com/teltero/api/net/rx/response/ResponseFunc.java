/*
 * Map step of the HttpRxObservable pipelines: responses with an accepted code pass through, and
 * any other code throws ServerException after side effects such as saving a token, clearing
 * storage or navigating with ARouter. Throwing inside map turns the item into an error, which
 * onErrorResumeNext then hands to ExceptionFunc.
 */
package com.teltero.api.net.rx.response;

import com.teltero.api.net.http.exception.ServerException;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.been.base.HttpResponseBean;
import com.teltero.been.login.LoginInfoEntity;

import toast.ToastUtils;

import io.reactivex.functions.Function;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 服务端返回成功码时，会直接将该服务端返回的数据，作为成功执行回调的参数；
 * 其余错误码按类型处理，部分直接返回数据，其他抛出ServerException。
 */

public class ResponseFunc<T extends HttpResponseBean> implements Function<T, T> {

    @Override
    public T apply(T data) {

        // Example: code JWT001 clears storage, opens the login route and throws
        // ServerException(JWT001, message, needToast), so the subscriber gets no onNext.
        switch (data.getCode()) {
            case "000000":
            case "JWT000":
                // Only a payload whose JSON text contains jwtToken is parsed as LoginInfoEntity
                // and its token saved.
                if(GsonTools.getInstance().toJson(data.getData()).contains("jwtToken")){
                    LoginInfoEntity infoEntity = GsonTools.getInstance().fromJson(GsonTools.getInstance().toJson(data.getData()), LoginInfoEntity.class);
                    SPHelper.saveAccessToken(infoEntity.getJwtToken());
                }
                return data;

            case "JWTVER000":
            case "JWT001":
                //清空缓存
                SPHelper.clear();

                ARouter.getInstance().build("/login_main/teltero/activity/").navigation();
                throw new ServerException(data.getCode(), data.getMessage(),data.getNeedToast());

            case "APP001":
            case "MAINTAIN001":
                ARouter.getInstance().build("/home_app_notification/teltero/activity/").withString("TELTERO_APP_NOTIFICATION_UPDATE_DATA", GsonTools.getInstance().toJson(data)).navigation();
                throw new ServerException(data.getCode(), data.getMessage(),data.getNeedToast());

            // These codes reach onNext just like success codes, so subscribers have to check the
            // code themselves.
            case "SIGNUP020":
            case "CY013":
            case "CY015":
            case "CY016":
            case "AVATAR001":
            case "SIYAUI001":
            case "SIYAUI002":
            case "NFC001":
            case "NFC002":
            case "POSTCOL003":
            case "SIYAVC000":
                return data;

            case "SIYAVC001":
                // This toast is shown whatever needToast says, before the exception is thrown.
                ToastUtils.show(data.getMessage());
                throw new ServerException(data.getCode(), data.getMessage(),data.getNeedToast());

            case "VIP001":
                ARouter.getInstance().build("/human_dot_insufficient/teltero/activity/").navigation();
                throw new ServerException(data.getCode(), data.getMessage(),data.getNeedToast());

            // Any code not listed above becomes a ServerException that carries the server's code,
            // message and needToast flag.
            default:
                throw new ServerException(data.getCode(), data.getMessage(),data.getNeedToast());
        }
    }
}
