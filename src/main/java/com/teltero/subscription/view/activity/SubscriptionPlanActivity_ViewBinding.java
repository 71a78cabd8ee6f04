/*
 * Binds the views of the subscription plan screen into fields of a SubscriptionPlanActivity and
 * releases them again, following the ButterKnife Unbinder contract. The constructor looks up each
 * view by its R id inside the given source view and stores it on the target. unbind() nulls the
 * same fields. The constructor has to run after the layout exists, and unbind() may be called only
 * once after that.
 */
package com.teltero.subscription.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.src.widget.TELTEROViewPager;
import com.teltero.subscription.R;

public class SubscriptionPlanActivity_ViewBinding implements Unbinder {
    /**
     * Set only between construction and unbind() and null afterwards; that null is how a repeated
     * unbind() is detected.
     */
    private SubscriptionPlanActivity target;

    @UiThread
    public SubscriptionPlanActivity_ViewBinding(SubscriptionPlanActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is not found under source or the view is not of
        // the given class, so a layout change shows up here at bind time; the quoted field text
        // only appears in that error message.
        target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        target.titleBarCenterTv = Utils.findRequiredViewAsType(source, R.id.title_bar_left_new_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
        target.titleBarSubmitTv = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
        target.titleBarIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
        target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
        target.baseTitleBarGroup = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
        target.subscriptionPlanPriceTv = Utils.findRequiredViewAsType(source, R.id.subscription_plan_price_tv, "field 'subscriptionPlanPriceTv'", TELTEROTextView.class);
        target.subscriptionPlanPriceImg = Utils.findRequiredViewAsType(source, R.id.subscription_plan_price_img, "field 'subscriptionPlanPriceImg'", TELTEROImageView.class);
        target.subscriptionPlanEntryTv = Utils.findRequiredViewAsType(source, R.id.subscription_plan_entry_tv, "field 'subscriptionPlanEntryTv'", TELTEROTextView.class);
        target.subscriptionPlanExpendTv = Utils.findRequiredViewAsType(source, R.id.subscription_plan_expend_tv, "field 'subscriptionPlanExpendTv'", TELTEROTextView.class);
        target.subscriptionPlanCollectPg = Utils.findRequiredViewAsType(source, R.id.subscription_plan_collect_pg, "field 'subscriptionPlanCollectPg'", TELTEROViewPager.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local and clears the field before nulling the views, so a second
        // call throws instead of silently running again.
        SubscriptionPlanActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Every field the constructor assigned is nulled, so the activity keeps no view references
        // once the bindings are released.
        target.baseTitleBackImgSrc = null;
        target.baseTitleBackImg = null;
        target.titleBarCenterTv = null;
        target.titleBarSubmitTv = null;
        target.titleBarIcon = null;
        target.titleBarTv = null;
        target.baseTitleBarGroup = null;
        target.subscriptionPlanPriceTv = null;
        target.subscriptionPlanPriceImg = null;
        target.subscriptionPlanEntryTv = null;
        target.subscriptionPlanExpendTv = null;
        target.subscriptionPlanCollectPg = null;
    }
}
