/*
 * Routes clicks and text input on the account-deletion verification screen to its presenter. Back
 * finishes the hosting activity, next calls verifyNext, and the get-code button calls
 * requestVerifyCode. As a TextWatcher, it reports every text change to onInputChanged and leaves
 * the before and after callbacks empty. One shared instance comes from the synchronized
 * getInstance.
 */
package com.teltero.user.clicklisten;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.users.R;

import presenters.UserLogoffVerifyPresenter;

public class UserLogoffVerifyActClickRestriction extends BaseRestrictionOnClick<UserLogoffVerifyPresenter> implements TextWatcher {
    private static UserLogoffVerifyActClickRestriction instance;

    public static synchronized UserLogoffVerifyActClickRestriction getInstance() {
        if (null == instance) {
            instance = new UserLogoffVerifyActClickRestriction();
        }
        return instance;
    }
    private UserLogoffVerifyActClickRestriction() {
        super();
    }
    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.base_title_back_img) {
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        } else if (view.getId() == R.id.user_logoff_verify_next_tv) {
            getPresenter().verifyNext();
        } else if (view.getId() == R.id.user_logoff_verify_get_code_tv) {
            getPresenter().requestVerifyCode();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on every edit of a watched field, deletions included, so the presenter hears
        // of each change and not only the last one.
        getPresenter().onInputChanged();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
