/*
 * Click handler for the dot recharge screen. It finishes the activity on back and passes a
 * recharge's tag string to DotRechargePresenter to cancel it.
 */
package com.teltero.subscription.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.subscription.R;

import presenter.DotRechargePresenter;

/**
 * 订阅模块->防重复点击类
 */
public class SubscriptionDotRechargeActClickRestriction extends BaseRestrictionOnClick<DotRechargePresenter> {

    //单例模式
    private static SubscriptionDotRechargeActClickRestriction instance;
    private SubscriptionDotRechargeActClickRestriction() {

    }
    /**
     * One synchronized, lazily created instance is shared by all callers.
     */
    public static synchronized SubscriptionDotRechargeActClickRestriction getInstance(){
        if (instance == null){
            instance = new SubscriptionDotRechargeActClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.base_title_back_img){
            ActivityHelper.getInstance().finishActivity((Activity)view.getContext());
        }else if (view.getId() == R.id.subscription_recharge_dot_cancel_layout){
            // The cancel layout's tag must be a String; with no tag nothing is cancelled, and any
            // other type fails the cast.
            if (view.getTag() == null){
                return;
            }
            getPresenter().cancelRecharge((String) view.getTag());
        }
    }
}
