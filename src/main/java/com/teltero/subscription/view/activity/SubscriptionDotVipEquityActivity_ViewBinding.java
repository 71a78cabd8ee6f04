/*
 * Binds SubscriptionDotVipEquityActivity's five views by resource id onto its fields, and nulls
 * them again on unbind. A lookup that finds no view, or a view of another type, throws at
 * construction. unbind throws if it is called a second time.
 */
package com.teltero.subscription.view.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;

public class SubscriptionDotVipEquityActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; null marks the bindings as cleared.
     */
    private SubscriptionDotVipEquityActivity target;

    @UiThread
    public SubscriptionDotVipEquityActivity_ViewBinding(SubscriptionDotVipEquityActivity subscriptionDotVipEquityActivity, View view) {
        this.target = subscriptionDotVipEquityActivity;
        subscriptionDotVipEquityActivity.subscriptionDotEquityTitleTv = Utils.findRequiredViewAsType(view, R.id.subscription_dot_equity_title_tv, "field 'subscriptionDotEquityTitleTv'", TELTEROTextView.class);
        subscriptionDotVipEquityActivity.subscriptionDotEquityCloseImg = Utils.findRequiredViewAsType(view, R.id.subscription_dot_equity_close_img, "field 'subscriptionDotEquityCloseImg'", TELTEROImageView.class);
        // Bound as a plain RecyclerView; the activity sets its layout manager and adapter itself.
        subscriptionDotVipEquityActivity.subscriptionDotEquityList = Utils.findRequiredViewAsType(view, R.id.subscription_dot_equity_list, "field 'subscriptionDotEquityList'", RecyclerView.class);
        subscriptionDotVipEquityActivity.subscriptionDotEquityContentTv = Utils.findRequiredViewAsType(view, R.id.subscription_dot_equity_content_tv, "field 'subscriptionDotEquityContentTv'", TELTEROTextView.class);
        subscriptionDotVipEquityActivity.subscriptionDotEquityChatTv = Utils.findRequiredViewAsType(view, R.id.subscription_dot_equity_chat_tv, "field 'subscriptionDotEquityChatTv'", TELTEROTextView.class);
    }

    @Override
    public void unbind() {
        SubscriptionDotVipEquityActivity subscriptionDotVipEquityActivity = this.target;
        if (subscriptionDotVipEquityActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared first, so any later call to unbind is rejected by the guard above.
        this.target = null;
        // Each field nulled here matches one assigned in the constructor; keep the two sets equal
        // when views are added.
        subscriptionDotVipEquityActivity.subscriptionDotEquityTitleTv = null;
        subscriptionDotVipEquityActivity.subscriptionDotEquityCloseImg = null;
        subscriptionDotVipEquityActivity.subscriptionDotEquityList = null;
        subscriptionDotVipEquityActivity.subscriptionDotEquityContentTv = null;
        subscriptionDotVipEquityActivity.subscriptionDotEquityChatTv = null;
    }
}
