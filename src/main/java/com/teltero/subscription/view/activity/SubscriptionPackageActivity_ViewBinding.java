/*
 * Connects the activity's view fields to the inflated layout. The constructor looks up each of the
 * 17 views by id in source and assigns it to the matching package-private field of the activity.
 * unbind later sets all of them back to null. The activity is stored in target between those two
 * calls, and a null target marks the bindings as cleared.
 */
package com.teltero.subscription.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;

import butterknife.internal.Utils;

/**
 * UI ViewBinding
 */
public class SubscriptionPackageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. unbind uses null to detect a second call.
     */
    private SubscriptionPackageActivity target;

    /**
     * Must run on the UI thread, because it reads the view hierarchy.
     */
    @UiThread
    public SubscriptionPackageActivity_ViewBinding(SubscriptionPackageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the quoted field if the id is
        // missing from source or the view is not of the given class. This means a layout mismatch
        // shows up at bind time, not at first use.
        target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        target.titleBarCenterTv = Utils.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
        target.titleBarSubmitTv = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
        target.titleBarIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
        target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
        target.baseTitleBarGroup = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
        target.titleBarLeftTv = Utils.findRequiredViewAsType(source, R.id.title_bar_left_new_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
        target.subscriptionPackagePlanTv = Utils.findRequiredViewAsType(source, R.id.subscription_package_plan_tv, "field 'subscriptionPackagePlanTv'", TELTEROTextView.class);
        target.subscriptionPackageBalanceTv = Utils.findRequiredViewAsType(source, R.id.subscription_package_balance_tv, "field 'subscriptionPackageBalanceTv'", TELTEROTextView.class);
        target.tv_pay = Utils.findRequiredViewAsType(source, R.id.subscription_package_pay_tv, "field 'tv_pay'", TELTEROTextView.class);
        target.iv_aipayDesc = Utils.findRequiredViewAsType(source, R.id.subscription_package_aipay_desc_iv, "field 'iv_aipayDesc'", ImageView.class);
        target.iv_autoPay = Utils.findRequiredViewAsType(source, R.id.subscription_package_aipay_auto_pay_iv, "field 'iv_autoPay'", ImageView.class);
        target.iv_header = Utils.findRequiredViewAsType(source, R.id.subscription_package_user_header_iv, "field 'iv_header'", TELTERORoundImageView.class);

        // The two RecyclerViews must be bound here, before the activity's list setup methods
        // configure them.
        target.rv_virtualList = Utils.findRequiredViewAsType(source, R.id.subscription_package_virtual_list_rv, "field 'rv_virtualList'", RecyclerView.class);
        target.rv_payList = Utils.findRequiredViewAsType(source, R.id.subscription_package_fragment_list, "field 'rv_payList'", RecyclerView.class);
        target.tv_nextPay = Utils.findRequiredViewAsType(source, R.id.subscription_package_next_bt, "field 'tv_nextPay'", TELTEROButton.class);
    }

    @Override
    public void unbind() {
        SubscriptionPackageActivity activity = this.target;
        // A second unbind finds target already null and throws, instead of clearing fields twice.
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields are reset, so even a partly finished unbind counts as done.
        this.target = null;

        // Drops every view reference, so the activity no longer holds the views after unbinding;
        // touching any of these fields afterwards throws NullPointerException.
        activity.baseTitleBackImgSrc = null;
        activity.baseTitleBackImg = null;
        activity.titleBarCenterTv = null;
        activity.titleBarSubmitTv = null;
        activity.titleBarIcon = null;
        activity.titleBarTv = null;
        activity.baseTitleBarGroup = null;
        activity.titleBarLeftTv = null;
        activity.subscriptionPackagePlanTv = null;
        activity.subscriptionPackageBalanceTv = null;
        activity.tv_pay = null;
        activity.iv_aipayDesc = null;
        activity.iv_autoPay = null;
        activity.iv_header = null;
        activity.rv_virtualList = null;
        activity.rv_payList = null;
        activity.tv_nextPay = null;
    }
}
