/*
 * Binds the eight views of the recharge list screen into SubscriptionRechargeActivity fields and
 * releases them, per the ButterKnife Unbinder contract. The constructor resolves each R id within
 * source and fails if a view is missing or has the wrong type. unbind() nulls the same fields,
 * including the RecyclerView that the activity fills with recharge entries. unbind() is valid only
 * once, because it clears the target reference before anything else.
 */
package com.teltero.subscription.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;
import butterknife.Unbinder;

import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;

public class SubscriptionRechargeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() relies on that null to reject a second
     * call.
     */
    private SubscriptionRechargeActivity target;

    @UiThread
    public SubscriptionRechargeActivity_ViewBinding(SubscriptionRechargeActivity target, View source) {
        this.target = target;

        target.baseTitleBackImgSrc = Utils.findRequiredViewAsType(source, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        target.baseTitleBackImg = Utils.findRequiredViewAsType(source, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        target.titleBarCenterTv = Utils.findRequiredViewAsType(source, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
        target.titleBarSubmitTv = Utils.findRequiredViewAsType(source, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
        target.titleBarIcon = Utils.findRequiredViewAsType(source, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
        target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
        target.baseTitleBarGroup = Utils.findRequiredViewAsType(source, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
        // The activity uses this RecyclerView in initView, so binding has to happen before
        // initView runs.
        target.subscriptionRechargeList = Utils.findRequiredViewAsType(source, R.id.subscription_recharge_list, "field 'subscriptionRechargeList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // The target is taken into a local and the field is cleared first; a repeated call
        // therefore throws instead of nulling the views twice.
        SubscriptionRechargeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulls all eight fields set in the constructor so the activity holds no view references
        // after release.
        target.baseTitleBackImgSrc = null;
        target.baseTitleBackImg = null;
        target.titleBarCenterTv = null;
        target.titleBarSubmitTv = null;
        target.titleBarIcon = null;
        target.titleBarTv = null;
        target.baseTitleBarGroup = null;
        target.subscriptionRechargeList = null;
    }
}
