/*
 * Dispatches clicks on the password setting screen to closing it or to the presenter's reset,
 * send-code and layout handlers, and forwards input edits to the presenter. A single lazily made
 * instance serves as both the click listener and the TextWatcher.
 */
package com.teltero.user.clicklisten;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.users.R;

import presenter.UserSetPasswordPresenter;

/**
 * Handles clicks on the password setting screen and also watches its inputs as a TextWatcher.
 */
public class UserSetPasswordActClickRestriction extends BaseRestrictionOnClick<UserSetPasswordPresenter> implements TextWatcher {
    private static UserSetPasswordActClickRestriction instance;

    /**
     * Synchronized lazy creation keeps the instance single across threads.
     */
    public static synchronized UserSetPasswordActClickRestriction getInstance() {
        if (null == instance) {
            instance = new UserSetPasswordActClickRestriction();
        }
        return instance;
    }

    private UserSetPasswordActClickRestriction() {
        super();
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.base_title_back_img) {
            // The cast requires the view's context to be the Activity.
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        } else if (view.getId() == R.id.user_pwd_reset_bt) {
            getPresenter().resetPassword();
        } else if (view.getId() == R.id.user_pwd_code_tv) {
            getPresenter().sendCode();
        } else if (view.getId() == R.id.user_pwd_base_layout_ll) {
            getPresenter().onLayoutClick();
        }
    }

    /**
     * Left empty; only onTextChanged reacts to edits.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Reacts during each change rather than after it, so the presenter hears of every keystroke.
     * getPresenter() must not be null here, since the result is used directly.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        getPresenter().onInputChanged();
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
