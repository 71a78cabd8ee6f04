/*
 * Maps clicks on the profile edit screen to presenter calls, and as a TextWatcher passes text
 * edits on to the presenter. Back and cancel close the screen; save, photo, clear-name and gender
 * taps go to the presenter; taps on the background layouts hide the keyboard. One lazily created
 * instance serves every view it is set on, and it reaches the presenter through the inherited
 * getPresenter().
 */
package com.teltero.user.clicklisten;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.users.R;

import presenter.UserProfilePresenter;

/**
 * Shared singleton for the profile edit's clicks and for the name and ID text changes.
 */
public class UserProfileActClickRestriction extends BaseRestrictionOnClick<UserProfilePresenter> implements TextWatcher {

    private UserProfileActClickRestriction() {
    }

    private static UserProfileActClickRestriction instance;

    /**
     * Synchronized, so the lazy creation yields a single instance even when first called from two
     * threads.
     */
    public static synchronized UserProfileActClickRestriction getInstance() {
        if (instance == null) {
            instance = new UserProfileActClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(@NonNull View view) {
        // Back and cancel share one path. The cast needs the view's context to be the Activity.
        if (view.getId() == R.id.base_title_back_img || view.getId() == R.id.user_profile_cancel_bt) {
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        } else if (view.getId() == R.id.user_profile_bt) {
            getPresenter().saveProfile();
        } else if (view.getId() == R.id.user_profile_icon_img) {
            getPresenter().choosePhoto();
        } else if (view.getId() == R.id.user_profile_clear_img) {
            getPresenter().clearName();
        } else if (view.getId() == R.id.user_profile_gender_layout) {
            getPresenter().chooseGender();
        } else if (view.getId() == R.id.user_profile_guide_layout || view.getId() == R.id.user_profile_base_layout_ll) {
            getPresenter().hideKeyboard();
        }
    }

    /**
     * Left empty: only the settled text in afterTextChanged matters here.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Runs once per edit, after the text is updated. The null check skips the call when
     * getPresenter() returns null.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (getPresenter() != null) {
            getPresenter().onInputChanged();
        }
    }
}
