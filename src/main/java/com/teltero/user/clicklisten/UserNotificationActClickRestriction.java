/*
 * Routes input from the notification screen to a UserNotificationPresenter obtained through the
 * base class's getPresenter. The back button is the exception: it finishes the activity through
 * ActivityHelper.
 */
package com.teltero.user.clicklisten;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.users.R;

import presenter.UserNotificationPresenter;

/**
 * Shared singleton for the notifications: back, pull to refresh, and a notification tapped.
 */
public class UserNotificationActClickRestriction extends BaseRestrictionOnClick<UserNotificationPresenter> {

    private UserNotificationActClickRestriction() {
    }

    private static UserNotificationActClickRestriction instance;

    /**
     * synchronized stops two threads from each creating an instance on the first call.
     */
    public static synchronized UserNotificationActClickRestriction getInstance() {
        if (instance == null) {
            instance = new UserNotificationActClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(@NonNull View view) {
        // Only the back image is handled; clicks on any other view id do nothing.
        if (view.getId() == R.id.base_title_back_img) {
            // The view's context must be an Activity, or the cast throws ClassCastException.
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        }
    }

    @Override
    public void onRefresh() {
        getPresenter().refreshNotifications();
    }

    @Override
    protected void onViewItemClick(int position) {
        // The raw list position is passed on unchanged; the presenter resolves it to a
        // notification.
        getPresenter().openNotification(position);
    }
}
