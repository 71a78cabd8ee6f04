/*
 * Wraps the Facebook SDK login flow in one shared instance. initLogin creates a CallbackManager
 * and registers a callback that hands a successful result's token to the stored listener.
 * launchLogin starts a read-permission login, and onActivityResult feeds the returned result back
 * through that manager. initLoginType checks for an existing unexpired token without starting a
 * login.
 */
package com.teltero.api.utils;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookAuthorizationException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;

import java.util.Arrays;

public class FaceBookLoginTools {



    /**
     * Lazily created single instance; getInstance is synchronized so concurrent first calls build
     * only one.
     */
    private static FaceBookLoginTools faceBookLoginTools;

    private FaceBookLoginTools(){

    }

    public static synchronized FaceBookLoginTools getInstance() {
        if (faceBookLoginTools == null) {
            faceBookLoginTools = new FaceBookLoginTools();
        }
        return faceBookLoginTools;
    }

    /**
     * Set by initLogin and dereferenced by onActivityResult, so initLogin must run before any
     * login result is forwarded.
     */
    private CallbackManager mCallbackManager;

    public interface loginCallBack{
        default void loginSuccessCallBack(AccessToken token,LoginResult loginResult){

        }
    }

    /**
     * The registered callback reads this field when a result arrives, so the listener from the
     * latest initLogin receives results, including results from earlier registrations.
     */
    public loginCallBack loginCallBack;

    private static final String EMAIL = "email";

    public void initLogin(LoginButton loginButton, Fragment fragment,loginCallBack _loginCallBack){
        loginCallBack=_loginCallBack;
        // Each call makes a new manager; only the newest one gets results, because
        // onActivityResult forwards through this field.
        mCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                if (loginResult==null) return;
                if (loginCallBack!=null)  loginCallBack.loginSuccessCallBack(loginResult.getAccessToken(),loginResult);
            }

            @Override
            public void onCancel() {

            }

            // Other error types and cancellation are ignored; the listener is never told about a
            // failure.
            @Override
            public void onError(FacebookException exception) {
                if (exception instanceof FacebookAuthorizationException) {
                    // 授权失败且仍有旧的登录信息时，退出登录
                    if (AccessToken.getCurrentAccessToken() != null) { LoginManager.getInstance().logOut(); }
                }
            }
        });

    }

    /**
     * Example: an expired token gives false and the listener is not called.
     */
    public Boolean initLoginType() {
        boolean islogin =false;
        AccessToken accessToken = AccessToken.getCurrentAccessToken(); // 获取当前应用的登录信息
        islogin = accessToken != null && !accessToken.isExpired();  // 判断当前是否登录
        // The listener is called only when logged in, with a null LoginResult and a valid token.
        if (islogin && loginCallBack!=null)  loginCallBack.loginSuccessCallBack(accessToken,null);
        return islogin;
    }

    /**
     * Requests public_profile and email read permissions after reporting an event through
     * AdjustTools; the outcome returns via onActivityResult.
     */
    public void launchLogin(Activity activity){
        AdjustTools.eventAdjust(ApiApplication.getApplication(), "SI-0018FB\u53d1\u8d77\u767b\u5f55");
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", EMAIL));
    }

    /**
     * Must be called from the host's onActivityResult so the CallbackManager can dispatch to the
     * registered callback.
     */
    public void onActivityResult(int requestCode,int resultCode,Intent data){
        mCallbackManager.onActivityResult( requestCode, resultCode, data );
    }

}
