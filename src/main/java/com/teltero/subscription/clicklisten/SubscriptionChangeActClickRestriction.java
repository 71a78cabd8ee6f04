/*
 * Single shared click handler for the subscription change screen. It routes clicks by view id
 * either to closing the screen or to ChangePresenter.handleChange.
 */
package com.teltero.subscription.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.subscription.R;

import presenter.ChangePresenter;

/**
 * 订阅模块->防重复点击类
 */
public class SubscriptionChangeActClickRestriction extends BaseRestrictionOnClick<ChangePresenter> {

    //单例模式
    private static SubscriptionChangeActClickRestriction instance;
    private SubscriptionChangeActClickRestriction() {

    }
    /**
     * Creation is lazy and synchronized, so concurrent first callers still get one instance.
     */
    public static synchronized SubscriptionChangeActClickRestriction getInstance(){
        if (instance == null){
            instance = new SubscriptionChangeActClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.base_title_back_img){          //返回
            // The clicked view's context must be an Activity, or the cast throws.
            ActivityHelper.getInstance().finishActivity((Activity)view.getContext());
        }else if (view.getId() == R.id.subscription_cancel_change_bt){          //保留
            // handleChange gets 2 for keep and 1 for change; what each code does is decided in the
            // presenter.
            getPresenter().handleChange(2);
        }else if (view.getId() == R.id.subscription_change_bt){          //变更
            getPresenter().handleChange(1);
        }
    }
}
