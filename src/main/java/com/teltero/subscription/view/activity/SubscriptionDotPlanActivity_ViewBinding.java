/*
 * Binds the dot plan activity's views. The constructor looks up each required id under the source
 * view, checks its class and assigns it to the matching field of the target activity. Unbind nulls
 * those same fields and forgets the target. Binding must run on the UI thread before the activity
 * uses any bound view, and unbind may be called only once.
 */
package com.teltero.subscription.view.activity;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.TELTEROViewPager;
import com.teltero.subscription.R;

public class SubscriptionDotPlanActivity_ViewBinding implements Unbinder {
    /**
     * Held only so that unbind can reach the activity, and null after unbind.
     */
    private SubscriptionDotPlanActivity target;

    /**
     * A missing id or wrong view class makes findRequiredViewAsType throw with the quoted field
     * text in its message, so the layout must contain all seventeen views below with matching
     * classes.
     */
    @UiThread
    public SubscriptionDotPlanActivity_ViewBinding(SubscriptionDotPlanActivity target, View source) {
        this.target = target;

        target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        target.titleBarCenterTv = Utils.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
        target.titleBarSubmitTv = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
        target.titleBarIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
        target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
        target.baseTitleBarGroup = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
        target.subscriptionPlanEntryTv = Utils.findRequiredViewAsType(source, R.id.subscription_plan_dot_entry_tv, "field 'subscriptionPlanEntryTv'", TELTEROTextView.class);
        target.subscriptionPlanExpendTv = Utils.findRequiredViewAsType(source, R.id.subscription_plan_dot_expend_tv, "field 'subscriptionPlanExpendTv'", TELTEROTextView.class);
        target.tv_expendInfo = Utils.findRequiredViewAsType(source, R.id.subscription_plan_dot_expendinfo_tv, "field 'tv_expendInfo'", TELTEROTextView.class);
        // The pager must be a TELTEROViewPager rather than a plain ViewPager, because the activity
        // calls its setAllowedSwipeDirection.
        target.subscriptionPlanCollectPg = Utils.findRequiredViewAsType(source, R.id.subscription_plan_dot_collect_pg, "field 'subscriptionPlanCollectPg'", TELTEROViewPager.class);
        // titleBarLeftTv is read from title_bar_left_new_tv and tv_titleRight from
        // title_bar_right_tv, and these ids must match the activity's BindView annotations.
        target.titleBarLeftTv = Utils.findRequiredViewAsType(source, R.id.title_bar_left_new_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
        target.tv_titleRight = Utils.findRequiredViewAsType(source, R.id.title_bar_right_tv, "field 'tv_titleRight'", TELTEROTextView.class);
        target.titleBarSubmitImg = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_img, "field 'titleBarSubmitImg'", TELTEROImageView.class);
        target.subscriptionPlanDotBalanceTv = Utils.findRequiredViewAsType(source, R.id.subscription_plan_dot_balance_tv, "field 'subscriptionPlanDotBalanceTv'", TELTEROTextView.class);
        target.subscriptionPlanDotVipTv = Utils.findRequiredViewAsType(source, R.id.subscription_plan_dot_vip_tv, "field 'subscriptionPlanDotVipTv'", TELTEROTextView.class);
        target.subscriptionPlanDotPackageTv = Utils.findRequiredViewAsType(source, R.id.subscription_plan_dot_package_tv, "field 'subscriptionPlanDotPackageTv'", TELTEROTextView.class);
    }

    @Override
    public void unbind() {
        SubscriptionDotPlanActivity target = this.target;
        // Calling unbind twice throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on every bound field of the activity is null, so callbacks that arrive after
        // unbind must not touch these views.
        target.baseTitleBackImgSrc = null;
        target.baseTitleBackImg = null;
        target.titleBarCenterTv = null;
        target.titleBarSubmitTv = null;
        target.titleBarIcon = null;
        target.titleBarTv = null;
        target.baseTitleBarGroup = null;
        target.subscriptionPlanEntryTv = null;
        target.subscriptionPlanExpendTv = null;
        target.tv_expendInfo = null;
        target.subscriptionPlanCollectPg = null;
        target.titleBarLeftTv = null;
        target.tv_titleRight = null;
        target.titleBarSubmitImg = null;
        target.subscriptionPlanDotBalanceTv = null;
        target.subscriptionPlanDotVipTv = null;
        target.subscriptionPlanDotPackageTv = null;
    }
}
