/*
 * Runs the account-deletion verification screen: the current username, a code entry field, a
 * get-code button with a countdown, and a next button. initData parses stored user JSON that
 * initView then reads, so initData must have run first. Clicks and code edits all go to one shared
 * restriction object that holds this screen's presenter. getVerifyCode, updateNextEnabled and
 * startCountdown expose the code field, the next button and the timer to callers. The timer
 * created in initView is shared by startCountdown and onDestroy.
 */
package com.teltero.user.view.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.utils.GsonTools;
import com.teltero.api.utils.MCountDownTimer;
import com.teltero.been.user.UserInfoEntity;
import com.teltero.src.widget.TELTEROEditText;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.user.clicklisten.UserLogoffVerifyActClickRestriction;
import com.teltero.user.contract.UserLogoffVerifyActContract;
import com.teltero.users.R;
import com.teltero.users.R2;

import javax.inject.Inject;

import com.teltero.api.dagger.component.ActivityComponent;
import presenters.UserLogoffVerifyPresenter;

/**
 * Registered with ARouter under this path, so the screen is opened by path rather than by class.
 */
@SuppressLint("NonConstantResourceId")
@Route(path = "/user_logoff_verify/teltero/activity/")
public class UserLogoffVerifyActivity extends UserLogoffVerifyActContract.View {

    /**
     * Filled by inject through the activity component. It is null until then.
     */
    @Inject
    protected UserLogoffVerifyPresenter presenter;

    @BindView(R2.id.base_title_back_img_src)
    TELTEROImageView baseTitleBackImgSrc;

    @BindView(R2.id.base_title_back_img)
    TELTEROImageView baseTitleBackImg;

    @BindView(R2.id.base_title_bar_group)
    LinearLayout baseTitleBarGroup;

    @BindView(R2.id.title_bar_center_tv)
    TELTEROTextView titleBarCenterTv;

    @BindView(R2.id.title_bar_icon)
    TELTEROImageView titleBarIcon;

    @BindView(R2.id.title_bar_submit_tv)
    TELTEROTextView titleBarSubmitTv;

    @BindView(R2.id.title_bar_tv)
    TELTEROShadeTextView titleBarTv;

    @BindView(R2.id.user_logoff_verify_user_tv)
    TELTEROTextView userLogoffVerifyUserTv;

    @BindView(R2.id.user_logoff_verify_code_ed)
    TELTEROEditText userLogoffVerifyCodeEd;

    @BindView(R2.id.user_logoff_verify_get_code_tv)
    TELTEROTextView userLogoffVerifyGetCodeTv;

    @BindView(R2.id.user_logoff_verify_next_tv)
    TELTEROTextView userLogoffVerifyNextTv;

    private MCountDownTimer countDownTimer;//倒计时
    /**
     * Parsed from the stored user JSON in initData. initView dereferences it for the username.
     */
    private UserInfoEntity userInfo;

    @Override
    public void inject(ActivityComponent userComponent) {
        userComponent.inject(this);
    }

    @Override
    protected void initData() {
        super.initData();
        ApiApplication app = ApiApplication.getApp();
        String strUserInfo = app.getAppComponent().getDataManager().getSharePreferenceHelper().getUserData();
        userInfo = GsonTools.getInstance().fromJson(strUserInfo, UserInfoEntity.class);
    }

    @Override
    protected void initOnClicked() {
        // The restriction handler is one shared instance, so its presenter is replaced here before
        // it is attached. Any later instance of this activity replaces it again.
        UserLogoffVerifyActClickRestriction.getInstance().initPresenter(getPresenter());
        baseTitleBackImg.setOnClickListener(UserLogoffVerifyActClickRestriction.getInstance());
        userLogoffVerifyGetCodeTv.setOnClickListener(UserLogoffVerifyActClickRestriction.getInstance());
        userLogoffVerifyNextTv.setOnClickListener(UserLogoffVerifyActClickRestriction.getInstance());
        userLogoffVerifyCodeEd.addTextChangedListener(UserLogoffVerifyActClickRestriction.getInstance());
    }

    @Override
    protected void initView() {
        baseTitleBackImgSrc.setImageResource(R.mipmap.base_ic_back_white_side);
        titleBarTv.setVisibility(View.VISIBLE);
        titleBarTv.setDraw(false);
        titleBarTv.setTextColor(new int[]{Color.WHITE, Color.WHITE});
        titleBarTv.setVisibility(View.VISIBLE);
        // Spaces are stripped from the title; for example, "Account Deletion" becomes
        // "AccountDeletion".
        titleBarTv.setText(getString(R.string.user_account_deletion_tv).replace(" ", ""));
        userLogoffVerifyUserTv.setText(userInfo.getUsername());

        // 60 * 1000 gives a 60000 ms run in 1000 ms steps, which is about sixty steps on the
        // get-code text view.
        countDownTimer = new MCountDownTimer(userLogoffVerifyGetCodeTv, 60 * 1000, 1000);
        countDownTimer.setClickable(true);
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.user_logoff_verify_activity;
    }

    @Override
    public UserLogoffVerifyPresenter getPresenter() {
        return presenter;
    }

    @Override
    public String getVerifyCode() {
        return userLogoffVerifyCodeEd.getTextStr();
    }

    @Override
    public void updateNextEnabled() {
        // TextUtils.isEmpty treats both null and "" as empty. So next is enabled only once the
        // code field holds at least one character.
        userLogoffVerifyNextTv.setEnabled(!TextUtils.isEmpty(userLogoffVerifyCodeEd.getTextStr()));
    }

    @Override
    public void startCountdown() {
        // Relies on initView having created the timer.
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initView ran. Cancelling stops further ticks
        // from updating the get-code view after the screen is gone.
        if(null != countDownTimer){
            countDownTimer.cancel();
        }
    }
}
