/*
 * Routes clicks on the notification detail screen to their action. Only the title bar's back icon
 * is handled, and it closes the screen through ActivityHelper; any other view id does nothing.
 */
package com.teltero.user.clicklisten;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.users.R;

import presenter.UserNotificationDetailPresenter;

/**
 * Shared singleton for a notification's details: back.
 */
public class UserNotificationDetailActClickRestriction extends BaseRestrictionOnClick<UserNotificationDetailPresenter> {

    private UserNotificationDetailActClickRestriction() {
    }

    private static UserNotificationDetailActClickRestriction instance;

    /**
     * Creates the instance lazily under the class lock, so concurrent first calls still get one
     * shared object.
     */
    public static synchronized UserNotificationDetailActClickRestriction getInstance() {
        if (instance == null) {
            instance = new UserNotificationDetailActClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(@NonNull View view) {
        if (view.getId() == R.id.base_title_back_img) {
            // The view's context must be the Activity itself; any other context fails the cast.
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        }
    }
}
