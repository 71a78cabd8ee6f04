/*
 * Handles clicks on the account-deletion conditions screen. The back button finishes the hosting
 * activity. The next button routes to the verify screen and then finishes the current activity.
 * Three condition rows (safety, order and token) each forward to their own presenter method, but
 * only when the row carries a non-zero Integer tag. One lazily created instance is shared, handed
 * out by the synchronized getInstance.
 */
package com.teltero.user.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.users.R;

import com.alibaba.android.arouter.launcher.ARouter;

import presenter.UserLogoffConditionPresenter;

public class UserLogoffConditionActClickRestriction extends BaseRestrictionOnClick<UserLogoffConditionPresenter> {
    private static UserLogoffConditionActClickRestriction instance;

    /**
     * synchronized stops two threads that call this at the same time on first use from each
     * creating an instance.
     */
    public static synchronized UserLogoffConditionActClickRestriction getInstance() {
        if (null == instance) {
            instance = new UserLogoffConditionActClickRestriction();
        }
        return instance;
    }
    private UserLogoffConditionActClickRestriction() {
        super();
    }
    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.base_title_back_img) {
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        } else if (view.getId() == R.id.user_logoff_condition_next_tv) {
            // Navigation is requested before the current activity is finished, and
            // view.getContext() must be an Activity or the cast throws.
            ARouter.getInstance().build("/user_logoff_verify/teltero/activity/").navigation();
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        } else if (view.getId() == R.id.user_logoff_condition_safety_layout) {
            // a tag of 0 means there is nothing to show for this condition
            if (null == view.getTag()){
                return;
            }
            // The null test must come first: the (int) cast unboxes an Integer, so a null tag
            // would throw NullPointerException, and any non-Integer tag throws ClassCastException.
            if ((int) view.getTag() == 0){
                return;
            }
            getPresenter().showSafetyCondition();
        } else if (view.getId() == R.id.user_logoff_condition_order_layout) {
            if (null == view.getTag()){
                return;
            }
            if ((int) view.getTag() == 0){
                return;
            }
            getPresenter().showOrderCondition();
        } else if (view.getId() == R.id.user_logoff_condition_token_layout) {
            if (null == view.getTag()){
                return;
            }
            if ((int) view.getTag() == 0){
                return;
            }
            getPresenter().showTokenCondition();
        }
    }
}
