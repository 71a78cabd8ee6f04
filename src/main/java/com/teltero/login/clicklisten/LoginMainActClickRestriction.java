/*
 * Single shared click and text-change handler for the main login screen. Each click first runs the
 * presenter's pre-click action if the presenter says one is needed. It then switches on the view
 * id: go back, choose email or password login, toggle the agreement, log in, request a code, or
 * show and hide the password. Some branches also send an Adjust tracking event.
 */
package com.teltero.login.clicklisten;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.login.R;

import presenters.LoginMainActPresenter;

public class LoginMainActClickRestriction extends BaseRestrictionOnClick<LoginMainActPresenter> implements TextWatcher {
    private static LoginMainActClickRestriction instance = null;

    public static synchronized LoginMainActClickRestriction getInstance() {
        if (instance == null) {
            instance = new LoginMainActClickRestriction();
        }
        return instance;
    }

    private LoginMainActClickRestriction() {

    }

    @Override
    protected void onViewClick(View v) {
        // The pre-click step runs before every branch, including the back button and ids no branch
        // handles.
        if (getPresenter().needsPreClickAction()) {
            //点击前的预处理
            getPresenter().runPreClickAction();
        }
        // Going back casts the view's context to Activity, so the view must belong to an activity.
        // The agreement view's tag must hold its current Boolean state, and the presenter receives
        // the negated value.
        if (v.getId() == R.id.base_title_back_img) {
            //退出界面
            ActivityHelper.getInstance().finishActivity((Activity) v.getContext());
        } else if (v.getId() == R.id.login_main_email_title_layout) {
            //email登录
            getPresenter().selectEmailLogin();
        } else if (v.getId() == R.id.login_main_password_title_layout) {
            //密码登录
            getPresenter().selectPasswordLogin();
            // This event is sent after the presenter switches to password login.
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "SI-0004账号密码发起登录");
        } else if (v.getId() == R.id.login_main_check) {
            //协议
            getPresenter().setAgreementChecked(!((boolean) v.getTag()));
        } else if (v.getId() == R.id.login_main_private_tv) {
            //隐私协议
        } else if (v.getId() == R.id.login_main_login_bt) {
            //登录
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "SI-0032注册成功");
            // The event above is sent before login is called, so it fires whatever the outcome.
            getPresenter().login();
        } else if (v.getId() == R.id.login_main_code_tv) {
            //获取验证码
            getPresenter().requestVerificationCode();
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "SI-0016邮箱注册登录，点击获取验证码");
        } else if (v.getId() == R.id.login_main_password_show_img) {
            //切换密码显示
            getPresenter().togglePasswordVisibility();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every keystroke in any field this watcher is attached to; the changed text is
        // not passed to the presenter.
        getPresenter().onInputChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
