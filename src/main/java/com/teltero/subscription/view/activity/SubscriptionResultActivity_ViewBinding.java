/*
 * Connects a SubscriptionResultActivity to its inflated views: the constructor looks up each
 * required view in the given root by its R.id and stores it in the activity field of the same
 * name, and unbind later sets every one of those fields back to null. The two methods share the
 * target reference, which is non-null only between construction and the first unbind call.
 * Construction must happen on the UI thread after the layout is inflated, because every lookup is
 * required and fails if the view is not in the source tree.
 */
package com.teltero.subscription.view.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.teltero.src.widget.TELTEROImageView;
import com.teltero.src.widget.TELTERORoundImageView;
import com.teltero.src.widget.TELTEROTextView;
import com.teltero.subscription.R;

public class SubscriptionResultActivity_ViewBinding implements Unbinder {

    /**
     * The activity whose fields are filled. unbind clears it, so a null value means the bindings
     * are gone and any further unbind call is rejected.
     */
    private SubscriptionResultActivity target;
    
    /**
     * source is the root searched for each id. Each findRequiredViewAsType call throws
     * IllegalStateException when the id is absent or the view cannot be cast to the requested
     * class, so a layout that drops or retypes one of these views fails here rather than later, at
     * the first use of a null field.
     */
    @UiThread
    public SubscriptionResultActivity_ViewBinding(SubscriptionResultActivity target, View source) {
        this.target = target;
        
        // The quoted string only feeds the error message, naming the field so that a failed lookup
        // points at the right member.
        target.subscriptionResultTitleTv = Utils.findRequiredViewAsType(source, R.id.subscription_result_title_tv, "field 'subscriptionResultTitleTv'", TELTEROTextView.class);
        target.subscriptionResultCloseImg = Utils.findRequiredViewAsType(source, R.id.subscription_result_close_img, "field 'subscriptionResultCloseImg'", TELTEROImageView.class);
        target.subscriptionResultBalanceTv = Utils.findRequiredViewAsType(source, R.id.subscription_result_balance_tv, "field 'subscriptionResultBalanceTv'", TELTEROTextView.class);
        // The layout must declare this view as a TELTERORoundImageView, not a plain
        // TELTEROImageView.
        target.subscriptionResultIconImg = Utils.findRequiredViewAsType(source, R.id.subscription_result_icon_img, "field 'subscriptionResultIconImg'", TELTERORoundImageView.class);
        target.subscriptionResultNameTv = Utils.findRequiredViewAsType(source, R.id.subscription_result_name_tv, "field 'subscriptionResultNameTv'", TELTEROTextView.class);
        target.subscriptionResultSexImg = Utils.findRequiredViewAsType(source, R.id.subscription_result_sex_img, "field 'subscriptionResultSexImg'", TELTEROImageView.class);
        target.subscriptionResultIdTv = Utils.findRequiredViewAsType(source, R.id.subscription_result_id_tv, "field 'subscriptionResultIdTv'", TELTEROTextView.class);
        target.subscriptionResultValidityTv = Utils.findRequiredViewAsType(source, R.id.subscription_result_validity_tv, "field 'subscriptionResultValidityTv'", TELTEROTextView.class);
        target.subscriptionResultValidityTimeTv = Utils.findRequiredViewAsType(source, R.id.subscription_result_validity_time_tv, "field 'subscriptionResultValidityTimeTv'", TELTEROTextView.class);
        target.subscriptionResultDeductionTv = Utils.findRequiredViewAsType(source, R.id.subscription_result_deduction_tv, "field 'subscriptionResultDeductionTv'", TELTEROTextView.class);
        target.subscriptionResultDeductionTimeTv = Utils.findRequiredViewAsType(source, R.id.subscription_result_deduction_time_tv, "field 'subscriptionResultDeductionTimeTv'", TELTEROTextView.class);
        target.subscriptionResultExplainTv = Utils.findRequiredViewAsType(source, R.id.subscription_result_explain_tv, "field 'subscriptionResultExplainTv'", TELTEROTextView.class);
        target.subscriptionResultChatTv = Utils.findRequiredViewAsType(source, R.id.subscription_result_chat_tv, "field 'subscriptionResultChatTv'", TELTEROTextView.class);
        // Typed as LinearLayout, so the layout may use LinearLayout or any subclass for this id;
        // any other container type fails the cast check.
        target.subscriptionResultLayout = Utils.findRequiredViewAsType(source, R.id.subscription_result_layout, "field 'subscriptionResultLayout'", LinearLayout.class);
        target.subscriptionResultPayTv = Utils.findRequiredViewAsType(source, R.id.subscription_result_pay_tv, "field 'subscriptionResultPayTv'", TELTEROTextView.class);
        target.subscriptionResultPriceImg = Utils.findRequiredViewAsType(source, R.id.subscription_result_price_img, "field 'subscriptionResultPriceImg'", TELTEROImageView.class);
        target.subscriptionResultPayLayout = Utils.findRequiredViewAsType(source, R.id.subscription_result_pay_layout, "field 'subscriptionResultPayLayout'", LinearLayout.class);
        target.subscriptionResultPayRechargeTv = Utils.findRequiredViewAsType(source, R.id.subscription_result_pay_recharge_tv, "field 'subscriptionResultPayRechargeTv'", TELTEROTextView.class);
        target.subscriptionResultPayKeyTv = Utils.findRequiredViewAsType(source, R.id.subscription_result_pay_key_tv, "field 'subscriptionResultPayKeyTv'", TELTEROTextView.class);
        // Bound only as a RecyclerView; no adapter or layout manager is set here, so the activity
        // has to supply them.
        target.subscriptionResultPayList = Utils.findRequiredViewAsType(source, R.id.subscription_result_pay_list, "field 'subscriptionResultPayList'", RecyclerView.class);
        target.subscriptionResultPayMoreTv = Utils.findRequiredViewAsType(source, R.id.subscription_result_pay_more_tv, "field 'subscriptionResultPayMoreTv'", TELTEROTextView.class);
        target.subscriptionResultPayNoteTv = Utils.findRequiredViewAsType(source, R.id.subscription_result_pay_note_tv, "field 'subscriptionResultPayNoteTv'", TELTEROTextView.class);
        target.subscriptionResultPayBalanceLayout = Utils.findRequiredViewAsType(source, R.id.subscription_result_pay_balance_layout, "field 'subscriptionResultPayBalanceLayout'", LinearLayout.class);
    }

    /**
     * Reads target into a local and rejects a second call, then clears the field before nulling
     * the views, so this instance holds no activity reference afterwards.
     */
    @Override
    public void unbind() {
        SubscriptionResultActivity target = this.target;
        // A second unbind ends here, because the first one left this.target null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping each reference keeps the views from staying reachable through the activity.
        // Each of the twenty-three fields set in the constructor has a matching line below, and a
        // field added there needs a line here too.
        target.subscriptionResultTitleTv = null;
        target.subscriptionResultCloseImg = null;
        target.subscriptionResultBalanceTv = null;
        target.subscriptionResultIconImg = null;
        target.subscriptionResultNameTv = null;
        target.subscriptionResultSexImg = null;
        target.subscriptionResultIdTv = null;
        target.subscriptionResultValidityTv = null;
        target.subscriptionResultValidityTimeTv = null;
        target.subscriptionResultDeductionTv = null;
        target.subscriptionResultDeductionTimeTv = null;
        target.subscriptionResultExplainTv = null;
        target.subscriptionResultChatTv = null;
        target.subscriptionResultLayout = null;
        target.subscriptionResultPayTv = null;
        target.subscriptionResultPriceImg = null;
        target.subscriptionResultPayLayout = null;
        target.subscriptionResultPayRechargeTv = null;
        target.subscriptionResultPayKeyTv = null;
        target.subscriptionResultPayList = null;
        target.subscriptionResultPayMoreTv = null;
        target.subscriptionResultPayNoteTv = null;
        target.subscriptionResultPayBalanceLayout = null;
    }
}
