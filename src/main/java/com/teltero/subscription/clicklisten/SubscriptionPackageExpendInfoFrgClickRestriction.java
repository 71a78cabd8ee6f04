/*
 * Click handler for the dot plan expense detail fragment; its single branch makes the footer's
 * add-more view ask PackageExpendInfoPresenter for more records, and other ids have no effect.
 */
package com.teltero.subscription.clicklisten;

import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.subscription.R;

import presenter.PackageExpendInfoPresenter;

/**
 * 订阅模块->防重复点击类
 */
public class SubscriptionPackageExpendInfoFrgClickRestriction extends BaseRestrictionOnClick<PackageExpendInfoPresenter> {

    //单例模式
    private static SubscriptionPackageExpendInfoFrgClickRestriction instance;
    private SubscriptionPackageExpendInfoFrgClickRestriction() {

    }
    /**
     * Lazily builds the single shared instance under a lock.
     */
    public static synchronized SubscriptionPackageExpendInfoFrgClickRestriction getInstance(){
        if (instance == null){
            instance = new SubscriptionPackageExpendInfoFrgClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.dot_plan_expend_info_footer_addmore_tv){
            getPresenter().loadMore();
        }
    }
}
