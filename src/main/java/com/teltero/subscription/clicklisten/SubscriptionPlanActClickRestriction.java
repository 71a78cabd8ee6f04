/*
 * Click handler for the subscription plan screen. It closes the activity on back and sends the
 * entry and expense views to PlanPresenter.
 */
package com.teltero.subscription.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.subscription.R;

import presenters.PlanPresenter;

/**
 * 订阅模块->防重复点击类
 */
public class SubscriptionPlanActClickRestriction extends BaseRestrictionOnClick<PlanPresenter> {

    //单例模式
    private static SubscriptionPlanActClickRestriction instance;
    private SubscriptionPlanActClickRestriction() {

    }
    /**
     * A synchronized lazy check creates the one shared instance.
     */
    public static synchronized SubscriptionPlanActClickRestriction getInstance(){
        if (instance == null){
            instance = new SubscriptionPlanActClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.base_title_back_img){          //返回
            // Requires the clicked view's context to be an Activity.
            ActivityHelper.getInstance().finishActivity((Activity)view.getContext());
        }else if (view.getId() == R.id.subscription_plan_entry_tv){          //记录
            getPresenter().showEntryRecords();
        }else if (view.getId() == R.id.subscription_plan_expend_tv) {          //消费
            getPresenter().showExpendRecords();
        }
    }
}
