/*
 * Binds the @BindView fields of SubscriptionSubCancelActivity. The constructor finds each view by
 * R.id in the given root and casts it to the field's type, and unbind nulls the same fields. The
 * target field links the two calls and is non-null only between construction and the first unbind.
 */
package com.teltero.subscription.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;

public class SubscriptionSubCancelActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and cleared by unbind; null marks bindings that are already released.
     */
    private SubscriptionSubCancelActivity target;
    
    /**
     * Runs on the UI thread once the layout is inflated. A missing id or a wrong view type makes
     * the lookup throw IllegalStateException, with the quoted field name in its message.
     */
    @UiThread
    public SubscriptionSubCancelActivity_ViewBinding(SubscriptionSubCancelActivity target, View source) {
        this.target = target;
        
        target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        target.titleBarCenterTv = Utils.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
        target.titleBarSubmitImg = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_img, "field 'titleBarSubmitImg'", TELTEROImageView.class);
        target.titleBarSubmitTv = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
        target.titleBarIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
        // The layout must declare titleBarTv as a TELTEROShadeTextView.
        target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
        // Must be a LinearLayout or a subclass of it in the layout.
        target.baseTitleBarGroup = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
        target.subscriptionSubTitleTv = Utils.findRequiredViewAsType(source, R.id.subscription_sub_title_tv, "field 'subscriptionSubTitleTv'", TELTEROTextView.class);
        target.subscriptionSubNodeTv = Utils.findRequiredViewAsType(source, R.id.subscription_sub_node_tv, "field 'subscriptionSubNodeTv'", TELTEROTextView.class);
        target.subscriptionSubSettingsTv = Utils.findRequiredViewAsType(source, R.id.subscription_sub_settings_tv, "field 'subscriptionSubSettingsTv'", TELTEROTextView.class);
        target.subscriptionSubAccountTv = Utils.findRequiredViewAsType(source, R.id.subscription_sub_account_tv, "field 'subscriptionSubAccountTv'", TELTEROTextView.class);
        target.subscriptionSubSubscriptionsTv = Utils.findRequiredViewAsType(source, R.id.subscription_sub_subscriptions_tv, "field 'subscriptionSubSubscriptionsTv'", TELTEROTextView.class);
        // Looks up subscription_sub_choos_tv, the id spelling the layout uses, for the field
        // subscriptionSubChooseTv.
        target.subscriptionSubChooseTv = Utils.findRequiredViewAsType(source, R.id.subscription_sub_choos_tv, "field 'subscriptionSubChooseTv'", TELTEROTextView.class);
        target.subscriptionSubCancelTv = Utils.findRequiredViewAsType(source, R.id.subscription_sub_cancel_tv, "field 'subscriptionSubCancelTv'", TELTEROTextView.class);
    }

    /**
     * Clears target before nulling the views, so a repeated call fails the null check with
     * IllegalStateException instead of touching the activity again.
     */
    @Override
    public void unbind() {
        SubscriptionSubCancelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Same fifteen fields as the constructor, in the same order; a field added to one list
        // needs a line in the other.
        target.baseTitleBackImgSrc = null;
        target.baseTitleBackImg = null;
        target.titleBarCenterTv = null;
        target.titleBarSubmitImg = null;
        target.titleBarSubmitTv = null;
        target.titleBarIcon = null;
        target.titleBarTv = null;
        target.baseTitleBarGroup = null;
        target.subscriptionSubTitleTv = null;
        target.subscriptionSubNodeTv = null;
        target.subscriptionSubSettingsTv = null;
        target.subscriptionSubAccountTv = null;
        target.subscriptionSubSubscriptionsTv = null;
        target.subscriptionSubChooseTv = null;
        target.subscriptionSubCancelTv = null;
    }
}
