/*
 * Single shared click handler for the login entry screen. It finishes the activity on back, flips
 * the agreement state kept in the checkbox view's tag, and starts password or email login through
 * the presenter. Unlike the main login handler, it has no pre-click step, and its TextWatcher
 * callbacks do nothing.
 */
package com.teltero.login.clicklisten;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.login.R;

import presenter.LoginMainHomePresenter;

public class LoginMainHomeActClickRestriction extends BaseRestrictionOnClick<LoginMainHomePresenter> implements TextWatcher {
    private static LoginMainHomeActClickRestriction instance = null;

    /**
     * The first call creates the only instance; synchronization stops two threads from each
     * creating one.
     */
    public static synchronized LoginMainHomeActClickRestriction getInstance() {
        if (instance == null) {
            instance = new LoginMainHomeActClickRestriction();
        }
        return instance;
    }

    private LoginMainHomeActClickRestriction() {

    }

    @Override
    protected void onViewClick(View v) {
        // Back casts the view's context to Activity. For the agreement view the presenter receives
        // the negated tag, so a tag of true calls setAgreementChecked(false).
        if (v.getId() == R.id.base_title_back_img) {
            //退出界面
            ActivityHelper.getInstance().finishActivity((Activity) v.getContext());
        } else if (v.getId() == R.id.login_main_check) {
            //协议选择
            getPresenter().setAgreementChecked(!((boolean) v.getTag()));
        } else if (v.getId() == R.id.login_main_password_login_bt) {
            //账号密码登录
            getPresenter().passwordLogin();
        } else if (v.getId() == R.id.login_main_email_login_bt) {
            //邮箱登录
            getPresenter().emailLogin();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
