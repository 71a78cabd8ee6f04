/*
 * Click handler for the dot plan screen. It maps the back, entry, expense, title-right and
 * expense-detail views either to finishing the activity or to DotPlanPresenter calls.
 */
package com.teltero.subscription.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.subscription.R;

import presenter.DotPlanPresenter;

/**
 * 订阅模块->防重复点击类
 */
public class SubscriptionDotPlanActClickRestriction extends BaseRestrictionOnClick<DotPlanPresenter> {

    //单例模式
    private static SubscriptionDotPlanActClickRestriction instance;
    private SubscriptionDotPlanActClickRestriction() {

    }
    /**
     * Lazily builds the single shared instance under a lock.
     */
    public static synchronized SubscriptionDotPlanActClickRestriction getInstance(){
        if (instance == null){
            instance = new SubscriptionDotPlanActClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.base_title_back_img){          //返回
            // Requires the clicked view's context to be an Activity.
            ActivityHelper.getInstance().finishActivity((Activity)view.getContext());
        }else if (view.getId() == R.id.subscription_plan_dot_entry_tv){          //记录
            getPresenter().showEntryRecords();
        }else if (view.getId() == R.id.subscription_plan_dot_expend_tv) {          //消费
            getPresenter().showExpendRecords();
        }else if(view.getId() == R.id.title_bar_right_tv){
            // The right side of the title bar has its own presenter hook.
            getPresenter().onTitleRightClick();
        }else if(view.getId() == R.id.subscription_plan_dot_expendinfo_tv){          //详情
            getPresenter().showExpendInfo();
        }
    }
}
