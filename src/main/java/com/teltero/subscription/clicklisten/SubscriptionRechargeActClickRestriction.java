/*
 * Routes clicks on the recharge screen: the title back image finishes the hosting activity, and
 * the cancel layout passes the Integer held in its view tag to the presenter's cancelRecharge. One
 * instance is created lazily and shared by every caller.
 */
package com.teltero.subscription.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.subscription.R;

import presenter.SubscriptionRechargeActPresenter;

public class SubscriptionRechargeActClickRestriction extends BaseRestrictionOnClick<SubscriptionRechargeActPresenter> {
    private static SubscriptionRechargeActClickRestriction instance;

    private SubscriptionRechargeActClickRestriction() {
    }

    /**
     * Synchronized so that two threads making the first call cannot each create an instance.
     */
    public static synchronized SubscriptionRechargeActClickRestriction getInstance() {
        if (instance == null)
            instance = new SubscriptionRechargeActClickRestriction();
        return instance;
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.base_title_back_img) {
            ActivityHelper.getInstance().finishActivity((Activity) view.getContext());
        } else if (view.getId() == R.id.subscription_recharge_cancel_layout) {
            // A cancel layout with no tag is ignored, so cancelRecharge is never called without a
            // value.
            if (view.getTag() == null) return;
            getPresenter().cancelRecharge((Integer) view.getTag());
        }
    }
}
