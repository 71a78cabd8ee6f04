/*
 * Screen for setting either the login password or the payment password of the stored user. The
 * intent extra TYPE picks which input fields and which prompt are shown. The cached user JSON
 * fills the read-only name and id fields, and the screen closes at once if that JSON is empty. One
 * shared listener object from UserSetPasswordActClickRestriction receives every click and text
 * change and forwards them to the injected presenter. The presenter in turn drives this view
 * through the getters for the entered code and passwords, the error and enable-state setters, and
 * the 60-second code countdown. A global layout listener keeps a flag saying whether the soft
 * keyboard is open, which the presenter can read through isKeyboardVisible.
 */
package com.teltero.user.view.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.MCountDownTimer;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.user.clicklisten.UserSetPasswordActClickRestriction;
import com.teltero.user.contract.UserSetPasswordActContract;
import com.teltero.users.R2;
import com.teltero.users.R;

import javax.inject.Inject;

import presenter.UserSetPasswordPresenter;
import com.teltero.api.dagger.component.ActivityComponent;

/**
 * 设置密码
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/user_reset_password/teltero/activity/")
public class UserSetPasswordActivity extends UserSetPasswordActContract.View {

    /**
     * The bindings use R2 ids because annotation arguments must be compile-time constants.
     * UserSetPasswordActivity_ViewBinding resolves the same names through R when it fills these
     * fields.
     */
    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;
    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;
    @BindView(R2.id.title_bar_center_tv)
    TELTEROTextView titleBarCenterTv;
    @BindView(R2.id.title_bar_left_new_tv)
    TELTEROTextView titleBarLeftTv;
    @BindView(R2.id.title_bar_tv)
    TELTEROTextView titleBarTv;
    @BindView(R2.id.title_bar_submit_tv)
    TELTEROTextView titleBarSubmitTv;
    @BindView(R2.id.base_title_bar_group)
    LinearLayout baseTitleBarGroup;
    @BindView(R2.id.user_pwd_title_tv)
    TELTEROTextView userPwdTitleTv;
    @BindView(R2.id.user_pwd_name_tv)
    TELTEROEditText userPwdNameTv;
    @BindView(R2.id.user_pwd_pay_view)
    TELTEROEditText userPwdPayView;
    @BindView(R2.id.user_pwd_phone_ed)
    TELTEROEditText userPwdPhoneEd;
    @BindView(R2.id.user_pwd_code_ed)
    TELTEROEditText userPwdCodeEd;
    @BindView(R2.id.user_pwd_code_tv)
    TELTEROTextView userPwdCodeTv;
    @BindView(R2.id.user_pwd_reset_bt)
    TELTEROButton userPwdResetBt;
    @BindView(R2.id.user_pwd_nick_name_tv)
    TELTEROTextView userPwdNickNameTv;
    @BindView(R2.id.user_pwd_line)
    View userPwdLine;
    @BindView(R2.id.user_code_error_tv)
    TELTEROTextView userCodeErrorTv;
    @BindView(R2.id.user_code_line)
    View userCodeLine;
    @BindView(R2.id.user_pwd_base_layout_ll)
    LinearLayout ll_baseLayout;

    @Inject
    protected UserSetPasswordPresenter presenter;

    /**
     * JSON for a UserInfoEntity read from shared preferences. It is parsed again each time a value
     * is needed, and a null or empty string makes initView close the screen.
     */
    private String userData;

    /**
     * 验证码
     */
    private MCountDownTimer countDownTimer;

    /**
     * Written only by the layout listener and read through isKeyboardVisible. It stays false until
     * the first layout pass after initView.
     */
    private boolean keyboardVisible = false;

    // Tracks whether the soft keyboard covers more than a fifth of the window
    private void initKeyboardListener() {
        // The callback runs after every layout pass of the tree. The keyboard state is therefore
        // recomputed whenever the window is resized, for example when the keyboard opens or
        // closes.
        ll_baseLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    Rect r = new Rect();
                    getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                    int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                    // keypadHeight is the strip of the root view below the visible frame. For
                    // example, a root height of 2000 with r.bottom at 1200 gives 800, which is
                    // above 2000/5 = 400, so the keyboard counts as visible. A navigation bar of
                    // 100 gives 100, which stays below 400 and counts as hidden. Any exception
                    // leaves the previous flag unchanged.
                    int keypadHeight = screenHeight - r.bottom;

                    boolean isKeyboardVisible = keypadHeight > screenHeight / 5;

                    if (isKeyboardVisible != keyboardVisible) {
                        keyboardVisible = isKeyboardVisible;
                    }
                }catch (Exception e){

                }
            }
        });
    }

    @Override
    public UserSetPasswordPresenter getPresenter() {
        return presenter;
    }


    /**
     * 依赖注入
     */
    @Override
    public void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Read here so that initView can parse the user's name and owner id from the same string.
        userData = getActivityComponent().dataManager().getSharePreferenceHelper().getUserData();
    }

    @Override
    protected void initOnClicked() {
        // The presenter is handed to the shared instance before that instance is registered as a
        // listener. The same object then serves as the click listener for the back image, reset
        // button, code text and root layout, and as the text watcher for all three input fields.
        UserSetPasswordActClickRestriction.getInstance().initPresenter(presenter);
        baseTitleBackImg.setOnClickListener(UserSetPasswordActClickRestriction.getInstance());
        userPwdResetBt.setOnClickListener(UserSetPasswordActClickRestriction.getInstance());
        userPwdCodeTv.setOnClickListener(UserSetPasswordActClickRestriction.getInstance());
        userPwdCodeEd.addTextChangedListener(UserSetPasswordActClickRestriction.getInstance());
        userPwdPayView.addTextChangedListener(UserSetPasswordActClickRestriction.getInstance());
        userPwdPhoneEd.addTextChangedListener(UserSetPasswordActClickRestriction.getInstance());
        ll_baseLayout.setOnClickListener(UserSetPasswordActClickRestriction.getInstance());
    }


    @Override
    protected void initView() {
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);
        titleBarLeftTv.setVisibility(View.VISIBLE);
        titleBarLeftTv.setText(getResources().getString(R.string.user_set_password_titlee_tv));//设置密码
        // The countdown lasts 60 000 ms with 1 000 ms ticks and is attached to the code text view.
        // It is created before the empty-data check, so onDestroy and startCountDown find a timer
        // even when the screen closes early.
        countDownTimer = new MCountDownTimer(userPwdCodeTv, 60 * 1000, 1000);
        countDownTimer.setClickable(true);
        initKeyboardListener();
        // TextUtils.isEmpty is true for both null and "". In that case the screen finishes and the
        // parsing below is skipped.
        if (TextUtils.isEmpty(userData)) {
            ActivityHelper.getInstance().finishActivity(this);
            return;
        }
        userPwdNameTv.setText(GsonTools.getInstance().fromJson(userData, UserInfoEntity.class).getUsername());
        // TYPE RESET_PHONE_PASSWORD hides the payment field, and RESET_PAY_PASSWORD hides the
        // login field. Any other value leaves both fields visible.
        userPwdPayView.setVisibility(getIntent().getStringExtra("TYPE").equals("RESET_PHONE_PASSWORD") ? View.GONE : View.VISIBLE);
        userPwdPhoneEd.setVisibility(getIntent().getStringExtra("TYPE").equals("RESET_PAY_PASSWORD") ? View.GONE : View.VISIBLE);

        // The id label is followed by the owner id, or by nothing when the owner id is empty.
        userPwdNickNameTv.setText(getString(R.string.user_set_password_id_tv)
                + (!TextUtils.isEmpty(GsonTools.getInstance().fromJson(userData, UserInfoEntity.class).getOwnerId()) ?
                GsonTools.getInstance().fromJson(userData, UserInfoEntity.class).getOwnerId() : ""));
        // RESET_PHONE_PASSWORD shows the login-password prompt. Every other TYPE, including
        // RESET_PAY_PASSWORD, shows the payment-password prompt.
        userPwdTitleTv.setText(getIntent().getStringExtra("TYPE").equals("RESET_PHONE_PASSWORD") ?
                R.string.user_prompt_login_password_tv : R.string.user_prompt_payment_password_tv);
    }

    /**
     * 绑定资源
     */
    @Override
    protected int setLayoutResourceID() {
        return R.layout.user_set_password_activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer is assigned only in initView, so it is checked for null before cancel, in case
        // the activity is destroyed before initView runs.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void showCodeError() {
        userCodeErrorTv.setVisibility(View.VISIBLE);
        userCodeLine.setBackgroundResource(R.color.error_deep_color);
    }

    @Override
    public String getCode() {
        // The entered code and both password getters trim surrounding whitespace. getUserName
        // returns its text untrimmed.
        return userPwdCodeEd.getTextStr().trim();
    }

    @Override
    public String getPayPassword() {
        return userPwdPayView.getTextStr().trim();
    }

    @Override
    public String getPassword() {
        return userPwdPhoneEd.getTextStr().trim();
    }

    @Override
    public String getUserName() {
        return userPwdNameTv.getText().toString();
    }

    @Override
    public boolean isKeyboardVisible()
    {
        return keyboardVisible;
    }

    @Override
    public void hideKeyboard() {
        super.hideKeyboard();
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            // The phone field only supplies the window token; the soft input of the whole window
            // is hidden. Any exception is ignored.
            imm.hideSoftInputFromWindow(userPwdPhoneEd.getWindowToken(), 0);
        }catch (Exception e){

        }
    }

    @Override
    public void showErrorState() {
        userPwdTitleTv.setTextColor(getResources().getColor(R.color.error_deep_color));
        userPwdLine.setBackgroundResource(R.color.error_deep_color);
    }

    @Override
    public void setResetEnabled(boolean enable) {
        // Clears both error displays first: the code error text from showCodeError and the title
        // colour and line colour from showErrorState. Only after that is the reset button enabled
        // or disabled.
        userCodeErrorTv.setVisibility(View.GONE);
        userCodeLine.setBackgroundResource(R.color.tv_theme_violet_thin_color);

        userPwdTitleTv.setTextColor(getResources().getColor(R.color.five_white));
        userPwdLine.setBackgroundResource( R.color.tv_theme_violet_thin_color);
        userPwdResetBt.setEnabled(enable);
        // The text is white when enabled and dimmed to five_white when disabled, so the colour
        // follows the enabled state.
        if (enable) {
            userPwdResetBt.setTextColor(getResources().getColor(R.color.white));
        } else {
            userPwdResetBt.setTextColor(getResources().getColor(R.color.five_white));
        }
    }

    @Override
    public void startCountDown() {
        // Relies on initView having created the timer.
        countDownTimer.start();
    }
}
