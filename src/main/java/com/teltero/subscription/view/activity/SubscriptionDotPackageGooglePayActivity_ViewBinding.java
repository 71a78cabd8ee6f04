/*
 * Connects the Google Pay dot-package activity to its inflated layout. The constructor looks up
 * each required view by resource id under a source view and stores it directly in a
 * package-visible field of the target activity. Unbind later sets those same fields back to null.
 * The only state the binder holds is its reference to the target, which is set on construction and
 * cleared by the first unbind. Binding must happen on the UI thread before the activity reads any
 * of these fields, and unbind may be called at most once.
 */
package com.teltero.subscription.view.activity;

import butterknife.internal.Utils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.teltero.src.widget.TELTEROButton;
import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;

public class SubscriptionDotPackageGooglePayActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. It stays non-null from construction until unbind, which
     * uses it to detect a second call.
     */
    private SubscriptionDotPackageGooglePayActivity target;

    /**
     * Every lookup here is required. Utils.findRequiredViewAsType throws if the id is absent under
     * source or if the view is not of the given class, and the quoted field text names the failing
     * field in that error. A layout change that drops or retypes one of these views therefore
     * fails at bind time rather than later as a null field.
     */
    @UiThread
    public SubscriptionDotPackageGooglePayActivity_ViewBinding(SubscriptionDotPackageGooglePayActivity target, View source) {
        this.target = target;

        target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        target.titleBarLeftTv = Utils.findRequiredViewAsType(source, R.id.title_bar_left_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
        target.titleBarCenterTv = Utils.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
        target.titleBarSubmitImg = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_img, "field 'titleBarSubmitImg'", TELTEROImageView.class);
        target.titleBarSubmitTv = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
        target.titleBarIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
        target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
        // The title bar group is taken as a plain LinearLayout, so the layout must declare it as a
        // LinearLayout or a subclass of it.
        target.baseTitleBarGroup = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
        target.subscriptionPackageDotBalanceTv = Utils.findRequiredViewAsType(source, R.id.subscription_package_dot_balance_tv, "field 'subscriptionPackageDotBalanceTv'", TELTEROTextView.class);
        target.subscriptionPackageDotBalanceImg = Utils.findRequiredViewAsType(source, R.id.subscription_package_dot_balance_img, "field 'subscriptionPackageDotBalanceImg'", TELTEROImageView.class);
        target.subscriptionPackageDotPlanTv = Utils.findRequiredViewAsType(source, R.id.subscription_package_dot_plan_tv, "field 'subscriptionPackageDotPlanTv'", TELTEROTextView.class);
        target.subscriptionPackageDotCardLayout = Utils.findRequiredViewAsType(source, R.id.subscription_package_dot_card_layout, "field 'subscriptionPackageDotCardLayout'", LinearLayout.class);
        target.subscriptionDotPackageCardImg = Utils.findRequiredViewAsType(source, R.id.subscription_dot_package_card_img, "field 'subscriptionDotPackageCardImg'", TELTEROImageView.class);
        // Two similarly named card containers are bound from different ids as different classes:
        // subscription_package_dot_card_layout as a LinearLayout and
        // subscription_dot_package_card_layout as a RelativeLayout. Swapping them in the layout
        // would fail the type check.
        target.subscriptionDotPackageCardLayout = Utils.findRequiredViewAsType(source, R.id.subscription_dot_package_card_layout, "field 'subscriptionDotPackageCardLayout'", RelativeLayout.class);
        target.subscriptionPackageDotMonthlyTv = Utils.findRequiredViewAsType(source, R.id.subscription_package_dot_monthly_tv, "field 'subscriptionPackageDotMonthlyTv'", TELTEROTextView.class);
        // The binder only hands over the RecyclerViews bound here, so the activity must attach
        // their layout managers and adapters.
        target.subscriptionPackageDotVipList = Utils.findRequiredViewAsType(source, R.id.subscription_package_dot_vip_list, "field 'subscriptionPackageDotVipList'", RecyclerView.class);
        target.subscriptionPackageDotVipJurisdictionList = Utils.findRequiredViewAsType(source, R.id.subscription_package_dot_vip_jurisdiction_list, "field 'subscriptionPackageDotVipJurisdictionList'", RecyclerView.class);
        target.subscriptionPackageNoteTv = Utils.findRequiredViewAsType(source, R.id.subscription_package_note_tv, "field 'subscriptionPackageNoteTv'", TELTEROTextView.class);
        target.subscriptionPackageNoteLayout = Utils.findRequiredViewAsType(source, R.id.subscription_package_note_layout, "field 'subscriptionPackageNoteLayout'", LinearLayout.class);
        target.subscriptionPackageDotOnceTv = Utils.findRequiredViewAsType(source, R.id.subscription_package_dot_once_tv, "field 'subscriptionPackageDotOnceTv'", TELTEROTextView.class);
        target.subscriptionPackageDotList = Utils.findRequiredViewAsType(source, R.id.subscription_package_dot_list, "field 'subscriptionPackageDotList'", RecyclerView.class);
        target.subscriptionConfigSaveBt = Utils.findRequiredViewAsType(source, R.id.subscription_config_save_bt, "field 'subscriptionConfigSaveBt'", TELTEROButton.class);
        // This field name does not follow its id, subscription_package_dot_vip_info_tv, so
        // renaming either side needs the other kept in step.
        target.tv_vipInfo = Utils.findRequiredViewAsType(source, R.id.subscription_package_dot_vip_info_tv, "field 'tv_vipInfo'", TELTEROTextView.class);
    }

    @Override
    public void unbind() {
        SubscriptionDotPackageGooglePayActivity target = this.target;
        // A second unbind throws instead of silently doing nothing, because the first call dropped
        // the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared through the local copy before the fields are nulled, so the
        // binder no longer holds the activity once this call starts releasing views.
        this.target = null;

        // Nulling each view field releases the views from the activity, and any code that reads
        // these fields after unbind will see null.
        target.baseTitleBackImgSrc = null;
        target.baseTitleBackImg = null;
        target.titleBarLeftTv = null;
        target.titleBarCenterTv = null;
        target.titleBarSubmitImg = null;
        target.titleBarSubmitTv = null;
        target.titleBarIcon = null;
        target.titleBarTv = null;
        target.baseTitleBarGroup = null;
        target.subscriptionPackageDotBalanceTv = null;
        target.subscriptionPackageDotBalanceImg = null;
        target.subscriptionPackageDotPlanTv = null;
        target.subscriptionPackageDotCardLayout = null;
        target.subscriptionDotPackageCardImg = null;
        target.subscriptionDotPackageCardLayout = null;
        target.subscriptionPackageDotMonthlyTv = null;
        target.subscriptionPackageDotVipList = null;
        target.subscriptionPackageDotVipJurisdictionList = null;
        target.subscriptionPackageNoteTv = null;
        target.subscriptionPackageNoteLayout = null;
        target.subscriptionPackageDotOnceTv = null;
        target.subscriptionPackageDotList = null;
        target.subscriptionConfigSaveBt = null;
        target.tv_vipInfo = null;
    }
}
