/*
 * Singleton click handler for the points screen: the back button finishes the activity, and the
 * setting, history, exchange and output controls each call their own presenter method, with no
 * other checks.
 */
package com.teltero.user.clicklisten;

import android.app.Activity;
import android.view.View;

import androidx.annotation.NonNull;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.users.R;

import presenters.UserIntegralPresenter;

public class UserIntegralActClickRestriction extends BaseRestrictionOnClick<UserIntegralPresenter> {

    private UserIntegralActClickRestriction() {
    }

    private static UserIntegralActClickRestriction instance;
    public static synchronized UserIntegralActClickRestriction getSingleton() {
        // Lazily creates the single shared instance under a class lock.
        if (instance == null) {
            instance = new UserIntegralActClickRestriction();
        }
        return instance;
    }
    @Override
    protected void onViewClick(@NonNull View view) {
        if (view.getId() == R.id.base_title_back_img) {
            // 返回
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        } else if (view.getId() == R.id.chat_main_setting_iv) {
            getPresenter().onSettingClick();
        } else if (view.getId() == R.id.integral_plan_history_tv) {
            getPresenter().onHistoryClick();
        } else if (view.getId() == R.id.integral_plan_exchange_tv) {
            // 去兑换
            getPresenter().onExchangeClick();
        } else if (view.getId() == R.id.integral_plan_output_tv) {
            getPresenter().onOutputClick();
        }
    }
}
