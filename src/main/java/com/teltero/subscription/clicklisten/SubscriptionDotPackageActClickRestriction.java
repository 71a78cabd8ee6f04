/*
 * Click handler shared by the views of the dot package screen, dispatching on view id. Most
 * branches forward to DotPackagePresenter. The order-note and payment-question views open web
 * pages through an ACTION_VIEW intent. The balance icon logs an event through AdjustTools before
 * asking the presenter, and the VIP tag view carries its dot item as JSON text on its tag. Ids
 * that match no branch are ignored.
 */
package com.teltero.subscription.clicklisten;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.teltero.api.adjust.AdjustTools;
import com.teltero.api.base.app.ApiApplication;
import com.teltero.api.base.clicklisten.BaseRestrictionOnClick;
import com.teltero.api.utils.ActivityHelper;
import com.teltero.api.utils.GsonTools;
import com.teltero.been.subscription.SubscriptionDotEntity;
import com.teltero.constans.WebUrl;
import com.teltero.subscription.R;

import presenter.DotPackagePresenter;

/**
 * 订阅模块->防重复点击类
 */
public class SubscriptionDotPackageActClickRestriction extends BaseRestrictionOnClick<DotPackagePresenter> {

    //单例模式
    private static SubscriptionDotPackageActClickRestriction instance;
    private SubscriptionDotPackageActClickRestriction() {

    }
    /**
     * Lazily creates the one instance; synchronized so two first callers cannot create two.
     */
    public static synchronized SubscriptionDotPackageActClickRestriction getInstance(){
        if (instance == null){
            instance = new SubscriptionDotPackageActClickRestriction();
        }
        return instance;
    }

    @Override
    protected void onViewClick(View view) {
        if (view.getId() == R.id.base_title_back_img){
            // The view's context must be an Activity for this cast to succeed.
            ActivityHelper.getInstance().finishActivity((Activity)view.getContext());
        }else if (view.getId() == R.id.subscription_package_dot_plan_tv){
            getPresenter().openPlan();
        }else if (view.getId() == R.id.subscription_package_note_tv){
            // Opens the payment order address from WebUrl in whatever app handles the view intent.
            Uri uri = Uri.parse(WebUrl.TELTERO_PAYMENT_ORDER_URL);
            Intent intent=new Intent(Intent.ACTION_VIEW,uri);
            view.getContext().startActivity(intent);
        }else if (view.getId() == R.id.subscription_config_save_bt){
            getPresenter().saveConfig();
        }else if (view.getId() == R.id.subscription_package_dot_balance_img){
            // The event is recorded before the presenter is asked to show the balance.
            AdjustTools.eventAdjust(ApiApplication.getApplication(), "BU-0012\u70b9\u51fb\u67e5\u770b\u70b9\u6570\u4f59\u989d\u7684\uff1f");
            getPresenter().showBalanceInfo();
        }else if (view.getId() == R.id.subscription_package_dot_vip_tag_tv){
            // The tag holds the dot item serialized as JSON; with no tag there is nothing to
            // select.
            if (view.getTag() == null) {
                return;
            }
            String toJson = view.getTag().toString();
            SubscriptionDotEntity dotBean = GsonTools.getInstance().fromJson(toJson, SubscriptionDotEntity.class);
            // Text that does not yield an entity ends the click without selecting anything.
            if (dotBean == null) {
                return;
            }
            getPresenter().selectVipDot(dotBean);
        }else if(view.getId() == R.id.subscription_package_dot_pay_question_iv){
            // Opens a fixed external document page in a viewer app.
            Uri uri = Uri.parse("https://docs.google.com/document/d/DOCUMENT_ID/edit?usp=sharing");
            Intent intent=new Intent(Intent.ACTION_VIEW,uri);
            view.getContext().startActivity(intent);
        } else if(view.getId() == R.id.subscription_package_dot_vip_info_tv){
            getPresenter().showVipInfo();
        }
    }

    @Override
    protected void onViewItemClick(int position) {
        super.onViewItemClick(position);
    }
}
