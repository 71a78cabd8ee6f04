/*
 * Handles the account-deletion warning screen, which the settings screen's logoff row opens. Back
 * finishes the hosting activity, and next routes to the conditions screen and then finishes the
 * current activity. The single instance is created lazily by the synchronized getInstance.
 */
package com.teltero.user.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.users.R;

import com.alibaba.android.arouter.launcher.ARouter;

import presenters.UserLogoffWarningPresenter;

public class UserLogoffWarningActClickRestriction extends BaseRestrictionOnClick<UserLogoffWarningPresenter> {
    private static UserLogoffWarningActClickRestriction instance;

    public static synchronized UserLogoffWarningActClickRestriction getInstance() {
        if (null == instance) {
            instance = new UserLogoffWarningActClickRestriction();
        }
        return instance;
    }
    private UserLogoffWarningActClickRestriction() {
        super();
    }
    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.base_title_back_img) {
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        } else if (view.getId() == R.id.user_logoff_warning_next_tv) {
            // view.getContext() is cast to Activity after navigating, so the next button must sit
            // in an Activity's own layout.
            ARouter.getInstance().build("/user_logoff_condition/teltero/activity/").navigation();
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        }
    }
}
