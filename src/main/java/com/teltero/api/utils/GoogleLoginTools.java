/*
 * Wraps Google Sign-In behind one shared instance. initLogin stores the result callback and builds
 * a sign-in client that asks for an ID token for the configured client id and for the email
 * address. signIn then opens the sign-in screen under RC_SIGN_IN and logs an Adjust event. The
 * caller passes the finished task to handleSignInResult, which hands the ID token to the stored
 * callback, and logOut signs the client out. initLogin has to run before signIn, because it is the
 * only place the client is created.
 */
package com.teltero.api.utils;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.CallbackManager;
import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.constans.VariableConfig;

public class GoogleLoginTools {
    /**
     * Created lazily by getInstance; the method is synchronized so that concurrent first calls
     * share one object.
     */
    private static GoogleLoginTools googleLoginTools;
    private CallbackManager callbackManager;
    /**
     * Request code handed to startActivityForResult, so the sign-in result comes back to the
     * activity under this value.
     */
    public static int RC_SIGN_IN = 2;
    private GoogleSignInClient mGoogleSignInClient;
    private BeginSignInRequest signInRequest;

    private GoogleLoginTools() {
    }

    public static synchronized GoogleLoginTools getInstance() {
        if (null == googleLoginTools) {
            googleLoginTools = new GoogleLoginTools();
        }
        return googleLoginTools;
    }

    /**
     * Replaced on every initLogin call, so only the most recent caller receives the token.
     */
    public loginCallBack loginCallBack;


    public void initLogin(Activity activity, loginCallBack callBack) {
        loginCallBack = callBack;
        if (TextUtils.isEmpty(VariableConfig.GOOGLE_CLIENT_ID)) {
            VariableConfig.GOOGLE_CLIENT_ID = "";
        }
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                // 请求开发者的服务器获取 id_token
                .requestIdToken(VariableConfig.GOOGLE_CLIENT_ID)
                // 请求用户的电子邮件地址
                .requestEmail()
                .build();
        // The only assignment of the client; signIn relies on it, and logOut checks it for null.
        mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
        //获得 GoogleSignInAccount 对象，此对象已经登录本来就已经存在了
        GoogleSignIn.getLastSignedInAccount(activity);
    }

    public void logOut(Activity activity) {
        try {
            // Without a prior initLogin there is no client, and sign-out is silently skipped.
            if(mGoogleSignInClient==null){
                return;
            }
            mGoogleSignInClient.signOut()
                    .addOnCompleteListener(activity, new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                        }
                    });
        } catch (Exception e) {
        }
    }

    public void signIn(Activity activity) {
        // Precondition: initLogin must already have run for this instance, since the client is
        // built only there.
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        activity.startActivityForResult(signInIntent, RC_SIGN_IN);
        AdjustTools.eventAdjust(ApiApplication.getApplication(),"SI-0021谷歌发起登录");
    }

    public void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled; the catch below
            // drops it, so failures never reach the callback.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (account == null) {
                return;
            }
            // The callback fires only when the account exists and carries a non-empty ID token.
            if (TextUtils.isEmpty(account.getIdToken())) {
                return;
            }
            if (loginCallBack != null) {
                loginCallBack.loginSuccessCallBack(account.getIdToken());
            }
        } catch (ApiException e) {
            // 登录失败时忽略
        }
    }

    public interface loginCallBack {
        /**
         * A default no-op, so implementers may leave it out.
         */
        default void loginSuccessCallBack(String data) {

        }
    }
}
