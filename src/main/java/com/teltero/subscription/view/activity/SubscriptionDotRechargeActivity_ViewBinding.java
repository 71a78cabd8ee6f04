/*
 * Binds the views of SubscriptionDotRechargeActivity's layout onto that activity's fields, and
 * clears them again later. The constructor looks up each required view by resource id under the
 * given root, casts it to the field's declared type and stores it on the activity. unbind nulls
 * the same fields and drops the target. Construct it once the layout is in place, and call unbind
 * at most once afterwards.
 */
package com.teltero.subscription.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROShadeTextView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;

public class SubscriptionDotRechargeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses the null value to detect a second call.
     */
    private SubscriptionDotRechargeActivity target;

    /**
     * Each lookup throws if the id is not found under view or the view has another class, and the
     * message names the field. A layout change that drops or retypes a view therefore fails here,
     * not later when the view is used.
     */
    @UiThread
    public SubscriptionDotRechargeActivity_ViewBinding(SubscriptionDotRechargeActivity subscriptionDotRechargeActivity, View view) {
        this.target = subscriptionDotRechargeActivity;
        subscriptionDotRechargeActivity.baseTitleBackImgSrc = Utils.findRequiredViewAsType(view, R.id.base_title_back_img_src, "field 'baseTitleBackImgSrc'", TELTEROImageView.class);
        subscriptionDotRechargeActivity.baseTitleBackImg = Utils.findRequiredViewAsType(view, R.id.base_title_back_img, "field 'baseTitleBackImg'", TELTEROImageView.class);
        subscriptionDotRechargeActivity.titleBarCenterTv = Utils.findRequiredViewAsType(view, R.id.title_bar_center_tv, "field 'titleBarCenterTv'", TELTEROTextView.class);
        subscriptionDotRechargeActivity.titleBarSubmitTv = Utils.findRequiredViewAsType(view, R.id.title_bar_submit_tv, "field 'titleBarSubmitTv'", TELTEROTextView.class);
        subscriptionDotRechargeActivity.titleBarIcon = Utils.findRequiredViewAsType(view, R.id.title_bar_icon, "field 'titleBarIcon'", TELTEROImageView.class);
        subscriptionDotRechargeActivity.titleBarTv = Utils.findRequiredViewAsType(view, R.id.title_bar_tv, "field 'titleBarTv'", TELTEROShadeTextView.class);
        subscriptionDotRechargeActivity.baseTitleBarGroup = Utils.findRequiredViewAsType(view, R.id.base_title_bar_group, "field 'baseTitleBarGroup'", LinearLayout.class);
        // The field name differs from the id it is read from, so renaming either side means
        // updating this line to match.
        subscriptionDotRechargeActivity.subscriptionRechargeList = Utils.findRequiredViewAsType(view, R.id.subscription_recharge_dot_list, "field 'subscriptionRechargeList'", RecyclerView.class);
        subscriptionDotRechargeActivity.titleBarLeftTv = Utils.findRequiredViewAsType(view, R.id.title_bar_left_tv, "field 'titleBarLeftTv'", TELTEROTextView.class);
        subscriptionDotRechargeActivity.titleBarSubmitImg = Utils.findRequiredViewAsType(view, R.id.title_bar_submit_img, "field 'titleBarSubmitImg'", TELTEROImageView.class);
    }

    @Override
    public void unbind() {
        SubscriptionDotRechargeActivity subscriptionDotRechargeActivity = this.target;
        if (subscriptionDotRechargeActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        // Nulling the fields lets the views be collected even if the activity object outlives its
        // layout.
        subscriptionDotRechargeActivity.baseTitleBackImgSrc = null;
        subscriptionDotRechargeActivity.baseTitleBackImg = null;
        subscriptionDotRechargeActivity.titleBarCenterTv = null;
        subscriptionDotRechargeActivity.titleBarSubmitTv = null;
        subscriptionDotRechargeActivity.titleBarIcon = null;
        subscriptionDotRechargeActivity.titleBarTv = null;
        subscriptionDotRechargeActivity.baseTitleBarGroup = null;
        subscriptionDotRechargeActivity.subscriptionRechargeList = null;
        subscriptionDotRechargeActivity.titleBarLeftTv = null;
        subscriptionDotRechargeActivity.titleBarSubmitImg = null;
    }
}
