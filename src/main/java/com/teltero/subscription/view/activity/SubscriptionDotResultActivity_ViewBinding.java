/*
 * Connects SubscriptionDotResultActivity to the views of its result layout and releases them
 * later. The constructor resolves eleven required views under the given root by resource id, casts
 * each to its field's declared type and stores them on the activity. unbind nulls those eleven
 * fields and the target. Every field the activity reads in initView and initOnClicked is only
 * usable after this constructor has run.
 */
package com.teltero.subscription.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;

public class SubscriptionDotResultActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; the null check in unbind relies on it.
     */
    private SubscriptionDotResultActivity target;

    /**
     * A missing id or a view of the wrong class throws with the field's description in the
     * message. The binding fails on the first bad view, so later lookups are skipped.
     */
    @UiThread
    public SubscriptionDotResultActivity_ViewBinding(SubscriptionDotResultActivity subscriptionDotResultActivity, View view) {
        this.target = subscriptionDotResultActivity;
        subscriptionDotResultActivity.subscriptionDotResultTitleTv = Utils.findRequiredViewAsType(view, R.id.subscription_dot_result_title_tv, "field 'subscriptionDotResultTitleTv'", TELTEROTextView.class);
        subscriptionDotResultActivity.subscriptionDotResultCloseImg = Utils.findRequiredViewAsType(view, R.id.subscription_dot_result_close_img, "field 'subscriptionDotResultCloseImg'", TELTEROImageView.class);
        subscriptionDotResultActivity.subscriptionDotResultVipNameTv = Utils.findRequiredViewAsType(view, R.id.subscription_dot_result_vip_name_tv, "field 'subscriptionDotResultVipNameTv'", TELTEROTextView.class);
        subscriptionDotResultActivity.subscriptionDotResultVipValueTv = Utils.findRequiredViewAsType(view, R.id.subscription_dot_result_vip_value_tv, "field 'subscriptionDotResultVipValueTv'", TELTEROTextView.class);
        subscriptionDotResultActivity.subscriptionDotResultNameTv = Utils.findRequiredViewAsType(view, R.id.subscription_dot_result_name_tv, "field 'subscriptionDotResultNameTv'", TELTEROTextView.class);
        subscriptionDotResultActivity.subscriptionDotResultValueTv = Utils.findRequiredViewAsType(view, R.id.subscription_dot_result_value_tv, "field 'subscriptionDotResultValueTv'", TELTEROTextView.class);
        subscriptionDotResultActivity.subscriptionDotResultCardImg = Utils.findRequiredViewAsType(view, R.id.subscription_dot_result_card_img, "field 'subscriptionDotResultCardImg'", TELTEROImageView.class);
        // The card layout is the only RelativeLayout field; the activity sets its visibility and
        // background from the VIP level.
        subscriptionDotResultActivity.subscriptionDotResultCardLayout = Utils.findRequiredViewAsType(view, R.id.subscription_dot_result_card_layout, "field 'subscriptionDotResultCardLayout'", RelativeLayout.class);
        subscriptionDotResultActivity.subscriptionDotResultContentTv = Utils.findRequiredViewAsType(view, R.id.subscription_dot_result_content_tv, "field 'subscriptionDotResultContentTv'", TELTEROTextView.class);
        subscriptionDotResultActivity.subscriptionDotResultTimeTv = Utils.findRequiredViewAsType(view, R.id.subscription_dot_result_time_tv, "field 'subscriptionDotResultTimeTv'", TELTEROTextView.class);
        subscriptionDotResultActivity.subscriptionDotResultChatTv = Utils.findRequiredViewAsType(view, R.id.subscription_dot_result_chat_tv, "field 'subscriptionDotResultChatTv'", TELTEROTextView.class);
    }

    @Override
    public void unbind() {
        SubscriptionDotResultActivity subscriptionDotResultActivity = this.target;
        if (subscriptionDotResultActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields, so any repeat call hits the guard above.
        this.target = null;
        // Every field bound in the constructor is nulled here, so a field added there needs a
        // matching line here.
        subscriptionDotResultActivity.subscriptionDotResultTitleTv = null;
        subscriptionDotResultActivity.subscriptionDotResultCloseImg = null;
        subscriptionDotResultActivity.subscriptionDotResultVipNameTv = null;
        subscriptionDotResultActivity.subscriptionDotResultVipValueTv = null;
        subscriptionDotResultActivity.subscriptionDotResultNameTv = null;
        subscriptionDotResultActivity.subscriptionDotResultValueTv = null;
        subscriptionDotResultActivity.subscriptionDotResultCardImg = null;
        subscriptionDotResultActivity.subscriptionDotResultCardLayout = null;
        subscriptionDotResultActivity.subscriptionDotResultContentTv = null;
        subscriptionDotResultActivity.subscriptionDotResultTimeTv = null;
        subscriptionDotResultActivity.subscriptionDotResultChatTv = null;
    }
}
