/*
 * Drives a login screen that switches between an account-and-password form and an
 * email-and-verification-code form, chosen by the intent extra INTENT_LOGIN_INTENT_TYPE. Clicks
 * and text changes from the bound views all go to one shared LoginMainActClickRestriction
 * instance, which is given the injected presenter. The presenter calls back through the view
 * methods here to show errors, toggle password visibility, start the code countdown and switch
 * modes. initView builds the countdown timer, sets the eye icon's Boolean tag and applies the
 * starting mode, so methods that read these must run after it. A global layout listener keeps
 * keyboardShown current for isKeyboardShown.
 */
package com.teltero.login.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.FaceBookLoginTools;
import com.teltero.api.utils.GoogleLoginTools;
import com.teltero.api.utils.MCountDownTimer;
import com.teltero.login.R;
import com.teltero.login.R2;
import com.teltero.login.clicklisten.LoginMainActClickRestriction;
import com.teltero.login.contract.LoginMainActContract;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.dialog.impl.MsgCenterLoginErrorDialog;

import io.reactivex.Observer;
import rxview.RxViewClicks;
import com.teltero.api.dagger.component.ActivityComponent;
import transforms.PasswordHideTransformation;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import presenters.LoginMainActPresenter;

/**
 * Login 主界面
 *
 */

@SuppressLint("NonConstantResourceId")
@Route(path = "/login_main_home/teltero/activity/")
public class LoginMainActivity extends LoginMainActContract.View {
    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R2.id.title_bar_center_tv)
    TELTEROTextView titleBarCenterTv;
    @BindView(R2.id.title_bar_submit_tv)
    TELTEROTextView titleBarSubmitTv;
    @BindView(R2.id.title_bar_icon)
    TELTEROImageView titleBarIcon;
    @BindView(R2.id.title_bar_tv)
    TELTEROShadeTextView titleBarTv;
    @BindView(R2.id.base_title_bar_group)
    LinearLayout baseTitleBarGroup;
    @BindView(R2.id.login_main_email_title_tv)
    TELTEROShadeTextView loginMainEmailTitleTv;
    @BindView(R2.id.login_main_email_title_layout)
    RelativeLayout loginMainEmailTitleLayout;
    @BindView(R2.id.login_main_password_title_tv)
    TELTEROShadeTextView loginMainPasswordTitleTv;
    @BindView(R2.id.login_main_password_title_layout)
    RelativeLayout loginMainPasswordTitleLayout;
    @BindView(R2.id.login_main_title_layout)
    LinearLayout loginMainTitleLayout;
    @BindView(R2.id.login_main_name_title_tv)
    TELTEROTextView loginMainNameTitleTv;
    @BindView(R2.id.login_main_label_tv)
    TELTEROTextView loginMainLabelTv;
    @BindView(R2.id.login_main_label_img)
    TELTEROImageView loginMainLabelImg;
    @BindView(R2.id.login_main_label_layout)
    LinearLayout loginMainLabelLayout;
    @BindView(R2.id.login_main_num_ed)
    TELTEROEditText loginMainNumEd;
    @BindView(R2.id.login_main_clear_img)
    TELTEROImageView loginMainClearImg;
    @BindView(R2.id.login_phone_error_tv)
    TELTEROTextView loginPhoneErrorTv;
    @BindView(R2.id.login_main_value_title_tv)
    TELTEROTextView loginMainValueTitleTv;
    @BindView(R2.id.login_main_code_ed)
    TELTEROEditText loginMainCodeEd;
    @BindView(R2.id.login_main_code_tv)
    TELTEROTextView loginMainCodeTv;
    @BindView(R2.id.login_main_error_tv)
    TELTEROTextView loginMainErrorTv;
    @BindView(R2.id.login_main_login_bt)
    TELTEROTextView loginMainLoginBt;
    @BindView(R2.id.login_main_card_layout)
    LinearLayout loginMainCardLayout;
    /**
     * The Boolean tag on this icon is the only store of the show-password state. Neither mode
     * switch resets it, so it survives switching back and forth.
     */
    @BindView(R2.id.login_main_password_show_img)
    TELTEROImageView loginMainPasswordShowImg;
    @BindView(R2.id.login_main_name_line)
    View loginMainNameLine;
    @BindView(R2.id.login_main_password_line)
    View loginMainPasswordLine;
    @BindView(R2.id.login_main_notes_tv)
    TELTEROTextView loginMainNotesTv;
    /**
     * Root layout. It also gets the shared click listener and carries the global layout listener
     * used for keyboard detection.
     */
    @BindView(R2.id.login_main_base_layout_ll)
    LinearLayout ll_baseLayout;
    /**
     * Filled by inject(component). initOnClicked hands it to the click handler, and
     * clearErrorsAndUpdateButton reads its code token.
     */
    @Inject
    protected LoginMainActPresenter presenter;

    /**
     * Null until initView runs. startCountdown and onDestroy both rely on it.
     */
    private MCountDownTimer countDownTimer;
    /**
     * Holds the last dialog opened by showToast. A new one is built only when this is null or no
     * longer showing.
     */
    private MsgCenterLoginErrorDialog errorDialog;
    /**
     * Written only by the global layout listener from listenKeyboardVisibility, and false until
     * the first layout pass.
     */
    private boolean keyboardShown = false;

    /**
     * Puts the message under the second field and turns that field's underline to the error
     * colour, the same visible effect as showPasswordError.
     */
    @Override
    public void showAccountError(String data) {
        loginMainErrorTv.setText(data);
        loginMainPasswordLine.setBackgroundResource(R.color.error_deep_color);
    }

    /**
     * Resets both error texts and underlines, then enables the login button only when the current
     * mode's inputs are filled. Password mode needs both fields non-blank after trim. Email-code
     * mode also needs a non-empty code token from the presenter, so the button stays disabled
     * while no token is held. Example: account "bob" with password "   " trims to empty, so the
     * button is disabled. Any other login type leaves the button's enabled state unchanged.
     */
    @Override
    public void clearErrorsAndUpdateButton() {
        loginMainErrorTv.setNullText();
        loginMainPasswordLine.setBackgroundResource(R.color.tv_theme_violet_thin_color);
        loginPhoneErrorTv.setNullText();
        loginMainNameLine.setBackgroundResource(R.color.tv_theme_violet_thin_color);
        switch (getLoginType()) {
            case LoginMainActPresenter.TYPE_PASSWORD:
                loginMainLoginBt.setEnabled(!TextUtils.isEmpty(Objects.requireNonNull(loginMainNumEd.getText()).toString().trim())
                        && !TextUtils.isEmpty(Objects.requireNonNull(loginMainCodeEd.getText()).toString().trim()));
                break;
            case LoginMainActPresenter.TYPE_EMAIL_CODE:
                loginMainLoginBt.setEnabled(!TextUtils.isEmpty(presenter.getCodeToken())
                        && !TextUtils.isEmpty(Objects.requireNonNull(loginMainNumEd.getText()).toString().trim())
                        && !TextUtils.isEmpty(Objects.requireNonNull(loginMainCodeEd.getText()).toString().trim()));
                break;
        }

    }

    @Override
    public void showPasswordError(String data) {
        loginMainErrorTv.setText(data);
        loginMainPasswordLine.setBackgroundResource(R.color.error_deep_color);
    }

    /**
     * Errors for the first field (email or account) go to loginPhoneErrorTv and the first
     * underline.
     */
    @Override
    public void showError(String data) {
        loginPhoneErrorTv.setText(data);
        loginMainNameLine.setBackgroundResource(R.color.error_deep_color);
    }

    /**
     * Passes the message to the base class, then also shows it in a dialog unless one from an
     * earlier call is still open. In that case the new text reaches no dialog.
     */
    @Override
    public void showToast(String msg) {
        super.showToast(msg);
        if (errorDialog == null || !errorDialog.isShowing()) {
            errorDialog = new MsgCenterLoginErrorDialog(this);
            errorDialog.setContent(msg);
            errorDialog.show();
        }
    }

    /**
     * Flips the Boolean tag and derives both the icon and the transformation from it. Worked case:
     * after initView in password mode the tag is false and the text is masked. The first toggle
     * sets true, shows the show-password icon and plain text, and the second toggle restores the
     * mask. The cursor is then put back at the end of the text.
     */
    @Override
    public void togglePasswordShown() {

        loginMainPasswordShowImg.setTag(!(Boolean) loginMainPasswordShowImg.getTag());
        loginMainPasswordShowImg.setImageResource((boolean) loginMainPasswordShowImg.getTag()
                ? R.mipmap.base_ic_show_pwd
                : R.mipmap.base_ic_hide_pwd);
        loginMainCodeEd.setTransformationMethod((boolean) loginMainPasswordShowImg.getTag()
                ? HideReturnsTransformationMethod.getInstance()
                : new PasswordHideTransformation());
        loginMainCodeEd.setSelection(Objects.requireNonNull(loginMainCodeEd.getText()).length());
    }

    /**
     * Needs initView to have built the timer first.
     */
    @Override
    public void startCountdown() {
        countDownTimer.start();
    }

    @Override
    public LoginMainActPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void inject(ActivityComponent component) {
        component.inject(this);
    }

    /**
     * One shared LoginMainActClickRestriction instance handles clicks and text changes for every
     * control, so it must get the presenter before any event arrives. The code button and login
     * button are also wired through setThrottleClickListener, which sends the same handler at most
     * one click per two seconds.
     */
    @Override
    protected void initOnClicked() {
        LoginMainActClickRestriction.getInstance().initPresenter(presenter);
        loginMainEmailTitleLayout.setOnClickListener(LoginMainActClickRestriction.getInstance());
        loginMainPasswordTitleLayout.setOnClickListener(LoginMainActClickRestriction.getInstance());
        baseTitleBackImg.setOnClickListener(LoginMainActClickRestriction.getInstance());
        loginMainPasswordShowImg.setOnClickListener(LoginMainActClickRestriction.getInstance());
        loginMainLoginBt.setOnClickListener(LoginMainActClickRestriction.getInstance());
        loginMainCodeTv.setOnClickListener(LoginMainActClickRestriction.getInstance());
        loginMainNumEd.addTextChangedListener(LoginMainActClickRestriction.getInstance());
        loginMainCodeEd.addTextChangedListener(LoginMainActClickRestriction.getInstance());
        ll_baseLayout.setOnClickListener(LoginMainActClickRestriction.getInstance());
        setThrottleClickListener(loginMainCodeTv, LoginMainActClickRestriction.getInstance());
        setThrottleClickListener(loginMainLoginBt, LoginMainActClickRestriction.getInstance());
        // The touch listener exists only to report an analytics event. onCodeInputTouch returns
        // false, so normal focus and cursor handling still happen.
        loginMainCodeEd.setOnTouchListener((v, event) -> onCodeInputTouch(v, event));
    }

    /**
     * Order matters here. The countdown timer, the eye tag and the transformation are all set
     * before the mode switch. The mode switch reads the tag and, in password mode, replaces the
     * transformation.
     */
    @Override
    protected void initView() {
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);

        //重置错误提示和登录按钮状态
        setPasswordVisible(true);
        listenKeyboardVisibility();
        // The timer drives loginMainCodeTv over 1000 * 60 = 60000 ms in 1000 ms steps, which is 60
        // ticks per run.
        countDownTimer = new MCountDownTimer(loginMainCodeTv, 1000 * 60, 1000);
        countDownTimer.setTextUnCheckedColor(R.color.forty_white);
        countDownTimer.setTextUnBg(R.drawable.login_shape_code_unsend_round);
        countDownTimer.setClickable(true);
        // Must be set before switchToPasswordMode runs below, because switchToPasswordMode casts this tag to
        // boolean.
        loginMainPasswordShowImg.setTag(false);
        // Plain text for now. Email mode keeps it, and switchToPasswordMode below swaps in the
        // mask because the tag is false.
        loginMainCodeEd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        // Uses the same key and default as getLoginType, so the mode shown here matches what other
        // methods read later. A value matching neither constant applies neither mode.
        switch (getIntent().getIntExtra("INTENT_LOGIN_INTENT_TYPE", LoginMainActPresenter.TYPE_PASSWORD)) {
            case LoginMainActPresenter.TYPE_EMAIL_CODE:
                switchToEmailMode();
                break;
            case LoginMainActPresenter.TYPE_PASSWORD:
                switchToPasswordMode();
                break;
        }
    }

    /**
     * Results for GoogleLoginTools.RC_SIGN_IN are turned into a sign-in task and handed to
     * GoogleLoginTools. Every other request code goes to FaceBookLoginTools first and then to the
     * base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == GoogleLoginTools.RC_SIGN_IN) {
            super.onActivityResult(requestCode, resultCode, data);
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            GoogleLoginTools.getInstance().handleSignInResult(task);
        } else {
            FaceBookLoginTools.getInstance().onActivityResult(requestCode, resultCode, data);
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Cancels the countdown so it stops ticking against this screen's button. Dismisses any open
     * error dialog so it does not outlive the activity's window.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (errorDialog != null) {
            errorDialog.dismiss();
            errorDialog = null;
        }
    }

    /**
     * Read from the intent on every call, not cached. With no extra it falls back to
     * TYPE_PASSWORD.
     */
    @Override
    public int getLoginType() {
        return getIntent().getIntExtra("INTENT_LOGIN_INTENT_TYPE", LoginMainActPresenter.TYPE_PASSWORD);
    }

    /**
     * Returns the raw first-field text, untrimmed. In password mode that field holds the account
     * rather than an email. Throws NullPointerException if the field has no Editable.
     */
    @Override
    public String getEmail() {
        return Objects.requireNonNull(loginMainNumEd.getText()).toString();
    }

    /**
     * Raw, untrimmed second-field text: the password in password mode, the verification code in
     * email mode.
     */
    @Override
    public String getPasswordText() {
        return Objects.requireNonNull(loginMainCodeEd.getText()).toString();
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.login_main_activity;
    }

    @Override
    public boolean isKeyboardShown() {
        return keyboardShown;
    }

    /**
     * After the base class call, also asks the input method manager to hide the soft keyboard for
     * the window that holds the first field.
     */
    @Override
    public void hideKeyboard() {
        super.hideKeyboard();
        // Any failure while hiding the keyboard is swallowed.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(loginMainNumEd.getWindowToken(), 0);
        } catch (Exception ignored) {
        }
    }

    /**
     * Clears errors and both fields, swaps the tab colours, and sets up the second field for a
     * numeric code of at most 6 characters shown as plain text. Hides the show-password icon and
     * shows the code button and notes. The eye tag is left as it was, so a later return to
     * password mode restores the last visibility choice.
     */
    @Override
    public void switchToEmailMode() {
        loginMainErrorTv.setNullText();
        loginMainPasswordLine.setBackgroundResource(R.color.tv_theme_violet_thin_color);
        loginPhoneErrorTv.setNullText();
        loginMainNameLine.setBackgroundResource(R.color.tv_theme_violet_thin_color);
        loginMainEmailTitleTv.setDraw(false);
        loginMainPasswordTitleTv.setDraw(false);
        // The email tab takes the two-value colour pair and the password tab takes {-1, -1}.
        // switchToPasswordMode swaps them.
        loginMainEmailTitleTv.setTextColor(new int[]{-5010946, -6241539});
        loginMainPasswordTitleTv.setTextColor(new int[]{-1, -1});
        loginMainNameTitleTv.setText(getString(R.string.login_email_tv));
        loginMainValueTitleTv.setText(getString(R.string.login_verify_code_tv));
        loginMainNumEd.setHint(getString(R.string.login_hint_input_email_tv));
        loginMainCodeEd.setHint(getString(R.string.base_hint_verify_code_tv));
        loginMainLoginBt.setText(getString(R.string.login_main_login_tv));
        loginMainNotesTv.setVisibility(View.VISIBLE);
        loginMainCodeTv.setVisibility(View.VISIBLE);
        loginMainNumEd.setText("");
        loginMainCodeEd.setText("");
        loginMainNumEd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        loginMainCodeEd.setInputType(InputType.TYPE_CLASS_NUMBER);
        loginMainCodeEd.setInputMaxLength(6);
        loginMainCodeEd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        loginMainPasswordShowImg.setVisibility(View.GONE);

    }

    /**
     * Mirror of switchToEmailMode. Both fields take free text, the second field allows up to 100
     * characters, and its mask follows the eye tag. The notes view becomes INVISIBLE rather than
     * GONE, so it keeps its space, while the code button is GONE.
     */
    @Override
    public void switchToPasswordMode() {
        loginMainErrorTv.setNullText();
        loginMainPasswordLine.setBackgroundResource(R.color.tv_theme_violet_thin_color);
        loginPhoneErrorTv.setNullText();
        loginMainNameLine.setBackgroundResource(R.color.tv_theme_violet_thin_color);
        loginMainEmailTitleTv.setDraw(false);
        loginMainPasswordTitleTv.setDraw(false);
        loginMainEmailTitleTv.setTextColor(new int[]{-1, -1});
        loginMainPasswordTitleTv.setTextColor(new int[]{-5010946, -6241539});
        loginMainNameTitleTv.setText(getString(R.string.login_account_tv));
        loginMainValueTitleTv.setText(getString(R.string.login_password_tv));
        loginMainNumEd.setHint(getString(R.string.login_account_notes_tv));
        loginMainCodeEd.setHint(getString(R.string.login_hint_input_password_tv));
        loginMainLoginBt.setText(getString(R.string.login_main_login_password_tv));
        loginMainNotesTv.setVisibility(View.INVISIBLE);
        loginMainCodeTv.setVisibility(View.GONE);
        loginMainNumEd.setText("");
        loginMainCodeEd.setText("");
        loginMainNumEd.setInputType(InputType.TYPE_CLASS_TEXT);
        loginMainCodeEd.setInputType(InputType.TYPE_CLASS_TEXT);
        loginMainCodeEd.setInputMaxLength(100);
        loginMainCodeEd.setTransformationMethod((boolean) loginMainPasswordShowImg.getTag()
                ? HideReturnsTransformationMethod.getInstance()
                : new PasswordHideTransformation());
        loginMainPasswordShowImg.setVisibility(View.VISIBLE);

    }

    @Override
    public void onAgreementChanged(boolean value) {
        super.onAgreementChanged(value);
    }

    /**
     * Delegates to clearErrorsAndUpdateButton, which resets the errors and the login button state.
     */
    @Override
    public void setPasswordVisible(boolean visible) {
        clearErrorsAndUpdateButton();
    }

    @Override
    public boolean isPasswordLogin() {
        return true;
    }

    /**
     * Subscribes to the view's click stream with throttleFirst(2, SECONDS). The first click is
     * forwarded to listener.onClick(view), and any further click within the next 2 seconds is
     * dropped. Example: clicks at 0 s, 1.5 s and 2.5 s forward only those at 0 s and 2.5 s. Errors
     * and completion are ignored.
     */
    public static void setThrottleClickListener(final View view, final View.OnClickListener listener) {
        //防抖点击
        RxViewClicks.clicks(view).throttleFirst(2, TimeUnit.SECONDS).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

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

    //监听键盘是否展开
    private void listenKeyboardVisibility() {
        // On each layout pass, compares the visible window frame with the root view height. The
        // keyboard counts as open when the hidden part is more than a fifth of the screen.
        // Example: height 2000 and visible bottom 1200 give a difference of 800, above 2000 / 5 =
        // 400, so keyboardShown becomes true. A bottom of 1900 gives 100 and sets it false.
        ll_baseLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Any exception during measurement is caught, and the flag keeps its previous
                // value.
                try {
                    Rect r = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                    int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                    int heightDifference = screenHeight - r.bottom;

                    // Integer division, so a 1999-pixel screen uses a threshold of 399.
                    boolean isKeyboardShown = heightDifference > screenHeight / 5;
                    if (isKeyboardShown) {
                        if (!keyboardShown) {
                            keyboardShown = true;
                        }
                    } else {
                        if (keyboardShown) {
                            keyboardShown = false;
                        }
                    }

                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Reports an AdjustTools event once per touch gesture, on ACTION_DOWN, and only in email-code
     * mode.
     */
    private boolean onCodeInputTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getLoginType() == LoginMainActPresenter.TYPE_EMAIL_CODE) {
                AdjustTools.eventAdjust(ApiApplication.getApplication(), "SI-0017邮箱注册登录，点击验证码输入框");
            }
        }
        return false;
    }


}
