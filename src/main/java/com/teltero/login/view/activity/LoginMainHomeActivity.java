/*
 * Login home screen that offers password, email, Google and Facebook sign-in behind an agreement
 * checkbox. A dependency component injects the presenter; initOnClicked then hands it to a shared
 * click listener, and initView wires the Google and Facebook helper callbacks so that a sign-in
 * token is passed on to the presenter. The agreement state lives in the check image's tag as a
 * Boolean, and setCheckedState keeps that tag, the icon and the enabled state of the two
 * third-party buttons in step. Sign-in results come back through onActivityResult, which sends
 * them to the matching helper by request code.
 */
package com.teltero.login.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.teltero.api.utils.FaceBookLoginTools;
import com.teltero.api.utils.FastClickUtil;
import com.teltero.api.utils.GoogleLoginTools;
import com.teltero.api.utils.SPHelper;
import com.teltero.constans.VariableConfig;
import com.teltero.constans.WebUrl;
import com.teltero.login.R;
import com.teltero.login.R2;
import com.teltero.login.clicklisten.LoginMainHomeActClickRestriction;
import com.teltero.login.contract.LoginMainHomeActContract;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;

import com.teltero.api.dagger.component.ActivityComponent;
import io.reactivex.disposables.Disposable;
import presenter.LoginMainHomePresenter;
import io.reactivex.Observer;
import rxview.RxViewClicks;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Registered with ARouter under this path, so other modules can open the screen by route string
 * instead of by class reference.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/login_main/teltero/activity/")
public class LoginMainHomeActivity extends LoginMainHomeActContract.View {

    /**
     * Set by injectComponent and null before it runs, so any code that calls the presenter must
     * run after injection.
     */
    @Inject
    protected LoginMainHomePresenter presenter;

    //region 初始化布局

    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.title_bar_left_tv)
    TELTEROTextView titleBarLeftTv;
    @BindView(R2.id.title_bar_center_tv)
    TELTEROTextView titleBarCenterTv;
    @BindView(R2.id.title_bar_submit_img)
    TELTEROImageView titleBarSubmitImg;
    @BindView(R2.id.title_bar_submit_tv)
    TELTEROTextView titleBarSubmitTv;
    @BindView(R2.id.title_bar_icon)
    TELTEROImageView titleBarIcon;
    @BindView(R2.id.title_bar_tv)
    TELTEROShadeTextView titleBarTv;
    @BindView(R2.id.base_title_bar_group)
    LinearLayout baseTitleBarGroup;
    @BindView(R2.id.login_main_password_login_bt)
    LinearLayout loginMainPasswordLoginBt;
    @BindView(R2.id.login_main_email_login_bt)
    LinearLayout loginMainEmailLoginBt;
    @BindView(R2.id.login_main_phantom_login_bt)
    LinearLayout loginMainPhantomLoginBt;
    @BindView(R2.id.login_main_face_login_bt)
    LinearLayout loginMainFaceLoginBt;
    /**
     * The tag of this image holds the agreement state as a Boolean, which isAgreementChecked reads
     * back with a cast.
     */
    @BindView(R2.id.login_main_check)
    TELTEROImageView loginMainCheck;
    /**
     * Shows the agreement sentence with its two tappable links, built by buildAgreementText.
     */
    @BindView(R2.id.login_main_private_tv)
    TELTEROTextView loginMainPrivateTv;

    //endregion

    @Override
    public void injectComponent(ActivityComponent component) {
        // Fills the injected presenter field from the given component.
        component.inject(this);
    }

    //region 点击事件回调

    @Override
    protected void initOnClicked() {
        // One shared listener instance serves all five views below, and it is given the presenter
        // first so their clicks can reach it.
        LoginMainHomeActClickRestriction.getInstance().initPresenter(presenter);
        loginMainPrivateTv.setOnClickListener(LoginMainHomeActClickRestriction.getInstance());
        loginMainCheck.setOnClickListener(LoginMainHomeActClickRestriction.getInstance());
        baseTitleBackImg.setOnClickListener(LoginMainHomeActClickRestriction.getInstance());
        loginMainPasswordLoginBt.setOnClickListener(LoginMainHomeActClickRestriction.getInstance());
        loginMainEmailLoginBt.setOnClickListener(LoginMainHomeActClickRestriction.getInstance());
    }

    @Override
    protected void initView() {
        // Each time this screen is built, the stored login flag is set to false and the stored
        // invite info is emptied.
        SPHelper.changeLogin(this, false);
        SPHelper.setUserInviteInfo("");
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);
        // When a Google token arrives, the interface's default callback body runs first, and then
        // the token goes to the presenter.
        GoogleLoginTools.getInstance().initLogin(this, new GoogleLoginTools.loginCallBack() {
            @Override
            public void loginSuccessCallBack(String token) {
                GoogleLoginTools.loginCallBack.super.loginSuccessCallBack(token);
                presenter.loginWithGoogle(token);
            }
        });
        // Only the success callback is supplied here; the first two arguments are passed as null.
        FaceBookLoginTools.getInstance().initLogin(null, null, new FaceBookLoginTools.loginCallBack() {
            @Override
            public void loginSuccessCallBack(AccessToken loginToken, LoginResult loginResult) {
                presenter.loginWithFacebook(loginToken, loginResult);
            }
        });
        // Signs out of any existing Google and Facebook session while the screen starts, before
        // either sign-in button can be pressed.
        GoogleLoginTools.getInstance().logOut(this);
        LoginManager.getInstance().logOut();
        //Phantom登录回调
        View.OnClickListener googleClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoogleLoginTools.getInstance().signIn(LoginMainHomeActivity.this);
            }
        };
        // The button gets the plain listener and also a throttled click subscription that calls
        // the same listener.
        loginMainPhantomLoginBt.setOnClickListener(googleClickListener);
        setThrottledOnClick(loginMainPhantomLoginBt, googleClickListener);
        //FaceBook登录回调
        View.OnClickListener facebookClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Facebook login is launched only when FastClickUtil.isFastClick() returns
                // true; otherwise the click is ignored.
                if (!FastClickUtil.isFastClick()) {
                    return;
                }
                FaceBookLoginTools.getInstance().launchLogin(LoginMainHomeActivity.this);
            }
        };
        loginMainFaceLoginBt.setOnClickListener(facebookClickListener);
        setThrottledOnClick(loginMainFaceLoginBt, facebookClickListener);

        // The ClickableSpans in the agreement text only respond to taps once LinkMovementMethod is
        // set on the view.
        loginMainPrivateTv.setText(buildAgreementText());
        loginMainPrivateTv.setMovementMethod(LinkMovementMethod.getInstance());
        // The tag is seeded with a Boolean before setCheckedState runs, and the screen then starts
        // checked, with the Google and Facebook buttons enabled.
        loginMainCheck.setTag(false);
        setCheckedState(true);
    }

    //两秒内只响应第一次点击
    public static void setThrottledOnClick(View view, final View.OnClickListener listener) {
        // throttleFirst passes the first click and drops the others for two seconds. For example,
        // clicks at 0 s, 1.5 s and 2.1 s call the listener at 0 s and 2.1 s only. The
        // subscription's Disposable is not kept, and errors reaching onError are ignored.
        RxViewClicks.clicks(view).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                listener.onClick(view);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    //endregion

    @Override
    protected int setLayoutResourceID() {
        return R.layout.login_main_home_activity;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with the Google request code are turned into a sign-in task and given to the
        // Google helper; the superclass also sees them first.
        if (requestCode == GoogleLoginTools.RC_SIGN_IN) {
            super.onActivityResult(requestCode, resultCode, data);
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            GoogleLoginTools.getInstance().handleSignInResult(task);
        } else {
            // All other request codes are offered to the Facebook helper before the superclass
            // handles them.
            FaceBookLoginTools.getInstance().onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    //region 内部逻辑处理

    private SpannableString buildAgreementText() {
        //截取指定下标文字
        int start_BCC;
        int end_BCC;
        int start_TP;
        int end_TP;
        // Every language branch works on the same concatenation of the two strings. For example,
        // on "A《T》B《P》", start_BCC is 1 and end_BCC is 4, so the first link covers "《T》"; start_TP
        // is 5 and end_TP is 7, so the second link covers indices 5 to 8. With only one bracket
        // pair, the two links cover the same span.
        if (VariableConfig.APP_LANGUAGE.contains("zh-Hans")) {
            start_BCC = (getString(R.string.login_prompt_agree_tv_one) + getString(R.string.base_service_and_privacy_tv)).indexOf("《");
            end_BCC = (getString(R.string.login_prompt_agree_tv_one) + getString(R.string.base_service_and_privacy_tv)).indexOf("》") + 1;
            start_TP = (getString(R.string.login_prompt_agree_tv_one) + getString(R.string.base_service_and_privacy_tv)).lastIndexOf("《");
            end_TP = (getString(R.string.login_prompt_agree_tv_one) + getString(R.string.base_service_and_privacy_tv)).lastIndexOf("》");
        } else if (VariableConfig.APP_LANGUAGE.contains("zh-TW")) {
            start_BCC = (getString(R.string.login_prompt_agree_tv_one) + getString(R.string.base_service_and_privacy_tv)).indexOf("《");
            end_BCC = (getString(R.string.login_prompt_agree_tv_one) + getString(R.string.base_service_and_privacy_tv)).indexOf("》") + 1;
            start_TP = (getString(R.string.login_prompt_agree_tv_one) + getString(R.string.base_service_and_privacy_tv)).lastIndexOf("《");
            end_TP = (getString(R.string.login_prompt_agree_tv_one) + getString(R.string.base_service_and_privacy_tv)).lastIndexOf("》");
        } else if (VariableConfig.APP_LANGUAGE.contains("ja")) {
            start_BCC = (getString(R.string.login_prompt_agree_tv_one) + getString(R.string.base_service_and_privacy_tv)).indexOf("《");
            end_BCC = (getString(R.string.login_prompt_agree_tv_one) + getString(R.string.base_service_and_privacy_tv)).indexOf("》") + 1;
            start_TP = (getString(R.string.login_prompt_agree_tv_one) + getString(R.string.base_service_and_privacy_tv)).lastIndexOf("《");
            end_TP = (getString(R.string.login_prompt_agree_tv_one) + getString(R.string.base_service_and_privacy_tv)).lastIndexOf("》");
        } else if (VariableConfig.APP_LANGUAGE.contains("ko")) {
            start_BCC = (getString(R.string.login_prompt_agree_tv_one) + getString(R.string.base_service_and_privacy_tv)).indexOf("《");
            end_BCC = (getString(R.string.login_prompt_agree_tv_one) + getString(R.string.base_service_and_privacy_tv)).indexOf("》") + 1;
            start_TP = (getString(R.string.login_prompt_agree_tv_one) + getString(R.string.base_service_and_privacy_tv)).lastIndexOf("《");
            end_TP = (getString(R.string.login_prompt_agree_tv_one) + getString(R.string.base_service_and_privacy_tv)).lastIndexOf("》");
        } else {
            start_BCC = (getString(R.string.login_prompt_agree_tv_one) + getString(R.string.base_service_and_privacy_tv)).indexOf("《");
            end_BCC = (getString(R.string.login_prompt_agree_tv_one) + getString(R.string.base_service_and_privacy_tv)).indexOf("》") + 1;
            start_TP = (getString(R.string.login_prompt_agree_tv_one) + getString(R.string.base_service_and_privacy_tv)).lastIndexOf("《");
            end_TP = (getString(R.string.login_prompt_agree_tv_one) + getString(R.string.base_service_and_privacy_tv)).lastIndexOf("》");
        }
        // The combined text must contain both 《 and 》. Otherwise indexOf returns -1, and setSpan
        // rejects that negative offset with an exception.
        SpannableString spannable = new SpannableString(getString(R.string.login_prompt_agree_tv_one) + getString(R.string.base_service_and_privacy_tv));
        //设置下划线
        spannable.setSpan(new UnderlineSpan(), start_BCC, end_BCC, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置点击事件
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the first bracketed title opens the policy URL in whatever app handles
                // ACTION_VIEW.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(WebUrl.TELTERO_POLICY_URL));
                startActivity(intent);
            }
        }, start_BCC, end_BCC, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置高亮色
        spannable.setSpan(new ForegroundColorSpan(0xff5f95ff), start_BCC, end_BCC, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //设置下划线
        spannable.setSpan(new UnderlineSpan(), start_TP, end_TP + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置点击事件
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Tapping the last bracketed title opens the privacy URL in the same way.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(WebUrl.TELTERO_PRIVATE_URL));
                startActivity(intent);
            }
        }, start_TP, end_TP + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置高亮色
        spannable.setSpan(new ForegroundColorSpan(0xff5f95ff), start_TP, end_TP + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The returned text carries an underline, a click span and a colour span over each of the
        // two bracketed ranges.
        return spannable;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public LoginMainHomePresenter getPresenter() {
        return presenter;
    }

    //endregion

    @Override
    public boolean isAgreementChecked() {
        // Unboxes the tag, which initView and setCheckedState set to a Boolean; it would fail if
        // called before initView has seeded it.
        return (boolean) loginMainCheck.getTag();
    }

    @Override
    public void onCheckChanged(boolean isChecked) {
        super.onCheckChanged(isChecked);
        // After the base handling, only the Facebook button's enabled state is updated to match
        // the new value.
        loginMainFaceLoginBt.setEnabled(isChecked);
    }

    @Override
    public void setCheckedState(boolean isChecked) {
        loginMainCheck.setTag(isChecked);
        // Switches between the selected icon and a hollow round shape. The Google and Facebook
        // buttons are enabled only while the box is checked.
        loginMainCheck.setImageResource(isChecked ? R.mipmap.base_ic_selected : R.drawable.base_shape_violet_hollow_fine_round);
        loginMainPhantomLoginBt.setEnabled(isChecked);
        loginMainFaceLoginBt.setEnabled(isChecked);
    }
}
