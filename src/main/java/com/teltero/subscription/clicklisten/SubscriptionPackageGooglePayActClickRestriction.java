/*
 * Click handler for the package screen tied to PackageGooglePayPresenter, dispatching on view id
 * to plan, pay, description, auto-pay, cancel and next actions. A virtual item's cancel view
 * carries the item as an Integer tag. List item clicks reach the presenter as a row selection.
 */
package com.teltero.subscription.clicklisten;

import android.app.Activity;
import android.view.View;

import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.subscription.R;

import presenters.PackageGooglePayPresenter;

/**
 * 订阅模块->防重复点击类
 */
public class SubscriptionPackageGooglePayActClickRestriction extends BaseRestrictionOnClick<PackageGooglePayPresenter> {

    //单例模式
    private static SubscriptionPackageGooglePayActClickRestriction instance;
    private SubscriptionPackageGooglePayActClickRestriction() {

    }
    /**
     * Synchronized lazy creation keeps a single instance for all callers.
     */
    public static synchronized SubscriptionPackageGooglePayActClickRestriction getInstance(){
        if (instance == null){
            instance = new SubscriptionPackageGooglePayActClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.base_title_back_img){
            // The view's context must be an Activity, or the cast throws.
            ActivityHelper.getInstance().finishActivity((Activity)view.getContext());
        }else if (view.getId() == R.id.subscription_package_plan_tv){
            getPresenter().openPlan();
        }else if (view.getId() == R.id.subscription_package_pay_tv){
            getPresenter().pay();
        }else if (view.getId() == R.id.subscription_package_aipay_desc_iv) {
            getPresenter().showAiPayDesc();
        }else if(view.getId() == R.id.subscription_package_aipay_auto_pay_iv) {
            getPresenter().onAutoPayClick();
        }else if (view.getId() == R.id.subscription_package_virtual_item_cancel_tv) {
            // Without a tag there is no item to cancel; a tag of another type than Integer fails
            // the cast.
            if (view.getTag() == null) {
                return;
            }
            getPresenter().cancelVirtualItem((Integer) view.getTag());
        }else if (view.getId() == R.id.subscription_package_next_bt) {
            getPresenter().goNext();
        }
    }

    @Override
    protected void onViewItemClick(int position) {
        super.onViewItemClick(position);
        getPresenter().selectItem(position);
    }
}
